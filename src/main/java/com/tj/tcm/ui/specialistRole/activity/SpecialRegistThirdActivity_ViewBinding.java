// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the last registration screen's agreement text, agree view, bank and account inputs and
 * next button, and releases them in unbind.
 */
public class SpecialRegistThirdActivity_ViewBinding implements Unbinder {
  private SpecialRegistThirdActivity target;

  @UiThread
  public SpecialRegistThirdActivity_ViewBinding(SpecialRegistThirdActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistThirdActivity_ViewBinding(SpecialRegistThirdActivity target, View source) {
    this.target = target;

    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // Found without a cast, so viewAgree is typed as a plain View.
    target.viewAgree = Utils.findRequiredView(source, R.id.view_agree, "field 'viewAgree'");
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRegistThirdActivity target = this.target;
    // A second unbind throws; the local copy lets every field be cleared after this.target is
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.viewAgree = null;
    target.etBank = null;
    target.etAccount = null;
    target.tvNext = null;
  }
}
