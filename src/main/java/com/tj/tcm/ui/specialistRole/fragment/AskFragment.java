/*
 * Hosts two consultation lists under a tab strip. It builds a current-consult page and a history
 * page, gives each a "type" argument, and hands them with their tab titles to a pager adapter. The
 * tab strip is tied to the pager, so its tabs follow the adapter's pages.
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

public class AskFragment extends BaseFragment {
    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    private ArrayList<String> order_title;
    private ArrayList<Fragment> order_fragments;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ask;
    }

    @Override
    protected void initView() {
        // Linked before the adapter exists; the tab strip picks up the titles once the adapter is
        // set below.
        orderTab.setupWithViewPager(orderVp);
        order_title=new ArrayList<>();
        order_fragments=new ArrayList<>();
        order_title.add("当前咨询");
        order_title.add("历史咨询");
        CurrentConsultFragment mCurrentConsultFragment = new CurrentConsultFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type","1");
        mCurrentConsultFragment.setArguments(bundle1);
        order_fragments.add(mCurrentConsultFragment);
        HistoryConsultFragment mHistoryConsultFragment = new HistoryConsultFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type","2");
        mHistoryConsultFragment.setArguments(bundle2);
        order_fragments.add(mHistoryConsultFragment);
        // A limit of 2 keeps both pages alive when switching tabs, so they are not recreated.
        orderVp.setOffscreenPageLimit(2);
        OrderVpAdapter orderVpAdapter=new OrderVpAdapter(getChildFragmentManager(),order_title,order_fragments);
        orderVp.setAdapter(orderVpAdapter);
    }
}
