package com.tj.tcm.ui.interactive.sortrecycleview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;

import java.util.List;

/**
 * Area list grouped by index letter. The first row of each letter shows the letter above it. The
 * selected row gets green text and a check mark, the others grey text. Row taps go to the
 * OnItemClickListener with the row's position.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<SortModel> list;
    /**
     * Starts at 0, so the first row shows as selected until setSelectPosition is called.
     */
    private int selectPosition;
    private OnItemClickListener mOnItemClickListener;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sort_adapter_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SortModel model = list.get(position);
        // The letter is shown only on the first row of its group.
        if (position == getPositionForSection(model.getLetters().charAt(0))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getName());
        if (position == selectPosition) {
            holder.tvName.setTextColor(Color.parseColor("#2ed38f"));
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(Color.parseColor("#999999"));
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The row shown at the position (of the filtered rows when a filter is applied).
     */
    public SortModel getItem(int position) {
        return list.get(position);
    }

    /**
     * Replaces the shown rows, for example with the rows matching a filter.
     */
    public void updateList(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index; the caller notifies the adapter.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    /**
     * Position of the first row whose index letter starts with section, or -1 when no row has it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getLetters();
            if (letters != null && letters.length() > 0 && letters.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLetter;
        private TextView tvName;
        private ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLetter = (TextView) itemView.findViewById(R.id.sort_adapter_item_letter);
            tvName = (TextView) itemView.findViewById(R.id.sort_adapter_item_name);
            ivCheck = (ImageView) itemView.findViewById(R.id.sort_adapter_item_check);
        }
    }
}
