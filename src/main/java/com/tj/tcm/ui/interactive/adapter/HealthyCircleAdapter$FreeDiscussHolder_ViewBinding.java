/*
 * Wires a FreeDiscussHolder's title, nested discussion list and "more" TextView to views in its
 * row, then releases them on unbind. unbind nulls the stored target before the fields, so only its
 * first call succeeds and any later one throws.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class HealthyCircleAdapter$FreeDiscussHolder_ViewBinding implements Unbinder {
  private HealthyCircleAdapter.FreeDiscussHolder target;

  @UiThread
  public HealthyCircleAdapter$FreeDiscussHolder_ViewBinding(
      HealthyCircleAdapter.FreeDiscussHolder target, View source) {
    this.target = target;

    target.titleNameTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleNameTV'", TextView.class);
    // These ids must match the holder's @BindView ids; the discussion rows use tv_title, while the
    // circle rows use tv_title_name.
    target.freeDiscussRecycleView = Utils.findRequiredViewAsType(source, R.id.free_discuss_recy, "field 'freeDiscussRecycleView'", RecyclerView.class);
    target.free_disscus_moreTV = Utils.findRequiredViewAsType(source, R.id.tv_free_disscus_more, "field 'free_disscus_moreTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyCircleAdapter.FreeDiscussHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameTV = null;
    target.freeDiscussRecycleView = null;
    target.free_disscus_moreTV = null;
  }
}
