/*
 * Binds a RecyclerView row holding a ViewPager banner with one indicator dot per item.
 * onBindViewHolder sizes the pager to 16:9, installs a new adapter and dots, and registers a page
 * listener that moves the selected dot and writes the current page into a caller-owned map keyed
 * by row position. That map restores the row's page on later binds. A Handler message advances the
 * page repeatedly, and the same handler, message id and dot container are passed to an
 * attach-state listener.
 */
package com.tj.tcm.ui.knowledge.viewholder;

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
import com.tj.tcm.ui.knowledge.adapter.KnowledgeBannerAdapter;
import com.tj.tcm.vo.BannerConstant;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.publicViewHolder.BannerAttachListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KnowledgeBannerViewHolder extends RecyclerView.ViewHolder {

    private ViewPager vpBanner;
    private KnowledgeBannerAdapter bannerVpAdapter;
    private LinearLayout llPoint;
    private int selectPosition = -1;
    private final int BANNER_MESSAGE = 100;

    public KnowledgeBannerViewHolder(View itemView) {
        super(itemView);
        vpBanner = itemView.findViewById(R.id.vp_banner);
        llPoint = itemView.findViewById(R.id.ll_points);
        // The handler field is already set here because field initializers run before the
        // constructor body, even though the field is declared lower in the class.
        itemView.addOnAttachStateChangeListener(new BannerAttachListener(handler, BANNER_MESSAGE, llPoint));
    }

    public void onBindViewHolder(Context context, int position, Map<Integer, Integer> map, List<ContentVo> bannerList) {
        //设置宽高
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpBanner.getLayoutParams();
        // Height follows screen width at 9/16 with integer division, e.g. width 1080 gives 9720 /
        // 16 = 607.
        layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 9 / 16;
        vpBanner.setLayoutParams(layoutParams);

        // A fresh copy turns a null input into an empty list and keeps the captured list
        // independent of the caller's list.
        List<ContentVo> list = new ArrayList<>();
        if (bannerList != null && bannerList.size() > 0) {
            list.addAll(bannerList);
        }

        //设置数据
        handler.removeMessages(BANNER_MESSAGE);
        if (list.size() > 2) {
            //循环使用2s
            handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000);
        }

        bannerVpAdapter = new KnowledgeBannerAdapter(context, list);
        vpBanner.setAdapter(bannerVpAdapter);
        llPoint.removeAllViews();

        // Dots are added in item order so dot i matches item i.
        for (int i = 0; i < list.size(); i++) {
            View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoint.addView(point);
        }

        // Listeners from earlier binds are removed; otherwise several would update dots and the
        // map on each page change.
        vpBanner.clearOnPageChangeListeners();
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                int recyclerPosition = getLayoutPosition();
                // Stores the raw page index, not the item index, so setCurrentItem below can
                // return to the exact page.
                map.put(recyclerPosition, position);

                // Page indexes may exceed the item count, so they are reduced modulo the list
                // size, e.g. page 7 with 3 items selects dot 1.
                if (selectPosition != position % list.size()) {
                    llPoint.getChildAt(position % list.size()).setSelected(true);
                    // selectPosition starts at -1, meaning no dot has been selected yet.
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

        // 默认设置第一个点为选中状态
        selectPosition = 0;
        // Guards the empty case, where there is no child dot to select.
        if (list.size() > 0) {
            llPoint.getChildAt(selectPosition).setSelected(true);
        }

        Iterator<Map.Entry<Integer, Integer>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Integer> entry = iter.next();
            int key = entry.getKey();
            int val = entry.getValue();

            // Only the entry for this row's position is applied; entries for other rows are left
            // in the map.
            if (position == key) {
                vpBanner.setCurrentItem(val);
            }
        }
    }

    /**
     * 循环轮播
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_MESSAGE) {
                // Advances one page and schedules the next message, so the loop continues until
                // removeMessages clears it.
                int currentItem = vpBanner.getCurrentItem();
                currentItem++;
                vpBanner.setCurrentItem(currentItem);
                handler.sendEmptyMessageDelayed(BANNER_MESSAGE, BannerConstant.BANNER_TIME);
            }
        }
    };
}
