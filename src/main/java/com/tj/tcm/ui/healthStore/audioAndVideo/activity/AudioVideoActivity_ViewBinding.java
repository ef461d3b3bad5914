/*
 * Butter Knife binding for AudioVideoActivity. The constructor looks up each view by id from the
 * given root, casts it to the field's type and stores it on the activity; a required lookup fails
 * when its view is missing. The two section headers also get debounced click listeners that call
 * onViewClicked. unbind reverses this: it nulls every field and detaches both listeners, and it
 * can run only once.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;

public class AudioVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private AudioVideoActivity target;

  /**
   * Header views kept so unbind can remove their click listeners.
   */
  private View view2131755231;

  private View view2131755235;

  @UiThread
  public AudioVideoActivity_ViewBinding(AudioVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioVideoActivity_ViewBinding(final AudioVideoActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.medical_vp_banner, "field 'vpBanner'", MyViewPager.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.viewChannelVideo = Utils.findRequiredView(source, R.id.view_channel_video, "field 'viewChannelVideo'");
    target.tvChannelVideo = Utils.findRequiredViewAsType(source, R.id.tv_channel_video, "field 'tvChannelVideo'", TextView.class);
    // The view is looked up once, then cast for the field, stored for unbinding and given a
    // listener. DebouncingOnClickListener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.ll_parent_video, "field 'llParentVideo' and method 'onViewClicked'");
    target.llParentVideo = Utils.castView(view, R.id.ll_parent_video, "field 'llParentVideo'", LinearLayout.class);
    view2131755231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoRecy = Utils.findRequiredViewAsType(source, R.id.video_recy, "field 'videoRecy'", RecyclerView.class);
    target.viewChannelAudio = Utils.findRequiredView(source, R.id.view_channel_audio, "field 'viewChannelAudio'");
    target.tvChannelAudio = Utils.findRequiredViewAsType(source, R.id.tv_channel_audio, "field 'tvChannelAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parent_audio, "field 'llParentAudio' and method 'onViewClicked'");
    target.llParentAudio = Utils.castView(view, R.id.ll_parent_audio, "field 'llParentAudio'", LinearLayout.class);
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioRecy = Utils.findRequiredViewAsType(source, R.id.audio_recy, "field 'audioRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioVideoActivity target = this.target;
    // A second call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops holding the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.vpBanner = null;
    target.flBanner = null;
    target.llPoints = null;
    target.viewChannelVideo = null;
    target.tvChannelVideo = null;
    target.llParentVideo = null;
    target.videoRecy = null;
    target.viewChannelAudio = null;
    target.tvChannelAudio = null;
    target.llParentAudio = null;
    target.audioRecy = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
  }
}
