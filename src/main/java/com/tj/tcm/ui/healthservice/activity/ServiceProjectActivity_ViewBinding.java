/*
 * Connects ServiceProjectActivity's annotated fields to the views in its layout and sends clicks
 * on five views to its onViewClicked. The constructor looks up each view by id and stores it in
 * the activity's field. For each clickable view it also keeps the view in a private field and
 * attaches a debouncing listener. unbind undoes this by clearing the activity fields and detaching
 * those listeners, and it may run only once.
 */
package com.tj.tcm.ui.healthservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;

public class ServiceProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null here means the bindings are already cleared.
   */
  private ServiceProjectActivity target;

  /**
   * The five view fields named by number keep the clickable views only so that unbind can take
   * their listeners off again.
   */
  private View view2131755668;

  private View view2131755343;

  private View view2131755669;

  private View view2131755672;

  private View view2131755673;

  @UiThread
  public ServiceProjectActivity_ViewBinding(ServiceProjectActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProjectActivity_ViewBinding(final ServiceProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that failure.
    target.medicalVpBanner = Utils.findRequiredViewAsType(source, R.id.medical_vp_banner, "field 'medicalVpBanner'", MyViewPager.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvServiceDescribe = Utils.findRequiredViewAsType(source, R.id.tv_service_describe, "field 'tvServiceDescribe'", TextView.class);
    target.tvXianPrice = Utils.findRequiredViewAsType(source, R.id.tv_xian_price, "field 'tvXianPrice'", TextView.class);
    target.tvYuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_yuan_price, "field 'tvYuanPrice'", TextView.class);
    // A clickable view is first found as a plain View and then cast, so the same reference can be
    // stored in the activity field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.liji_buy, "field 'lijiBuy' and method 'onViewClicked'");
    target.lijiBuy = Utils.castView(view, R.id.liji_buy, "field 'lijiBuy'", TextView.class);
    view2131755668 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession and passes the
    // rest to onViewClicked, where the view id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHospitalTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_title, "field 'tvHospitalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.medical_details_ph_areaimg, "field 'medicalDetailsPhAreaimg' and method 'onViewClicked'");
    target.medicalDetailsPhAreaimg = Utils.castView(view, R.id.medical_details_ph_areaimg, "field 'medicalDetailsPhAreaimg'", ImageView.class);
    view2131755669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.medicalDetailsPhArea = Utils.findRequiredViewAsType(source, R.id.medical_details_ph_area, "field 'medicalDetailsPhArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.medical_details_ph_phoneimg, "field 'medicalDetailsPhPhoneimg' and method 'onViewClicked'");
    target.medicalDetailsPhPhoneimg = Utils.castView(view, R.id.medical_details_ph_phoneimg, "field 'medicalDetailsPhPhoneimg'", ImageView.class);
    view2131755673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.medicalDetailsPhPhone = Utils.findRequiredViewAsType(source, R.id.medical_details_ph_phone, "field 'medicalDetailsPhPhone'", TextView.class);
    target.serviceProjectTab = Utils.findRequiredViewAsType(source, R.id.service_project_tab, "field 'serviceProjectTab'", TabLayout.class);
    target.serviceProjectVp = Utils.findRequiredViewAsType(source, R.id.service_project_vp, "field 'serviceProjectVp'", ViewPager.class);
    // rl_address and ll_phone are the views whose clicks the activity turns into the map screen
    // and the dialer.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131755672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // appBar and coorLayout are bound with no click handling.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coorLayout = Utils.findRequiredViewAsType(source, R.id.coor_layout, "field 'coorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity fields be cleared after this.target has been set to null.
    ServiceProjectActivity target = this.target;
    // A second unbind call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every activity field to null drops the activity's references to views that no longer
    // belong to a live screen.
    target.medicalVpBanner = null;
    target.llPoints = null;
    target.tvServiceTitle = null;
    target.tvServiceDescribe = null;
    target.tvXianPrice = null;
    target.tvYuanPrice = null;
    target.lijiBuy = null;
    target.tvHospitalTitle = null;
    target.medicalDetailsPhAreaimg = null;
    target.medicalDetailsPhArea = null;
    target.medicalDetailsPhPhoneimg = null;
    target.medicalDetailsPhPhone = null;
    target.serviceProjectTab = null;
    target.serviceProjectVp = null;
    target.rlAddress = null;
    target.llPhone = null;
    target.appBar = null;
    target.coorLayout = null;

    // The anonymous listeners hold the activity, so detaching them stops the views from keeping it
    // reachable. Each stored view is then set to null.
    view2131755668.setOnClickListener(null);
    view2131755668 = null;
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
    view2131755669.setOnClickListener(null);
    view2131755669 = null;
    view2131755672.setOnClickListener(null);
    view2131755672 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
  }
}
