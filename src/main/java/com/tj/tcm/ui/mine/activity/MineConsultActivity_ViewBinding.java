/*
 * Binds the consult activity's tab bar and pager fields by id and nulls them on unbind. When no
 * source view is given, it searches the window's decor view.
 */
package com.tj.tcm.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class MineConsultActivity_ViewBinding implements Unbinder {
  private MineConsultActivity target;

  @UiThread
  public MineConsultActivity_ViewBinding(MineConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineConsultActivity_ViewBinding(MineConsultActivity target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing or the view has another type.
    target.mineConsultTab = Utils.findRequiredViewAsType(source, R.id.mine_consult_tab, "field 'mineConsultTab'", TabLayout.class);
    target.mineConsultVp = Utils.findRequiredViewAsType(source, R.id.mine_consult_vp, "field 'mineConsultVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineConsultActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineConsultTab = null;
    target.mineConsultVp = null;
  }
}
