// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binder for the first registration screen: it assigns the photo, the input fields and the two
 * text buttons from the layout, and unbind releases them. No click listeners are set here, so taps
 * on these views are wired elsewhere if at all.
 */
public class SpecialRegistFirstActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it to refuse a second call.
   */
  private SpecialRegistFirstActivity target;

  @UiThread
  public SpecialRegistFirstActivity_ViewBinding(SpecialRegistFirstActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view
    // exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistFirstActivity_ViewBinding(SpecialRegistFirstActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or the wrong widget type throws with the quoted field name in
    // the message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", SimpleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tvGetCode and tvNext are bound as plain TextViews; this binder attaches nothing to them.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etSecondPwd = Utils.findRequiredViewAsType(source, R.id.et_second_pwd, "field 'etSecondPwd'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before nulling the field, then clears every bound view so the
    // activity cannot use them afterwards.
    SpecialRegistFirstActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvSex = null;
    target.etIdCard = null;
    target.etMail = null;
    target.etPwd = null;
    target.etSecondPwd = null;
    target.tvNext = null;
  }
}
