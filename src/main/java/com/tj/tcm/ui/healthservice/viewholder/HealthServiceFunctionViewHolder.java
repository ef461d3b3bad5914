/*
 * Lays out function entries in pages of up to ten, with one ViewPager page and one indicator dot
 * per page. onBindViewHolder splits the list into chunks, builds the page adapter with the click
 * callback, and swaps in a new page-change listener that moves the selected dot. A null or empty
 * list leaves the earlier pages, dots and listener unchanged.
 */
package com.tj.tcm.ui.healthservice.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.adapter.HealthServiceFunctionViewAdapter;
import com.tj.tcm.vo.FunctionVo;

import java.util.ArrayList;
import java.util.List;

public class HealthServiceFunctionViewHolder extends RecyclerView.ViewHolder {


    private LinearLayout llPoint;
    private ViewPager vpFunction;
    private HealthServiceFunctionViewAdapter functionViewAdapter;
    /**
     * Kept so the previous listener can be removed before a rebind adds its own.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Index of the selected dot; it is -1 until the first non-empty bind.
     */
    private int selectPosition = -1;

    public HealthServiceFunctionViewHolder(View itemView) {
        super(itemView);
        vpFunction = (ViewPager) itemView.findViewById(R.id.vp_function);
        llPoint = (LinearLayout) itemView.findViewById(R.id.ll_points);
    }

    public void onBindViewHolder(Context context, List<FunctionVo> list, HealthServiceFunctionViewAdapter.FunctionViewClickCallBack callBack) {
        if (list != null && list.size() > 0) {
            llPoint.removeAllViews();
            List<List<FunctionVo>> endList = new ArrayList<>();
            // This is the ceiling of size / 10; for example, 23 entries give 3 pages and 20 give
            // 2.
            int pageSize = list.size() % 10 == 0 ? (list.size() / 10) : (list.size() / 10 + 1);
            for (int i = 0; i < pageSize; i++) {
                View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
                llPoint.addView(point);
                // Every page except the last holds exactly ten entries, and the last takes the
                // remainder, so 23 entries split as 0–10, 10–20 and 20–23.
                if (i < pageSize - 1) {
                    // subList returns views backed by list, so the pages share that list rather
                    // than copying it.
                    endList.add(list.subList(i * 10, (i + 1) * 10));
                } else {
                    endList.add(list.subList(i * 10, list.size()));
                }
            }

            functionViewAdapter = new HealthServiceFunctionViewAdapter(context, endList, callBack);
            if (pageChangeListener != null)
                vpFunction.removeOnPageChangeListener(pageChangeListener);
            vpFunction.setAdapter(functionViewAdapter);

            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Modulo keeps the dot index within the page count, and the old dot is
                    // unselected only when one had been set.
                    if (selectPosition != position % endList.size()) {
                        llPoint.getChildAt(position % endList.size()).setSelected(true);
                        if (selectPosition >= 0)
                            llPoint.getChildAt(selectPosition).setSelected(false);
                        selectPosition = position % endList.size();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            vpFunction.addOnPageChangeListener(pageChangeListener);
            // Selection is reset to the first dot for the new set of pages.
            selectPosition = 0;
            llPoint.getChildAt(selectPosition).setSelected(true);
        }
    }


}
