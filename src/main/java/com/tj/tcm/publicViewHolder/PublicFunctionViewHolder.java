/*
 * Pages the home function entries ten per page in a ViewPager, with one indicator dot per page.
 * Each bind splits the list into page sublists, gives them to a new FunctionViewPagerAdapter
 * together with the click callback, swaps in a fresh page listener and marks the first dot.
 */
package com.tj.tcm.publicViewHolder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tj.tcm.R;
import com.tj.tcm.ui.publicFunction.FunctionViewPagerAdapter;
import com.tj.tcm.vo.home.HomeFunctionVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能板块
 */

public class PublicFunctionViewHolder extends RecyclerView.ViewHolder {

    private ViewPager vpFunction;
    private LinearLayout llPoint;
    private FunctionViewPagerAdapter functionViewPagerAdapter;
    private int selectPosition = -1;//选中

    public PublicFunctionViewHolder(View itemView) {
        super(itemView);
        vpFunction = (ViewPager) itemView.findViewById(R.id.vp_function);
        llPoint = (LinearLayout) itemView.findViewById(R.id.ll_points);
    }

    public void onBindViewHolder(final Context context, List<HomeFunctionVo> endList, FunctionViewPagerAdapter.FunctionItemViewClick switchClick) {

        // A null or empty list returns before anything is touched, so the pager and dots keep
        // whatever the previous bind left.
        if (endList == null || endList.size() <= 0) {
            return;
        }

        llPoint.removeAllViews();
        final List<List<HomeFunctionVo>> totalList = new ArrayList<>();
        int pageIndexNum = 0;
        // The page count is the list size divided by ten, rounded up; 23 entries give 3 pages and
        // 20 give 2.
        if (endList.size() % 10 == 0) {
            pageIndexNum = endList.size() / 10;
        } else {
            pageIndexNum = endList.size() / 10 + 1;
        }
        for (int j = 0; j < pageIndexNum; j++) {
            //遍历添加指示器指示点
            View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoint.addView(point);
            if (j < pageIndexNum - 1) {
                // Full pages take ten entries each and the last page takes the remainder; with 23
                // entries the ranges are [0,10), [10,20) and [20,23), all subList views backed by
                // endList.
                totalList.add(endList.subList(j * 10, (j + 1) * 10));
            } else {
                totalList.add(endList.subList(j * 10, endList.size()));
            }
        }


        functionViewPagerAdapter = new FunctionViewPagerAdapter(context, totalList, switchClick);
        vpFunction.setAdapter(functionViewPagerAdapter);

        // Every page listener on the pager is cleared, not only one added by this holder, so the
        // listener from a previous bind cannot fire as well.
        vpFunction.clearOnPageChangeListeners();
        vpFunction.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The modulo maps the page index onto the page count; the previous dot is
                // unselected only once selectPosition holds a real index.
                if (selectPosition != position % totalList.size()) {
                    //当前划动的，为第一次，直接赋值
                    llPoint.getChildAt(position % totalList.size()).setSelected(true);
                    if (selectPosition >= 0) {
                        //不是第一次滑动，把上一个的标记清除
                        llPoint.getChildAt(selectPosition).setSelected(false);
                    }
                    //赋值
                    selectPosition = position % totalList.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //默认选中的第一个
        selectPosition = 0;
        llPoint.getChildAt(selectPosition).setSelected(true);
    }
}
