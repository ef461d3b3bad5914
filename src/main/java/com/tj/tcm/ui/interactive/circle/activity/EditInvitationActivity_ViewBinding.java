// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import com.tj.tcm.util.ContainsEmojiEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the fields and click handlers of an EditInvitationActivity to views in its layout, and
 * undoes this in unbind.
 */
public class EditInvitationActivity_ViewBinding implements Unbinder {
  private EditInvitationActivity target;

  /**
   * Kept so that unbind can remove the click listener on the send button; view2131756249 does the
   * same for the close icon.
   */
  private View view2131756250;

  private View view2131756249;

  @UiThread
  public EditInvitationActivity_ViewBinding(EditInvitationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInvitationActivity_ViewBinding(final EditInvitationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is missing or the view
    // has the wrong type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ContainsEmojiEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view2131756250 = view;
    // Butter Knife's debouncing listener drops a repeated tap that arrives before the previous
    // click is handled, so a double tap sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcUploadImg = Utils.findRequiredViewAsType(source, R.id.rec_up_img, "field 'rcUploadImg'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    view2131756249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInvitationActivity target = this.target;
    // A second call to unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.btnSend = null;
    target.rcUploadImg = null;
    target.emptyView = null;

    // The listeners reference target, so they are removed to let the activity be collected.
    view2131756250.setOnClickListener(null);
    view2131756250 = null;
    view2131756249.setOnClickListener(null);
    view2131756249 = null;
  }
}
