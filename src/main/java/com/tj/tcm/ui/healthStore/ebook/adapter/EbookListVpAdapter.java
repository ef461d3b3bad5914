package com.tj.tcm.ui.healthStore.ebook.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The ebook list pages of the ebook screen, one per category. The pages have no titles: the
 * category strip above the pager selects them.
 */
public class EbookListVpAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentList;

    public EbookListVpAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
