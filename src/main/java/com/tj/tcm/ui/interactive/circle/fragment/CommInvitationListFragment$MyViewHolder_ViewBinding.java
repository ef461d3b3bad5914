/*
 * Fills and clears the twelve view fields of one CommInvitationListFragment row holder. The
 * constructor looks up each id in the row view with findRequiredViewAsType and assigns the result
 * to the matching field. That call throws if an id is missing or has another view type, and it
 * names the quoted field in the message. unbind nulls every field and forgets the holder, so a
 * given binding can be cleared only once.
 */
package com.tj.tcm.ui.interactive.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class CommInvitationListFragment$MyViewHolder_ViewBinding implements Unbinder {
  private CommInvitationListFragment.MyViewHolder target;

  @UiThread
  public CommInvitationListFragment$MyViewHolder_ViewBinding(
      CommInvitationListFragment.MyViewHolder target, View source) {
    this.target = target;

    // llRoot is the row view whose tap the fragment uses to open a post's details.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.headNameTv = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'headNameTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", SimpleImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'subTitleTv'", TextView.class);
    target.lookNumTV = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'lookNumTV'", TextView.class);
    target.star_numTV = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'star_numTV'", TextView.class);
    target.comment_numTV = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'comment_numTV'", TextView.class);
    // This is the nested RecyclerView that the fragment fills with each post's picture strip.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommInvitationListFragment.MyViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.llContainer = null;
    target.tvReply = null;
    target.headNameTv = null;
    target.headIv = null;
    target.dateTv = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.lookNumTV = null;
    target.star_numTV = null;
    target.comment_numTV = null;
    target.mRecyclerView = null;
  }
}
