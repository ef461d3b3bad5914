/*
 * Connects each view field of a consult list row holder to the view with the matching id inside
 * that row, and later releases them. The constructor looks up every view in the given source and
 * casts it to the field's type. unbind drops its own reference to the holder first and then nulls
 * every field, so the row's views are no longer reachable through the holder.
 */
package com.tj.tcm.ui.specialistRole.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HistoryConsultFragment$ConsultViewHolder_ViewBinding implements Unbinder {
  private HistoryConsultFragment.ConsultViewHolder target;

  @UiThread
  public HistoryConsultFragment$ConsultViewHolder_ViewBinding(HistoryConsultFragment.ConsultViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has another type, so the layout ids and the field types must stay in step.
    target.mSimpleImageView = Utils.findRequiredViewAsType(source, R.id.order_recy_img, "field 'mSimpleImageView'", SimpleImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
    target.evaluateTV = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'evaluateTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTV'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'descTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryConsultFragment.ConsultViewHolder target = this.target;
    // A second call finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleImageView = null;
    target.llParent = null;
    target.nameTV = null;
    target.timeTV = null;
    target.evaluateTV = null;
    target.typeTV = null;
    target.priceTV = null;
    target.flowLayout = null;
    target.descTV = null;
  }
}
