/*
 * Sets and clears the single image field of InvitationImageLsitAdapter.ViewHolder by finding the
 * view with id banner_image under the row view and casting it to SimpleImageView. unbind nulls
 * that field and works only once; a second call throws IllegalStateException.
 */
package com.tj.tcm.ui.interactive.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class InvitationImageLsitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitationImageLsitAdapter.ViewHolder target;

  @UiThread
  public InvitationImageLsitAdapter$ViewHolder_ViewBinding(InvitationImageLsitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a SimpleImageView.
    target.photoIV = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'photoIV'", SimpleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationImageLsitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoIV = null;
  }
}
