/*
 * Feeds a ViewPager from two parallel lists passed in by the caller: fragments for the pages and
 * strings for the tab titles. The page count comes from the fragment list alone, so the title list
 * must be at least as long, or getPageTitle throws for the extra positions.
 */
package com.tj.tcm.ui.businessRole.order.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class OrderVpAdapter extends FragmentPagerAdapter {
   private ArrayList<String> order_title;
    private ArrayList<Fragment> order_fragments;
    public OrderVpAdapter(FragmentManager fm, ArrayList<String> order_title,
                          ArrayList<Fragment> order_fragments) {
        super(fm);
        this.order_title= order_title;
        this.order_fragments = order_fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return order_fragments.get(position);
    }

    @Override
    public int getCount() {
        return order_fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return order_title.get(position);
    }

}
