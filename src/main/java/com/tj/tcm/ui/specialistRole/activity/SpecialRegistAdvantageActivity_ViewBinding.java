/*
 * Butter Knife binding for SpecialRegistAdvantageActivity: the constructor assigns etAdvantage
 * from the view with id et_advantage, failing if it is missing or not an EditText, and unbind
 * clears it.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class SpecialRegistAdvantageActivity_ViewBinding implements Unbinder {
  private SpecialRegistAdvantageActivity target;

  @UiThread
  public SpecialRegistAdvantageActivity_ViewBinding(SpecialRegistAdvantageActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistAdvantageActivity_ViewBinding(SpecialRegistAdvantageActivity target,
      View source) {
    this.target = target;

    target.etAdvantage = Utils.findRequiredViewAsType(source, R.id.et_advantage, "field 'etAdvantage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRegistAdvantageActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdvantage = null;
  }
}
