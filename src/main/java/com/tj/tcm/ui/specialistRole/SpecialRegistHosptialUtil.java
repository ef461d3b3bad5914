/*
 * Keeps a ListView of selected hospitals in step with a list the caller owns and shares: the
 * adapter reads that same list, and the ListView is GONE whenever the list is null or empty. After
 * changing the list, the caller calls updateListView. Deletions requested by the adapter arrive in
 * itemDelete, which removes the entry from the shared list and tells the RefreshCallBack so the
 * owner can refresh its own views.
 */
package com.tj.tcm.ui.specialistRole;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.tj.tcm.ui.specialistRole.adapter.SelectHospitalListAdapter;
import com.tj.tcm.ui.specialistRole.bean.SpecialRegistHospitalVo;

import java.util.List;

public class SpecialRegistHosptialUtil implements SelectHospitalListAdapter.ItemDelectCallback {
    private List<SpecialRegistHospitalVo> selectList;
    private Context context;
    private SelectHospitalListAdapter adapter;
    private ListView listView;
    private RefreshCallBack callBack;

    public SpecialRegistHosptialUtil(Context context, ListView listView, List<SpecialRegistHospitalVo> selectList, RefreshCallBack callBack) {
        this.context = context;
        this.listView = listView;
        this.selectList = selectList;
        this.callBack = callBack;
        // initView reads context, listView and selectList, so it must run after all three are
        // assigned.
        initView();
    }

    private void initView() {
        adapter = new SelectHospitalListAdapter(context, selectList, this);
        listView.setAdapter(adapter);
        if (selectList != null && selectList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    public void updateListView() {
        adapter.notifyDataSetChanged();
        if (selectList != null && selectList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemDelete(int position) {
        // Out-of-range positions are ignored: in a list of three, position 3 or -1 changes nothing
        // and fires no callback.
        if (position >= 0 && position < selectList.size()) {
            selectList.remove(position);
            adapter.notifyDataSetChanged();
            if (callBack != null) {
                callBack.notifyListDataSetChanged();
            }
        }
    }

    public interface RefreshCallBack {
        public void notifyListDataSetChanged();
    }
}
