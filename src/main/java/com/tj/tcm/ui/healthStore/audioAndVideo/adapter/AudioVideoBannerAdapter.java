/*
 * Supplies banner pages for a ViewPager, each showing a banner image with an optional title, and
 * opens the audio/video details screen when the image is tapped. With more than one banner, each
 * page index is reduced modulo the list size, so the same banners repeat as the user swipes. Pages
 * are created in instantiateItem and removed in destroyItem. isViewFromObject matches them by
 * identity.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AudioVideoDetailsActivity;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.util.List;

public class AudioVideoBannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<BannerPhotoBaseVo> urlList;

    public AudioVideoBannerAdapter(Context context, List<BannerPhotoBaseVo> list) {
        mContext = context;
        urlList = list;
    }

    @Override
    public int getCount() {
        // With more than one banner the count is Integer.MAX_VALUE so paging never reaches an end,
        // and every lookup wraps with position % size. For example, position 7 with 3 banners
        // shows banner 1. An empty list reports 0, so no page is built.
        return urlList.size() > 1 ? Integer.MAX_VALUE : urlList.size();//无限循环
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated without a parent and attached to the container by hand below, since
        // PagerAdapter expects instantiateItem to add the page itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_banner_pic_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // An empty title leaves the layout's own text in place.
        if (!StringUtil.isEmpty(urlList.get(position % urlList.size()).getTitle())){
            tvTitle.setText(urlList.get(position % urlList.size()).getTitle());
        }

        SimpleImageView banner_image = (SimpleImageView) view.findViewById(R.id.banner_image);
        //显示图片
        banner_image.setImageUrl(urlList.get(position % urlList.size()).getImgUrl());

        banner_image.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // A flag of "0" opens the details screen as audio. Any other flag value opens it
                // as video with flag "1".
                if (urlList.get(position % urlList.size()).getFlag().equals("0")){
                    //音频
                    Intent intent = new Intent(mContext, AudioVideoDetailsActivity.class);
                    intent.putExtra("audiovideo_id",urlList.get(position % urlList.size()).getId());
                    intent.putExtra("flag","0");//音频
                    mContext.startActivity(intent);
                }else {
                    //视频
                    Intent intent = new Intent(mContext, AudioVideoDetailsActivity.class);
                    intent.putExtra("audiovideo_id",urlList.get(position % urlList.size()).getId());
                    intent.putExtra("flag","1");//视频
                    mContext.startActivity(intent);
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page that instantiateItem added, so pages swiped out of range do not stay in
        // the container.
        container.removeView((View) object);
    }
}
