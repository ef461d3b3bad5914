/*
 * Binds the five @BindView fields of PictureListActivity by looking up each view id in a source
 * view and casting it to the field's type. unbind clears those fields and the stored target. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.widget.PhotoViewPager;
import com.tj.tcm.R;

public class PictureListActivity_ViewBinding implements Unbinder {
  private PictureListActivity target;

  @UiThread
  public PictureListActivity_ViewBinding(PictureListActivity target) {
    // Uses the whole window's decor view, so every bound id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureListActivity_ViewBinding(PictureListActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type. The quoted field name appears in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", PhotoViewPager.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvBottomPosition = Utils.findRequiredViewAsType(source, R.id.tv_bottom_position, "field 'tvBottomPosition'", TextView.class);
    target.tvBottomSize = Utils.findRequiredViewAsType(source, R.id.tv_bottom_size, "field 'tvBottomSize'", TextView.class);
    target.llBottomPosition = Utils.findRequiredViewAsType(source, R.id.ll_bottom_position, "field 'llBottomPosition'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureListActivity target = this.target;
    // A second unbind throws because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rlTopbar = null;
    target.tvBottomPosition = null;
    target.tvBottomSize = null;
    target.llBottomPosition = null;
  }
}
