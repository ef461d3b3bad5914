/*
 * Shows one status-filtered list of the store's orders inside the order pager, relying on
 * RefreshListBaseFragment for loading. initView reads the type argument before calling
 * super.initView and loadListData, so the request built by getRequestBodyMap already carries it.
 * The base class receives the endpoint, the interface type and the body map. voList, returned by
 * getViewListData, also backs getItemCount and binding. Rows are inflated from order_recy_item and
 * filled by OrderViewHolder.
 */
package com.tj.tcm.ui.businessRole.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.fragment.RefreshListBaseFragment;
import com.tj.base.utils.LogApp;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.businessRole.order.viewHolder.OrderViewHolder;
import com.tj.tcm.ui.businessRole.order.vo.OrderListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表fragment，按type区分订单状态
 */
public class MineOrderFragment extends RefreshListBaseFragment {

    private List<OrderListVo> voList = new ArrayList<>();
    private String type = "0";
    @Override
    protected void initView() {
        // Without a non-empty type argument, the default "0" is kept; OrderFragment passes "1" to
        // "4".
        if (getArguments()!=null&& !StringUtil.isEmpty(getArguments().getString("type"))){
            type = getArguments().getString("type");
            LogApp.i("TYPE","type===="+type);
        }
        super.initView();
        loadListData();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only OrderViewHolder rows are bound; the holder receives the whole list and the position
        // so it can pick its own item.
        if(viewHolder instanceof OrderViewHolder){
            OrderViewHolder  holder = (OrderViewHolder) viewHolder;
            holder.onBindViewHolder(getContext(),position,voList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.order_recy_item, viewGroup, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(inflate);
        return orderViewHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        //请求参数
        String storeUserId = getSharedPreferencesUtil().getStoreUserId();
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("store_id", storeUserId);
        // store_id comes from shared preferences, and type selects which status this tab requests.
        bodyMap.put("type", type);
        return bodyMap;
    }

    @Override
    public int getInterfaceType() {
        return 1;
    }

    @Override
    public String getRequestServerUrl() {
        return "o2o_myStoreGroupOrder_lists";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_list;
    }
}
