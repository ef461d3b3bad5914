/*
 * Binds the et_advantage view from the activity's layout to its etAdvantage field and clears that
 * field again on unbind.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class SpecialRegistHospitalActivity_ViewBinding implements Unbinder {
  private SpecialRegistHospitalActivity target;

  @UiThread
  public SpecialRegistHospitalActivity_ViewBinding(SpecialRegistHospitalActivity target) {
    // Without an explicit view, the lookup runs against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistHospitalActivity_ViewBinding(SpecialRegistHospitalActivity target, View source) {
    this.target = target;

    target.etAdvantage = Utils.findRequiredViewAsType(source, R.id.et_advantage, "field 'etAdvantage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRegistHospitalActivity target = this.target;
    // A second unbind throws, since target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdvantage = null;
  }
}
