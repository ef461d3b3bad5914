/*
 * Shows department names as a single-choice list. The row at index pos is drawn green with its
 * check image shown, and every other row is grey with the image hidden. Each row view carries its
 * position as a tag, and the adapter itself is the click listener for every row, passing that tag
 * to a SortAdapter.OnItemClickListener supplied by the caller. The caller sets the selection
 * through setSelectPosition and must refresh the list for the new colours to appear.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.sortrecycleview.SortAdapter;

import java.util.List;

public class DoctorSelectAdapter extends RecyclerView.Adapter<DoctorSelectAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Selected index; it starts at 0, so the first row is highlighted until setSelectPosition is
     * called.
     */
    private int pos;
    private Context context;
    private List<String> dep_list;

    public DoctorSelectAdapter(Context context, List<String> dep_list) {
        this.context = context;
        this.dep_list = dep_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.doctor_select_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // One listener, the adapter itself, serves every row; the clicked position comes from the
        // view's tag, not from the holder.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(dep_list.get(position));

        if (position == pos) {
            holder.name.setTextColor(Color.parseColor("#2ed38f"));
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(Color.parseColor("#999999"));
            holder.img.setVisibility(View.GONE);
        }
        // The tag is reset on every bind, so a recycled view reports its current position when
        // clicked.
        holder.itemView.setTag(position);
    }
    /**
     * Only stores the index and triggers no redraw; the caller must notify the adapter for the
     * highlight to move.
     */
    public void setSelectPosition(int myposition){
        pos=myposition;
    }
    @Override
    public int getItemCount() {
        return dep_list.size();
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // The tag is the Integer set in onBindViewHolder. setOnItemClickListener must be
            // called before any row is clicked, because the listener is used here without a null
            // test.
            mOnItemClickListener.onItemClick(v,(Integer)v.getTag());
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.doctor_select_name);
            img = itemView.findViewById(R.id.doctor_select_img);
        }
    }
    /**
     * Typed as SortAdapter's listener interface rather than the OnItemClickListener declared
     * below; setOnItemClickListener takes the same type.
     */
    private SortAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(SortAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
