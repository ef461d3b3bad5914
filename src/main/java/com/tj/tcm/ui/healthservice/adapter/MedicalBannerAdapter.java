package com.tj.tcm.ui.healthservice.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.util.List;

/**
 * Endless banner of a medical organisation's pictures on its detail page. Page numbers are folded
 * onto urlList with a modulo. An organisation without pictures gets no page.
 */
public class MedicalBannerAdapter extends PagerAdapter {
    private List<BannerPhotoBaseVo> urlList;
    private Context mContext;

    public MedicalBannerAdapter(Context context, List<BannerPhotoBaseVo> urlList) {
        mContext = context;
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        /*返回最大的页数*/
        return this.urlList.size() > 1 ? Integer.MAX_VALUE : this.urlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerPhotoBaseVo vo = urlList.get(position % urlList.size());
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_banner_pic_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // When the title is empty the layout's own text is kept.
        if (!StringUtil.isEmpty(vo.getTitle())) {
            tvTitle.setText(vo.getTitle());
        }
        SimpleImageView banner_image = (SimpleImageView) view.findViewById(R.id.banner_image);
        banner_image.setImageUrl(vo.getImgUrl());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
