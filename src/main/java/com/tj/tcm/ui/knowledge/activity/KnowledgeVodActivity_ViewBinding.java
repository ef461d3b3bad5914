/*
 * Connects KnowledgeVodActivity's @BindView fields and @OnClick handler to the views in its
 * layout. The constructor finds each required view by id and casts it, so a missing or mistyped
 * view fails at bind time. The four clickable views get listeners that call onClickView and are
 * kept in fields so unbind can detach them. unbind clears every field and listener; calling it
 * twice throws.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tj.base.av.video.VodPlayer;
import com.tj.tcm.R;

public class KnowledgeVodActivity_ViewBinding implements Unbinder {
  private KnowledgeVodActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131755415;

  private View view2131755409;

  private View view2131755417;

  private View view2131755416;

  @UiThread
  public KnowledgeVodActivity_ViewBinding(KnowledgeVodActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeVodActivity_ViewBinding(final KnowledgeVodActivity target, View source) {
    this.target = target;

    View view;
    target.ivVodZan = Utils.findRequiredViewAsType(source, R.id.iv_vod_zan, "field 'ivVodZan'", ImageView.class);
    target.tvVodZan = Utils.findRequiredViewAsType(source, R.id.tv_vod_zan, "field 'tvVodZan'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_vod_zan, "field 'llVodZan' and method 'onClickView'");
    target.llVodZan = Utils.castView(view, R.id.ll_vod_zan, "field 'llVodZan'", LinearLayout.class);
    view2131755409 = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vod_collect, "field 'ivVodCollect' and method 'onClickView'");
    target.ivVodCollect = Utils.castView(view, R.id.iv_vod_collect, "field 'ivVodCollect'", ImageView.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vod_share, "field 'ivVodShare' and method 'onClickView'");
    target.ivVodShare = Utils.castView(view, R.id.iv_vod_share, "field 'ivVodShare'", ImageView.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views without click handling are only found and cast.
    target.ivVodComment = Utils.findRequiredViewAsType(source, R.id.iv_vod_comment, "field 'ivVodComment'", ImageView.class);
    target.tvVodCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_vod_comment_num, "field 'tvVodCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_comment, "field 'flComment' and method 'onClickView'");
    target.flComment = Utils.castView(view, R.id.fl_comment, "field 'flComment'", LinearLayout.class);
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvVodWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_vod_watch_num, "field 'tvVodWatchNum'", TextView.class);
    target.rlVodFunction = Utils.findRequiredViewAsType(source, R.id.rl_vod_function, "field 'rlVodFunction'", RelativeLayout.class);
    target.rvVodDetail = Utils.findRequiredViewAsType(source, R.id.rv_vod_detail, "field 'rvVodDetail'", RecyclerView.class);
    target.vodPlayer = Utils.findRequiredViewAsType(source, R.id.vod_player, "field 'vodPlayer'", VodPlayer.class);
    target.ivPlayerVideo = Utils.findRequiredViewAsType(source, R.id.iv_player_video, "field 'ivPlayerVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeVodActivity target = this.target;
    // A second call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVodZan = null;
    target.tvVodZan = null;
    target.llVodZan = null;
    target.ivVodCollect = null;
    target.ivVodShare = null;
    target.ivVodComment = null;
    target.tvVodCommentNum = null;
    target.flComment = null;
    target.tvVodWatchNum = null;
    target.rlVodFunction = null;
    target.rvVodDetail = null;
    target.vodPlayer = null;
    target.ivPlayerVideo = null;

    // Detaching listeners stops the views from holding the activity through onClickView after
    // unbinding.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755409.setOnClickListener(null);
    view2131755409 = null;
    view2131755417.setOnClickListener(null);
    view2131755417 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
  }
}
