/*
 * Pages through banner images given as BannerPhotoBaseVo entries, each showing an optional title
 * over an image loaded from its URL. When there is more than one entry, the page count is
 * practically endless, and each position maps back to an entry by position modulo list size.
 * Tapping an image opens ServiceProjectActivity with that entry's id as "group_id" inside a Bundle
 * under "initValues".
 */
package com.tj.tcm.ui.healthservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.ServiceProjectActivity;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.util.List;

public class ClassServiceBannerAdapter extends PagerAdapter {
    private List<BannerPhotoBaseVo> urlList;
    private Context mContext;

    public ClassServiceBannerAdapter(Context context, List<BannerPhotoBaseVo> urlList) {
        mContext = context;
        this.urlList = urlList;
    }

    /**
     * More than one entry gives Integer.MAX_VALUE pages so the user can keep swiping; a single
     * entry gives exactly one page.
     */
    @Override
    public int getCount() {
        /*返回最大的页数*/
        return this.urlList.size() > 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_banner_pic_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Maps the virtual page to an entry, e.g. position 7 with 3 entries → entry 2; an empty
        // title leaves the layout's own text in place.
        if (!StringUtil.isEmpty(urlList.get(position % urlList.size()).getTitle())) {
            tvTitle.setText(urlList.get(position % urlList.size()).getTitle());
        }
        SimpleImageView banner_image = (SimpleImageView) view.findViewById(R.id.banner_image);
        banner_image.setImageUrl(urlList.get(position % urlList.size()).getImgUrl());
        banner_image.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Bundle bundle = new Bundle();
                // Appending "" turns the id into a String for the Bundle.
                bundle.putString("group_id", urlList.get(position % urlList.size()).getId() + "");
                Intent intent = new Intent(mContext, ServiceProjectActivity.class);
                intent.putExtra("initValues", bundle);
                mContext.startActivity(intent);
            }
        });
        // The inflated view is both added to the container and returned as the page key, which is
        // what isViewFromObject's identity check relies on.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
