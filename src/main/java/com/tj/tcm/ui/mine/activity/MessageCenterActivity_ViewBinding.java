/*
 * Binds the message center activity's annotated view fields to views found by id, and clears them
 * again on unbind. The constructor taking only the activity uses its window's decor view as the
 * search root and delegates to the two-argument constructor, which does the lookups. unbind works
 * once per instance; because it clears the target, a second call throws.
 */
package com.tj.tcm.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.sry_notification = Utils.findRequiredViewAsType(source, R.id.sry_notification, "field 'sry_notification'", SwipeRefreshLayout.class);
    target.rv_notification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rv_notification'", RecyclerView.class);
    target.sry_comment = Utils.findRequiredViewAsType(source, R.id.sry_comment, "field 'sry_comment'", SwipeRefreshLayout.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.rl_not_accept = Utils.findRequiredViewAsType(source, R.id.rl_not_accept, "field 'rl_not_accept'", RelativeLayout.class);
    target.rl_accepted = Utils.findRequiredViewAsType(source, R.id.rl_accepted, "field 'rl_accepted'", RelativeLayout.class);
    target.tv_not_accept = Utils.findRequiredViewAsType(source, R.id.tv_not_accept, "field 'tv_not_accept'", TextView.class);
    target.tv_accepted = Utils.findRequiredViewAsType(source, R.id.tv_accepted, "field 'tv_accepted'", TextView.class);
    target.notification_num = Utils.findRequiredViewAsType(source, R.id.notification_num, "field 'notification_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    // The indicator fields are plain View, so no type check is needed.
    target.v_not_accept_select = Utils.findRequiredView(source, R.id.v_not_accept_select, "field 'v_not_accept_select'");
    target.v_accepted_select = Utils.findRequiredView(source, R.id.v_accepted_select, "field 'v_accepted_select'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Guards against a double unbind; the target is detached before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sry_notification = null;
    target.rv_notification = null;
    target.sry_comment = null;
    target.rv_comment = null;
    target.rl_not_accept = null;
    target.rl_accepted = null;
    target.tv_not_accept = null;
    target.tv_accepted = null;
    target.notification_num = null;
    target.comment_num = null;
    target.v_not_accept_select = null;
    target.v_accepted_select = null;
  }
}
