// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.healthservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores the activity's title TextView in tvTitle while bound and sets the field back to null on
 * unbind, so the activity holds no view once it has been released.
 */
public class MedicalOrganizationActivity_ViewBinding implements Unbinder {
  private MedicalOrganizationActivity target;

  @UiThread
  public MedicalOrganizationActivity_ViewBinding(MedicalOrganizationActivity target) {
    // This searches the window's decor view, so the activity's content view must already be set,
    // or the required lookup of tv_title throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalOrganizationActivity_ViewBinding(MedicalOrganizationActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalOrganizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
