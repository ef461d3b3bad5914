/*
 * Shows a list of Integral entries, each row drawn by IntegralListHolder. The list is created on
 * the first addContents call, and later calls append to it. clear empties it without dropping it.
 * Neither method notifies the RecyclerView, so the caller has to trigger a redraw.
 */
package com.tj.tcm.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.tcm.R;
import com.tj.tcm.ui.mine.bean.Integral;
import com.tj.tcm.ui.mine.viewholder.IntegralListHolder;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Integral> contents;
    private Context mContext;

    public MyIntegralListAdapter(Context context) {
        mContext = context;
    }

    public void addContents(List<Integral> contents) {
        // A null argument still creates the empty list but adds nothing.
        if (this.contents == null) this.contents = new ArrayList<Integral>();
        if (contents!=null)
        this.contents.addAll(contents);
    }

    public void clear() {
        if (contents!=null)
        contents.clear();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_userintegral, parent, false);
        return new IntegralListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // Rows come from onCreateViewHolder as IntegralListHolder, so the data is handed over with
       // the context for drawing.
       if (holder instanceof IntegralListHolder){
           ((IntegralListHolder)holder).setData(getItem(position),mContext);
       }
    }

    public Integral getItem(int position) {
        return contents != null ? contents.get(position) : null;
    }
    @Override
    public int getItemCount() {
        // Reports 0 until addContents has run at least once.
        return contents != null ? contents.size() : 0;
    }
}
