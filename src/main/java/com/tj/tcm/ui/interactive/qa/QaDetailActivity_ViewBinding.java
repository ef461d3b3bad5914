// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.interactive.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that fills the activity's webview and tvLoading fields from the layout and
 * clears them in unbind.
 */
public class QaDetailActivity_ViewBinding implements Unbinder {
  private QaDetailActivity target;

  @UiThread
  public QaDetailActivity_ViewBinding(QaDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaDetailActivity_ViewBinding(QaDetailActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has another type, so layout changes must keep these
    // ids and types.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QaDetailActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvLoading = null;
  }
}
