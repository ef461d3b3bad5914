/*
 * Shows the eight fixed ebook categories as rows, paints the selected one green and the rest
 * black, and on a tap moves the selection, redraws every row and reports the tapped position to
 * the one registered listener. selectPosition is the only state shared by binding and the click
 * handler, and every bind recolours its row from it. The listener may be set at any time; until it
 * is, taps still move the highlight but nobody is told.
 */
package com.tj.tcm.ui.healthStore.ebook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tcm.R;

/**
 * The horizontal category strip of the ebook screen. It holds its own fixed list of eight
 * categories, one per ebook list page; a tap selects the category and reports its position.
 */
public class EbookTypeRecyAdapter extends RecyclerView.Adapter<EbookTypeRecyAdapter.ViewHolder> {
    /**
     * 电子书分类，位置与电子书列表页一一对应
     */
    private static final String[] TYPES = {"全部", "中医基础", "中医经典", "中药方剂", "针灸推拿", "临床各科", "养生保健", "医案医话"};

    private Context context;
    /**
     * Starts at 0, so 全部 is highlighted before any tap.
     */
    private int selectPosition = 0;
    private OnClickListion onClickListion;

    public EbookTypeRecyAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListion(OnClickListion onClickListion) {
        this.onClickListion = onClickListion;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ebook_type_recy_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_ebook_type.setText(TYPES[position]);
        // The selected category is green, the others black.
        if (position == selectPosition) {
            holder.tv_ebook_type.setTextColor(Color.parseColor("#2db38f"));
        } else {
            holder.tv_ebook_type.setTextColor(Color.parseColor("#000000"));
        }
        // A new listener is set on every bind, replacing the one left from the row's earlier
        // position.
        holder.tv_ebook_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position instead of the bound one, which may be stale
                // after rows move; NO_POSITION means the row is being removed, so the tap is
                // dropped.
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                selectPosition = clicked;
                // Rebinding every row clears the old highlight and paints the new one.
                notifyDataSetChanged();
                if (onClickListion != null) {
                    onClickListion.setOnClickListion(v, clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return TYPES.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ebook_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ebook_type = (TextView) itemView.findViewById(R.id.tv_ebook_type);
        }
    }

    /**
     * Told the tapped view and its position in the strip.
     */
    public interface OnClickListion {
        void setOnClickListion(View view, int postion);
    }
}
