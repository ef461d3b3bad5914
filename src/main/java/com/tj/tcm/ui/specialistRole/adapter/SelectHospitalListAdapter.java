/*
 * Renders SpecialRegistHospitalVo items in an AdapterView, each row showing the item's name beside
 * a delete text view. The adapter keeps the list passed to its constructor, has no setter and
 * never edits or refreshes that list, so whoever changes it must call notifyDataSetChanged for the
 * rows to follow.
 */
package com.tj.tcm.ui.specialistRole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.ui.specialistRole.bean.SpecialRegistHospitalVo;

import java.util.List;

/**
 * The hospitals the expert has picked, each with a delete button. A delete is only reported to
 * the ItemDelectCallback, which removes the entry from the shared list.
 */
public class SelectHospitalListAdapter extends BaseAdapter {

    private Context context;
    private List<SpecialRegistHospitalVo> list;
    private ItemDelectCallback callback;

    public SelectHospitalListAdapter(Context context, List<SpecialRegistHospitalVo> list, ItemDelectCallback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null list is drawn as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; only a fresh row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_hospital_list_adapter_item, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
        tvName.setText(list.get(position).getName());
        // The listener is replaced on every getView and captures that call's position, so rows
        // must be rebound after a removal; e.g. deleting index 0 of [A, B] without a refresh
        // leaves B's row reporting 1.
        tvDelete.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // A null callback from the constructor makes the delete button do nothing.
                if (callback != null) {
                    callback.itemDelete(position);
                }
            }
        });
        return convertView;
    }

    public interface ItemDelectCallback {
        void itemDelete(int position);
    }
}
