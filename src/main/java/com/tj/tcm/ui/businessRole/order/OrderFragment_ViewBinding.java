/*
 * Connects OrderFragment's six view fields to views found by id under the given root view, and
 * clears them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails inside the constructor rather than later.
 */
package com.tj.tcm.ui.businessRole.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.closeMoney = Utils.findRequiredViewAsType(source, R.id.close_money, "field 'closeMoney'", TextView.class);
    target.notCloseMoney = Utils.findRequiredViewAsType(source, R.id.not_close_money, "field 'notCloseMoney'", TextView.class);
    target.notVerificationMoney = Utils.findRequiredViewAsType(source, R.id.not_verification_money, "field 'notVerificationMoney'", TextView.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", TabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allMoney = null;
    target.closeMoney = null;
    target.notCloseMoney = null;
    target.notVerificationMoney = null;
    target.orderTab = null;
    target.orderVp = null;
  }
}
