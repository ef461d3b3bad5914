/*
 * Binds HospitalTypeBean rows into a RecyclerView: onCreateViewHolder inflates a row and caches
 * its name and icon views in MyViewHolder, and onBindViewHolder sets the text, selected state and
 * icon visibility from the bean. A tap reports the bound position to the listener from
 * setOnItemClickListener; the adapter itself never changes any bean.
 */
package com.tj.tcm.ui.specialistRole.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.specialistRole.bean.HospitalTypeBean;

import java.util.List;

/**
 * The hospital type list of the drop-down popup: each row shows a type name with a check mark on
 * the checked one. It keeps the caller's list itself, so the caller changes the checked flags and
 * then notifies.
 */
public class HospitalPopAdapter extends RecyclerView.Adapter<HospitalPopAdapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;
    private List<HospitalTypeBean> mList;
    private Context context;

    /**
     * The list must not be null, since getItemCount and every bind call into it directly.
     */
    public HospitalPopAdapter(Context context, List<HospitalTypeBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * The click handlers read this field at tap time, so a listener set after binding still
     * receives taps.
     */
    public void setOnItemClickListener(OnItemSelectedListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for layout params but not attached; RecyclerView attaches it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.hospital_pop_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HospitalTypeBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvName.setSelected(bean.isChecked());
        // GONE rather than INVISIBLE, so unchecked rows give the icon's space back to the name.
        holder.ivCheck.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind and captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps whose captured position no longer exists, e.g. a row bound at
                // position 3 after the list shrank to 3 items.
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
     * Caches the row's views so findViewById runs once per row, not on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }
}
