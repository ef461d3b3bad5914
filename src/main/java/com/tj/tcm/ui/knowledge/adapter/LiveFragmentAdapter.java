/*
 * Builds one LiveListFragment per pager tab, passing the id and name of the inherited channelList
 * entry at that position as the "channelId" and "channelName" arguments.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tj.base.uiBase.adapter.BaseFragmentViewPagerAdapter;
import com.tj.tcm.ui.knowledge.fragment.LiveListFragment;

public class LiveFragmentAdapter extends BaseFragmentViewPagerAdapter {

    public LiveFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getTabFragment(String tab, int pos) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelName", channelList.get(pos).getName());
        bundle.putString("channelId", channelList.get(pos).getId());
        fragment.setArguments(bundle);
        return fragment;
    }
}
