/*
 * Lists a fixed set of eight map entries, each showing the same hard-coded title, address and
 * phone text, and reports item taps to an optional listener. Each row view carries its position as
 * a tag, which the adapter's own onClick reads and forwards.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;

public class HealthyMapAdapter extends RecyclerView.Adapter<HealthyMapAdapter.ViewHolder> implements View.OnClickListener{

    private Context context;
    private OnItemClickListener onItemClickListener;

    public HealthyMapAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.healthy_map_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself is the click listener for every row, so taps are routed through
        // onClick below.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is refreshed on each bind, so a recycled view reports its current position, not
        // the one it was created for.
        holder.itemView.setTag(position);
        holder.title.setText("北京同仁堂宗文中医院");
        holder.area.setText("地址： 北京市宗文区天坛东路68号");
        holder.phone.setText("电话： 010-67117972");
    }

    @Override
    public int getItemCount() {
        // Always eight rows, independent of any data.
        return 8;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView area;
        private TextView phone;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.healty_map_img);
            title = (TextView) itemView.findViewById(R.id.healty_map_title);
            area = (TextView) itemView.findViewById(R.id.healty_map_area);
            phone = (TextView) itemView.findViewById(R.id.healty_map_phone);
        }

    }

    @Override
    public void onClick(View v) {
        // Reads back the Integer tag set in onBindViewHolder; the cast unboxes it.
        int position = (int) v.getTag();
        // Taps before setOnItemClickListener is called are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
