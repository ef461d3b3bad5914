/*
 * Shows a paged banner with one indicator dot per item, advances it automatically, and remembers
 * which page each banner row was on. onBindViewHolder sizes the pager to a 16:9 box, rebuilds the
 * adapter and the dots, and restores the saved page from a map keyed by list position. A Handler
 * moves the pager forward one page on each BANNER_MESSAGE and then posts the next message.
 * BannerAttachListener is registered with that handler, the message id and the dot row.
 */
package com.tj.tcm.ui.healthservice.viewholder;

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
import com.tj.tcm.ui.healthservice.adapter.HealthServiceBannerAdapter;
import com.tj.tcm.vo.BannerConstant;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.publicViewHolder.BannerAttachListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HealthServiceBannerViewHolder extends RecyclerView.ViewHolder {

    private ViewPager vpBanner;
    private LinearLayout llPoint;

    private HealthServiceBannerAdapter bannerVpAdapter;

    /**
     * Index of the dot currently marked selected; -1 means none has been marked, and each bind
     * resets it to 0.
     */
    private int selectPosition = -1;

    public HealthServiceBannerViewHolder(View itemView) {
        super(itemView);
        vpBanner = (ViewPager) itemView.findViewById(R.id.vp_banner);
        llPoint = (LinearLayout) itemView.findViewById(R.id.ll_points);
        // Registered once in the constructor rather than on every bind, so repeated binds do not
        // add more attach listeners.
        itemView.addOnAttachStateChangeListener(new BannerAttachListener(handler, BANNER_MESSAGE, llPoint));
    }

    public void onBindViewHolder(Context context, int position, Map<Integer, Integer> map, final List<ContentVo> bannerList) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpBanner.getLayoutParams();
        // The height follows the screen width at 16:9; a 1080 px wide screen gives 1080 * 9 / 16 =
        // 607 px after integer division.
        layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 9 / 16;
        vpBanner.setLayoutParams(layoutParams);

        // The pager, the dots and the page callback all use this copy, which is empty when
        // bannerList is null or empty.
        List<ContentVo> list = new ArrayList<>();
        if (bannerList != null && bannerList.size() > 0) {
            list.addAll(bannerList);
        }
        // Auto-scroll starts only with three or more items. Removing first, on every bind, keeps
        // a single pending message per holder and none for a shorter list. The first tick comes
        // after 2 s, later ones every BannerConstant.BANNER_TIME.
        handler.removeMessages(BANNER_MESSAGE);
        if (list.size() > 2) {
            handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000L);
        }
        bannerVpAdapter = new HealthServiceBannerAdapter(context, list);
        vpBanner.setAdapter(bannerVpAdapter);

        // The dots are rebuilt from scratch, so their count equals list.size() for this bind.
        llPoint.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoint.addView(point);
        }

        // Older listeners captured an earlier list and map, so they are cleared before the
        // listener for this bind is added.
        vpBanner.clearOnPageChangeListeners();
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The row's layout position is the map key, so each banner row in the outer list
                // keeps its own page.
                int recyclerPosition = getLayoutPosition();
                map.put(recyclerPosition, position);
                // Page numbers are folded onto dots with modulo; with 4 items, page 6 selects dot
                // 2. The previous dot is unselected only when one had been set.
                if (selectPosition != position % list.size()) {
                    llPoint.getChildAt(position % list.size()).setSelected(true);
                    if (selectPosition >= 0)
                        llPoint.getChildAt(selectPosition).setSelected(false);
                    selectPosition = position % list.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first dot is marked after the listener is attached, and the size check avoids
        // reading a child when there are no dots.
        selectPosition = 0;
        if (list.size() > 0) {
            llPoint.getChildAt(selectPosition).setSelected(true);
        }

        // If the map holds a saved page for this bind position, the pager jumps back to it.
        Iterator<Map.Entry<Integer, Integer>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Integer> entry = iter.next();
            int key = entry.getKey();
            int val = entry.getValue();
            if (position == key) {
                vpBanner.setCurrentItem(val);
            }
        }

    }

    private final int BANNER_MESSAGE = 100;

    /**
     * Each handled BANNER_MESSAGE advances one page and schedules the next, so the loop continues
     * until removeMessages runs, which bind does before deciding whether to restart it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_MESSAGE) {
                int currentItem = vpBanner.getCurrentItem();
                currentItem++;
                vpBanner.setCurrentItem(currentItem);
                handler.sendEmptyMessageDelayed(BANNER_MESSAGE, BannerConstant.BANNER_TIME);
            }
        }
    };
}
