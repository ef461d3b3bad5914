/*
 * Butter Knife binding for SpecialRegistExperienceActivity: the constructor assigns etExperience
 * from the view with id et_experience, failing if it is missing or not an EditText, and unbind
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

public class SpecialRegistExperienceActivity_ViewBinding implements Unbinder {
  private SpecialRegistExperienceActivity target;

  @UiThread
  public SpecialRegistExperienceActivity_ViewBinding(SpecialRegistExperienceActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistExperienceActivity_ViewBinding(SpecialRegistExperienceActivity target,
      View source) {
    this.target = target;

    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRegistExperienceActivity target = this.target;
    // Clearing target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExperience = null;
  }
}
