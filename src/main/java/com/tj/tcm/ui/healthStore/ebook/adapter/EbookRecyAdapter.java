package com.tj.tcm.ui.healthStore.ebook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tcm.R;

/**
 * Ebook rows of one category page of the ebook screen. Like the other list adapters built from a
 * context alone, it holds no book list: every row shows the same placeholder text, and the row
 * count is fixed.
 */
public class EbookRecyAdapter extends RecyclerView.Adapter<EbookRecyAdapter.ViewHolder> {
    private Context context;

    public EbookRecyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ebook_recy_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_ebook_name.setText("电子书");
        holder.tv_ebook_author.setText("作者");
        holder.tv_ebook_describe.setText("暂无简介");
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ebook_name;
        private TextView tv_ebook_author;
        private TextView tv_ebook_describe;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ebook_name = (TextView) itemView.findViewById(R.id.tv_ebook_name);
            tv_ebook_author = (TextView) itemView.findViewById(R.id.tv_ebook_author);
            tv_ebook_describe = (TextView) itemView.findViewById(R.id.tv_ebook_describe);
        }
    }
}
