// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.healthStore.ebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven views of the ebook detail screen to the activity's fields and sets no click
 * listeners.
 */
public class EbookDetailActivity_ViewBinding implements Unbinder {
  private EbookDetailActivity target;

  @UiThread
  public EbookDetailActivity_ViewBinding(EbookDetailActivity target) {
    // Searches the whole window from its decor view, so this must run after the activity's content
    // view is set, or the first lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbookDetailActivity_ViewBinding(EbookDetailActivity target, View source) {
    this.target = target;

    // Lookups run in this order and each throws IllegalStateException on a missing id or a wrong
    // view type, so a failure leaves the earlier fields set and the later ones null.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", SimpleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // This binding only finds the tab strip and the pager; nothing here links the TabLayout to the
    // ViewPager.
    target.ebbokDetailsTab = Utils.findRequiredViewAsType(source, R.id.ebbok_details_tab, "field 'ebbokDetailsTab'", TabLayout.class);
    target.ebbokDetailsVp = Utils.findRequiredViewAsType(source, R.id.ebbok_details_vp, "field 'ebbokDetailsVp'", ViewPager.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEditer = Utils.findRequiredViewAsType(source, R.id.tv_editer, "field 'tvEditer'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookDetailActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so activity code that runs after unbind must not touch
    // these views.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvRead = null;
    target.ebbokDetailsTab = null;
    target.ebbokDetailsVp = null;
    target.ivCollect = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEditer = null;
    target.llCollect = null;
    target.tv_collect = null;
  }
}
