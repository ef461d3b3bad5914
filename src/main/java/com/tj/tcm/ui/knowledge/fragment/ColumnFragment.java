/*
 * Shows the column section as a horizontal tab strip above a ViewPager of pages. initView sets up
 * both views and then requests the tag list from /client/listSpecialTag. On success the list is
 * rebuilt with a leading 全部 entry and handed to both the tab adapter and the page adapter. The two
 * views stay in step both ways: selecting a page scrolls to and highlights its tab, and clicking a
 * tab switches the page.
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
import com.tj.tcm.ui.knowledge.adapter.ColumnFragmentAdapter;
import com.tj.tcm.ui.knowledge.adapter.TabRecyclerViewAdapter;
import com.tj.tcm.vo.channel.ChanelVoListBody;
import com.tj.tcm.vo.channel.ChannelVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des: 专栏
 */

public class ColumnFragment extends BaseFragment implements
        TabRecyclerViewAdapter.OnItemClickListener{
    private RecyclerView rvTab;
    private TabRecyclerViewAdapter tabAdapter;
    private ForbidSlideViewPager vpTab;
    private ColumnFragmentAdapter fragmentAdapter;

    /**
     * Shared source for both adapters, so index i here is tab i and page i. It stays empty until
     * the first successful response.
     */
    private List<ChannelVo> tabList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_column;
    }

    @Override
    protected void initView() {
        rvTab = fragmentView.findViewById(R.id.rv_tab);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(layoutManager);

        vpTab = fragmentView.findViewById(R.id.vp_tab);
        vpTab.setPagingEnabled(true);
        // Created with the child fragment manager before any data arrives, so updateTabViewData
        // only has to pass it the tabs later.
        fragmentAdapter = new ColumnFragmentAdapter(getChildFragmentManager());
        vpTab.setAdapter(fragmentAdapter);

        vpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Before the tag list loads, tabList is empty and tabAdapter is still null, so
                // this size check also keeps the null adapter from being called.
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
        String url = "/client/listSpecialTag";
        Map<String, String> params = new HashMap<>();

        loadData(url, params, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (((ChanelVoListBody) body).getData() != null
                        && ((ChanelVoListBody) body).getData().getList() != null) {
                    // Cleared first so a repeated response replaces the tabs instead of appending
                    // to them. For example, three tags from the server give four entries, with 全部
                    // (id -1) at index 0. If data or its list is null, the tabs are left
                    // unchanged.
                    tabList.clear();
                    tabList.add(new ChannelVo("-1","全部"));
                    tabList.addAll(((ChanelVoListBody) body).getData().getList());
                    updateTabViewData();
                }
            }
        });
    }

    private void updateTabViewData() {
        // A fresh tab adapter is built on every update instead of refreshing the old one.
        tabAdapter = new TabRecyclerViewAdapter(mInflater, tabList, this);
        rvTab.setAdapter(tabAdapter);

        fragmentAdapter.setFragments(tabList);
    }

    @Override
    public void itemClickCallBack(int position) {
        // Bounds check keeps a click from asking the pager for a page that setFragments never
        // received.
        if (position < tabList.size() && vpTab != null) {
            vpTab.setCurrentItem(position);
        }
    }
}
