/*
 * A ViewPager whose touch handling stays off until setPagingEnabled(true); while off, both touch
 * callbacks return false, so swipes never turn pages.
 */
package com.tj.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止滑动的ViewPager
 * 
 */
public class ForbidSlideViewPager extends ViewPager {

	private boolean enabled = false;

	private boolean swipeEnabled = false;

	public ForbidSlideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (enabled) {
			return super.onTouchEvent(event);
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (enabled) {
			// swipeEnabled only has effect once paging is enabled; it then asks the parent not to
			// intercept, so an enclosing scroller cannot take over the drag.
			if (this.swipeEnabled) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return super.onInterceptTouchEvent(event);
		}
		return false;
	}

	public void setPagingEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setSwipeEnabled(boolean enabled) {
		this.swipeEnabled = enabled;
	}
}
