/*
 * Feeds a ListView with one row per top-level Category, showing its name and painting the row at
 * selectItem with its own background and text colour. The caller owns both the list and the
 * selection. getCount treats a null list as empty, and getView reuses rows through a ViewHolder
 * kept in each view's tag.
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
 * Top-level commodity categories in the left list of the category popup. The list is kept by
 * reference and may still be null while the categories are loading; the selected row is
 * highlighted.
 */
public class MyAdapterLeft extends BaseAdapter {
    private Context context;
    private List<Category> list;
    /**
     * -1 matches no position, so no row is highlighted until setSelectItem is called.
     */
    private int selectItem = -1;

    public MyAdapterLeft(Context context, List<Category> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the index; the new highlight shows once the caller calls notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Category getItem(int position) {
        // There is no null check here because getView asks only for positions below getCount,
        // which is 0 while the list is null.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.my_adapter_left_item, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_category_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(getItem(position).getName());
        // Both branches set background and text colour, so a recycled row never keeps the
        // highlight of the row it showed before.
        if (position == selectItem) {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvName.setTextColor(Color.parseColor("#2db38f"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.tvName.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvName;
    }
}
