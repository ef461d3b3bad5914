/*
 * Supplies two fragments for a live page's pager. Position 0 gives LiveRoomFragment and every
 * other position gives LiveInteractiveFragment, both created with the stored realId.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tj.base.uiBase.adapter.BaseFragmentViewPagerAdapter;
import com.tj.tcm.ui.knowledge.fragment.LiveInteractiveFragment;
import com.tj.tcm.ui.knowledge.fragment.LiveRoomFragment;

public class KnowledgeLiveVPAdapter extends BaseFragmentViewPagerAdapter {
    private String realId;

    public KnowledgeLiveVPAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * Must be called before the pager asks for fragments, or the fragments are created with a null
     * realId.
     */
    public void setRealId(String realId) {
        this.realId = realId;
    }

    @Override
    public Fragment getTabFragment(String tab, int pos) {
        Fragment fragment;
        if (pos == 0) {
            fragment = LiveRoomFragment.newInstance(realId);
        } else {
            fragment = LiveInteractiveFragment.newInstance(realId);
        }
        return fragment;
    }
}
