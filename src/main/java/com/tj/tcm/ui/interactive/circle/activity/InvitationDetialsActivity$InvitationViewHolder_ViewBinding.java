/*
 * Binds the views of one InvitationViewHolder and later clears them. The constructor looks up
 * seven child views of a comment row by id and stores each in the holder's fields, and unbind sets
 * them back to null.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class InvitationDetialsActivity$InvitationViewHolder_ViewBinding implements Unbinder {
  private InvitationDetialsActivity.InvitationViewHolder target;

  @UiThread
  public InvitationDetialsActivity$InvitationViewHolder_ViewBinding(
      InvitationDetialsActivity.InvitationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has a different type.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", SimpleImageView.class);
    target.headNameTv = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'headNameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.startNumTv = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'startNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationDetialsActivity.InvitationViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failed call cannot leave a half-released
    // binding that looks live.
    this.target = null;

    target.headIv = null;
    target.headNameTv = null;
    target.dateTv = null;
    target.contentTv = null;
    target.tvReply = null;
    target.llContainer = null;
    target.startNumTv = null;
  }
}
