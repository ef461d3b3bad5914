/*
 * Runs a main screen whose four tab labels and four fragment pages share one index. initView
 * builds both in the same order and opens the tab chosen by the intent. addListener wires each
 * label to selectTab, which highlights that label and switches the pager without animation. The
 * fragments list is kept after initView so onActivityResult can hand each result to every page.
 */
package com.tj.tcm.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.widget.ForbidSlideViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.home.HomeFragment;
import com.tj.tcm.ui.interactive.InteractiveFragment;
import com.tj.tcm.ui.knowledge.KnowledgeFragment;
import com.tj.tcm.ui.mine.MineFragment;

import java.util.ArrayList;

/**
 * The ordinary user's main screen with the tabs home (0), knowledge (1), interactive (2) and mine
 * (3). The int extra "selectPosition" names the tab to open on; without it the home tab opens.
 */
public class MainActivity extends BaseActivity {

    private static final int COLOR_TAB_SELECTED = Color.parseColor("#2db38f");
    private static final int COLOR_TAB_NORMAL = Color.parseColor("#666666");

    /**
     * Index i of tabs matches page i of the pager, and selectTab relies on that.
     */
    private TextView[] tabs;
    private ForbidSlideViewPager mainViewPager;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already false while the base class's onCreate
        // runs.
        isNeedTitle = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tv_main),
                (TextView) findViewById(R.id.tv_knowledge),
                (TextView) findViewById(R.id.tv_interactive),
                (TextView) findViewById(R.id.tv_mine)};

        mainViewPager = (ForbidSlideViewPager) findViewById(R.id.main_viewpager);
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new KnowledgeFragment());
        fragments.add(new InteractiveFragment());
        fragments.add(new MineFragment());
        mainViewPager.setPagingEnabled(false);
        // A limit of 4 keeps every other page alive, since none is more than 3 away. Switching
        // tabs therefore never rebuilds a fragment's view.
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setAdapter(new MainPagerFragmentAdapter(getSupportFragmentManager(), fragments));

        // A value outside 0 to 3 highlights no label, while the pager clamps the page; for
        // example, 7 shows the mine page.
        selectTab(getIntent().getIntExtra("selectPosition", 0));
    }

    @Override
    protected void addListener() {
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each anonymous listener keeps its own index, from 0 to
            // 3.
            final int position = i;
            tabs[i].setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    selectTab(position);
                }
            });
        }
    }

    /**
     * Marks the tab at position as selected and shows its page.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(i == position ? COLOR_TAB_SELECTED : COLOR_TAB_NORMAL);
        }
        // false switches without the scroll animation, so a jump from tab 0 to tab 3 does not
        // slide past the pages in between.
        mainViewPager.setCurrentItem(position, false);
    }

    /**
     * The tabs start their pages through this activity, so every result is handed on to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives every result, so each must check requestCode itself. The null
        // check covers a result that arrives while fragments is still unset.
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
