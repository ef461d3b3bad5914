// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.healthStore.audioAndVideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the audio/video directory fragment's sort label to its tvSort field and sets no click
 * listeners.
 */
public class AVDirectoryFragment_ViewBinding implements Unbinder {
  private AVDirectoryFragment target;

  @UiThread
  public AVDirectoryFragment_ViewBinding(AVDirectoryFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no tv_sort view or that view is not a
    // TextView.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AVDirectoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this tvSort is null, so fragment code that runs after unbind must not use it.
    target.tvSort = null;
  }
}
