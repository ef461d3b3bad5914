// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.specialistRole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binder for the hospital picking screen, setting its search box, search button, result list, type
 * panel and type list fields, and releasing them in unbind.
 */
public class SpecialRegistHospitalListActivity_ViewBinding implements Unbinder {
  private SpecialRegistHospitalListActivity target;

  @UiThread
  public SpecialRegistHospitalListActivity_ViewBinding(SpecialRegistHospitalListActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRegistHospitalListActivity_ViewBinding(SpecialRegistHospitalListActivity target,
      View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lvSelect = Utils.findRequiredViewAsType(source, R.id.lv_select, "field 'lvSelect'", ListView.class);
    // Found without a cast, so viewClear can be any kind of View.
    target.viewClear = Utils.findRequiredView(source, R.id.view_clear, "field 'viewClear'");
    // The fields ll_type and rc_type keep their underscore names; tvType below is bound from the
    // id type, not tv_type.
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", RelativeLayout.class);
    target.rc_type = Utils.findRequiredViewAsType(source, R.id.rc_type, "field 'rc_type'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after the target is dropped; a repeat unbind throws
    // IllegalStateException.
    SpecialRegistHospitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.lvSelect = null;
    target.viewClear = null;
    target.ll_type = null;
    target.rc_type = null;
    target.tvType = null;
  }
}
