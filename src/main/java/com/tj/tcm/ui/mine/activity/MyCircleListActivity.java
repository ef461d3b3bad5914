/*
 * Shows the member's circles as a plain refreshable list with no edit mode. initDataView starts
 * the load, and the request posts the member id to the circle list endpoint. voList, returned from
 * getViewListData, is what the count and bind methods read. Every row uses view type 0 and binds
 * only its own ContentVo.
 */
package com.tj.tcm.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.viewholder.MyCircleViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCircleListActivity extends RefreshListBaseActivity {

    /**
     * The same instance is returned from getViewListData and read for the count and binding, so
     * these always agree on its contents.
     */
    private List<ContentVo> voList = new ArrayList<ContentVo>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected String getViewTitle() {
        return "我的圈子";
    }

    @Override
    protected void initDataView() {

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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MyCircleViewHolder instances are bound; the holder gets just the item at position
        // and the context.
        if (holder instanceof MyCircleViewHolder) {
            ((MyCircleViewHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_circle_list_layout, null);
        return new MyCircleViewHolder(view);
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", getSharedPreferencesUtil().getUserId());
        return map;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listMyCircle";
    }

    @Override
    public List getViewListData() {
        return voList;
    }
}
