// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.interactive.circle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the icon, message, button bar and the two text buttons of LogoutDalig, and sends clicks on
 * the right, left and close controls to a single onViewClicked(View). That method receives the
 * clicked view, so it can tell the three controls apart. unbind clears both the fields and the
 * listeners.
 */
public class LogoutDalig_ViewBinding implements Unbinder {
  private LogoutDalig target;

  /**
   * The three click sources are held so that unbind can detach each listener; the close icon has
   * no field in the dialog, so this is its only reference.
   */
  private View view2131755276;

  private View view2131756702;

  private View view2131756249;

  @UiThread
  public LogoutDalig_ViewBinding(LogoutDalig target) {
    // The dialog's decor view is the search root, so its content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutDalig_ViewBinding(final LogoutDalig target, View source) {
    this.target = target;

    View view;
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIV'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // One lookup serves both the field and the click: the view is found once and cast to TextView
    // for the field, and the uncast view is kept for the listener. A view at this id that is not a
    // TextView makes castView throw, naming the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131755276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131756702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon is bound for clicks only; the dialog gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131756249 = view;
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
    LogoutDalig target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIV = null;
    target.tvMsg = null;
    target.llBottom = null;
    target.tvRight = null;
    target.tvLeft = null;

    // Each listener is removed before its reference is dropped, because every listener captures
    // the dialog.
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
    view2131756702.setOnClickListener(null);
    view2131756702 = null;
    view2131756249.setOnClickListener(null);
    view2131756249 = null;
  }
}
