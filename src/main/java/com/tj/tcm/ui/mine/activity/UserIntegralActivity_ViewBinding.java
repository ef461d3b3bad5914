// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of the points screen into the activity's fields and clears them again on
 * unbind.
 */
public class UserIntegralActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it is null once unbind has run, and that is how a
   * second unbind is detected.
   */
  private UserIntegralActivity target;

  @UiThread
  public UserIntegralActivity_ViewBinding(UserIntegralActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set when this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIntegralActivity_ViewBinding(UserIntegralActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // type, so the layout must hold all five views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tvIntegralAmount'", TextView.class);
    target.tvGetIntegral = Utils.findRequiredViewAsType(source, R.id.tv_get_integral, "field 'tvGetIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call to unbind throw instead of running
    // twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvIntegralAmount = null;
    target.tvGetIntegral = null;
  }
}
