// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.interactive.healthMap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the back icon, the title and the Baidu MapView of HealthyMapViewActivity to its fields
 * without listeners, and nulls them in unbind, which may run only once.
 */
public class HealthyMapViewActivity_ViewBinding implements Unbinder {
  private HealthyMapViewActivity target;

  @UiThread
  public HealthyMapViewActivity_ViewBinding(HealthyMapViewActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyMapViewActivity_ViewBinding(HealthyMapViewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The map comes from the id bmapView and must be a MapView there.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyMapViewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mMapView = null;
  }
}
