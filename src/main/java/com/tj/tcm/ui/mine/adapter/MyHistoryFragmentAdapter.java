/*
 * Builds one HistoryFragment per pager tab, passing it the tab's item type and the type string
 * given to the adapter. Fragments are looked up again by tab key from the map kept by the base
 * adapter.
 */
package com.tj.tcm.ui.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tj.base.uiBase.adapter.BaseFragmentViewPagerAdapter;
import com.tj.tcm.ui.mine.fragment.HistoryFragment;

public class MyHistoryFragmentAdapter extends BaseFragmentViewPagerAdapter {

    private String type = "1";
    public MyHistoryFragmentAdapter(FragmentManager fm,String type) {
        super(fm);
        this.type = type;
    }

    @Override
    public Fragment getTabFragment(String tab,int position ) {
        HistoryFragment historyFragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        // item types start at 1, one per tab
        bundle.putInt("itemType",position + 1);
        bundle.putString("type",this.type);
        historyFragment.setArguments(bundle);
        return historyFragment;
    }

    /**
     * Returns the fragment stored under the key, or null when the key is absent.
     */
    public Fragment getFragmentByTab(String key) {
        return fragments.containsKey(key) && fragments.get(key) != null
                ? fragments.get(key) : null;
    }

}
