// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.healthservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the pay order screen's views to the activity. Twelve fields are filled from the layout,
 * and seven of those views also get a click listener that passes the tapped view to the activity's
 * single onViewClicked method. The binding keeps its own reference to each clickable view, so
 * unbind can detach the listeners after it has cleared the activity's fields. Everything is bound
 * in the constructor, and unbind may run only once.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * These are the binding's own references to the seven clickable views. The activity's copies are
   * nulled first in unbind, so these fields are what let the listeners be removed afterwards.
   */
  private View view2131755273;

  private View view2131755621;

  private View view2131755623;

  private View view2131755624;

  private View view2131755625;

  private View view2131755626;

  private View view2131755627;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // This uses the whole window as the search root, so it only works once the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, untyped, so it can be stored, cast and given a listener. A missing
    // view or a wrong type throws, naming the quoted field in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755273 = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same method with itself as the argument, so
        // onViewClicked must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.payOrderImg = Utils.findRequiredViewAsType(source, R.id.pay_order_img, "field 'payOrderImg'", SimpleImageView.class);
    target.payOrderTitle = Utils.findRequiredViewAsType(source, R.id.pay_order_title, "field 'payOrderTitle'", TextView.class);
    target.payOrderPrice = Utils.findRequiredViewAsType(source, R.id.pay_order_price, "field 'payOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_order_subtract, "field 'payOrderSubtract' and method 'onViewClicked'");
    target.payOrderSubtract = Utils.castView(view, R.id.pay_order_subtract, "field 'payOrderSubtract'", ImageView.class);
    view2131755621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // payOrderNum, bound between subtract and add, gets no listener here, unlike those two
    // buttons.
    target.payOrderNum = Utils.findRequiredViewAsType(source, R.id.pay_order_num, "field 'payOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_order_add, "field 'payOrderAdd' and method 'onViewClicked'");
    target.payOrderAdd = Utils.castView(view, R.id.pay_order_add, "field 'payOrderAdd'", ImageView.class);
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_order_phone, "field 'payOrderPhone' and method 'onViewClicked'");
    target.payOrderPhone = Utils.castView(view, R.id.pay_order_phone, "field 'payOrderPhone'", TextView.class);
    view2131755624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // payOrderEnterPhone is a RelativeLayout, so a tap anywhere in that view reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay_order_enter_phone, "field 'payOrderEnterPhone' and method 'onViewClicked'");
    target.payOrderEnterPhone = Utils.castView(view, R.id.pay_order_enter_phone, "field 'payOrderEnterPhone'", RelativeLayout.class);
    view2131755625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_order_total, "field 'payOrderTotal' and method 'onViewClicked'");
    target.payOrderTotal = Utils.castView(view, R.id.pay_order_total, "field 'payOrderTotal'", TextView.class);
    view2131755626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    view2131755627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // Throwing on a second call keeps the listener fields below from being used after they were
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, so it holds no view once released, and a later read
    // of any of them gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.payOrderImg = null;
    target.payOrderTitle = null;
    target.payOrderPrice = null;
    target.payOrderSubtract = null;
    target.payOrderNum = null;
    target.payOrderAdd = null;
    target.payOrderPhone = null;
    target.payOrderEnterPhone = null;
    target.payOrderTotal = null;
    target.payBtn = null;

    // Removing each listener drops its captured reference to the activity, so a view that outlives
    // the screen does not keep the activity reachable. The field is then nulled as well.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755621.setOnClickListener(null);
    view2131755621 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755624.setOnClickListener(null);
    view2131755624 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755626.setOnClickListener(null);
    view2131755626 = null;
    view2131755627.setOnClickListener(null);
    view2131755627 = null;
  }
}
