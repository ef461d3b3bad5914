/*
 * Shows one row per group-buy voucher, with the code behind a label prefix and a state of used
 * (grey) or unused (green). The list is kept by reference, so a caller that changes it must notify
 * the adapter, as RecyclerView requires; the row count is always the list's size.
 */
package com.tj.tcm.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.mine.vo.orderDetails.OrderDetailsVo;

import java.util.List;

/**
 * The group-buy vouchers of a service order on the order details screen: each voucher code and
 * whether it has been used.
 */
public class GroupNumberRecyAdapter extends RecyclerView.Adapter<GroupNumberRecyAdapter.ViewHolder> {
    private Context context;
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    private List<OrderDetailsVo.OrderPwdBean> list;

    public GroupNumberRecyAdapter(Context context, List<OrderDetailsVo.OrderPwdBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_number_recy_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailsVo.OrderPwdBean bean = list.get(position);
        holder.tv_group_number.setText("券码：" + bean.getOrder_pwd());
        // Only the exact string "1" counts as used; null, empty or any other value falls to the
        // unused branch.
        if ("1".equals(bean.getIs_use())) {
            holder.tv_group_state.setText("已使用");
            // Text and colour are set in both branches because a recycled holder keeps whatever
            // the row before it set.
            holder.tv_group_state.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tv_group_state.setText("未使用");
            holder.tv_group_state.setTextColor(Color.parseColor("#2db38f"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_group_number;
        private TextView tv_group_state;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder here, not again on every bind.
            tv_group_number = (TextView) itemView.findViewById(R.id.tv_group_number);
            tv_group_state = (TextView) itemView.findViewById(R.id.tv_group_state);
        }
    }
}
