/*
 * RecyclerView adapter with fixed content that reads no data source. It always reports six rows
 * and binds the same literal name, phone, time, price and order number into each one. It inflates
 * the same verification_recy_item layout that VerificationListViewHolder uses.
 */
package com.tj.tcm.ui.businessRole.verification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;

public class VerificationRecyAdapter extends RecyclerView.Adapter<VerificationRecyAdapter.ViewHolder> {

    private Context context;

    /**
     * The context is used only to get a LayoutInflater in onCreateViewHolder.
     */
    public VerificationRecyAdapter(Context context) {

        this.context = context;
    }

    @Override
    public VerificationRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.verification_recy_item, parent, false);
        VerificationRecyAdapter.ViewHolder viewHolder = new VerificationRecyAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VerificationRecyAdapter.ViewHolder holder, int position) {
        holder.verification_recy_name.setText("高级技师按摩服务");
        holder.verification_recy_phone.setText("131*******6");
        holder.verification_recy_time.setText("2018-7-6 17:00:02");
        holder.verification_recy_pice.setText("￥78");
        holder.verification_recy_number.setText("订单号：9999999999999999");
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 6 regardless of any data.
        return 6;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView verification_recy_img;
        private TextView verification_recy_phone,verification_recy_time,verification_recy_name,verification_recy_pice,verification_recy_number;


        public ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up but never set in onBindViewHolder, so it keeps whatever
            // the layout gives it.
            verification_recy_img = itemView.findViewById(R.id.verification_recy_img);
            verification_recy_phone = itemView.findViewById(R.id.verification_recy_phone);
            verification_recy_time = itemView.findViewById(R.id.verification_recy_time);
            verification_recy_name = itemView.findViewById(R.id.verification_recy_name);
            verification_recy_pice = itemView.findViewById(R.id.verification_recy_pice);
            verification_recy_number = itemView.findViewById(R.id.verification_recy_number);
        }
    }

}
