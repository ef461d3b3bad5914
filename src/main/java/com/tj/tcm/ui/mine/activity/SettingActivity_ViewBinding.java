// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the settings screen into the activity. Sixteen views go into fields. Six views send taps
 * to onViewClicked: the push message and wifi open and close icons, the logout button and the
 * feedback row. Since all six call the same method, onViewClicked has to tell them apart by the
 * view passed in. unbind clears the fields and then removes the six listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These six fields hold the views that get click listeners, so unbind can detach those listeners
   * after the activity's fields are nulled.
   */
  private View view2131756563;

  private View view2131756564;

  private View view2131756575;

  private View view2131756566;

  private View view2131756567;

  private View view2131756572;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the six anonymous listeners call onViewClicked on it.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found without a type check, cast into the
    // target field, stored, then given its listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.iv_pushmessage_open, "field 'ivPushmessageOpen' and method 'onViewClicked'");
    target.ivPushmessageOpen = Utils.castView(view, R.id.iv_pushmessage_open, "field 'ivPushmessageOpen'", ImageView.class);
    view2131756563 = view;
    // Butter Knife's debouncing listener drops a tap that arrives before the main thread has run
    // the task it posted after the previous tap. Otherwise it calls onViewClicked with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pushmessage_colse, "field 'ivPushmessageColse' and method 'onViewClicked'");
    target.ivPushmessageColse = Utils.castView(view, R.id.iv_pushmessage_colse, "field 'ivPushmessageColse'", ImageView.class);
    view2131756564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views found only with findRequiredViewAsType, such as cacheDate and cleancacheLayout, get a
    // field but no listener here.
    target.cacheDate = Utils.findRequiredViewAsType(source, R.id.cache_date, "field 'cacheDate'", TextView.class);
    target.cleancacheLayout = Utils.findRequiredViewAsType(source, R.id.cleancache_layout, "field 'cleancacheLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_button, "field 'logoutButton' and method 'onViewClicked'");
    target.logoutButton = Utils.castView(view, R.id.logout_button, "field 'logoutButton'", TextView.class);
    view2131756575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pushmessage = Utils.findRequiredViewAsType(source, R.id.pushmessage, "field 'pushmessage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wifi_open, "field 'ivWifiOpen' and method 'onViewClicked'");
    target.ivWifiOpen = Utils.castView(view, R.id.iv_wifi_open, "field 'ivWifiOpen'", ImageView.class);
    view2131756566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wifi_colse, "field 'ivWifiColse' and method 'onViewClicked'");
    target.ivWifiColse = Utils.castView(view, R.id.iv_wifi_colse, "field 'ivWifiColse'", ImageView.class);
    view2131756567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'downloadLayout'", RelativeLayout.class);
    target.textSizeSetLayout = Utils.findRequiredViewAsType(source, R.id.textSize_set_layout, "field 'textSizeSetLayout'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    target.textSizeSetText = Utils.findRequiredViewAsType(source, R.id.textSize_set_text, "field 'textSizeSetText'", TextView.class);
    // The feedback row has no field in the activity, so this stored view is the only reference
    // this class keeps to it, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    view2131756572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw IllegalStateException.
    this.target = null;

    // All sixteen fields are nulled before the listeners are touched.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.ivPushmessageOpen = null;
    target.ivPushmessageColse = null;
    target.cacheDate = null;
    target.cleancacheLayout = null;
    target.logoutButton = null;
    target.pushmessage = null;
    target.ivWifiOpen = null;
    target.ivWifiColse = null;
    target.downloadLayout = null;
    target.textSizeSetLayout = null;
    target.tvVersion = null;
    target.rlVersion = null;
    target.textSizeSetText = null;

    // Listeners are removed through the stored views rather than the activity's fields, which are
    // already null at this point; the feedback row never had a field.
    view2131756563.setOnClickListener(null);
    view2131756563 = null;
    view2131756564.setOnClickListener(null);
    view2131756564 = null;
    view2131756575.setOnClickListener(null);
    view2131756575 = null;
    view2131756566.setOnClickListener(null);
    view2131756566 = null;
    view2131756567.setOnClickListener(null);
    view2131756567 = null;
    view2131756572.setOnClickListener(null);
    view2131756572 = null;
  }
}
