/*
 * Shows a swipeable banner inside a RecyclerView row, with one indicator dot per banner and
 * optional auto-play. onBindViewHolder sizes the pager, builds its adapter and dots, and starts a
 * self-repeating Handler message that moves forward one page per tick. The attach listener stops
 * that chain when the row leaves the window and restarts it on return if isRunning is set. A map
 * owned by the caller keeps the last page for each row position, so a rebound row returns to that
 * page.
 */
package com.tj.tcm.ui.home.viewholder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.home.HomeBannerAdapter;
import com.tj.tcm.vo.BannerConstant;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：Banner
 */
public class HomeBannerViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout llPoint;
    private ViewPager vpBanner;

    private HomeBannerAdapter bannerVpAdapter;

    /**
     * Index of the lit dot, or -1 before the first bind; the modulo in onPageSelected keeps it
     * within 0..list.size()-1.
     */
    private int selectPosition = -1;
    //是否正在播放banner
    boolean isRunning = false;

    private final int BANNER_MESSAGE = 100;

    /**
     * Each tick moves to the next page and posts the next tick, so once started the chain runs
     * until BANNER_MESSAGE is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_MESSAGE) {
                int currentItem = vpBanner.getCurrentItem();
                vpBanner.setCurrentItem(++currentItem);
                handler.sendEmptyMessageDelayed(BANNER_MESSAGE, BannerConstant.BANNER_TIME);
            }
        }
    };

    public HomeBannerViewHolder(View itemView) {
        super(itemView);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The hasMessages check keeps a reattach from queuing a second tick while one is
                // still pending.
                if (isRunning && !handler.hasMessages(BANNER_MESSAGE)) {
                    handler.sendEmptyMessageDelayed(BANNER_MESSAGE, BannerConstant.BANNER_TIME);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeMessages(BANNER_MESSAGE);
            }
        });

        vpBanner = (ViewPager) itemView.findViewById(R.id.vp_banner);
        llPoint = (LinearLayout) itemView.findViewById(R.id.ll_points);
    }

    public void onBindViewHolder(Context context, int position, final Map<Integer, Integer> map, List<ContentVo> bannerList) {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpBanner.getLayoutParams();
        // Sets a 16:9 height from the screen width with integer division, e.g. a 1080-pixel-wide
        // screen gives 1080 * 9 / 16 = 607.
        layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 9 / 16;
        vpBanner.setLayoutParams(layoutParams);

        // The adapter and dots work on a copy of the caller's list; a null or empty list gives
        // zero pages and no dots.
        final List<ContentVo> list = new ArrayList<ContentVo>();

        if (null != bannerList && bannerList.size() > 0) {
            list.addAll(bannerList);
        }

        //开始轮播
        // Any pending tick is cleared first so a rebind does not start a second chain.
        handler.removeMessages(BANNER_MESSAGE);
        isRunning = list.size() > 2;
        if (list.size() > 2) {
            // Auto-play runs only with more than two banners, and the first step comes after 2
            // seconds.
            handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000L);
        }

        bannerVpAdapter = new HomeBannerAdapter(context, list);
        vpBanner.setAdapter(bannerVpAdapter);

        llPoint.removeAllViews();
        //初始化小圆点
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoint.addView(view);
        }

        // Clearing first stops listeners from earlier binds, which hold their own list and map,
        // from firing alongside this one.
        vpBanner.clearOnPageChangeListeners();
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                int recyclerPosition = getLayoutPosition();
                map.put(recyclerPosition, position);

                // The page index is reduced modulo the banner count, e.g. page 7 with 3 banners
                // lights dot 1, and the old dot is cleared only when the index changes.
                if (selectPosition != position % list.size()) {
                    llPoint.getChildAt(position % list.size()).setSelected(true);
                    if (selectPosition >= 0) {
                        llPoint.getChildAt(selectPosition).setSelected(false);
                    }
                    selectPosition = position % list.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each bind lights the first dot; the dots were just recreated, so no old selection needs
        // clearing.
        selectPosition = 0;
        if (llPoint.getChildCount() > 0) {
            llPoint.getChildAt(selectPosition).setSelected(true);
        }

        // Restores the page saved under this row's position; when that changes the page,
        // onPageSelected moves the dot.
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            int key = entry.getKey();
            int val = entry.getValue();
            if (position == key) {
                vpBanner.setCurrentItem(val);
            }
        }

    }
}
