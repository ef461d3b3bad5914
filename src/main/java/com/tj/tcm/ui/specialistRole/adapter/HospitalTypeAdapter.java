/*
 * Binds hospital types into a RecyclerView where each cell is a single TextView whose text,
 * selected state, text color and background all follow the bean's checked flag. Taps on that text
 * view report the bound position to the listener from setOnItemClickListener, and the adapter
 * never edits any bean.
 */
package com.tj.tcm.ui.specialistRole.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.specialistRole.bean.HospitalTypeBean;

import java.util.List;

/**
 * The hospital type grid: each cell shows a type name and marks the checked one. It keeps the
 * caller's list itself, so the caller changes the checked flags and then notifies.
 */
public class HospitalTypeAdapter extends RecyclerView.Adapter<HospitalTypeAdapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;
    private List<HospitalTypeBean> mList;
    private Context context;

    /**
     * The list must not be null, since getItemCount calls size on it directly.
     */
    public HospitalTypeAdapter(Context context, List<HospitalTypeBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemSelectedListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the parent only supplies layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.hospital_type_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HospitalTypeBean bean = mList.get(position);
        holder.tvTypeName.setText(bean.getName());
        holder.tvTypeName.setSelected(bean.isChecked());
        // Checked cells get white text on #2db38f, unchecked ones #333333 on #f2f2f2; both
        // branches always set a color, so a recycled cell never keeps the previous item's colors.
        holder.tvTypeName.setTextColor(bean.isChecked() ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        // setBackgroundColor replaces any background drawable the cell layout gave the text view.
        holder.tvTypeName.setBackgroundColor(bean.isChecked() ? Color.parseColor("#2db38f") : Color.parseColor("#f2f2f2"));
        // Only the text view is clickable here, not the whole itemView.
        holder.tvTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a stale position: if a list of 5 shrinks to 4, a cell still bound at
                // position 4 reports nothing.
                if (mOnItemClickListener != null && position < mList.size()) {
                    mOnItemClickListener.onItemSelected(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the cell's only view, found once per created cell.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTypeName;

        public MyViewHolder(View view) {
            super(view);
            tvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }
}
