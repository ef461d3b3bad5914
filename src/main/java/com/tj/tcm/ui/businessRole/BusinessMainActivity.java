/*
 * Hosts the store side of the app: a pager that cannot be swiped holds three fragments, and three
 * tab rows choose among them. Each tab click marks its own label and indicator as selected, clears
 * the other two, and jumps the pager to the matching index with no animation. The fragment list
 * order is the contract that links tab and page. Activity results are passed on to every fragment
 * in that list.
 */
package com.tj.tcm.ui.businessRole;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.widget.ForbidSlideViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.businessRole.businessRoleMine.BusinessRoleMineFragment;
import com.tj.tcm.ui.businessRole.order.OrderFragment;
import com.tj.tcm.ui.businessRole.verification.VerificationFragment;
import com.tj.tcm.ui.main.MainPagerFragmentAdapter;

import java.util.ArrayList;

/**
 * 商家主页Activity
 */
public class BusinessMainActivity extends BaseActivity {
    /**
     * The three tab containers select pages 0, 1 and 2 in this order; labels and indicator views
     * below follow the same order.
     */
    private LinearLayout llMain;
    private LinearLayout llKnowledge;
    private LinearLayout llInteractive;

    private TextView tvMain;
    private TextView tvKnowledge;
    private TextView tvInteractive;

    private View viewMain;
    private View viewKnowledge;
    private View viewInteractive;

    private ForbidSlideViewPager mainViewPager;//区分的主页的viewpager
    /**
     * The index in this list is the page index the tab listeners jump to, so adding or reordering
     * needs matching listener changes.
     */
    private ArrayList<Fragment> fragments;

    private VerificationFragment verificationFragment;

    private OrderFragment orderFragment;


    private BusinessRoleMineFragment businessRoleMineFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already false while the base class sets itself
        // up.
        isNeedTitle = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business_main;
    }

    @Override
    protected void initView() {
        llMain = (LinearLayout) findViewById(R.id.ll_main);
        llKnowledge = (LinearLayout) findViewById(R.id.ll_knowledge);
        llInteractive = (LinearLayout) findViewById(R.id.ll_interactive);

        tvMain = (TextView) findViewById(R.id.tv_main);
        tvKnowledge = (TextView) findViewById(R.id.tv_knowledge);
        tvInteractive = (TextView) findViewById(R.id.tv_interactive);

        viewMain = findViewById(R.id.view_main);
        viewKnowledge = findViewById(R.id.view_knowledge);
        viewInteractive = findViewById(R.id.view_interactive);

        // The starting selection marks the first tab, matching page 0 chosen at the end of this
        // method.
        tvMain.setSelected(true);
        tvKnowledge.setSelected(false);
        tvInteractive.setSelected(false);

        viewMain.setSelected(true);
        viewKnowledge.setSelected(false);
        viewInteractive.setSelected(false);

        mainViewPager = (ForbidSlideViewPager) findViewById(R.id.main_viewpager);
        fragments = new ArrayList<>();

        verificationFragment = new VerificationFragment();//核销Fragment
        orderFragment = new OrderFragment();//订单Fragment
        businessRoleMineFragment = new BusinessRoleMineFragment();

        // Adding order fixes the pages: 0 is verification, 1 is orders, 2 is the mine fragment.
        fragments.add(verificationFragment);
        fragments.add(orderFragment);
        fragments.add(businessRoleMineFragment);

        // Swiping is turned off, so the tabs are the only way to change pages and the tab
        // highlight cannot fall out of step with the pager.
        mainViewPager.setPagingEnabled(false);
        // With three pages and an offscreen limit of 3, every page stays within the limit of
        // whichever page is current, so once created no fragment is torn down on a tab switch.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(new MainPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        mainViewPager.setCurrentItem(0, false);

    }

    @Override
    protected void addListener() {
        // Each listener sets all six selection flags explicitly. A new tab means adding its flags
        // to every listener, or two tabs could show as selected.
        llMain.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                tvMain.setSelected(true);
                tvKnowledge.setSelected(false);
                tvInteractive.setSelected(false);

                viewMain.setSelected(true);
                viewKnowledge.setSelected(false);
                viewInteractive.setSelected(false);

                mainViewPager.setCurrentItem(0, false);
            }
        });

        llKnowledge.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                tvMain.setSelected(false);
                tvKnowledge.setSelected(true);
                tvInteractive.setSelected(false);

                viewMain.setSelected(false);
                viewKnowledge.setSelected(true);
                viewInteractive.setSelected(false);

                mainViewPager.setCurrentItem(1, false);
            }
        });

        llInteractive.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                tvMain.setSelected(false);
                tvKnowledge.setSelected(false);
                tvInteractive.setSelected(true);

                viewMain.setSelected(false);
                viewKnowledge.setSelected(false);
                viewInteractive.setSelected(true);

                mainViewPager.setCurrentItem(2, false);
            }
        });
    }

    /**
     * Every fragment receives every result, whichever one started the request, so each fragment
     * has to filter by requestCode itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against a result arriving before initView has built the list.
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++){
                fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }


}
