/*
 * Builds one page for each advertisement in the list, loading its picture from the item's image
 * address. A tap on a picture is handed to an ItemClickCallBack together with the page index. Each
 * page's view is both added to the container and returned as its key, so isViewFromObject compares
 * the two by identity and destroyItem removes that same view.
 */
package com.tj.tcm.ui.publicBanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.advertising.AdvertisingVo;

import java.util.List;

/**
 * One page per start advertisement picture. A tap on a picture reports its index in the list.
 */
public class AdvertisingViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<AdvertisingVo> list;
    private ItemClickCallBack callBack;

    public AdvertisingViewPagerAdapter(Context context, List<AdvertisingVo> list, ItemClickCallBack callBack) {
        this.mContext = context;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated without attaching it, because it is added to the container by hand
        // below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.advertising_view_pager_adapter_item, container, false);
        SimpleImageView ivAdvertising = (SimpleImageView) view.findViewById(R.id.iv_advertising);
        ivAdvertising.setImageUrl(list.get(position).getImgUrl());
        ivAdvertising.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The callback may be null, and then a tap does nothing.
                if (callBack != null) {
                    // position is captured when the page is built. It equals the list index, since
                    // there is exactly one page per item.
                    callBack.itemClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface ItemClickCallBack {
        void itemClick(int position);
    }
}
