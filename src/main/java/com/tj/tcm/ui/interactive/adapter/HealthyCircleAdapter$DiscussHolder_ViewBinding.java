/*
 * Holds the view lookups for one DiscussHolder: the constructor fills its title TextView and
 * nested RecyclerView from the row view, and unbind nulls them again. ButterKnife.bind in the
 * holder's constructor creates this binding, so it runs after the row layout is inflated.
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

public class HealthyCircleAdapter$DiscussHolder_ViewBinding implements Unbinder {
  private HealthyCircleAdapter.DiscussHolder target;

  @UiThread
  public HealthyCircleAdapter$DiscussHolder_ViewBinding(HealthyCircleAdapter.DiscussHolder target,
      View source) {
    this.target = target;

    target.titleNameTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleNameTV'", TextView.class);
    target.discussRecycleView = Utils.findRequiredViewAsType(source, R.id.discuss_recy, "field 'discussRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyCircleAdapter.DiscussHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice, so each binding
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameTV = null;
    target.discussRecycleView = null;
  }
}
