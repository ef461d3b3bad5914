/*
 * Attaches the fragment's message text view, found in the source view, and detaches it on unbind,
 * so the fragment holds the view only between the two calls.
 */
package com.tj.tcm.ui.interactive.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class DoctorMessageFragment_ViewBinding implements Unbinder {
  private DoctorMessageFragment target;

  @UiThread
  public DoctorMessageFragment_ViewBinding(DoctorMessageFragment target, View source) {
    this.target = target;

    // This lookup requires the view to exist in the source and to be a TextView.
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorMessageFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
  }
}
