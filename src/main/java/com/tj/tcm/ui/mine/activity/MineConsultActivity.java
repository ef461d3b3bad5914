/*
 * Shows the user's consultations as two swipeable tabs, current and history, each backed by its
 * own fragment, plus a help icon that opens a web page. Tab titles and fragments are kept in two
 * parallel lists whose indexes must match, since the pager adapter receives both.
 */
package com.tj.tcm.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.mine.adapter.MineConsultVpAdapter;
import com.tj.tcm.ui.mine.fragment.MineCurrentConsultFragment;
import com.tj.tcm.ui.mine.fragment.MineHistorytConsultFragment;

import java.util.ArrayList;

public class MineConsultActivity extends BaseActivity {
    @BindView(R.id.mine_consult_tab)
    TabLayout mineConsultTab;
    @BindView(R.id.mine_consult_vp)
    ViewPager mineConsultVp;
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_consult;
    }

    @Override
    protected void initView() {
        // The help icon image is set only when the base layout supplies ivRight.
        if (ivRight != null) {
            ivRight.setBackgroundResource(R.mipmap.ic_qa_help);
        }

        tvTitle.setText("我的咨询");
        // Index 0 is current and index 1 is history in both lists; adding a tab needs an entry in
        // each.
        titleList.add("当前咨询");
        titleList.add("历史咨询");

        MineCurrentConsultFragment mineCurrentConsultFragment = new MineCurrentConsultFragment();
        MineHistorytConsultFragment historyConsultFragment = new MineHistorytConsultFragment();
        fragmentList.add(mineCurrentConsultFragment);
        fragmentList.add(historyConsultFragment);

        mineConsultTab.setupWithViewPager(mineConsultVp);


        MineConsultVpAdapter mineConsultVpAdapter = new MineConsultVpAdapter(getSupportFragmentManager(),titleList,fragmentList);
        mineConsultVp.setAdapter(mineConsultVpAdapter);
        // With two pages, a limit of 1 keeps both fragments alive while switching tabs.
        mineConsultVp.setOffscreenPageLimit(1);


    }

    @Override
    protected void addListener() {
        // The help icon opens WebDetailActivity, passing the page address and title as "url" and
        // "title" extras.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.help-site.example/app/more_Help/moreHelp2.html");
                bundle.putString("title", "帮助");
                enterPage(WebDetailActivity.class, bundle);
            }
        });
    }


}
