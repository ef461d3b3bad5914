/*
 * Binds the eleven annotated views of HospitalDetailsActivity by id into its fields, and nulls
 * them again on unbind. The constructor looks up each view under a root view and assigns it with a
 * type check. unbind clears the back-reference first, so a second call fails instead of silently
 * doing nothing.
 */
package com.tj.tcm.ui.interactive.healthMap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.healthMap.gallery.SpeedRecyclerView;

public class HospitalDetailsActivity_ViewBinding implements Unbinder {
  private HospitalDetailsActivity target;

  @UiThread
  public HospitalDetailsActivity_ViewBinding(HospitalDetailsActivity target) {
    // With no root given, the activity window's decor view is used, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDetailsActivity_ViewBinding(HospitalDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is not the
    // expected class. The quoted field name is only used in that error message.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SpeedRecyclerView.class);
    target.hospitalDetailsPhPhone = Utils.findRequiredViewAsType(source, R.id.hospital_details_ph_phone, "field 'hospitalDetailsPhPhone'", TextView.class);
    target.hospitalDetailsPhTab = Utils.findRequiredViewAsType(source, R.id.hospital_details_ph_tab, "field 'hospitalDetailsPhTab'", TabLayout.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.bottomViewPage = Utils.findRequiredViewAsType(source, R.id.hospital_details_ph_vp, "field 'bottomViewPage'", ViewPager.class);
    target.hospitalDetailsPhTitle = Utils.findRequiredViewAsType(source, R.id.hospital_details_ph_title, "field 'hospitalDetailsPhTitle'", TextView.class);
    target.hospitalDetailsPhArea = Utils.findRequiredViewAsType(source, R.id.hospital_details_ph_area, "field 'hospitalDetailsPhArea'", TextView.class);
    target.rl_call_phone = Utils.findRequiredViewAsType(source, R.id.rl_call_phone, "field 'rl_call_phone'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDetailsActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once unbinding is
    // done.
    target.tv_right = null;
    target.ivRight = null;
    target.mRecyclerView = null;
    target.hospitalDetailsPhPhone = null;
    target.hospitalDetailsPhTab = null;
    target.tvHospitalName = null;
    target.bottomViewPage = null;
    target.hospitalDetailsPhTitle = null;
    target.hospitalDetailsPhArea = null;
    target.rl_call_phone = null;
    target.ll_address = null;
  }
}
