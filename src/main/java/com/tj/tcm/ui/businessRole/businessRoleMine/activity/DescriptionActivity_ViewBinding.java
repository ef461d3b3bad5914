// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.businessRole.businessRoleMine.activity;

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
 * Binds four views of DescriptionActivity and sets no listeners, so unbind only nulls fields;
 * ivBack and tvRight get no click handling here.
 */
public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
