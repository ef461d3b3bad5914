/*
 * Shows a horizontal tab strip of column channels above a pager of fragments, keeping both on the
 * same index. initView sets up the strip's layout manager, the pager and its adapter, then
 * requests the channel list. The response rebuilds tabList with a leading "全部" entry and hands
 * that same list to both the tab adapter and the fragment adapter. A tab tap only moves the pager.
 * The pager's page-selected callback is what scrolls the strip and marks the tab, so taps and
 * swipes both end in one selection update.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.widget.ForbidSlideViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.adapter.ColumnFragmentAdapter;
import com.tj.tcm.ui.knowledge.adapter.TabRecyclerViewAdapter;
import com.tj.tcm.vo.channel.ChanelVoListBody;
import com.tj.tcm.vo.channel.ChannelVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述: 专栏首页
 */
public class ColumnHomeActivity extends BaseActivity implements TabRecyclerViewAdapter.OnItemClickListener {

    private RecyclerView rvTab;

    private TabRecyclerViewAdapter tabAdapter;

    private ForbidSlideViewPager vpTab;

    private ColumnFragmentAdapter fragmentAdapter;

    /**
     * Handed to both the tab adapter and the fragment adapter, so tab i and page i come from the
     * same entry.
     */
    private List<ChannelVo> tabList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_home;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {
        rvTab = (RecyclerView) findViewById(R.id.rv_tab);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(layoutManager);
        vpTab = (ForbidSlideViewPager) findViewById(R.id.vp_tab);
        vpTab.setPagingEnabled(true);
        fragmentAdapter = new ColumnFragmentAdapter(getSupportFragmentManager());
        vpTab.setAdapter(fragmentAdapter);
        vpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for tab taps routed through itemClickCallBack, so the strip
                // follows the pager either way.
                if (position < tabList.size() && rvTab != null) {
                    rvTab.smoothScrollToPosition(position);
                    tabAdapter.setSelectPosition(position);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getChannelListData();
    }
    private void getChannelListData() {
        loadData("/client/listSpecialTag", new HashMap<String, String>(), new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The tabs are replaced only when both data and its list are present; otherwise
                // the previous tabs stay as they were.
                if (((ChanelVoListBody) body).getData() != null && ((ChanelVoListBody) body).getData().getList() != null) {
                    tabList.clear();
                    // Synthetic first tab with id "-1", which shifts every server channel by one.
                    // For example, three returned channels give four tabs, with the first server
                    // channel at index 1.
                    tabList.add(new ChannelVo("-1", "全部"));
                    tabList.addAll(((ChanelVoListBody) body).getData().getList());
                    updateTabViewData();
                }

            }
        });
    }

    private void updateTabViewData() {
        // A new adapter is built on each successful response rather than refreshing the old one.
        tabAdapter = new TabRecyclerViewAdapter(LayoutInflater.from(context),tabList,this);
        rvTab.setAdapter(tabAdapter);
        fragmentAdapter.setFragments(tabList);
    }

    @Override
    public void itemClickCallBack(int position) {
        if (position < tabList.size() && vpTab != null) {
            // Selection goes through the pager only; onPageSelected then scrolls the strip and
            // marks the tab.
            vpTab.setCurrentItem(position);
        }
    }
}
