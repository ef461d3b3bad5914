/*
 * Binds an auto-advancing image carousel row in a RecyclerView. Each AllOrgVo becomes a
 * BannerPhotoBaseVo holding a numeric id and a picture URL; the list feeds a
 * ClassServiceBannerAdapter and gets one indicator dot per item in ll_points. A holder-owned
 * Handler moves the pager one item per tick and re-posts itself, so scrolling is a self-renewing
 * chain that onBindViewHolder starts. The same handler and message code are passed to a
 * BannerAttachListener. The caller's map is keyed by row layout position and remembers the page
 * each row showed, so a rebound row returns to it.
 */
package com.tj.tcm.ui.healthservice.viewholder.classServiceList;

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
import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.adapter.ClassServiceBannerAdapter;
import com.tj.tcm.ui.healthservice.vo.allOrgList.AllOrgVo;
import com.tj.tcm.vo.BannerConstant;
import com.tj.tcm.vo.BannerPhotoBaseVo;
import com.tj.tcm.publicViewHolder.BannerAttachListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClassServiceBannerHolder extends RecyclerView.ViewHolder {
    private MyViewPager vp_banner;
    private LinearLayout ll_points;
    private int selectPosition = -1;
    private final int BANNER_MESSAGE = 100;
    private ClassServiceBannerAdapter bannerVpAdapter;
    private ArrayList<AllOrgVo> recommend_datas;
    /**************************
     * 操作Banner任务
     ****************************/
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_MESSAGE) {
                int item = vp_banner.getCurrentItem();
                item++;
                vp_banner.setCurrentItem(item);
                handler.sendEmptyMessageDelayed(BANNER_MESSAGE, BannerConstant.BANNER_TIME);
            }
        }
    };

    public ClassServiceBannerHolder(View itemView) {
        super(itemView);
        vp_banner = itemView.findViewById(R.id.vp_banner);
        ll_points = itemView.findViewById(R.id.ll_points);
        itemView.addOnAttachStateChangeListener(new BannerAttachListener(handler, BANNER_MESSAGE, ll_points));

    }

    /**
     * 设定显示数据
     */
    public void onBindViewHolder(final Context context, final int position, final Map<Integer, Integer> map, ArrayList<AllOrgVo> vos) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vp_banner.getLayoutParams();
        // Gives the pager a 16:9 frame based on screen width, using integer division; a screen
        // 1080 pixels wide gives 1080 * 9 / 16 = 607 pixels.
        layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 9 / 16;
        vp_banner.setLayoutParams(layoutParams);
        final List<BannerPhotoBaseVo> list = new ArrayList<BannerPhotoBaseVo>();
        if (vos != null && vos.size() > 0) {
            for (int i = 0; i < vos.size(); i++) {
                BannerPhotoBaseVo vo = new BannerPhotoBaseVo();
                // Group ids must be numeric strings, because Integer.parseInt throws
                // NumberFormatException otherwise and the bind stops there.
                int group_id = Integer.parseInt(vos.get(i).getGroup_id());
                vo.setId(group_id);
                vo.setImgUrl(vos.get(i).getGroup_pic());
                list.add(vo);
            }
        }

        // Dropping any pending tick on every bind keeps repeated binds to a single timer chain,
        // and stops it when the list is now too short.
        handler.removeMessages(BANNER_MESSAGE);
        if (list.size() > 2) {
            //只有3个以上的广告才开始轮播
            // The first advance comes 2000 ms after the bind.
            handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000L);
        }

        bannerVpAdapter = new ClassServiceBannerAdapter(context, list);
        vp_banner.setAdapter(bannerVpAdapter);


        ll_points.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            ll_points.addView(point);
        }

        // Clearing every listener first means only the listener built now reacts to page changes,
        // since it holds this bind's list and map.
        vp_banner.clearOnPageChangeListeners();
        vp_banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int layoutPosition = getLayoutPosition();
                // Stores the page under this row's adapter position so that a later bind of the
                // same position can restore it.
                map.put(layoutPosition, position);
                // Modulo folds the page index into the dot range; with 3 items, page 4 selects dot
                // 1. The old dot is cleared only when one was set.
                if (selectPosition != position % list.size()) {
                    ll_points.getChildAt(position % list.size()).setSelected(true);
                    if (selectPosition >= 0) {
                        ll_points.getChildAt(selectPosition).setSelected(false);
                    }
                    selectPosition = position % list.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The dots were just re-inflated, so the first dot is marked and the tracked index is
        // reset before any restore.
        selectPosition = 0;
        if (ll_points.getChildCount() > 0) {
            ll_points.getChildAt(selectPosition).setSelected(true);
        }
        // Only the entry whose key equals the bound position is applied; a stored {3=7} makes a
        // rebind of row 3 jump to item 7.
        Iterator<Map.Entry<Integer, Integer>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Integer> next = iter.next();
            int key = next.getKey();
            int val = next.getValue();
            if (position == key) {
                vp_banner.setCurrentItem(val);
            }
        }
    }

}
