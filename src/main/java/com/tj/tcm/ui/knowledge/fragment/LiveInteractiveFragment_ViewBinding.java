// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.knowledge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
 * Fills the fragment's list, refresh layout, comment input and send button fields from source and
 * routes taps on the send button to onViewClick; unbind undoes both.
 */
public class LiveInteractiveFragment_ViewBinding implements Unbinder {
  private LiveInteractiveFragment target;

  /**
   * Holds the send button so unbind can remove its listener after the fragment's fields have been
   * cleared.
   */
  private View view2131756793;

  @UiThread
  public LiveInteractiveFragment_ViewBinding(final LiveInteractiveFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClick'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    view2131756793 = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before the main thread has run
    // the task it posted after the previous tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInteractiveFragment target = this.target;
    // target is read into a local and the field is cleared first, so a second unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeRefresh = null;
    target.etCommentContent = null;
    target.tvCommentSend = null;

    view2131756793.setOnClickListener(null);
    view2131756793 = null;
  }
}
