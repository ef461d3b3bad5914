/*
 * Butter Knife view binding for SpecialRegistJobNameActivity. It finds et_advantage in a root view
 * and assigns it to etAdvantage, and unbind sets that field back to null.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class SpecialRegistJobNameActivity_ViewBinding implements Unbinder {
  private SpecialRegistJobNameActivity target;

  @UiThread
  public SpecialRegistJobNameActivity_ViewBinding(SpecialRegistJobNameActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistJobNameActivity_ViewBinding(SpecialRegistJobNameActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing from the layout or the view is not an EditText.
    target.etAdvantage = Utils.findRequiredViewAsType(source, R.id.et_advantage, "field 'etAdvantage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRegistJobNameActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdvantage = null;
  }
}
