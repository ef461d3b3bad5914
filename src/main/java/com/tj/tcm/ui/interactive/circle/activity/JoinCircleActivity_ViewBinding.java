/*
 * Binds JoinCircleActivity's banner, avatar and circle text views from a root view, and routes
 * debounced taps on the join button to the activity's onViewClicked. unbind() undoes this: it
 * nulls the activity's view fields and detaches the click listener, and it may run only once.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class JoinCircleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; the null then marks the bindings as
   * cleared.
   */
  private JoinCircleActivity target;

  private View view7f0800fb;

  @UiThread
  public JoinCircleActivity_ViewBinding(JoinCircleActivity target) {
    // With no root view given, the window's decor view is used as the root, so all ids are looked
    // up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCircleActivity_ViewBinding(final JoinCircleActivity target, View source) {
    this.target = target;

    View view;
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerIV'", SimpleImageView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.heand_image, "field 'headIV'", SimpleImageView.class);
    target.circleNameTV = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circleNameTV'", TextView.class);
    target.circleAgeTV = Utils.findRequiredViewAsType(source, R.id.tv_circle_age, "field 'circleAgeTV'", TextView.class);
    target.memberCountTV = Utils.findRequiredViewAsType(source, R.id.tv_memberCount, "field 'memberCountTV'", TextView.class);
    target.playCountTV = Utils.findRequiredViewAsType(source, R.id.tv_playCount, "field 'playCountTV'", TextView.class);
    target.introductionTV = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'introductionTV'", TextView.class);
    // The join button is kept in a field so unbind() can remove the click listener set here.
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClicked'");
    view7f0800fb = view;
    // A debouncing listener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinCircleActivity target = this.target;
    // A second unbind() throws instead of silently nulling fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIV = null;
    target.headIV = null;
    target.circleNameTV = null;
    target.circleAgeTV = null;
    target.memberCountTV = null;
    target.playCountTV = null;
    target.introductionTV = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference is released.
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
  }
}
