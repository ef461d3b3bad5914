/*
 * Shows the knowledge section as a search entry plus a tab strip over a pager of channel
 * fragments. initView wires the search tap and an empty pager adapter, then asks the server for
 * the column list; only when that answer carries a non-null list are the tabs rebuilt from it,
 * with two local tabs for lectures and expert columns appended last. updateTabView pushes the tab
 * list into the adapter before linking the TabLayout, and the adapter then picks a fragment class
 * for each tab from its content type.
 */
package com.tj.tcm.ui.knowledge;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.adapter.BaseFragmentViewPagerAdapter;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.fragment.ColumnFragment;
import com.tj.tcm.ui.knowledge.fragment.KnowledgeListFragment;
import com.tj.tcm.ui.knowledge.fragment.KnowledgeRecommendFragment;
import com.tj.tcm.ui.knowledge.fragment.LiveFragment;
import com.tj.tcm.ui.search.SearchActivity;
import com.tj.tcm.vo.channel.ChanelVoListBody;
import com.tj.tcm.vo.channel.ChannelVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 知识
 */
public class KnowledgeFragment extends BaseFragment {

    private View viewSearch;

    private ViewPager vpChannel;
    private TabLayout tlChannel;

    private KnowledgePagerAdapter knowledgePagerAdapter;

    /**
     * Shared between the network callback and the adapter; it is cleared and refilled on each
     * successful load, so repeated loads do not duplicate tabs.
     */
    private List<ChannelVo> tabList = new ArrayList<>();


    @Override
    protected void initView() {

        viewSearch = fragmentView.findViewById(R.id.view_search);
        viewSearch.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                enterPage(SearchActivity.class);
            }
        });

        vpChannel = fragmentView.findViewById(R.id.vp_channel);
        tlChannel = fragmentView.findViewById(R.id.tl_channel);
        // The child fragment manager is used because the pages are nested inside this fragment.
        knowledgePagerAdapter = new KnowledgePagerAdapter(getChildFragmentManager());
        vpChannel.setAdapter(knowledgePagerAdapter);

        // Runs last, after the adapter is attached to the pager, so the callback has an adapter to
        // update.
        getChannelListData();
    }

    private void getChannelListData() {

        Map<String, String> parms = new HashMap<>();
        loadData("/client/listColumn", parms, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody result) {
                // A missing data object or list leaves the current tabs untouched, so when this is
                // the first load the pager stays empty.
                if (((ChanelVoListBody) result).getData() != null && ((ChanelVoListBody) result).getData().getList() != null) {
                    tabList.clear();
                    tabList.addAll(((ChanelVoListBody) result).getData().getList());
                    // The two local tabs are added after the server columns, so they always occupy
                    // the last two positions.
                    tabList.add(new ChannelVo("-1","讲座直播","1"));
                    tabList.add(new ChannelVo("-2","专家专栏","2"));
                    updateTabView();
                }
            }
        });
    }


    private void updateTabView() {

        knowledgePagerAdapter.setFragments(tabList);

        // Linking after the adapter has the new list lets the TabLayout build its tabs from the
        // refreshed pages.
        tlChannel.setupWithViewPager(vpChannel);
    }


    private class KnowledgePagerAdapter extends BaseFragmentViewPagerAdapter {

        public KnowledgePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getTabFragment(String title, int position) {
            Fragment slideFragment;
            Bundle b = new Bundle();
            b.putString("channelId", channelList.get(position).getId());

            if ("1".equals(channelList.get(position).getContentType())) {
                // 直播
                slideFragment = new LiveFragment();
            } else if ("2".equals(channelList.get(position).getContentType())) {
                //专家专栏
                slideFragment = new ColumnFragment();
            } else if ("-1".equals(channelList.get(position).getContentType())) {
                slideFragment = new KnowledgeRecommendFragment();
                slideFragment.setArguments(b);
            } else {
                slideFragment = new KnowledgeListFragment();
                slideFragment.setArguments(b);
            }


            return slideFragment;
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_knowledge;
    }

}
