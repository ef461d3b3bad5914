// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.businessRole.businessRoleMine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BusinessRoleMineFragment's header and settings views from a given root and sends clicks on
 * mineMessage, clearCache, aboutWe and logout_button to one onViewClicked, which must tell them
 * apart by the clicked view.
 */
public class BusinessRoleMineFragment_ViewBinding implements Unbinder {
  private BusinessRoleMineFragment target;

  private View view2131756767;

  private View view2131756363;

  private View view2131756768;

  private View view2131756575;

  /**
   * There is no single-argument constructor, so the caller must pass the fragment's inflated root
   * as source; each lookup throws IllegalStateException if that root lacks the id.
   */
  @UiThread
  public BusinessRoleMineFragment_ViewBinding(final BusinessRoleMineFragment target, View source) {
    this.target = target;

    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", SimpleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Each clickable view fills its field and is also kept in its own view field, so unbind can
    // detach the listener after the fragment's fields are nulled.
    view = Utils.findRequiredView(source, R.id.mine_message, "field 'mineMessage' and method 'onViewClicked'");
    target.mineMessage = Utils.castView(view, R.id.mine_message, "field 'mineMessage'", RelativeLayout.class);
    view2131756767 = view;
    // Debounced: further clicks are dropped until the main thread resets the listener, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", RelativeLayout.class);
    view2131756363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cacheDate only shows text and gets no listener.
    target.cacheDate = Utils.findRequiredViewAsType(source, R.id.cache_date, "field 'cacheDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_we, "field 'aboutWe' and method 'onViewClicked'");
    target.aboutWe = Utils.castView(view, R.id.about_we, "field 'aboutWe'", RelativeLayout.class);
    view2131756768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_button, "field 'logout_button' and method 'onViewClicked'");
    target.logout_button = Utils.castView(view, R.id.logout_button, "field 'logout_button'", TextView.class);
    view2131756575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewSetting is bound as a plain View, so no cast is done and any view type with this id
    // fits.
    target.viewSetting = Utils.findRequiredView(source, R.id.view_setting, "field 'viewSetting'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRoleMineFragment target = this.target;
    // The first unbind nulls target, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no bound views
    // afterwards.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.mineMessage = null;
    target.clearCache = null;
    target.cacheDate = null;
    target.aboutWe = null;
    target.logout_button = null;
    target.viewSetting = null;

    // Each held view has its listener removed before its reference is dropped; the reference is
    // still needed to reach the view, so the order within each pair matters.
    view2131756767.setOnClickListener(null);
    view2131756767 = null;
    view2131756363.setOnClickListener(null);
    view2131756363 = null;
    view2131756768.setOnClickListener(null);
    view2131756768 = null;
    view2131756575.setOnClickListener(null);
    view2131756575 = null;
  }
}
