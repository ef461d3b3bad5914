/*
 * Fills one order row of a RecyclerView from an OrderListVo. The constructor looks up the image
 * and text views once, and onBindViewHolder writes into them the item at the given position of the
 * list it is passed. It sets name, member, price, order number, a status label chosen from
 * ordertype, the use time and the user photo. The time is turned into a long and back into display
 * text through the two AppUtil.formatDataTime overloads.
 */
package com.tj.tcm.ui.businessRole.order.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.imgSelect.AppUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.businessRole.order.vo.OrderListVo;

import java.util.List;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    private SimpleImageView order_recy_img;
    private TextView order_recy_phone,order_recy_time,order_recy_name,order_recy_pice,order_recy_number
            ,order_recy_label;

    public OrderViewHolder(View itemView) {
        super(itemView);
        order_recy_img = itemView.findViewById(R.id.order_recy_img);
        order_recy_phone = itemView.findViewById(R.id.order_recy_phone);
        order_recy_time = itemView.findViewById(R.id.order_recy_time);
        order_recy_name = itemView.findViewById(R.id.order_recy_name);
        order_recy_pice = itemView.findViewById(R.id.order_recy_pice);
        order_recy_number = itemView.findViewById(R.id.order_recy_number);
        order_recy_label = itemView.findViewById(R.id.order_recy_label);

    }

    /**
     * position must be a valid index into voList. Each getter reads voList.get(position) again, so
     * every field comes from the same item.
     */
    public void onBindViewHolder(Context context, int position, List<OrderListVo> voList) {
        order_recy_name.setText(voList.get(position).getGroup_name());
        order_recy_phone.setText(voList.get(position).getMember_name());
        // The price string is shown exactly as it arrives, with only the currency sign in front,
        // so "78" appears as ￥78.
        order_recy_pice.setText("￥"+voList.get(position).getPrice());
        order_recy_number.setText("订单号："+voList.get(position).getOrder_sn());

        // Only ordertype "2", "3" and "4" set the status label. Any other value clears the label.
        if (voList.get(position).getOrdertype().equals("2")){
            order_recy_label.setText("未核销");
        }else if (voList.get(position).getOrdertype().equals("3")){
            order_recy_label.setText("已核销未结算");
        }else if (voList.get(position).getOrdertype().equals("4")){
            order_recy_label.setText("已结算");
        }else {
            order_recy_label.setText("");
        }
        // The String overload turns use_time into a long, and the long overload turns that long
        // into the text that is shown.
        long utilData = AppUtil.formatDataTime(voList.get(position).getUse_time());
        String models = AppUtil.formatDataTime(utilData);
        order_recy_time.setText(models);

        // The user photo is loaded from its URL by the SimpleImageView.
        order_recy_img.setImageUrl(voList.get(position).getUser_photo());
    }
}
