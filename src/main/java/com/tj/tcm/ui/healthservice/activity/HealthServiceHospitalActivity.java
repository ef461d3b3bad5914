/*
 * Shows the list of medical institutions from the o2o_store_lists endpoint under the title 医疗机构,
 * with no request filters. The base list activity drives the request through the hooks here. This
 * class supplies the endpoint, the backing voList and one row layout, which
 * HealthHospitalViewHolder binds.
 */
package com.tj.tcm.ui.healthservice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.viewholder.HealthHospitalViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthServiceHospitalActivity extends RefreshListBaseActivity {
    /**
     * Returned by getViewListData; the item count and each row binding read from it.
     */
    private List<ContentVo> voList = new ArrayList<>();
    private final int RESULT_TYPE_HOSPITAL = 5;

    @Override
    protected void initDataView() {
        loadListData();
    }

    @Override
    public int getInterfaceType() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder always builds a
        // HealthHospitalViewHolder.
        return RESULT_TYPE_HOSPITAL;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof HealthHospitalViewHolder) {
            ((HealthHospitalViewHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_public_hospital_list_layout, parent, false);
        HealthHospitalViewHolder healthHospitalViewHolder = new HealthHospitalViewHolder(view);
        return healthHospitalViewHolder;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected String getViewTitle() {
        return "医疗机构";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // An empty body means the list is requested with no filter fields.
        return new HashMap<>();
    }

    @Override
    public String getRequestServerUrl() {
        return "o2o_store_lists";
    }

    @Override
    public List getViewListData() {
        return voList;
    }
}
