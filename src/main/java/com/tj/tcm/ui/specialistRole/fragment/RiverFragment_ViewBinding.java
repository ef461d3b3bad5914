/*
 * Connects the fragment's tab strip and pager fields to the views with matching ids in its layout,
 * and nulls them again on unbind. A missing or mistyped view makes the constructor throw an
 * exception that names the field. Unbinding drops the fragment reference first, so a later second
 * call fails.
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

public class RiverFragment_ViewBinding implements Unbinder {
  private RiverFragment target;

  @UiThread
  public RiverFragment_ViewBinding(RiverFragment target, View source) {
    this.target = target;

    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", TabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverFragment target = this.target;
    // Calling unbind again after the target has been cleared throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.orderVp = null;
  }
}
