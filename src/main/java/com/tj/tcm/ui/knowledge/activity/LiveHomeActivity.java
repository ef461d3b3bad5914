/*
 * Shows a horizontal strip of live-room tag tabs above a paged set of fragments and keeps the two
 * in step. initView sets up both views, makes page selection scroll to and highlight the matching
 * tab, then requests the tag list. When the response arrives, the tab list is rebuilt with a
 * leading entry of id "-1", a fresh tab adapter is installed, and the fragment adapter gets the
 * same list. Tab clicks come back through itemClickCallBack and move the pager, which then fires
 * the page listener that updates the highlight.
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
import com.tj.tcm.ui.knowledge.adapter.LiveFragmentAdapter;
import com.tj.tcm.ui.knowledge.adapter.TabRecyclerViewAdapter;
import com.tj.tcm.vo.channel.ChanelVoListBody;
import com.tj.tcm.vo.channel.ChannelVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveHomeActivity extends BaseActivity implements TabRecyclerViewAdapter.OnItemClickListener {

    private RecyclerView rvTab;
    /**
     * Shared by the tab adapter, the fragment adapter and both position guards. It is refilled in
     * place, so both adapters hold this same list object.
     */
    private List<ChannelVo> tabList = new ArrayList<>();
    /**
     * Null until the first successful response. onPageSelected only reaches it when position <
     * tabList.size(), and the size is 0 before that response.
     */
    private TabRecyclerViewAdapter tabAdapter;
    private ForbidSlideViewPager vpTab;
    private LiveFragmentAdapter fragmentAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_home;
    }

    @Override
    protected void initView() {
        rvTab = (RecyclerView) findViewById(R.id.rv_tab);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(layoutManager);

        vpTab = (ForbidSlideViewPager) findViewById(R.id.vp_tab);
        vpTab.setPagingEnabled(true);
        fragmentAdapter = new LiveFragmentAdapter(getSupportFragmentManager());
        vpTab.setAdapter(fragmentAdapter);
        vpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Bounds the position by the tab count so a page index never scrolls or selects a
                // tab that does not exist.
                if (position < tabList.size() && rvTab != null) {
                    rvTab.smoothScrollToPosition(position);
                    tabAdapter.setSelectPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called last because the response handler uses fragmentAdapter, which must already be
        // created.
        getChannelListData();
    }

    @Override
    protected void addListener() {

    }

    private void getChannelListData() {
        HashMap<String, String> map = new HashMap<>();
        loadData("/client/listLiveroomTags", map, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody resultBody) {
                // Tabs are rebuilt only when both the data and its list are present; otherwise the
                // current tabs stay. The cast assumes this endpoint yields a ChanelVoListBody.
                if (((ChanelVoListBody) resultBody).getData() != null &&
                        ((ChanelVoListBody) resultBody).getData().getList() != null) {
                    tabList.clear();
                    // A synthetic first tab with id "-1" shifts every server tag by one, so 3 tags
                    // give 4 tabs and 4 pages, with server tag 0 at tab 1.
                    tabList.add(new ChannelVo("-1", "全部"));
                    tabList.addAll(((ChanelVoListBody) resultBody).getData().getList());
                    updateTabViewData();
                }
            }
        });
    }

    private void updateTabViewData() {
        // A new adapter is built on each load instead of updating the old one, so any earlier tab
        // selection is not carried over.
        tabAdapter = new TabRecyclerViewAdapter(LayoutInflater.from(context), tabList, this);
        rvTab.setAdapter(tabAdapter);
        fragmentAdapter.setFragments(tabList);
    }

    @Override
    public void itemClickCallBack(int position) {
        // Ignores clicks beyond the tab count and clicks that arrive before the pager exists.
        if (position < tabList.size() && vpTab != null) {
            vpTab.setCurrentItem(position);
        }
    }
}
