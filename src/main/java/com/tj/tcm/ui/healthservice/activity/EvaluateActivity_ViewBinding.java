// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.healthservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.LinesEditView;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of the evaluation screen to the activity's fields, and sends clicks on the
 * back icon and the submit button to the one onViewClicked, which has to tell them apart by view
 * id.
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131755273;

  private View view2131756257;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Searches the whole window from its decor view, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing, and castView
    // throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755273 = view;
    // The debouncing listener ignores further clicks, on any such listener, until the main thread
    // has run once after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", LinesEditView.class);
    target.payOrderImg = Utils.findRequiredViewAsType(source, R.id.pay_order_img, "field 'payOrderImg'", SimpleImageView.class);
    target.payOrderTitle = Utils.findRequiredViewAsType(source, R.id.pay_order_title, "field 'payOrderTitle'", TextView.class);
    // The field named recyclerView is bound to the rv_pic id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    view2131756257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.payOrderImg = null;
    target.payOrderTitle = null;
    target.recyclerView = null;
    target.submit_btn = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131756257.setOnClickListener(null);
    view2131756257 = null;
  }
}
