// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the back icon and reply field of InvitationDetialsActivity and sends send-button clicks to
 * its onViewClicked(), which takes no view argument.
 */
public class InvitationDetialsActivity_ViewBinding implements Unbinder {
  private InvitationDetialsActivity target;

  /**
   * The send button, kept only so that unbind can detach its listener.
   */
  private View view2131756250;

  @UiThread
  public InvitationDetialsActivity_ViewBinding(InvitationDetialsActivity target) {
    // The decor view is the search root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationDetialsActivity_ViewBinding(final InvitationDetialsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etReplyContent = Utils.findRequiredViewAsType(source, R.id.et_reply_content, "field 'etReplyContent'", EditText.class);
    // Only the click is bound here; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view2131756250 = view;
    // target is final so that the anonymous listener can call it; because of that capture, unbind
    // must clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationDetialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etReplyContent = null;

    // Detaching first means the button can no longer reach the activity through the listener.
    view2131756250.setOnClickListener(null);
    view2131756250 = null;
  }
}
