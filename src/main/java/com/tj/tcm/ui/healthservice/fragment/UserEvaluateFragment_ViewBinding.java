/*
 * Connects UserEvaluateFragment's list and load-more text fields to views in an inflated layout,
 * and releases them again. The constructor looks up both views by id and fails when one is missing
 * or of the wrong type. unbind then sets both fields to null and can run only once per binding.
 */
package com.tj.tcm.ui.healthservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class UserEvaluateFragment_ViewBinding implements Unbinder {
  private UserEvaluateFragment target;

  @UiThread
  public UserEvaluateFragment_ViewBinding(UserEvaluateFragment target, View source) {
    this.target = target;

    target.userEvaluateRecy = Utils.findRequiredViewAsType(source, R.id.user_evaluate_recy, "field 'userEvaluateRecy'", RecyclerView.class);
    target.tvLoadData = Utils.findRequiredViewAsType(source, R.id.tv_load_data, "field 'tvLoadData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEvaluateFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userEvaluateRecy = null;
    target.tvLoadData = null;
  }
}
