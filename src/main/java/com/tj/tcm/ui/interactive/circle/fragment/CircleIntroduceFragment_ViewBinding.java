/*
 * Binds and clears the introduction TextView of a CircleIntroduceFragment. The constructor finds
 * tv_introduction in the given view and stores it on the target. unbind sets that field back to
 * null and drops the target.
 */
package com.tj.tcm.ui.interactive.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class CircleIntroduceFragment_ViewBinding implements Unbinder {
  private CircleIntroduceFragment target;

  @UiThread
  public CircleIntroduceFragment_ViewBinding(CircleIntroduceFragment target, View source) {
    this.target = target;

    target.introductionTV = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'introductionTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleIntroduceFragment target = this.target;
    // Clearing target before the field means a second unbind throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introductionTV = null;
  }
}
