/*
 * Lists the choices as plain text rows, one string per row, reusing recycled rows. A null list
 * shows as an empty list.
 */
package com.tj.tcm.ui.userGuide.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tj.tcm.R;

import java.util.List;

/**
 * The choices of an information dialog (age group, identity), one line each. Taps are handled by
 * the dialog's list.
 */
public class DialogInfolListAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public DialogInfolListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Only called for positions below getCount, so with a null list it is not reached.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row and only replaces its text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_infol_list_adapter_item, parent, false);
        }
        TextView tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
        tvInfo.setText(list.get(position));
        return convertView;
    }
}
