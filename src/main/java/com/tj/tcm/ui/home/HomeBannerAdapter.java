/*
 * Feeds a pager banner from a list of ContentVo items, inflating one page per position with the
 * item's title and big image and opening the item's detail screen on tap. With more than one item
 * it reports Integer.MAX_VALUE pages and maps each position back onto the list with a modulo, so
 * paging appears to wrap around without end. Pages are added to the container when created and
 * removed when the pager destroys them.
 */
package com.tj.tcm.ui.home;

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

public class HomeBannerAdapter extends PagerAdapter {

    private List<ContentVo> urlList;
    private Context mContext;

    public HomeBannerAdapter(Context context, List<ContentVo> list) {
        mContext = context;
        urlList = list;
    }

    @Override
    public int getCount() {
        // With three items, position 7 shows item 7 % 3 = 1; with zero or one item the real size
        // is used, so an empty list yields no pages and the modulo is never reached.
        return urlList.size() > 1 ? Integer.MAX_VALUE : urlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_banner_pic_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The title is only set when non-empty, so a blank title leaves whatever text the layout
        // already has.
        if (!StringUtil.isEmpty(urlList.get(position % urlList.size()).getTitle()))
            tvTitle.setText(urlList.get(position % urlList.size()).getTitle());
        SimpleImageView banner_image = (SimpleImageView) view.findViewById(R.id.banner_image);
        banner_image.setImageUrl(urlList.get(position % urlList.size()).getBigImgUrl());

        banner_image.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The item is looked up again at click time with the same modulo, using the
                // position captured when the page was built.
                Navigate.enterDetailActivity(mContext, urlList.get(position % urlList.size()));
            }
        });

        container.addView(view);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
