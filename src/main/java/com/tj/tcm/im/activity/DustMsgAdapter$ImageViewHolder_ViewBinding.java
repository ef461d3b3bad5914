/*
 * Finds the four views of a DustMsgAdapter.ImageViewHolder in an inflated item layout, stores them
 * in its fields, and later clears them. The constructor fills every field. Unbind may run only
 * once, because it drops the held target and a second call throws.
 */
package com.tj.tcm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.tj.tcm.R;

public class DustMsgAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private DustMsgAdapter.ImageViewHolder target;

  @UiThread
  public DustMsgAdapter$ImageViewHolder_ViewBinding(DustMsgAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // If an id is absent, findRequiredViewAsType throws with the quoted field name in the message.
    // If the view has another type, the cast fails, so the layout must supply all four ids with
    // these view types.
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.message_item_time, "field 'timeTV'", TextView.class);
    target.avterIV = Utils.findRequiredViewAsType(source, R.id.message_item_av, "field 'avterIV'", HeadImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.message_item_nickname, "field 'nicknameTV'", TextView.class);
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.message_item_image, "field 'imageIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DustMsgAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any repeated unbind hit the check
    // above.
    this.target = null;

    target.timeTV = null;
    target.avterIV = null;
    target.nicknameTV = null;
    target.imageIV = null;
  }
}
