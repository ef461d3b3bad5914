/*
 * Binds and clears the details TextView of AVDetailsFragment. The constructor looks up the
 * required view and assigns it, and unbind releases both the fragment and the view reference.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class AVDetailsFragment_ViewBinding implements Unbinder {
  private AVDetailsFragment target;

  @UiThread
  public AVDetailsFragment_ViewBinding(AVDetailsFragment target, View source) {
    this.target = target;

    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AVDetailsFragment target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_details = null;
  }
}
