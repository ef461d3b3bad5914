/*
 * Expert home screen. Three tab rows switch a ViewPager with swiping turned off among AskFragment,
 * RiverFragment and SpecialistMineFragment; each click marks its own text and indicator views
 * selected and clears the other two. An observer of the NIM online status is registered in
 * initView and removed in onDestroy with the same instance; on every change it writes a
 * "login_state" boolean through SpUtil. Activity results are forwarded to every fragment in the
 * list.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.SpUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.widget.ForbidSlideViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.main.MainPagerFragmentAdapter;
import com.tj.tcm.ui.specialistRole.fragment.AskFragment;
import com.tj.tcm.ui.specialistRole.fragment.RiverFragment;
import com.tj.tcm.ui.specialistRole.fragment.SpecialistMineFragment;

import java.util.ArrayList;

public class SpecialistMainActivity extends BaseActivity {
    private static final String TAG = SpecialistMainActivity.class.getSimpleName();
    private LinearLayout llMain, llKnowledge, llInteractive;
    private TextView tvMain, tvKnowledge, tvInteractive;
    private View viewMain, viewKnowledge, viewInteractive;
    private ForbidSlideViewPager mainViewPager;
    private ArrayList<Fragment> fragments;
    private AskFragment mAskFragment;
    private RiverFragment mRiverFragment;
    private SpecialistMineFragment mSpecialistMineFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds false when the base class's onCreate
        // runs.
        isNeedTitle=false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {

        return R.layout.activity_specialist_main;
    }

    @Override
    protected void initView() {
        // The observer field is built by its initializer when the activity is constructed, so it
        // exists here; true registers it and the matching false call is in onDestroy.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);

        llMain = (LinearLayout) findViewById(R.id.ll_main);
        llKnowledge = (LinearLayout) findViewById(R.id.ll_knowledge);
        llInteractive = (LinearLayout) findViewById(R.id.ll_interactive);
        tvMain = (TextView) findViewById(R.id.tv_main);
        tvKnowledge = (TextView) findViewById(R.id.tv_knowledge);
        tvInteractive = (TextView) findViewById(R.id.tv_interactive);
        viewMain = (View) findViewById(R.id.view_main);
        viewKnowledge = (View) findViewById(R.id.view_knowledge);
        viewInteractive = (View) findViewById(R.id.view_interactive);

        // Initial selection matches page 0, the one shown below.
        tvMain.setSelected(true);
        tvKnowledge.setSelected(false);
        tvInteractive.setSelected(false);

        viewMain.setSelected(true);
        viewKnowledge.setSelected(false);
        viewInteractive.setSelected(false);

        mainViewPager = (ForbidSlideViewPager) findViewById(R.id.main_viewpager);
        fragments = new ArrayList<>();
        mAskFragment = new AskFragment();
        mRiverFragment = new RiverFragment();
        mSpecialistMineFragment = new SpecialistMineFragment();
        // List order fixes the page indexes used by the tab clicks: 0 ask, 1 river, 2 mine.
        fragments.add(mAskFragment);
        fragments.add(mRiverFragment);
        fragments.add(mSpecialistMineFragment);
        // With paging disabled, only the tab rows change pages; an offscreen limit of 3 covers all
        // three pages, so no fragment is torn down when switching tabs.
        mainViewPager.setPagingEnabled(false);
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(new MainPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        mainViewPager.setCurrentItem(0, false);

    }

    @Override
    protected void addListener() {

        // Each tab handler sets exactly one text/indicator pair selected and jumps without
        // animation to its page index; reordering fragments means updating these indexes too.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives every result regardless of requestCode, so each must ignore
        // codes it did not issue.
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment mFragment = fragments.get(i);
                mFragment.onActivityResult(requestCode, resultCode, data);
            }
        }


    }
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            // CONNECTING and LOGINING are counted as online along with LOGINED; every other status
            // stores false.
            if (code == StatusCode.LOGINED || code == StatusCode.CONNECTING || code == StatusCode.LOGINING) {
                // 保存在线状态
                SpUtil.putBoolean(context,"login_state",true);
                Log.e(TAG, "在线 ");
            } else {
                SpUtil.putBoolean(context,"login_state",false);
                Log.e(TAG, "离线 ");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // remove observer
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);

        // The observer is unregistered before the base class's onDestroy runs, so no further
        // status events reach this activity.
        super.onDestroy();
    }
}
