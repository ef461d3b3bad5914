/*
 * Hosts three tabs of flow lists: all flow, settled and unsettled. Each tab is an AllRiverFragment
 * told which list to show through a "type" argument. The tab strip is linked to the pager, and the
 * pager receives an adapter built from the parallel title and fragment lists. Titles and fragments
 * share an index, so the two lists must stay in the same order.
 */
package com.tj.tcm.ui.specialistRole.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.tcm.R;
import com.tj.tcm.ui.businessRole.order.adapter.OrderVpAdapter;

import java.util.ArrayList;

/**
 * //流水的fragment
 */
public class RiverFragment extends BaseFragment {

    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;

    private ArrayList<String> order_title;
    private ArrayList<Fragment> order_fragments;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_river;
    }

    @Override
    protected void initView() {

        // When the adapter arrives later, TabLayout builds its tabs from the adapter's page
        // titles.
        orderTab.setupWithViewPager(orderVp);
        order_title = new ArrayList<>();
        order_fragments = new ArrayList<>();

        order_title.add("全部流水");
        order_title.add("已结算");
        order_title.add("未结算");

        for (int i = 0; i < order_title.size(); i++) {

            AllRiverFragment mAllRiverFragment = new AllRiverFragment();
            Bundle bundle = new Bundle();
            // The type is the index plus one. Index 0 gives "1" for all flow, 1 gives "2" for
            // settled and 2 gives "3" for unsettled.
            bundle.putString("type", "" + (1 + i)); // 状态:
            mAllRiverFragment.setArguments(bundle);
            order_fragments.add(i, mAllRiverFragment);
        }

        // A limit of 4 exceeds the two neighbours that any of the three pages can have, so every
        // page stays alive once it has been created.
        orderVp.setOffscreenPageLimit(4);
        OrderVpAdapter orderVpAdapter = new OrderVpAdapter(getChildFragmentManager(), order_title, order_fragments);
        orderVp.setAdapter(orderVpAdapter);
    }
}
