/*
 * Shows a list of ContentVo banners in a ViewPager, with one indicator dot per banner, and
 * advances the pages automatically through a Handler message. The caller passes in a map from
 * recycler position to page index. The page listener writes the current page into it, and the bind
 * reads it back so a row shows its last page again. selectPosition records which dot is
 * highlighted. The attach-state listener is given the same handler, the same message code and the
 * dot container.
 */
package com.tj.tcm.ui.interactive.viewHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.adapter.InteractiveBannerAdapter;
import com.tj.tcm.vo.BannerConstant;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.publicViewHolder.BannerAttachListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InteractiveBannerViewHolder extends RecyclerView.ViewHolder {

	private ViewPager vpBanner;
	private LinearLayout llPoint;
	private InteractiveBannerAdapter bannerVpAdapter;
	/**
	 * Index in llPoint of the highlighted dot; -1 until the first bind.
	 */
	private int selectPosition = -1;

	private final int BANNER_MESSAGE = 100;

	public InteractiveBannerViewHolder(View itemView) {
		super(itemView);
		vpBanner = (ViewPager) itemView.findViewById(R.id.vp_banner);
		llPoint = (LinearLayout) itemView.findViewById(R.id.ll_points);
		itemView.addOnAttachStateChangeListener(new BannerAttachListener(handler, BANNER_MESSAGE, llPoint));
	}

	public void onBindViewHolder(final Context context, final int position,
			final Map<Integer, Integer> map, final List<ContentVo> bannerList) {
		ViewGroup.LayoutParams params = vpBanner.getLayoutParams();
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
		// Gives the pager a 16:9 height from the screen width using integer maths. For example, a
		// width of 1080 gives 9720/16 = 607. The cast requires the pager's parent to be a
		// FrameLayout.
		layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 9 / 16;
		vpBanner.setLayoutParams(layoutParams);
		// 处理数据
		final List<ContentVo> list = new ArrayList<>();
		if (bannerList != null && bannerList.size() > 0) {
			list.addAll(bannerList);
		}
		// Auto-scroll runs only with more than two banners. Pending ticks are removed first, on
		// every bind, so that rebinding neither stacks timers nor keeps one for a shorter list. The
		// first tick comes after 2000 ms, and later ones after BANNER_TIME.
		handler.removeMessages(BANNER_MESSAGE);
		if (list.size()>2){
			handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000);
		}
		bannerVpAdapter = new InteractiveBannerAdapter(context, list);
		vpBanner.setAdapter(bannerVpAdapter);
		// Rebuilds the dots on every bind, so the number of dots always equals the number of
		// banners.
		llPoint.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.item_public_banner_point, null);
			llPoint.addView(view);
		}
		// Removes the listeners from earlier binds, so only the listener for the current list
		// reacts to page changes.
		vpBanner.clearOnPageChangeListeners();
		vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				final int recyclerPosition = getLayoutPosition();
				// The map stores the raw page number. The handler raises it without wrapping, so
				// the dot index comes from the modulo: with 3 banners, page 4 selects dot 1.
				map.put(recyclerPosition, position);
				if (selectPosition != position % list.size()) {
					llPoint.getChildAt(position % list.size()).setSelected(
							true);
					if (selectPosition >= 0) {
						llPoint.getChildAt(selectPosition).setSelected(false);
					}
					selectPosition = position % list.size();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The dots are new views, so only the first one is selected before any page is restored.
		selectPosition = 0;
		if (list.size() > 0) {
			llPoint.getChildAt(selectPosition).setSelected(true);
		}
		// Restores the page saved for this bind's position, if there is one. The key comes from
		// the position argument, while the listener writes getLayoutPosition().
		final Iterator<Map.Entry<Integer, Integer>> iter = map.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, Integer> entry = iter.next();
			int key = entry.getKey();
			int val = entry.getValue();
			if (position == key) {
				vpBanner.setCurrentItem(val);
			}
		}
	}

	/**
	 * Each tick moves the pager forward one page and schedules the next tick after BANNER_TIME.
	 * The loop stops only when removeMessages clears the pending message.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == BANNER_MESSAGE) {
				int currenId = vpBanner.getCurrentItem();
				currenId++;
				vpBanner.setCurrentItem(currenId);
				handler.sendEmptyMessageDelayed(BANNER_MESSAGE,
						BannerConstant.BANNER_TIME);
			}

		}

	};
}
