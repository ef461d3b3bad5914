/*
 * Builds the banner pages for the public list rows, each with a picture and an optional title,
 * from urlList. The page count is Integer.MAX_VALUE only when there are two or more pictures. The
 * page view doubles as its key for isViewFromObject and destroyItem.
 */
package com.tj.tcm.ui.publicBanner;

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
 * The banner of the public list rows (PublicBannerViewHolder). With more than one picture it
 * pretends to be endless and maps each page back onto the list by modulo; an empty list has no
 * pages.
 */
public class PublicBannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<BannerPhotoBaseVo> urlList;

    public PublicBannerAdapter(Context context, List<BannerPhotoBaseVo> urlList) {
        this.mContext = context;
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        // Example: 1 picture gives 1 page and no looping; 4 pictures give Integer.MAX_VALUE pages,
        // so a caller can start far from zero and move either way.
        return urlList.size() > 1 ? Integer.MAX_VALUE : urlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo folds any page index onto the list; with 4 pictures, page 10 shows item 10 %
        // 4 = 2. The list is never empty here, because an empty list gives no pages.
        BannerPhotoBaseVo vo = urlList.get(position % urlList.size());
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_banner_pic_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Without a title the view keeps the text from its layout, because each page is freshly
        // inflated.
        if (!StringUtil.isEmpty(vo.getTitle())) {
            tvTitle.setText(vo.getTitle());
        }
        SimpleImageView bannerImage = (SimpleImageView) view.findViewById(R.id.banner_image);
        bannerImage.setImageUrl(vo.getImgUrl());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
