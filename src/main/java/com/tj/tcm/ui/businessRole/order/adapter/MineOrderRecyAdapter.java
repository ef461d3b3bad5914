/*
 * Supplies a RecyclerView with rows inflated from order_recy_item, each filled with the same fixed
 * sample order text. The ViewHolder looks up the row's views once, when it is created.
 * onBindViewHolder ignores the position and writes identical values into every row, and
 * getItemCount fixes the list at ten rows. The image view is looked up but never set here.
 */
package com.tj.tcm.ui.businessRole.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;

public class MineOrderRecyAdapter extends RecyclerView.Adapter<MineOrderRecyAdapter.ViewHolder> {
    private Context context;
    public MineOrderRecyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout params from the RecyclerView
        // without being attached, because RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.order_recy_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position is not used, so rows 0 through 9 all show exactly this content.
        holder.order_recy_name.setText("高级技师按摩服务");
        holder.order_recy_phone.setText("131*******6");
        holder.order_recy_pice.setText("￥78");
        holder.order_recy_number.setText("订单号：9999999999999999");
        holder.order_recy_label.setText("未核销");
        holder.order_recy_time.setText("2018-7-6 17:00:02");

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the list always has exactly ten rows.
        return 10;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView order_recy_img ;//产品头像
        private TextView order_recy_phone ;//下单人手机号
        private TextView order_recy_time ;//下单时间
        private TextView order_recy_name ;//订单名字
        private TextView order_recy_pice ;//订单价格
        private TextView order_recy_number ;//订单号
        private TextView order_recy_label ;//订单状态
        /**
         * findViewById runs only once per holder; when a row is recycled, binding reuses these
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            order_recy_img = (ImageView) itemView.findViewById(R.id.order_recy_img);
            order_recy_phone = (TextView) itemView.findViewById(R.id.order_recy_phone);
            order_recy_time = (TextView) itemView.findViewById(R.id.order_recy_time);
            order_recy_name = (TextView) itemView.findViewById(R.id.order_recy_name);
            order_recy_pice = (TextView) itemView.findViewById(R.id.order_recy_pice);
            order_recy_number = (TextView) itemView.findViewById(R.id.order_recy_number);
            order_recy_label = (TextView) itemView.findViewById(R.id.order_recy_label);
        }
    }

}
