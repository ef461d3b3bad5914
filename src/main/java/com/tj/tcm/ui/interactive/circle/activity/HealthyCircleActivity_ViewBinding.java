// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up four views of HealthyCircleActivity and writes them into its fields, then sets those
 * fields back to null on unbind; the fields are usable only between construction and unbind.
 */
public class HealthyCircleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private HealthyCircleActivity target;

  @UiThread
  public HealthyCircleActivity_ViewBinding(HealthyCircleActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyCircleActivity_ViewBinding(HealthyCircleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a broken layout fails at bind time rather than later as a null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.healtyCircleRecy = Utils.findRequiredViewAsType(source, R.id.healty_circle_recy, "field 'healtyCircleRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    // After this, code that reads these fields gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.healtyCircleRecy = null;
  }
}
