/*
 * Shows a horizontally paged banner inside a list row, with one indicator dot per banner image.
 * Each bind copies the banners, gives a fresh adapter to the pager, rebuilds the dots and replaces
 * the page listener. The listener moves the dot highlight and also records the current page in the
 * caller's map, keyed by this row's layout position, so a later bind of the same row restores that
 * page.
 */
package com.tj.tcm.publicViewHolder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.publicBanner.PublicBannerAdapter;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PublicBannerViewHolder extends RecyclerView.ViewHolder {
    private ViewPager vpBanner;
    private LinearLayout llPoint;//指示器
    private PublicBannerAdapter bannerVpAdapter;//banner适配器
    /**
     * Index of the highlighted dot, or -1 before any dot has been marked; the listener uses it to
     * clear the previous dot.
     */
    private int selectPosition = -1;//当前划过的点
    private ViewPager.OnPageChangeListener pageChangeListener;

    public PublicBannerViewHolder(View itemView) {
        super(itemView);
        vpBanner = (ViewPager) itemView.findViewById(R.id.vp_banner);
        llPoint = (LinearLayout) itemView.findViewById(R.id.ll_points);
    }

    public void onBindViewHolder(final Context context, final int position, final Map<Integer, Integer> map, List<BannerPhotoBaseVo> bannerList) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpBanner.getLayoutParams();
        // Keeps the banner at 131/320 of the screen width; a 1080 px wide screen gives 1080 * 131
        // / 320 = 442 px after integer division.
        layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 131 / 320;
        vpBanner.setLayoutParams(layoutParams);//banner
        final List<BannerPhotoBaseVo> list = new ArrayList<>();
        if (bannerList != null && bannerList.size() > 0) {

            list.addAll(bannerList);
        }


        bannerVpAdapter = new PublicBannerAdapter(context, list);
        vpBanner.setAdapter(bannerVpAdapter);


        llPoint.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            //遍历添加指示器指示点
            View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoint.addView(point);
        }

        // The holder is rebound when the list recycles it, so the old listener, which holds the
        // previous bind's list and map, must be removed or both would react to page changes.
        if (pageChangeListener != null) {
            vpBanner.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int recyclerPosition = getLayoutPosition();
                //存入当前的位置
                map.put(recyclerPosition, position);
                // Page positions are reduced modulo the banner count, so with 3 banners page 7
                // lights dot 1.
                if (selectPosition != position % list.size()) {
                    //当前划动的，为第一次，直接赋值
                    llPoint.getChildAt(position % list.size()).setSelected(true);
                    if (selectPosition >= 0) {
                        //不是第一次滑动，把上一个的标记清除
                        llPoint.getChildAt(selectPosition).setSelected(false);
                    }
                    //赋值
                    selectPosition = position % list.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vpBanner.addOnPageChangeListener(pageChangeListener);


        //默认选中的第一个
        selectPosition = 0;
        if (llPoint.getChildCount() > 0) {
            llPoint.getChildAt(selectPosition).setSelected(true);
        }

        // Looks up a page saved for this adapter position; the listener is already attached, so
        // setCurrentItem also moves the highlight off dot 0 to the restored page.
        Iterator<Map.Entry<Integer, Integer>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Integer> entry = iter.next();
            int key = entry.getKey();
            int val = entry.getValue();
            if (position == key) {
                //获取刷新view的位置是否有之前存过的位置
                vpBanner.setCurrentItem(val);
            }
        }
    }
}
