// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.businessRole;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BusinessLoginActivity's view fields and routes clicks on tvExpertLogin and tvUserLogin to
 * its single onViewClicked, which must tell them apart by the view passed in; unbind reverses all
 * of it and may run only once.
 */
public class BusinessLoginActivity_ViewBinding implements Unbinder {
  private BusinessLoginActivity target;

  private View view2131756178;

  private View view2131756179;

  @UiThread
  public BusinessLoginActivity_ViewBinding(BusinessLoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, or
    // each required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessLoginActivity_ViewBinding(final BusinessLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // The untyped view is kept in view2131756178 as well as the typed field, because unbind needs
    // it to remove the listener set below.
    view = Utils.findRequiredView(source, R.id.tv_expert_login, "field 'tvExpertLogin' and method 'onViewClicked'");
    target.tvExpertLogin = Utils.castView(view, R.id.tv_expert_login, "field 'tvExpertLogin'", TextView.class);
    view2131756178 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its reset, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_login, "field 'tvUserLogin' and method 'onViewClicked'");
    target.tvUserLogin = Utils.castView(view, R.id.tv_user_login, "field 'tvUserLogin'", TextView.class);
    view2131756179 = view;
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
    BusinessLoginActivity target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.tvExpertLogin = null;
    target.tvUserLogin = null;

    // Listeners are removed so the held views no longer call into the activity after unbind.
    view2131756178.setOnClickListener(null);
    view2131756178 = null;
    view2131756179.setOnClickListener(null);
    view2131756179 = null;
  }
}
