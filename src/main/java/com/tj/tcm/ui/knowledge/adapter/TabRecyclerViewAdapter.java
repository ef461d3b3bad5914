/*
 * Shows a row of channel tab labels and marks one as selected through setSelected. A tap moves the
 * selection, rebinds every row so only the new tab stays selected, then reports the position to an
 * optional listener. Callers can also move the selection with setSelectPosition.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.channel.ChannelVo;

import java.util.ArrayList;
import java.util.List;

public class TabRecyclerViewAdapter extends RecyclerView.Adapter<TabRecyclerViewAdapter.TabViewHolder> {
    /**
     * The constructor copies the caller's entries into this list, so later adds or removes on the
     * caller's list do not change the tabs.
     */
    private List<ChannelVo> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener itemClickListener;
    /**
     * Index of the highlighted tab; it starts at the first tab.
     */
    private int selectPosition = 0;

    public TabRecyclerViewAdapter(LayoutInflater mInflater, List<ChannelVo> list, OnItemClickListener itemClickListener) {
        this.mInflater = mInflater;
        this.list.clear();
        this.list.addAll(list);
        this.itemClickListener = itemClickListener;
    }


    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_recycler_tab_layout, null);
        TabViewHolder holder = new TabViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, final int position) {
        if (holder instanceof TabViewHolder) {
            holder.tvTab.setText(list.get(position).getName());
            // setSelected drives the view's selected state, which selector drawables and colors
            // use to style the current tab.
            holder.tvTab.setSelected(selectPosition == position);
            holder.tvTab.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    // Example: tapping tab 2 while tab 0 is selected stores 2 and rebinds all
                    // rows, so tab 0 loses its selected state. The listener then receives 2.
                    selectPosition = position;
                    notifyDataSetChanged();
                    if (itemClickListener != null) itemClickListener.itemClickCallBack(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTab;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvTab = itemView.findViewById(R.id.tv_tab);
        }
    }

    /**
     * There is no range check; a position outside the list leaves no tab selected.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void itemClickCallBack(int position);
    }
}
