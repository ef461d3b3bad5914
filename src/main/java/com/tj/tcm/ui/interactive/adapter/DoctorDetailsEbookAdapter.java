/*
 * Lists e-books in a RecyclerView, inflating item_ebook_list_layout into an EbookViewHolder and
 * letting that holder fill itself from the EbookVo at each position. The list passed to the
 * constructor is read directly by getItemCount and onBindViewHolder, so changes to it need a
 * notify call to show.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.viewHolder.EbookViewHolder;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;

import java.util.List;

public class DoctorDetailsEbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<EbookVo> ebookList;

    public DoctorDetailsEbookAdapter(Context context, List<EbookVo> ebookList) {
        this.context = context;
        this.ebookList = ebookList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_ebook_list_layout, parent, false);
        EbookViewHolder viewHolder = new EbookViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only EbookViewHolder rows are bound; onCreateViewHolder creates no other type, so every
        // row passes this check.
        if (holder instanceof EbookViewHolder) {
            ((EbookViewHolder) holder).onBindViewHolder(context, ebookList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ebookList.size();
    }

}
