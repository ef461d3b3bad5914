/*
 * Shows the member's orders in four tabs over a ViewPager, with one OrdinaryOrderFragment per tab.
 * initView builds the title list and the fragment list in step, index for index, and hands both to
 * the pager adapter. The tab bar follows the pager. Activity results are passed on to each
 * fragment.
 */
package com.tj.tcm.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.adapter.OrdinaryOrderVpAdapter;
import com.tj.tcm.ui.mine.fragment.OrdinaryOrderFragment;

import java.util.ArrayList;

public class MineOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    /**
     * The two lists are parallel: index i of the titles belongs to index i of the fragments, and
     * the result forwarding below relies on that.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的订单");

        orderTab.setupWithViewPager(orderVp);
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("已完成");
        titleList.add("退款售后");

        // 每个标签一个订单页，type 为标签下标
        for (int i = 0; i < titleList.size(); i++) {

            OrdinaryOrderFragment fragment = new OrdinaryOrderFragment();
            Bundle bundle=new Bundle();
            // The index is stored as a string, so the last tab gets "3".
            bundle.putString("type",""+i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        OrdinaryOrderVpAdapter adapter = new OrdinaryOrderVpAdapter(getSupportFragmentManager(), titleList, fragmentList);
        orderVp.setAdapter(adapter);
    }





    @Override
    protected void addListener() {
    }


    // 将结果转发给所有订单页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loop counts titleList but indexes fragmentList, which works because both lists were
        // filled in the same loop and have the same length.
        for (int i = 0; i < titleList.size(); i++) {
            fragmentList.get(i).onActivityResult(requestCode, resultCode, data);

        }
    }
}
