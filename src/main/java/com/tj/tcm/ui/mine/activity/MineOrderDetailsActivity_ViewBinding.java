// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds nineteen views of the order details screen into fields of the activity: title bar, refund
 * text, order number, contact, hospital picture and texts, prices, count, date, and the group
 * number list with its layout. unbind nulls the same nineteen.
 */
public class MineOrderDetailsActivity_ViewBinding implements Unbinder {
  private MineOrderDetailsActivity target;

  @UiThread
  public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target) {
    // Uses the window's decor view as source, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required. One missing id, such as a layout without tv_refund, makes this
    // constructor throw IllegalStateException naming that field, and the fields assigned before it
    // stay set.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // ivHospitalImg must be a SimpleImageView in the layout, because a view of another class fails
    // the type check.
    target.ivHospitalImg = Utils.findRequiredViewAsType(source, R.id.iv_hospital_img, "field 'ivHospitalImg'", SimpleImageView.class);
    target.tvHospitalTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_title, "field 'tvHospitalTitle'", TextView.class);
    target.tvServerTitle = Utils.findRequiredViewAsType(source, R.id.tv_server_title, "field 'tvServerTitle'", TextView.class);
    target.tvHospitalServer = Utils.findRequiredViewAsType(source, R.id.tv_hospital_server, "field 'tvHospitalServer'", TextView.class);
    target.tvHospitalPrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_price, "field 'tvHospitalPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    target.tvHospitalAllprice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_allprice, "field 'tvHospitalAllprice'", TextView.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    // The quoted strings only feed the error message; the underscore field names are used as they
    // stand.
    target.group_number_recy = Utils.findRequiredViewAsType(source, R.id.group_number_recy, "field 'group_number_recy'", RecyclerView.class);
    target.ll_group_number = Utils.findRequiredViewAsType(source, R.id.ll_group_number, "field 'll_group_number'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on the view tree, and reading any of these
    // fields after unbind gives null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRefund = null;
    target.tvOrderNumber = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivHospitalImg = null;
    target.tvHospitalTitle = null;
    target.tvServerTitle = null;
    target.tvHospitalServer = null;
    target.tvHospitalPrice = null;
    target.tvNum = null;
    target.tvPriceNum = null;
    target.tvHospitalAllprice = null;
    target.tvAllprice = null;
    target.tvOrderDate = null;
    target.group_number_recy = null;
    target.ll_group_number = null;
  }
}
