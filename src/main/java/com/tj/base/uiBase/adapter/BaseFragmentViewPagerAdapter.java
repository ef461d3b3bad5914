/*
 * Shows one fragment page per channel in channelList, with the channel name as the page title.
 * getItem goes through getFragment, which caches fragments by channel id and asks the subclass's
 * getTabFragment only for ids it has not cached yet. setFragments replaces the channel list and
 * notifies the pager. Because getItemPosition always answers POSITION_NONE, every page is rebuilt
 * after that notify. The id-based getItemId lets FragmentPagerAdapter find an already attached
 * fragment for the same channel.
 */
package com.tj.base.uiBase.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.tj.base.utils.LogApp;
import com.tj.tcm.vo.channel.ChannelVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseFragmentViewPagerAdapter extends FragmentPagerAdapter {

	private FragmentManager fm;
	
	protected List<ChannelVo> channelList = new ArrayList<>();

	/**
	 * Keyed by channel id. setFragments leaves it untouched, so a channel that leaves the list and
	 * later returns gets its earlier fragment back.
	 */
	protected HashMap<String, Fragment> fragments = new HashMap<String, Fragment>();
	
	public BaseFragmentViewPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fm = fm;
	}

	@Override
	public int getCount() {
		return channelList.size();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}
	
	@Override
	public Fragment getItem(int position) {
		return getFragment(position);
	}
	
	/**
	 * position must lie in 0..channelList.size()-1, or channelList.get throws. A null stored for
	 * an id counts as missing, so getTabFragment is asked again on the next call.
	 */
	public Fragment getFragment(int position) {
		Fragment fragment;
		if (fragments.get(channelList.get(position).getId()) == null) {
			LogApp.i("TAG","fragment" + position + "为空");
			fragment = getTabFragment(channelList.get(position).getId(), position);
			fragments.put(channelList.get(position).getId(), fragment);
		}else {
			LogApp.i("TAG","fragment" + position + "不为空");
			fragment = (Fragment) fragments.get(channelList.get(position).getId());
		}

		return fragment;
	}
	
	public abstract Fragment getTabFragment(String touchId,int index);

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager drop and re-instantiate every page on
		// notifyDataSetChanged, so a reordered or replaced channel list never leaves a stale
		// fragment at a position.
		return POSITION_NONE;
	}

	/**
	 * The item id comes from the channel id, so the page tag follows the channel and not its
	 * position, also after the pager is rebuilt.
	 */
	@Override
	public long getItemId(int position) {
		return String.valueOf(channelList.get(position).getId()).hashCode();
	}
	
	/**
	 * Copies the given channels into the adapter's own list, so later changes to the caller's list
	 * have no effect until this is called again.
	 */
	public void setFragments(List<ChannelVo> channelList) {
		this.channelList.clear();
		this.channelList.addAll(channelList);
		notifyDataSetChanged();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);  
        return obj;  
    }
	
	@Override
	public CharSequence getPageTitle(int position) {
		return channelList.get(position).getName();
	}
}
