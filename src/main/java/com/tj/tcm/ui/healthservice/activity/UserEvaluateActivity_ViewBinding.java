// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.healthservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills four fields of the activity from its layout (the back and right icons, the title, and a
 * LinearLayout container) and clears all four on unbind. None of these views gets a listener here,
 * so any taps on the icons must be handled by the activity itself.
 */
public class UserEvaluateActivity_ViewBinding implements Unbinder {
  private UserEvaluateActivity target;

  @UiThread
  public UserEvaluateActivity_ViewBinding(UserEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEvaluateActivity_ViewBinding(UserEvaluateActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // containerView is typed LinearLayout, so container_view in the layout must be one or a
    // subclass, or binding throws.
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.containerView = null;
  }
}
