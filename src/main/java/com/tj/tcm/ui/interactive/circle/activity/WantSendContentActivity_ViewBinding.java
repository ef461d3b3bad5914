/*
 * Fills WantSendContentActivity's view fields from a root view and attaches its two click
 * handlers, then undoes both on unbind. The one-argument constructor uses the window's decor view
 * as that root. The two-argument constructor looks up each id, casts it to the field's type and
 * stores it on the activity. It also keeps the two clickable views in its own fields so unbind can
 * later detach their listeners. unbind clears its target reference first, so a second call throws.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class WantSendContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private WantSendContentActivity target;

  /**
   * Kept only so unbind can remove the send button's click listener.
   */
  private View btnSendContentView;

  private View llRightView;

  @UiThread
  public WantSendContentActivity_ViewBinding(WantSendContentActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantSendContentActivity_ViewBinding(final WantSendContentActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    View view;
    // findRequiredView throws when the id is absent; the description text only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_send_content, "field 'btnSendContent' and method 'onSendClicked'");
    target.btnSendContent = Utils.castView(view, R.id.btn_send_content, "field 'btnSendContent'", Button.class);
    btnSendContentView = view;
    // A debouncing listener drops a click that arrives right after a handled one, so a quick
    // double tap runs onSendClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerIV'", SimpleImageView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.heand_image, "field 'headIV'", SimpleImageView.class);
    target.circleNameTV = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circleNameTV'", TextView.class);
    target.circleAgeTV = Utils.findRequiredViewAsType(source, R.id.tv_circle_age, "field 'circleAgeTV'", TextView.class);
    target.memberCountTV = Utils.findRequiredViewAsType(source, R.id.tv_memberCount, "field 'memberCountTV'", TextView.class);
    target.playCountTV = Utils.findRequiredViewAsType(source, R.id.tv_playCount, "field 'playCountTV'", TextView.class);
    // This view is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    llRightView = view;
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
    WantSendContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTablayout = null;
    target.mainVp = null;
    target.btnSendContent = null;
    target.bannerIV = null;
    target.headIV = null;
    target.circleNameTV = null;
    target.circleAgeTV = null;
    target.memberCountTV = null;
    target.playCountTV = null;

    // Detaching the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    btnSendContentView.setOnClickListener(null);
    btnSendContentView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
