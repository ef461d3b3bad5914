/*
 * Binds ExpertHomeActivity's view fields by id from a source view and forwards clicks on five
 * views to its onViewClicked; unbind reverses both. Each lookup is required, so a layout lacking
 * any listed id fails during construction instead of leaving a field null. The binding keeps the
 * target and the clickable views so that unbind can clear the fields and remove the listeners, and
 * a second unbind throws.
 */
package com.tj.tcm.ui.interactive.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tj.base.utils.TagsLayout;
import com.tj.tcm.R;

public class ExpertHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the already-cleared marker.
   */
  private ExpertHomeActivity target;

  /**
   * Held only so unbind can remove the click listeners set on them.
   */
  private View ivRightView;
  private View spinnerDoctorView;
  private View spinnerOfficeView;
  private View spinnerAreaView;
  private View questionSpinnerView;

  @UiThread
  public ExpertHomeActivity_ViewBinding(ExpertHomeActivity target) {
    // Binding to an activity searches its window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertHomeActivity_ViewBinding(final ExpertHomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first so the uncast reference can be kept for unbind, then cast to the
    // field type.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once and opens one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinnerOfficeTitle = Utils.findRequiredViewAsType(source, R.id.spinner_office_title, "field 'spinnerOfficeTitle'", TextView.class);
    target.spinnerOfficeImg = Utils.findRequiredViewAsType(source, R.id.spinner_office_img, "field 'spinnerOfficeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.spinner_office, "field 'spinnerOffice' and method 'onViewClicked'");
    target.spinnerOffice = Utils.castView(view, R.id.spinner_office, "field 'spinnerOffice'", LinearLayout.class);
    spinnerOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinnerDoctorTitle = Utils.findRequiredViewAsType(source, R.id.spinner_doctor_title, "field 'spinnerDoctorTitle'", TextView.class);
    target.spinnerDoctorImg = Utils.findRequiredViewAsType(source, R.id.spinner_doctor_img, "field 'spinnerDoctorImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.spinner_doctor, "field 'spinnerDoctor' and method 'onViewClicked'");
    target.spinnerDoctor = Utils.castView(view, R.id.spinner_doctor, "field 'spinnerDoctor'", LinearLayout.class);
    spinnerDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinnerAreaTitle = Utils.findRequiredViewAsType(source, R.id.spinner_area_title, "field 'spinnerAreaTitle'", TextView.class);
    target.spinnerAreaImg = Utils.findRequiredViewAsType(source, R.id.spinner_area_img, "field 'spinnerAreaImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.spinner_area, "field 'spinnerArea' and method 'onViewClicked'");
    target.spinnerArea = Utils.castView(view, R.id.spinner_area, "field 'spinnerArea'", LinearLayout.class);
    spinnerAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // question_spinner gets a listener too, although onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.question_spinner, "field 'questionSpinner' and method 'onViewClicked'");
    target.questionSpinner = Utils.castView(view, R.id.question_spinner, "field 'questionSpinner'", LinearLayout.class);
    questionSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", LinearLayout.class);
    target.fu = Utils.findRequiredViewAsType(source, R.id.fu, "field 'fu'", LinearLayout.class);
    target.tlTagsList = Utils.findRequiredViewAsType(source, R.id.tl_tags_list, "field 'tlTagsList'", TagsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertHomeActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view references already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.spinnerOfficeTitle = null;
    target.spinnerOfficeImg = null;
    target.spinnerOffice = null;
    target.spinnerDoctorTitle = null;
    target.spinnerDoctorImg = null;
    target.spinnerDoctor = null;
    target.spinnerAreaTitle = null;
    target.spinnerAreaImg = null;
    target.spinnerArea = null;
    target.questionSpinner = null;
    target.containerView = null;
    target.fu = null;
    target.tlTagsList = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    spinnerOfficeView.setOnClickListener(null);
    spinnerOfficeView = null;
    spinnerDoctorView.setOnClickListener(null);
    spinnerDoctorView = null;
    spinnerAreaView.setOnClickListener(null);
    spinnerAreaView = null;
    questionSpinnerView.setOnClickListener(null);
    questionSpinnerView = null;
  }
}
