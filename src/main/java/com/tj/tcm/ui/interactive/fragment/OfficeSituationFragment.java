/*
 * Lists experts in a vertical RecyclerView. onCreateView builds the adapter over the fragment's
 * own list. setData then replaces that list's contents and refreshes the adapter. Because the
 * adapter and the fragment share the same list object, setData only works after onCreateView has
 * run.
 */
package com.tj.tcm.ui.interactive.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.adapter.OfficeSituationAdapter;
import com.tj.tcm.ui.interactive.healthMap.bean.ExpertListBean;

import java.util.ArrayList;
import java.util.List;

public class OfficeSituationFragment extends Fragment {

    /**
     * This list is handed to the adapter and refilled in place, never reassigned, so the adapter
     * keeps seeing new data.
     */
    List<ExpertListBean>  mList= new ArrayList<ExpertListBean>();
    private RecyclerView officeSituationRecy1;
    private OfficeSituationAdapter officeSituationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_situation, container, false);
        officeSituationRecy1 = (RecyclerView) view.findViewById(R.id.office_situation_recy);
        officeSituationRecy1.setLayoutManager(new LinearLayoutManager(getContext()));
        officeSituationAdapter = new OfficeSituationAdapter(getContext(), mList);
        officeSituationRecy1.setAdapter(officeSituationAdapter);
        return view;
    }

    /**
     * Calls made before the view exists are dropped without storing the data, so a caller must
     * call again once the view is created.
     */
    public void setData(List<ExpertListBean> expertList) {
        if (officeSituationAdapter !=null) {
            // Clearing before adding replaces the entries rather than appending. For example, 3
            // old entries followed by setData with 2 leaves exactly 2.
            mList.clear();
            mList.addAll(expertList);
            officeSituationAdapter.notifyDataSetChanged();
        }
    }


}
