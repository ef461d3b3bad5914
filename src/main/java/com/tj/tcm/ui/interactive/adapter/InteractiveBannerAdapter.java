/*
 * Feeds a ViewPager with banner pages built from a list of ContentVo items, each showing the
 * item's title and big image and opening its detail screen on tap. Virtual positions are folded
 * onto list indexes with position modulo list size, so the same items repeat as the user swipes.
 */
package com.tj.tcm.ui.interactive.adapter;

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

public class InteractiveBannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<ContentVo> urlList;

    public InteractiveBannerAdapter(Context context, List<ContentVo> urlList) {
        mContext = context;
        this.urlList = urlList;
    }

    // With more than one banner the pager loops practically without end
    @Override
    public int getCount() {
        // An empty list gives no pages, so instantiateItem never takes position % 0.
        return urlList.size() > 1 ? Integer.MAX_VALUE : urlList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the inflated view itself as the page key, so a page matches only
        // its own view.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_banner_pic_layout,null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // position % size picks the item, e.g. with 3 banners position 7 shows index 1; an empty
        // title leaves the layout's default text.
        if(!StringUtil.isEmpty(urlList.get(position % urlList.size()).getTitle())){
            tvTitle.setText(urlList.get(position % urlList.size()).getTitle());
        }

        SimpleImageView banner_image = (SimpleImageView) view.findViewById(R.id.banner_image);
        if(!StringUtil.isEmpty(urlList.get(position % urlList.size()).getBigImgUrl())) {
            banner_image.setImageUrl(urlList.get(position % urlList.size()).getBigImgUrl());
        }
        banner_image.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The final position is captured, so the tap opens the same item whose title and
                // image this page shows.
                Navigate.enterDetailActivity(mContext,urlList.get(position % urlList.size()));

            }
        });
        // 添加布局
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem; pages are not reused, each one is inflated
        // anew.
        container.removeView((View) object);
    }

}
