/*
 * Wires OnlineTimeActivity's views to its fields and routes clicks on two text views to its
 * onViewClicked method, then undoes all of it on unbind. Construction looks up each required view
 * under a root view, casts it to the field's type and assigns it directly onto the activity,
 * attaching debounced click listeners only to out_clinical and lack_clinical. The instance keeps
 * the target and those two clickable views so unbind can null every field, detach both listeners
 * and mark itself cleared; unbind may run only once, after a constructor has completed.
 */
package com.tj.tcm.ui.interactive.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class OnlineTimeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null and uses that as the marker that
   * bindings were already cleared, so a second unbind throws.
   */
  private OnlineTimeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the out_clinical view; the activity's
   * own outClinical field is nulled separately.
   */
  private View view7f090085;

  /**
   * Kept for the same reason, for the lack_clinical view.
   */
  private View view7f090161;

  /**
   * Binds against the window's decor view, so lookups cover the whole window; the activity's
   * content must already be set when this runs, or the required lookups below fail.
   */
  @UiThread
  public OnlineTimeActivity_ViewBinding(OnlineTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup with source as the root; each required lookup throws an exception naming
   * the field from its description string when the id is absent under source or the view has a
   * different type, so a layout missing any of these ids fails here instead of leaving a null
   * field.
   */
  @UiThread
  public OnlineTimeActivity_ViewBinding(final OnlineTimeActivity target, View source) {
    this.target = target;

    // Shared holder for the two views that need both a typed field and a listener: the raw View is
    // kept for setOnClickListener and for the view7f fields, while castView gives the typed
    // reference.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Looked up as a plain View first and only then cast, because the same object must also be
    // stored for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.out_clinical, "field 'outClinical' and method 'onViewClicked'");
    target.outClinical = Utils.castView(view, R.id.out_clinical, "field 'outClinical'", TextView.class);
    view7f090085 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // re-enabled it, so a fast double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked and pass the clicked view, so the
        // activity has to tell them apart itself, for example by comparing p0.getId() with
        // R.id.out_clinical and R.id.lack_clinical.
        target.onViewClicked(p0);
      }
    });
    // Same two-step lookup and debounced listener as for out_clinical, with the view kept in
    // view7f090161 for unbind.
    view = Utils.findRequiredView(source, R.id.lack_clinical, "field 'lackClinical' and method 'onViewClicked'");
    target.lackClinical = Utils.castView(view, R.id.lack_clinical, "field 'lackClinical'", TextView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, 84 image views are looked up with no listeners: twelve groups named Ba through
    // Shijiu, each holding seven views whose names start Yi, Er, San, Si, Wu, Liu and Ri. Any of
    // these ids missing from the layout makes construction throw, so adding or removing one means
    // changing this list, the matching activity fields and unbind together.
    target.icYiBa = Utils.findRequiredViewAsType(source, R.id.ic_yi_ba, "field 'icYiBa'", ImageView.class);
    target.icErBa = Utils.findRequiredViewAsType(source, R.id.ic_er_ba, "field 'icErBa'", ImageView.class);
    target.icSanBa = Utils.findRequiredViewAsType(source, R.id.ic_san_ba, "field 'icSanBa'", ImageView.class);
    target.icSiBa = Utils.findRequiredViewAsType(source, R.id.ic_si_ba, "field 'icSiBa'", ImageView.class);
    target.icWuBa = Utils.findRequiredViewAsType(source, R.id.ic_wu_ba, "field 'icWuBa'", ImageView.class);
    target.icLiuBa = Utils.findRequiredViewAsType(source, R.id.ic_liu_ba, "field 'icLiuBa'", ImageView.class);
    target.icRiBa = Utils.findRequiredViewAsType(source, R.id.ic_ri_ba, "field 'icRiBa'", ImageView.class);
    target.icYiJiu = Utils.findRequiredViewAsType(source, R.id.ic_yi_jiu, "field 'icYiJiu'", ImageView.class);
    target.icErJiu = Utils.findRequiredViewAsType(source, R.id.ic_er_jiu, "field 'icErJiu'", ImageView.class);
    target.icSanJiu = Utils.findRequiredViewAsType(source, R.id.ic_san_jiu, "field 'icSanJiu'", ImageView.class);
    target.icSiJiu = Utils.findRequiredViewAsType(source, R.id.ic_si_jiu, "field 'icSiJiu'", ImageView.class);
    target.icWuJiu = Utils.findRequiredViewAsType(source, R.id.ic_wu_jiu, "field 'icWuJiu'", ImageView.class);
    target.icLiuJiu = Utils.findRequiredViewAsType(source, R.id.ic_liu_jiu, "field 'icLiuJiu'", ImageView.class);
    target.icRiJiu = Utils.findRequiredViewAsType(source, R.id.ic_ri_jiu, "field 'icRiJiu'", ImageView.class);
    target.icYiShi = Utils.findRequiredViewAsType(source, R.id.ic_yi_shi, "field 'icYiShi'", ImageView.class);
    target.icErShi = Utils.findRequiredViewAsType(source, R.id.ic_er_shi, "field 'icErShi'", ImageView.class);
    target.icSanShi = Utils.findRequiredViewAsType(source, R.id.ic_san_shi, "field 'icSanShi'", ImageView.class);
    target.icSiShi = Utils.findRequiredViewAsType(source, R.id.ic_si_shi, "field 'icSiShi'", ImageView.class);
    target.icWuShi = Utils.findRequiredViewAsType(source, R.id.ic_wu_shi, "field 'icWuShi'", ImageView.class);
    target.icLiuShi = Utils.findRequiredViewAsType(source, R.id.ic_liu_shi, "field 'icLiuShi'", ImageView.class);
    target.icRiShi = Utils.findRequiredViewAsType(source, R.id.ic_ri_shi, "field 'icRiShi'", ImageView.class);
    target.icYiShiyi = Utils.findRequiredViewAsType(source, R.id.ic_yi_shiyi, "field 'icYiShiyi'", ImageView.class);
    target.icErShiyi = Utils.findRequiredViewAsType(source, R.id.ic_er_shiyi, "field 'icErShiyi'", ImageView.class);
    target.icSanShiyi = Utils.findRequiredViewAsType(source, R.id.ic_san_shiyi, "field 'icSanShiyi'", ImageView.class);
    target.icSiShiyi = Utils.findRequiredViewAsType(source, R.id.ic_si_shiyi, "field 'icSiShiyi'", ImageView.class);
    target.icWuShiyi = Utils.findRequiredViewAsType(source, R.id.ic_wu_shiyi, "field 'icWuShiyi'", ImageView.class);
    target.icLiuShiyi = Utils.findRequiredViewAsType(source, R.id.ic_liu_shiyi, "field 'icLiuShiyi'", ImageView.class);
    target.icRiShiyi = Utils.findRequiredViewAsType(source, R.id.ic_ri_shiyi, "field 'icRiShiyi'", ImageView.class);
    target.icYiShier = Utils.findRequiredViewAsType(source, R.id.ic_yi_shier, "field 'icYiShier'", ImageView.class);
    target.icErShier = Utils.findRequiredViewAsType(source, R.id.ic_er_shier, "field 'icErShier'", ImageView.class);
    target.icSanShier = Utils.findRequiredViewAsType(source, R.id.ic_san_shier, "field 'icSanShier'", ImageView.class);
    target.icSiShier = Utils.findRequiredViewAsType(source, R.id.ic_si_shier, "field 'icSiShier'", ImageView.class);
    target.icWuShier = Utils.findRequiredViewAsType(source, R.id.ic_wu_shier, "field 'icWuShier'", ImageView.class);
    target.icLiuShier = Utils.findRequiredViewAsType(source, R.id.ic_liu_shier, "field 'icLiuShier'", ImageView.class);
    target.icRiShier = Utils.findRequiredViewAsType(source, R.id.ic_ri_shier, "field 'icRiShier'", ImageView.class);
    target.icYiShisan = Utils.findRequiredViewAsType(source, R.id.ic_yi_shisan, "field 'icYiShisan'", ImageView.class);
    target.icErShisan = Utils.findRequiredViewAsType(source, R.id.ic_er_shisan, "field 'icErShisan'", ImageView.class);
    target.icSanShisan = Utils.findRequiredViewAsType(source, R.id.ic_san_shisan, "field 'icSanShisan'", ImageView.class);
    target.icSiShisan = Utils.findRequiredViewAsType(source, R.id.ic_si_shisan, "field 'icSiShisan'", ImageView.class);
    target.icWuShisan = Utils.findRequiredViewAsType(source, R.id.ic_wu_shisan, "field 'icWuShisan'", ImageView.class);
    target.icLiuShisan = Utils.findRequiredViewAsType(source, R.id.ic_liu_shisan, "field 'icLiuShisan'", ImageView.class);
    target.icRiShisan = Utils.findRequiredViewAsType(source, R.id.ic_ri_shisan, "field 'icRiShisan'", ImageView.class);
    target.icYiShisi = Utils.findRequiredViewAsType(source, R.id.ic_yi_shisi, "field 'icYiShisi'", ImageView.class);
    target.icErShisi = Utils.findRequiredViewAsType(source, R.id.ic_er_shisi, "field 'icErShisi'", ImageView.class);
    target.icSanShisi = Utils.findRequiredViewAsType(source, R.id.ic_san_shisi, "field 'icSanShisi'", ImageView.class);
    target.icSiShisi = Utils.findRequiredViewAsType(source, R.id.ic_si_shisi, "field 'icSiShisi'", ImageView.class);
    target.icWuShisi = Utils.findRequiredViewAsType(source, R.id.ic_wu_shisi, "field 'icWuShisi'", ImageView.class);
    target.icLiuShisi = Utils.findRequiredViewAsType(source, R.id.ic_liu_shisi, "field 'icLiuShisi'", ImageView.class);
    target.icRiShisi = Utils.findRequiredViewAsType(source, R.id.ic_ri_shisi, "field 'icRiShisi'", ImageView.class);
    target.icYiShiwu = Utils.findRequiredViewAsType(source, R.id.ic_yi_shiwu, "field 'icYiShiwu'", ImageView.class);
    target.icErShiwu = Utils.findRequiredViewAsType(source, R.id.ic_er_shiwu, "field 'icErShiwu'", ImageView.class);
    target.icSanShiwu = Utils.findRequiredViewAsType(source, R.id.ic_san_shiwu, "field 'icSanShiwu'", ImageView.class);
    target.icSiShiwu = Utils.findRequiredViewAsType(source, R.id.ic_si_shiwu, "field 'icSiShiwu'", ImageView.class);
    target.icWuShiwu = Utils.findRequiredViewAsType(source, R.id.ic_wu_shiwu, "field 'icWuShiwu'", ImageView.class);
    target.icLiuShiwu = Utils.findRequiredViewAsType(source, R.id.ic_liu_shiwu, "field 'icLiuShiwu'", ImageView.class);
    target.icRiShiwu = Utils.findRequiredViewAsType(source, R.id.ic_ri_shiwu, "field 'icRiShiwu'", ImageView.class);
    target.icYiShiliu = Utils.findRequiredViewAsType(source, R.id.ic_yi_shiliu, "field 'icYiShiliu'", ImageView.class);
    target.icErShiliu = Utils.findRequiredViewAsType(source, R.id.ic_er_shiliu, "field 'icErShiliu'", ImageView.class);
    target.icSanShiliu = Utils.findRequiredViewAsType(source, R.id.ic_san_shiliu, "field 'icSanShiliu'", ImageView.class);
    target.icSiShiliu = Utils.findRequiredViewAsType(source, R.id.ic_si_shiliu, "field 'icSiShiliu'", ImageView.class);
    target.icWuShiliu = Utils.findRequiredViewAsType(source, R.id.ic_wu_shiliu, "field 'icWuShiliu'", ImageView.class);
    target.icLiuShiliu = Utils.findRequiredViewAsType(source, R.id.ic_liu_shiliu, "field 'icLiuShiliu'", ImageView.class);
    target.icRiShiliu = Utils.findRequiredViewAsType(source, R.id.ic_ri_shiliu, "field 'icRiShiliu'", ImageView.class);
    target.icYiShiqi = Utils.findRequiredViewAsType(source, R.id.ic_yi_shiqi, "field 'icYiShiqi'", ImageView.class);
    target.icErShiqi = Utils.findRequiredViewAsType(source, R.id.ic_er_shiqi, "field 'icErShiqi'", ImageView.class);
    target.icSanShiqi = Utils.findRequiredViewAsType(source, R.id.ic_san_shiqi, "field 'icSanShiqi'", ImageView.class);
    target.icSiShiqi = Utils.findRequiredViewAsType(source, R.id.ic_si_shiqi, "field 'icSiShiqi'", ImageView.class);
    target.icWuShiqi = Utils.findRequiredViewAsType(source, R.id.ic_wu_shiqi, "field 'icWuShiqi'", ImageView.class);
    target.icLiuShiqi = Utils.findRequiredViewAsType(source, R.id.ic_liu_shiqi, "field 'icLiuShiqi'", ImageView.class);
    target.icRiShiqi = Utils.findRequiredViewAsType(source, R.id.ic_ri_shiqi, "field 'icRiShiqi'", ImageView.class);
    target.icYiShiba = Utils.findRequiredViewAsType(source, R.id.ic_yi_shiba, "field 'icYiShiba'", ImageView.class);
    target.icErShiba = Utils.findRequiredViewAsType(source, R.id.ic_er_shiba, "field 'icErShiba'", ImageView.class);
    target.icSanShiba = Utils.findRequiredViewAsType(source, R.id.ic_san_shiba, "field 'icSanShiba'", ImageView.class);
    target.icSiShiba = Utils.findRequiredViewAsType(source, R.id.ic_si_shiba, "field 'icSiShiba'", ImageView.class);
    target.icWuShiba = Utils.findRequiredViewAsType(source, R.id.ic_wu_shiba, "field 'icWuShiba'", ImageView.class);
    target.icLiuShiba = Utils.findRequiredViewAsType(source, R.id.ic_liu_shiba, "field 'icLiuShiba'", ImageView.class);
    target.icRiShiba = Utils.findRequiredViewAsType(source, R.id.ic_ri_shiba, "field 'icRiShiba'", ImageView.class);
    // Last group of seven; after it the constructor returns with no listener on any image view, so
    // taps on them reach nothing bound here.
    target.icYiShijiu = Utils.findRequiredViewAsType(source, R.id.ic_yi_shijiu, "field 'icYiShijiu'", ImageView.class);
    target.icErShijiu = Utils.findRequiredViewAsType(source, R.id.ic_er_shijiu, "field 'icErShijiu'", ImageView.class);
    target.icSanShijiu = Utils.findRequiredViewAsType(source, R.id.ic_san_shijiu, "field 'icSanShijiu'", ImageView.class);
    target.icSiShijiu = Utils.findRequiredViewAsType(source, R.id.ic_si_shijiu, "field 'icSiShijiu'", ImageView.class);
    target.icWuShijiu = Utils.findRequiredViewAsType(source, R.id.ic_wu_shijiu, "field 'icWuShijiu'", ImageView.class);
    target.icLiuShijiu = Utils.findRequiredViewAsType(source, R.id.ic_liu_shijiu, "field 'icLiuShijiu'", ImageView.class);
    target.icRiShijiu = Utils.findRequiredViewAsType(source, R.id.ic_ri_shijiu, "field 'icRiShijiu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the clearing below still has the
    // activity to write to.
    OnlineTimeActivity target = this.target;
    // A second unbind, or any unbind after an earlier one, finds target null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so the activity stops referencing its views once
    // unbound; reading any of them afterwards yields null, not a stale view.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.outClinical = null;
    target.lackClinical = null;
    // The 84 image-view fields are cleared in the same group order and Yi-to-Ri order in which
    // they were bound.
    target.icYiBa = null;
    target.icErBa = null;
    target.icSanBa = null;
    target.icSiBa = null;
    target.icWuBa = null;
    target.icLiuBa = null;
    target.icRiBa = null;
    target.icYiJiu = null;
    target.icErJiu = null;
    target.icSanJiu = null;
    target.icSiJiu = null;
    target.icWuJiu = null;
    target.icLiuJiu = null;
    target.icRiJiu = null;
    target.icYiShi = null;
    target.icErShi = null;
    target.icSanShi = null;
    target.icSiShi = null;
    target.icWuShi = null;
    target.icLiuShi = null;
    target.icRiShi = null;
    target.icYiShiyi = null;
    target.icErShiyi = null;
    target.icSanShiyi = null;
    target.icSiShiyi = null;
    target.icWuShiyi = null;
    target.icLiuShiyi = null;
    target.icRiShiyi = null;
    target.icYiShier = null;
    target.icErShier = null;
    target.icSanShier = null;
    target.icSiShier = null;
    target.icWuShier = null;
    target.icLiuShier = null;
    target.icRiShier = null;
    target.icYiShisan = null;
    target.icErShisan = null;
    target.icSanShisan = null;
    target.icSiShisan = null;
    target.icWuShisan = null;
    target.icLiuShisan = null;
    target.icRiShisan = null;
    target.icYiShisi = null;
    target.icErShisi = null;
    target.icSanShisi = null;
    target.icSiShisi = null;
    target.icWuShisi = null;
    target.icLiuShisi = null;
    target.icRiShisi = null;
    target.icYiShiwu = null;
    target.icErShiwu = null;
    target.icSanShiwu = null;
    target.icSiShiwu = null;
    target.icWuShiwu = null;
    target.icLiuShiwu = null;
    target.icRiShiwu = null;
    target.icYiShiliu = null;
    target.icErShiliu = null;
    target.icSanShiliu = null;
    target.icSiShiliu = null;
    target.icWuShiliu = null;
    target.icLiuShiliu = null;
    target.icRiShiliu = null;
    target.icYiShiqi = null;
    target.icErShiqi = null;
    target.icSanShiqi = null;
    target.icSiShiqi = null;
    target.icWuShiqi = null;
    target.icLiuShiqi = null;
    target.icRiShiqi = null;
    target.icYiShiba = null;
    target.icErShiba = null;
    target.icSanShiba = null;
    target.icSiShiba = null;
    target.icWuShiba = null;
    target.icLiuShiba = null;
    target.icRiShiba = null;
    // Final group; once it is cleared, only the two views that carry listeners are still
    // referenced, and by this object rather than the activity.
    target.icYiShijiu = null;
    target.icErShijiu = null;
    target.icSanShijiu = null;
    target.icSiShijiu = null;
    target.icWuShijiu = null;
    target.icLiuShijiu = null;
    target.icRiShijiu = null;

    // Detaches the listener set in the constructor so the view no longer calls back into the
    // activity, then drops this object's own reference; only these two views carry listeners, so
    // nothing else needs detaching.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    // Same detach-then-drop for lack_clinical; the listener has to be removed before the field is
    // nulled, because the field is the only handle to the view left here.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
