/*
 * Butter Knife binding for SpecialRegistRecommendActivity. The constructor finds et_recommend in
 * the source view and stores it in the activity field, and unbind clears that reference. unbind
 * may run only once.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class SpecialRegistRecommendActivity_ViewBinding implements Unbinder {
  private SpecialRegistRecommendActivity target;

  @UiThread
  public SpecialRegistRecommendActivity_ViewBinding(SpecialRegistRecommendActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistRecommendActivity_ViewBinding(SpecialRegistRecommendActivity target,
      View source) {
    this.target = target;

    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRegistRecommendActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRecommend = null;
  }
}
