/*
 * Pages banner images for a list of ContentVo items. With more than one item it reports
 * Integer.MAX_VALUE pages and maps each position onto the list with position % size, so swiping
 * seems endless. Each page shows a title and a large image and opens the item's detail screen on
 * tap.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.vo.ContentVo;

import java.util.List;

public class KnowledgeBannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<ContentVo> urlList;

    public KnowledgeBannerAdapter(Context context, List<ContentVo> urlList) {
        this.mContext = context;
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        // With 3 banners, page 7 maps to 7 % 3 = 1, the second banner. An empty list gives zero
        // pages, so instantiateItem never takes a modulo by zero.
        if (urlList.size() > 1) {
            //为了实现无线循环
            return Integer.MAX_VALUE;
        } else {
            return urlList.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_banner_pic_layout, null);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        // An empty title leaves the layout's own text in place.
        if (!StringUtil.isEmpty(urlList.get(position % urlList.size()).getTitle())) {
            tvTitle.setText(urlList.get(position % urlList.size()).getTitle());
        }
        SimpleImageView banner_image = view.findViewById(R.id.banner_image);
        banner_image.setImageUrl(urlList.get(position % urlList.size()).getBigImgUrl());
        banner_image.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The modulo is worked out at tap time with the captured position, against the
                // list as it is then.
                Navigate.enterDetailActivity(mContext, urlList.get(position % urlList.size()));
            }
        });
        // The page view itself is returned as the key, which is why isViewFromObject compares by
        // identity and destroyItem removes that same view.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
