/*
 * Connects the activity's bound view fields to views in its layout. The constructor looks up each
 * id in the source view, which is the window's decor view for the one-argument form, checks its
 * type and assigns it to the matching field. unbind sets the same fields back to null and clears
 * the stored target, so a second call throws.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class AudioVideoDetailsActivity_ViewBinding implements Unbinder {
  private AudioVideoDetailsActivity target;

  @UiThread
  public AudioVideoDetailsActivity_ViewBinding(AudioVideoDetailsActivity target) {
    // The activity's whole window is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioVideoDetailsActivity_ViewBinding(AudioVideoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, and the quoted field
    // name appears in the error.
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tvAdvantage'", TextView.class);
    target.tv_update_num = Utils.findRequiredViewAsType(source, R.id.tv_update_num, "field 'tv_update_num'", TextView.class);
    target.tv_subscriber_num = Utils.findRequiredViewAsType(source, R.id.tv_subscriber_num, "field 'tv_subscriber_num'", TextView.class);
    target.avDetailsTab = Utils.findRequiredViewAsType(source, R.id.av_details_tab, "field 'avDetailsTab'", TabLayout.class);
    target.avDetailsVp = Utils.findRequiredViewAsType(source, R.id.av_details_vp, "field 'avDetailsVp'", ViewPager.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", SimpleImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioVideoDetailsActivity target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.tvVideoNum = null;
    target.tvAdvantage = null;
    target.tv_update_num = null;
    target.tv_subscriber_num = null;
    target.avDetailsTab = null;
    target.avDetailsVp = null;
    target.tvPay = null;
    target.ivPhoto = null;
    target.iv_right = null;
  }
}
