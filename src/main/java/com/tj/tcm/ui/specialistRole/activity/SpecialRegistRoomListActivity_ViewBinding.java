// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the screen's recyclerview field from the layout and empties it again on unbind; unbinding
 * twice throws.
 */
public class SpecialRegistRoomListActivity_ViewBinding implements Unbinder {
  private SpecialRegistRoomListActivity target;

  @UiThread
  public SpecialRegistRoomListActivity_ViewBinding(SpecialRegistRoomListActivity target) {
    // Looks the view up under the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistRoomListActivity_ViewBinding(SpecialRegistRoomListActivity target,
      View source) {
    this.target = target;

    // Fails immediately if the id is absent or the view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRegistRoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null the binder is spent and keeps no reference to the activity.
    this.target = null;

    target.recyclerview = null;
  }
}
