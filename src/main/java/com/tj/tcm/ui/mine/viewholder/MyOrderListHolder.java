/*
 * Binds one order row in an order list and wires its buttons. The type argument picks the status
 * shown. For "3", refund_audit 1, 2 and 3 map to pending, approved and rejected review, and both
 * action areas are hidden. For "0", order states 1, 2, 3, 5 and 6 map to pending payment, paid,
 * completed, refunding and refunded in one green color. Any other type uses the same state mapping
 * without setting a color. Taps open order details, PayOrderActivity to pay or re-order, or
 * EvaluateActivity for a result.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.EvaluateActivity;
import com.tj.tcm.ui.healthservice.activity.PayOrderActivity;
import com.tj.tcm.ui.mine.activity.MineOrderDetailsActivity;
import com.tj.tcm.ui.mine.vo.mineOrder.MyOrderVo;

import java.util.ArrayList;

public class MyOrderListHolder extends RecyclerView.ViewHolder {
    private SimpleImageView iv_photo;
    private TextView tv_title;
    private TextView tv_pay_state;
    private TextView tv_order_sn;
    private TextView tv_price;
    private TextView tv_recur_order;
    private TextView tv_iscomment;
    private LinearLayout  ll;
    private TextView tv_obligation;
    private LinearLayout llParent;
    /**
     * Request code for the evaluation screen; its result reaches the hosting activity's
     * onActivityResult with this value.
     */
    private int COMMENT_FORCODE = 6;
    public MyOrderListHolder(View itemView) {
        super(itemView);
        iv_photo = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_pay_state = (TextView) itemView.findViewById(R.id.tv_pay_state);
        tv_order_sn = (TextView) itemView.findViewById(R.id.tv_order_sn);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_recur_order = (TextView) itemView.findViewById(R.id.tv_recur_order);
        tv_iscomment = (TextView) itemView.findViewById(R.id.tv_iscomment);
        ll = (LinearLayout) itemView.findViewById(R.id.ll);
        tv_obligation = (TextView) itemView.findViewById(R.id.tv_obligation);
        llParent = (LinearLayout) itemView.findViewById(R.id.llParent);
    }
    /**
     * The click listeners capture context, list and postion. When tapped, they read whatever the
     * list holds at that index then, not a copy taken at bind time.
     */
    public void onBindViewHolder(Context context, int postion, ArrayList<MyOrderVo> list, String type) {
        iv_photo.setImageUrl(list.get(postion).getGroup_pic());
        tv_title.setText(list.get(postion).getGroup_name());
        // The order number gets a fixed label prefix and the price a yuan sign; both strings are
        // rebuilt on every bind.
        tv_order_sn.setText("订单编号：" + list.get(postion).getOrder_sn());
        tv_price.setText("￥" + list.get(postion).getPrice());
        // type is the receiver of equals, so a null type throws NullPointerException.
        if (type.equals("3")) {
            if (list.get(postion).getRefund_audit().equals("1")) { //退款审核状态 1待审核 2审核通过 3审核未通过
                tv_pay_state.setText("待审核");
                // Each audit result gets its own text color: the approved one comes from a color
                // resource read through context, the others from parsed hex strings.
                tv_pay_state.setTextColor(Color.parseColor("#f56f31"));
            } else if (list.get(postion).getRefund_audit().equals("2")) {
                tv_pay_state.setText("审核通过");
                tv_pay_state.setTextColor(context.getResources().getColor(R.color.color_2db38f));
            } else if (list.get(postion).getRefund_audit().equals("3")) {

                tv_pay_state.setText("审核未通过");
                tv_pay_state.setTextColor(Color.parseColor("#e60606"));
            }
            // Refund rows never show the re-order block or the pay button, whatever the order
            // state.
            ll.setVisibility(View.GONE);
            tv_obligation.setVisibility(View.GONE);
        } else if (type.equals("0")) {
            // Each matched state sets both action areas, so a recycled view does not keep
            // visibility from an earlier order. ll appears only for completed orders and
            // tv_obligation only for unpaid ones.
            if (list.get(postion).getState().equals("1")) {         //订单状态 1待付款 2已付款 3已完成 5退款中 6已退款
                tv_pay_state.setText("待付款");
                tv_pay_state.setTextColor(Color.parseColor("#2ed38f"));
                ll.setVisibility(View.GONE);
                tv_obligation.setVisibility(View.VISIBLE);
            } else if (list.get(postion).getState().equals("2")) {
                tv_pay_state.setText("已付款");
                tv_pay_state.setTextColor(Color.parseColor("#2ed38f"));
                ll.setVisibility(View.GONE);
                tv_obligation.setVisibility(View.GONE);
            } else if (list.get(postion).getState().equals("3")) {
                tv_pay_state.setText("已完成");
                tv_pay_state.setTextColor(Color.parseColor("#2ed38f"));
                ll.setVisibility(View.VISIBLE);
                tv_obligation.setVisibility(View.GONE);
            } else if (list.get(postion).getState().equals("5")) {
                tv_pay_state.setText("退款中");
                tv_pay_state.setTextColor(Color.parseColor("#2ed38f"));
                ll.setVisibility(View.GONE);
                tv_obligation.setVisibility(View.GONE);
            } else if (list.get(postion).getState().equals("6")) {
                tv_pay_state.setText("已退款");
                tv_pay_state.setTextColor(Color.parseColor("#2ed38f"));
                ll.setVisibility(View.GONE);
                tv_obligation.setVisibility(View.GONE);
            }
        } else {
            // Same mapping as type "0", except the status text color is left as it was set on
            // earlier binds.
            if (list.get(postion).getState().equals("1")) {
                tv_pay_state.setText("待付款");
                ll.setVisibility(View.GONE);
                tv_obligation.setVisibility(View.VISIBLE);
            } else if (list.get(postion).getState().equals("2")) {
                tv_pay_state.setText("已付款");
                ll.setVisibility(View.GONE);
                tv_obligation.setVisibility(View.GONE);
            } else if (list.get(postion).getState().equals("3")) {
                tv_pay_state.setText("已完成");
                ll.setVisibility(View.VISIBLE);
                tv_obligation.setVisibility(View.GONE);
            } else if (list.get(postion).getState().equals("5")) {
                tv_pay_state.setText("退款中");
                ll.setVisibility(View.GONE);
                tv_obligation.setVisibility(View.GONE);
            } else if (list.get(postion).getState().equals("6")) {
                tv_pay_state.setText("已退款");
                ll.setVisibility(View.GONE);
                tv_obligation.setVisibility(View.GONE);
            }
        }
        // Only an iscomment value of "1" hides the evaluate button; every other value, including
        // empty, shows it.
        if (list.get(postion).getIscomment().equals("1")) {
            tv_iscomment.setVisibility(View.GONE);
        } else {
            tv_iscomment.setVisibility(View.VISIBLE);
        }
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MineOrderDetailsActivity.class);
                intent.putExtra("order_id",list.get(postion).getOrder_id());
                intent.putExtra("order_sn",list.get(postion).getOrder_sn());
                // The detail screen receives the visible status label, trimmed, as btn_state, so
                // it gets the label chosen above for this order type and state.
                intent.putExtra("btn_state",tv_pay_state.getText().toString().trim());
                context.startActivity(intent);
            }
        });
        // Re-ordering and paying a pending order send the same five extras to PayOrderActivity,
        // all taken from this order's group fields.
        tv_recur_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PayOrderActivity.class);
                intent.putExtra("group_pic", list.get(postion).getGroup_pic());
                intent.putExtra("group_id", list.get(postion).getGroup_id());
                intent.putExtra("group_name", list.get(postion).getGroup_name());
                intent.putExtra("price", list.get(postion).getPrice());
                intent.putExtra("group_number", list.get(postion).getNumber());
                context.startActivity(intent);
            }
        });
        tv_iscomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be an Activity, because the launch below casts it to start for
                // a result with COMMENT_FORCODE; any other context makes the cast throw
                // ClassCastException.
                Intent intent = new Intent(context, EvaluateActivity.class);
                intent.putExtra("group_id", list.get(postion).getGroup_id());
                intent.putExtra("order_sn", list.get(postion).getOrder_sn());
                intent.putExtra("group_pic", list.get(postion).getGroup_pic());
                intent.putExtra("group_name", list.get(postion).getGroup_name());
                ((Activity) context).startActivityForResult(intent,COMMENT_FORCODE);
            }
        });
        tv_obligation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PayOrderActivity.class);
                intent.putExtra("group_pic", list.get(postion).getGroup_pic());
                intent.putExtra("group_id", list.get(postion).getGroup_id());
                intent.putExtra("group_name", list.get(postion).getGroup_name());
                intent.putExtra("price", list.get(postion).getPrice());
                intent.putExtra("group_number", list.get(postion).getNumber());
                context.startActivity(intent);
            }
        });
    }
}
