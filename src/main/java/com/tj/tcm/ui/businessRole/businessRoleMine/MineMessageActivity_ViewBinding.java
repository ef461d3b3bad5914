// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.businessRole.businessRoleMine;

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
 * Binds MineMessageActivity's title bar, profile and contact views; only ivBack and
 * rlEnterDescripton get click listeners, both routed to onViewClicked, which must tell them apart
 * by the clicked view.
 */
public class MineMessageActivity_ViewBinding implements Unbinder {
  private MineMessageActivity target;

  private View view2131755273;

  private View view2131756362;

  @UiThread
  public MineMessageActivity_ViewBinding(MineMessageActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMessageActivity_ViewBinding(final MineMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView, instead of findRequiredViewAsType, because the same untyped
    // View is needed for the listener and for view2131755273.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755273 = view;
    // Debounced: a second click before the main thread resets the listener is dropped, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.icImg = Utils.findRequiredViewAsType(source, R.id.ic_img, "field 'icImg'", SimpleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_enter_descripton, "field 'rlEnterDescripton' and method 'onViewClicked'");
    target.rlEnterDescripton = Utils.castView(view, R.id.rl_enter_descripton, "field 'rlEnterDescripton'", RelativeLayout.class);
    view2131756362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // clearCache is bound for display only here; unlike in BusinessRoleMineFragment it gets no
    // listener.
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clear_cache, "field 'clearCache'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMessageActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.icImg = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.rlEnterDescripton = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.clearCache = null;

    // Only the two views that got listeners are held, and each has its listener removed before the
    // reference is dropped.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131756362.setOnClickListener(null);
    view2131756362 = null;
  }
}
