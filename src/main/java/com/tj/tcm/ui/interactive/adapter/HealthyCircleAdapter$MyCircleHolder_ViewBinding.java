/*
 * Fills a MyCircleHolder's title, count and nested list fields from its row view and nulls them on
 * unbind. The field names assigned here must stay identical to the holder's field names, or this
 * binding no longer compiles.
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

public class HealthyCircleAdapter$MyCircleHolder_ViewBinding implements Unbinder {
  private HealthyCircleAdapter.MyCircleHolder target;

  @UiThread
  public HealthyCircleAdapter$MyCircleHolder_ViewBinding(HealthyCircleAdapter.MyCircleHolder target,
      View source) {
    this.target = target;

    target.titleNameTV = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'titleNameTV'", TextView.class);
    target.NumTV = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'NumTV'", TextView.class);
    target.myCircleRecycleView = Utils.findRequiredViewAsType(source, R.id.my_circle_recy, "field 'myCircleRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyCircleAdapter.MyCircleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields makes the binding single-use: any later unbind hits
    // the check above and throws.
    this.target = null;

    target.titleNameTV = null;
    target.NumTV = null;
    target.myCircleRecycleView = null;
  }
}
