// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.interactive.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of MeOpenDiscussActivity's layout to its fields without any click listeners, and
 * clears them again in unbind, which may run only once.
 */
public class MeOpenDiscussActivity_ViewBinding implements Unbinder {
  private MeOpenDiscussActivity target;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  @UiThread
  public MeOpenDiscussActivity_ViewBinding(MeOpenDiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when its id is missing or the view's type differs from the field's.
   */
  @UiThread
  public MeOpenDiscussActivity_ViewBinding(MeOpenDiscussActivity target, View source) {
    this.target = target;

    target.openDiscussStartbtn = Utils.findRequiredViewAsType(source, R.id.open_discuss_startbtn, "field 'openDiscussStartbtn'", Button.class);
    target.startConnect = Utils.findRequiredViewAsType(source, R.id.start_connect, "field 'startConnect'", EditText.class);
    target.startTitle = Utils.findRequiredViewAsType(source, R.id.start_title, "field 'startTitle'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeOpenDiscussActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; this class holds no view references of its own.
    target.openDiscussStartbtn = null;
    target.startConnect = null;
    target.startTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
  }
}
