/*
 * Supplies the pager's page fragment for each tab key. Key "0" gets the combined all-type result
 * fragment, and every other key gets a SearchResultFragment configured through its arguments.
 */
package com.tj.tcm.ui.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tj.base.uiBase.adapter.BaseFragmentViewPagerAdapter;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.utils.StringUtil;

public class SearchFragmentAdapter extends BaseFragmentViewPagerAdapter {

    public SearchFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getTabFragment(String tab, int position) {
        BaseFragment fragment;

        if ("0".equals(tab)) {
            fragment = new SearchAllTypeResultFragment();
        } else {
            fragment = new SearchResultFragment();
            Bundle bundle = new Bundle();
            // The tab key is converted to an int and stored under "type" for the result fragment
            // to read.
            bundle.putInt("type", StringUtil.string2int(tab));
            fragment.setArguments(bundle);
        }

        return fragment;
    }

}
