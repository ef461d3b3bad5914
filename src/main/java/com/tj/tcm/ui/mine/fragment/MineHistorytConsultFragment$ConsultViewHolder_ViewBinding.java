/*
 * Looks up each view of a consult history row by id inside the inflated row and stores it in the
 * matching field of a MineHistorytConsultFragment.ConsultViewHolder, then sets those fields back
 * to null on unbind. The constructor runs once per holder with the row's root view. unbind may be
 * called only once, because a second call finds the target already cleared and throws.
 */
package com.tj.tcm.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class MineHistorytConsultFragment$ConsultViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null on unbind, and that null marks the bindings as already
   * cleared.
   */
  private MineHistorytConsultFragment.ConsultViewHolder target;

  @UiThread
  public MineHistorytConsultFragment$ConsultViewHolder_ViewBinding(
      MineHistorytConsultFragment.ConsultViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted field description goes into that error message.
    target.mSimpleImageView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mSimpleImageView'", SimpleImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'departmentTV'", TextView.class);
    target.hospitalTV = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'hospitalTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
    // The tv_tags view is stored in the field named flowLayout as a TextView, so the holder field
    // must be declared as a TextView.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'flowLayout'", TextView.class);
    target.LLdescribe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'LLdescribe'", LinearLayout.class);
    target.describeTV = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'describeTV'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHistorytConsultFragment.ConsultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so any later unbind call hits the guard
    // above instead of clearing twice.
    this.target = null;

    // Nulling every bound field drops the holder's references to the row views.
    target.mSimpleImageView = null;
    target.nameTV = null;
    target.departmentTV = null;
    target.hospitalTV = null;
    target.typeTV = null;
    target.timeTV = null;
    target.flowLayout = null;
    target.LLdescribe = null;
    target.describeTV = null;
    target.ll_root = null;
  }
}
