/*
 * Binds the activity's nine annotated view fields by id and clears them again on unbind. Each
 * lookup fails with an exception when the view is missing or has another type, so the layout must
 * hold all nine ids with matching widget classes.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class KnowledgeLiveActivity_ViewBinding implements Unbinder {
  private KnowledgeLiveActivity target;

  @UiThread
  public KnowledgeLiveActivity_ViewBinding(KnowledgeLiveActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeLiveActivity_ViewBinding(KnowledgeLiveActivity target, View source) {
    this.target = target;

    target.tlChannel = Utils.findRequiredViewAsType(source, R.id.tl_channel, "field 'tlChannel'", TabLayout.class);
    target.vpChannel = Utils.findRequiredViewAsType(source, R.id.vp_channel, "field 'vpChannel'", ViewPager.class);
    target.rlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'rlVideoContainer'", RelativeLayout.class);
    target.ivPlayerVideo = Utils.findRequiredViewAsType(source, R.id.iv_player_video, "field 'ivPlayerVideo'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeLiveActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding keeps no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any call on these fields in the activity throws NullPointerException, so unbind
    // must come after the last view access.
    target.tlChannel = null;
    target.vpChannel = null;
    target.rlVideoContainer = null;
    target.ivPlayerVideo = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.llZan = null;
    target.tvWatchNum = null;
    target.ivShare = null;
  }
}
