/*
 * Fills the nine view fields of a consult row holder from its item view and clears them on unbind.
 * The constructor must run with the inflated row layout, since every lookup is required. Unbind
 * may be called once, after which the holder's fields are null.
 */
package com.tj.tcm.ui.specialistRole.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class CurrentConsultFragment$ConsultViewHolder_ViewBinding implements Unbinder {
  private CurrentConsultFragment.ConsultViewHolder target;

  @UiThread
  public CurrentConsultFragment$ConsultViewHolder_ViewBinding(
      CurrentConsultFragment.ConsultViewHolder target, View source) {
    this.target = target;

    // Each lookup fails fast if the row layout lacks the id or holds a view of another type, so
    // the layout and the field types must change together.
    target.mSimpleImageView = Utils.findRequiredViewAsType(source, R.id.order_recy_img, "field 'mSimpleImageView'", SimpleImageView.class);
    target.statusIV = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'descTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'timeTV'", TextView.class);
    target.callBackTV = Utils.findRequiredViewAsType(source, R.id.tv_callback, "field 'callBackTV'", TextView.class);
    target.finishConsultV = Utils.findRequiredViewAsType(source, R.id.tv_finish_consult, "field 'finishConsultV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentConsultFragment.ConsultViewHolder target = this.target;
    // Guards against a repeated unbind; only the first call clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mSimpleImageView = null;
    target.statusIV = null;
    target.nameTV = null;
    target.descTV = null;
    target.typeTV = null;
    target.priceTV = null;
    target.timeTV = null;
    target.callBackTV = null;
    target.finishConsultV = null;
  }
}
