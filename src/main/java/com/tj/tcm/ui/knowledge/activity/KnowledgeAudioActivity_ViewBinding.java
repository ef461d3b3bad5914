/*
 * Looks up views from the activity's layout, stores them in KnowledgeAudioActivity's fields, and
 * routes clicks on four of them to its onClickView method; unbind reverses all of it. The
 * constructor finds each view by resource id under the source root and casts it to the field's
 * type. The four clickable views are also kept here so unbind can detach their listeners. Binding
 * belongs on the UI thread after the layout exists, and unbind works only once because it clears
 * the stored target.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class KnowledgeAudioActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private KnowledgeAudioActivity target;

  /**
   * Clickable views are kept in fields of their own so unbind can remove the listeners set on
   * them, even after the target's fields are nulled.
   */
  private View view2131755409;

  private View view2131755415;

  private View view2131755416;

  private View view2131755417;

  @UiThread
  public KnowledgeAudioActivity_ViewBinding(KnowledgeAudioActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeAudioActivity_ViewBinding(final KnowledgeAudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivAudioBg = Utils.findRequiredViewAsType(source, R.id.iv_audio_bg, "field 'ivAudioBg'", ImageView.class);
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
    target.ivAudioSingleBg = Utils.findRequiredViewAsType(source, R.id.iv_audio_single_bg, "field 'ivAudioSingleBg'", SimpleImageView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'sbProgress'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.ivAudioZan = Utils.findRequiredViewAsType(source, R.id.iv_audio_zan, "field 'ivAudioZan'", ImageView.class);
    target.tvAudioZanNum = Utils.findRequiredViewAsType(source, R.id.tv_audio_zan_num, "field 'tvAudioZanNum'", TextView.class);
    // Found and cast in two steps because the same view also receives a click listener; the
    // description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.ll_vod_zan, "field 'llVodZan' and method 'onClickView'");
    target.llVodZan = Utils.castView(view, R.id.ll_vod_zan, "field 'llVodZan'", LinearLayout.class);
    view2131755409 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a fast
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, which has to tell the views apart by the view
        // passed in.
        target.onClickView(p0);
      }
    });
    target.ivAudioWatch = Utils.findRequiredViewAsType(source, R.id.iv_audio_watch, "field 'ivAudioWatch'", ImageView.class);
    target.tvAudioWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_audio_watch_num, "field 'tvAudioWatchNum'", TextView.class);
    target.llWatch = Utils.findRequiredViewAsType(source, R.id.ll_watch, "field 'llWatch'", LinearLayout.class);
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
    target.ivVodComment = Utils.findRequiredViewAsType(source, R.id.iv_vod_comment, "field 'ivVodComment'", ImageView.class);
    target.tvVodCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_vod_comment_num, "field 'tvVodCommentNum'", TextView.class);
    target.rlAudioFunction = Utils.findRequiredViewAsType(source, R.id.rl_audio_function, "field 'rlAudioFunction'", RelativeLayout.class);
    target.rvAudioDetail = Utils.findRequiredViewAsType(source, R.id.rv_audio_detail, "field 'rvAudioDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_comment, "field 'flComment' and method 'onClickView'");
    target.flComment = Utils.castView(view, R.id.fl_comment, "field 'flComment'", LinearLayout.class);
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeAudioActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before any view fields are cleared, so a failure part way through
    // still leaves this binding marked as released.
    this.target = null;

    // Nulling the view fields lets the activity stop holding its views after they are torn down.
    target.ivAudioBg = null;
    target.tvAudioTitle = null;
    target.ivAudioSingleBg = null;
    target.start = null;
    target.current = null;
    target.sbProgress = null;
    target.total = null;
    target.ivAudioZan = null;
    target.tvAudioZanNum = null;
    target.llVodZan = null;
    target.ivAudioWatch = null;
    target.tvAudioWatchNum = null;
    target.llWatch = null;
    target.ivVodCollect = null;
    target.ivVodShare = null;
    target.ivVodComment = null;
    target.tvVodCommentNum = null;
    target.rlAudioFunction = null;
    target.rvAudioDetail = null;
    target.flComment = null;

    // The anonymous listeners capture target, so they are removed to keep the views from holding
    // on to the activity.
    view2131755409.setOnClickListener(null);
    view2131755409 = null;
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755417.setOnClickListener(null);
    view2131755417 = null;
  }
}
