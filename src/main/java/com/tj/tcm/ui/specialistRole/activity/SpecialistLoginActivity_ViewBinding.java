// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.specialistRole.activity;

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
 * Binds the login screen's fields and, unlike the plain binders, routes taps on two of its text
 * views to the activity's onViewClicked; unbind must therefore remove those listeners as well as
 * null the fields.
 */
public class SpecialistLoginActivity_ViewBinding implements Unbinder {
  private SpecialistLoginActivity target;

  /**
   * Keeps the tv_nor_login view so unbind can detach its listener after the activity's own field
   * is cleared.
   */
  private View view2131756620;

  /**
   * Same for the tv_bussion view.
   */
  private View view2131756621;

  @UiThread
  public SpecialistLoginActivity_ViewBinding(SpecialistLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialistLoginActivity_ViewBinding(final SpecialistLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    target.tvChangePwd = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    // The message names both the field and the method, so a missing view reports what depends on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_nor_login, "field 'tvNorLogin' and method 'onViewClicked'");
    // castView checks the found view is a TextView before it is stored in the activity.
    target.tvNorLogin = Utils.castView(view, R.id.tv_nor_login, "field 'tvNorLogin'", TextView.class);
    view2131756620 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that follows another before the next
    // frame; otherwise it passes the tapped view as p0, and both views share onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bussion, "field 'tvBussion' and method 'onViewClicked'");
    target.tvBussion = Utils.castView(view, R.id.tv_bussion, "field 'tvBussion'", TextView.class);
    view2131756621 = view;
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
    SpecialistLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.tvRegist = null;
    target.tvChangePwd = null;
    target.tvNorLogin = null;
    target.tvBussion = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that still
    // reference the activity.
    view2131756620.setOnClickListener(null);
    view2131756620 = null;
    view2131756621.setOnClickListener(null);
    view2131756621 = null;
  }
}
