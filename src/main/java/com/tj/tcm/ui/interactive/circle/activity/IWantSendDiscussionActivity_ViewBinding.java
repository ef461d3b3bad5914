// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title text and two edit fields of IWantSendDiscussionActivity and sends clicks on the
 * send button to its onViewClicked(); unbind undoes both.
 */
public class IWantSendDiscussionActivity_ViewBinding implements Unbinder {
  private IWantSendDiscussionActivity target;

  /**
   * Holds the send button so that unbind can remove its listener; the activity gets no reference
   * to this view.
   */
  private View view2131755348;

  @UiThread
  public IWantSendDiscussionActivity_ViewBinding(IWantSendDiscussionActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IWantSendDiscussionActivity_ViewBinding(final IWantSendDiscussionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The send button gets no field in the activity; it is fetched only to attach the listener,
    // and the quoted description appears in the error if it is missing.
    view = Utils.findRequiredView(source, R.id.btn_send_discussion, "method 'onViewClicked'");
    view2131755348 = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a fast double tap does not call onViewClicked() twice.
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
    IWantSendDiscussionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // anonymous listener, which captures the activity.
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
  }
}
