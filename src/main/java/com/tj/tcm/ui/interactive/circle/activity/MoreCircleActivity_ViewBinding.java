/*
 * Binds MoreCircleActivity's tag list from a root view, which is the decor view by default.
 * unbind() clears that field and may be called only once.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class MoreCircleActivity_ViewBinding implements Unbinder {
  private MoreCircleActivity target;

  @UiThread
  public MoreCircleActivity_ViewBinding(MoreCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreCircleActivity_ViewBinding(MoreCircleActivity target, View source) {
    this.target = target;

    target.rvRecyclerviewOne = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview_one, "field 'rvRecyclerviewOne'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCircleActivity target = this.target;
    // A second unbind() throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerviewOne = null;
  }
}
