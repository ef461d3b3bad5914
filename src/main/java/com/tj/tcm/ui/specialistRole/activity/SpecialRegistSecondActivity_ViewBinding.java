/*
 * Butter Knife binding for SpecialRegistSecondActivity. It assigns seventeen view fields from the
 * layout when constructed and sets all of them back to null in unbind. Each lookup is required, so
 * if any of these ids is missing from the source hierarchy, construction throws instead of leaving
 * a null field. The three photo slots are bound in parallel sets of image, add view and delete
 * view, matched by the suffixes 1 to 3.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class SpecialRegistSecondActivity_ViewBinding implements Unbinder {
  private SpecialRegistSecondActivity target;

  @UiThread
  public SpecialRegistSecondActivity_ViewBinding(SpecialRegistSecondActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistSecondActivity_ViewBinding(SpecialRegistSecondActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it to the given class, so a view of a
    // different type in the layout fails here.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvAdvantages = Utils.findRequiredViewAsType(source, R.id.tv_advantages, "field 'tvAdvantages'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    // Each photo slot n has ivPhoton for the image, viewAddPhoton and viewDeletePhoton; the add
    // and delete views are bound as plain View with no type cast.
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", SimpleImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", SimpleImageView.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", SimpleImageView.class);
    // findRequiredView returns an uncast View, so any View subclass in the layout fits these
    // fields.
    target.viewAddPhoto1 = Utils.findRequiredView(source, R.id.view_add_photo1, "field 'viewAddPhoto1'");
    target.viewAddPhoto2 = Utils.findRequiredView(source, R.id.view_add_photo2, "field 'viewAddPhoto2'");
    target.viewAddPhoto3 = Utils.findRequiredView(source, R.id.view_add_photo3, "field 'viewAddPhoto3'");
    target.viewDeletePhoto1 = Utils.findRequiredView(source, R.id.view_delete_photo1, "field 'viewDeletePhoto1'");
    target.viewDeletePhoto2 = Utils.findRequiredView(source, R.id.view_delete_photo2, "field 'viewDeletePhoto2'");
    target.viewDeletePhoto3 = Utils.findRequiredView(source, R.id.view_delete_photo3, "field 'viewDeletePhoto3'");
    // tvNext and recyclerview complete the seventeen bindings; the recycler is bound like the text
    // views, with a checked cast.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRegistSecondActivity target = this.target;
    // Clearing target first means a second call always fails here rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding; any use of
    // them afterwards gets null.
    target.tvArea = null;
    target.tvHospital = null;
    target.tvRoom = null;
    target.tvAdvantages = null;
    target.tvExperience = null;
    target.tvRecommend = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.viewAddPhoto1 = null;
    target.viewAddPhoto2 = null;
    target.viewAddPhoto3 = null;
    target.viewDeletePhoto1 = null;
    target.viewDeletePhoto2 = null;
    target.viewDeletePhoto3 = null;
    target.tvNext = null;
    target.recyclerview = null;
  }
}
