/*
 * Feeds a ListView with the child categories of one parent. Each row shows the child's name and
 * commodity count, and the name of the row at selectItem is drawn in a highlight colour. Rows are
 * reused through a ViewHolder stored in the view's tag, and a null list yields no rows.
 */
package com.tj.tcm.ui.integral.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.integral.bean.Category;

import java.util.List;

/**
 * Child categories of the selected parent in the right list of the category popup, each with its
 * commodity count. The list is kept by reference and may be null for a parent without children.
 */
public class MyAdapterSon extends BaseAdapter {
    private Context context;
    private List<Category> list;
    /**
     * -1 matches no position, so no child is highlighted at first.
     */
    private int selectItem = -1;

    public MyAdapterSon(Context context, List<Category> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // Redraws at once, so callers need no separate refresh for the highlight to move.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Category getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_adapter_son_item, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_category_name);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tv_category_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Category category = getItem(position);
        holder.tvName.setText(category.getName());
        // String.valueOf is needed because setText given an int would take it as a string resource
        // id.
        holder.tvCount.setText(String.valueOf(category.getCommodityCount()));
        // Only the text colour changes here; both branches set it so that recycled rows don't keep
        // an old highlight.
        if (position == selectItem) {
            holder.tvName.setTextColor(Color.parseColor("#2db38f"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvName;
        private TextView tvCount;
    }
}
