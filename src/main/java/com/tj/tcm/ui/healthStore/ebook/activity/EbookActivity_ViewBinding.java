/*
 * ButterKnife binder for EbookActivity: its constructor finds each view by id under a root view
 * and stores it in the activity's matching field, and unbind sets those fields back to null. A
 * binder can be unbound only once.
 */
package com.tj.tcm.ui.healthStore.ebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.widget.ForbidSlideViewPager;
import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;

public class EbookActivity_ViewBinding implements Unbinder {
  private EbookActivity target;

  @UiThread
  public EbookActivity_ViewBinding(EbookActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbookActivity_ViewBinding(EbookActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", MyViewPager.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.ebookTypeRecy = Utils.findRequiredViewAsType(source, R.id.ebook_type_recy, "field 'ebookTypeRecy'", RecyclerView.class);
    target.ebookVp = Utils.findRequiredViewAsType(source, R.id.ebook_vp, "field 'ebookVp'", ForbidSlideViewPager.class);
    target.rankBtn = Utils.findRequiredViewAsType(source, R.id.rank_btn, "field 'rankBtn'", TextView.class);
    target.newBtn = Utils.findRequiredViewAsType(source, R.id.new_btn, "field 'newBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookActivity target = this.target;
    // target is nulled below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity no longer holds its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.vpBanner = null;
    target.llPoints = null;
    target.ebookTypeRecy = null;
    target.ebookVp = null;
    target.rankBtn = null;
    target.newBtn = null;
  }
}
