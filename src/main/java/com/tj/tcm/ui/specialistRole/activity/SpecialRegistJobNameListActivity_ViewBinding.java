/*
 * Butter Knife view binding for SpecialRegistJobNameListActivity: the constructor finds each
 * required view under a root view and assigns it to the matching activity field, and unbind sets
 * those fields back to null. Binding must happen before the activity uses the fields, and unbind
 * may run only once.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class SpecialRegistJobNameListActivity_ViewBinding implements Unbinder {
  private SpecialRegistJobNameListActivity target;

  @UiThread
  public SpecialRegistJobNameListActivity_ViewBinding(SpecialRegistJobNameListActivity target) {
    // Without an explicit root, the window's decor view is searched, so all ten ids must exist in
    // the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistJobNameListActivity_ViewBinding(SpecialRegistJobNameListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the given field when the id is
    // missing or the view has a different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.ll_jobname = Utils.findRequiredViewAsType(source, R.id.ll_jobname, "field 'll_jobname'", LinearLayout.class);
    target.et_other_name = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'et_other_name'", EditText.class);
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", SimpleImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", SimpleImageView.class);
    // These four fields are plain View, so no type check is needed.
    target.viewAddPhoto1 = Utils.findRequiredView(source, R.id.view_add_photo1, "field 'viewAddPhoto1'");
    target.viewAddPhoto2 = Utils.findRequiredView(source, R.id.view_add_photo2, "field 'viewAddPhoto2'");
    target.viewDeletePhoto1 = Utils.findRequiredView(source, R.id.view_delete_photo1, "field 'viewDeletePhoto1'");
    target.viewDeletePhoto2 = Utils.findRequiredView(source, R.id.view_delete_photo2, "field 'viewDeletePhoto2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRegistJobNameListActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above and does
    // not touch the activity again.
    this.target = null;

    target.recyclerview = null;
    target.tv_finish = null;
    target.ll_jobname = null;
    target.et_other_name = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.viewAddPhoto1 = null;
    target.viewAddPhoto2 = null;
    target.viewDeletePhoto1 = null;
    target.viewDeletePhoto2 = null;
  }
}
