/*
 * Resolves a HotCircleHolder's title, grid RecyclerView and "more" TextView from the row view and
 * drops those references on unbind. Each lookup is required, so the hot_circle_item layout must
 * contain all three ids with matching widget types.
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

public class HealthyCircleAdapter$HotCircleHolder_ViewBinding implements Unbinder {
  private HealthyCircleAdapter.HotCircleHolder target;

  @UiThread
  public HealthyCircleAdapter$HotCircleHolder_ViewBinding(HealthyCircleAdapter.HotCircleHolder target,
      View source) {
    this.target = target;

    target.titleNameTV = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'titleNameTV'", TextView.class);
    target.myHotCircleRecycleView = Utils.findRequiredViewAsType(source, R.id.hot_circle_recy, "field 'myHotCircleRecycleView'", RecyclerView.class);
    target.hot_circle_moreTV = Utils.findRequiredViewAsType(source, R.id.tv_hot_circle_more, "field 'hot_circle_moreTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyCircleAdapter.HotCircleHolder target = this.target;
    // A null target means unbind already ran; the check throws so the three fields are not cleared
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameTV = null;
    target.myHotCircleRecycleView = null;
    target.hot_circle_moreTV = null;
  }
}
