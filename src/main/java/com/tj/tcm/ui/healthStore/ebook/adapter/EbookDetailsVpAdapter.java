package com.tj.tcm.ui.healthStore.ebook.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the ebook details screen (详情, 目录). Titles and pages come from two parallel lists
 * built by the caller and kept by reference.
 */
public class EbookDetailsVpAdapter extends FragmentPagerAdapter {
    private ArrayList<String> titlesList;
    private ArrayList<Fragment> fragmentsList;

    public EbookDetailsVpAdapter(FragmentManager fm, ArrayList<String> titlesList, ArrayList<Fragment> fragmentsList) {
        super(fm);
        this.titlesList = titlesList;
        this.fragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titlesList.get(position);
    }
}
