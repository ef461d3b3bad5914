// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder that fills the activity's view fields from its layout and clears them again
 * in unbind; each instance can be unbound once.
 */
public class SpecialInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, then null, which is how a second unbind is detected.
   */
  private SpecialInfoActivity target;

  @UiThread
  public SpecialInfoActivity_ViewBinding(SpecialInfoActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialInfoActivity_ViewBinding(SpecialInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source or the view is not of the given
    // class, an exception naming the quoted field is thrown, so a layout mismatch fails here at
    // bind time instead of as a later null.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", SimpleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tvIdCard'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvHospital1 = Utils.findRequiredViewAsType(source, R.id.tv_hospital1, "field 'tvHospital1'", TextView.class);
    target.tvHospital2 = Utils.findRequiredViewAsType(source, R.id.tv_hospital2, "field 'tvHospital2'", TextView.class);
    target.tvHospital3 = Utils.findRequiredViewAsType(source, R.id.tv_hospital3, "field 'tvHospital3'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tvAdvantage'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // The three extra photo views are bound the same way as ivPhoto, all typed as SimpleImageView.
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", SimpleImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", SimpleImageView.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", SimpleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is nulled.
    SpecialInfoActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder stops holding the activity.
    this.target = null;

    // Each field is nulled to drop the references into the view tree, so the activity must not
    // touch these views after unbind.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvIdCard = null;
    target.tvEmail = null;
    target.tvArea = null;
    target.tvHospital1 = null;
    target.tvHospital2 = null;
    target.tvHospital3 = null;
    target.tvAccount = null;
    target.tvBank = null;
    target.tvExperience = null;
    target.tvAdvantage = null;
    target.tvRecommend = null;
    target.tvRoom = null;
    target.tvLevel = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
  }
}
