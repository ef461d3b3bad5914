/*
 * Shows live rooms under a horizontal tab strip kept in step with a pager of child fragments.
 * initView sets up the strip and the pager, then requests the tag list. On success the tabs become
 * a leading entry with id "-1" followed by the server tags, and that same list feeds both the tab
 * adapter and the pager adapter. Selecting a page scrolls to and highlights the matching tab, and
 * clicking a tab moves the pager.
 */
package com.tj.tcm.ui.knowledge.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.fragment.BaseFragment;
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

public class LiveFragment extends BaseFragment implements TabRecyclerViewAdapter.OnItemClickListener {
    private RecyclerView rvTab;
    private TabRecyclerViewAdapter tabAdapter;
    private ForbidSlideViewPager vpTab;
    private LiveFragmentAdapter fragmentAdapter;
    /**
     * Shared by both adapters, so a tab index and a page index name the same entry.
     */
    private List<ChannelVo> tabList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_column;
    }

    @Override
    protected void initView() {
        rvTab = (RecyclerView) fragmentView.findViewById(R.id.rv_tab);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(linearLayoutManager);

        vpTab = (ForbidSlideViewPager) fragmentView.findViewById(R.id.vp_tab);
        // Swiping between pages stays enabled; tab clicks also switch pages.
        vpTab.setPagingEnabled(true);
        fragmentAdapter = new LiveFragmentAdapter(getChildFragmentManager());
        vpTab.setAdapter(fragmentAdapter);
        vpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The size check keeps indexes past the tab list away from the tab adapter, which
                // exists only after tags have loaded.
                if(position < tabList.size() && rvTab != null){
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

    private void getChannelListData (){
        // Only success is handled; on failure no tabs or pages are set up.
        loadData("/client/listLiveroomTags", new HashMap<>(), new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if(((ChanelVoListBody) body).getData() != null &&  ((ChanelVoListBody) body).getData().getList() != null){
                    // Cleared first so a repeated load does not duplicate tabs.
                    tabList.clear();
                    tabList.add(new ChannelVo("-1","全部"));
                    tabList.addAll(((ChanelVoListBody) body).getData().getList());
                    updateTabViewData();
                }
            }
        });
    }

    private void updateTabViewData() {
        // Recreated on every load with the current list and this fragment as the click listener.
        tabAdapter = new TabRecyclerViewAdapter(mInflater, tabList,this);
        rvTab.setAdapter(tabAdapter);
        fragmentAdapter.setFragments(tabList);
    }

    @Override
    public void itemClickCallBack(int position) {
        // Ignores positions past the end of the list, and clicks that come before the pager
        // exists.
        if(position < tabList.size() && vpTab != null){
            vpTab.setCurrentItem(position);
        }
    }
}
