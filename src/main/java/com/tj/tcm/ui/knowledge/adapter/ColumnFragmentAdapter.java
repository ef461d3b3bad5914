/*
 * Builds one ColumnListFragment per pager tab, passing the id and name of the inherited
 * channelList entry at that tab's position as the "channelId" and "channelName" arguments.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tj.base.uiBase.adapter.BaseFragmentViewPagerAdapter;
import com.tj.tcm.ui.knowledge.fragment.ColumnListFragment;

public class ColumnFragmentAdapter extends BaseFragmentViewPagerAdapter {

    public ColumnFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getTabFragment(String tab, int pos) {
        ColumnListFragment fragment = new ColumnListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelList.get(pos).getId());
        bundle.putString("channelName", channelList.get(pos).getName());
        fragment.setArguments(bundle);
        return fragment;
    }
}
