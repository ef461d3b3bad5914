/*
 * Connects a fragment's tab strip and pager fields to views in its inflated layout, and later
 * clears them.
 */
package com.tj.tcm.ui.specialistRole.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class AskFragment_ViewBinding implements Unbinder {
  private AskFragment target;

  @UiThread
  public AskFragment_ViewBinding(AskFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view found there has another type.
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", TabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskFragment target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.orderVp = null;
  }
}
