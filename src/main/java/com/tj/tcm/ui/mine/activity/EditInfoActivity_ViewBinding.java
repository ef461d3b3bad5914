// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the edit-info screen's views by id and stores each in the activity field of the same
 * name: photo, change-photo text, name, sex, email, the three account views, phone and address
 * row. unbind sets them all back to null. No click listeners are attached here.
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted field text if the id is
    // absent or the view has another class, such as a plain ImageView where SimpleImageView is
    // expected.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", SimpleImageView.class);
    target.tvChangePhoto = Utils.findRequiredViewAsType(source, R.id.tv_change_photo, "field 'tvChangePhoto'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // These three are found as plain View with no cast, so no type check is made on them.
    target.viewWx = Utils.findRequiredView(source, R.id.view_wx, "field 'viewWx'");
    target.viewQq = Utils.findRequiredView(source, R.id.view_qq, "field 'viewQq'");
    target.viewSina = Utils.findRequiredView(source, R.id.view_sina, "field 'viewSina'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields give null to any code that reads them after unbind.
    target.ivPhoto = null;
    target.tvChangePhoto = null;
    target.etName = null;
    target.tvSex = null;
    target.etEmail = null;
    target.viewWx = null;
    target.viewQq = null;
    target.viewSina = null;
    target.tvPhone = null;
    target.rlAddress = null;
  }
}
