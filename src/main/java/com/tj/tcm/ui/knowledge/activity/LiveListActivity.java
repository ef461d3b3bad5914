/*
 * Shows a single-type, refreshable list of live rooms on top of RefreshListBaseActivity. The base
 * class gets the endpoint, an empty request map and voList as the list to fill, and this class
 * supplies row creation and binding. initDataView takes the title from the launching bundle and
 * then starts the first load.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicLiveViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveListActivity extends RefreshListBaseActivity {

    /**
     * Returned from getViewListData; getItemCount and onBindViewHolder read this same instance, so
     * it must not be replaced.
     */
    private List<ContentVo> voList = new ArrayList<>();
    private int ITEM_LIST_LIVE_TYPE = 1;
    private String channelName = "健康直播";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder ignores viewType.
        return ITEM_LIST_LIVE_TYPE;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only rows whose holder is a PublicLiveViewHolder; other holders are left as they
        // are.
        if (holder instanceof PublicLiveViewHolder) {
            ((PublicLiveViewHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the root's XML layout
        // parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_public_live_list_layout, null);
        return new PublicLiveViewHolder(view);
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // No filter parameters are sent, so the request lists all live rooms.
        HashMap<String, String> hashMap = new HashMap<>();

        return hashMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listLiveroom";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected String getViewTitle() {
        return channelName;
    }

    @Override
    protected void initDataView() {
        // The default title stays when the bundle or its "channelName" is missing or empty.
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("channelName"))) {
                channelName = bundle.getString("channelName");
            }
        }
        // getViewTitle returns the same field; this also writes the bundle value into the title
        // view once it has been applied.
        if (tvTitle != null) {
            tvTitle.setText(channelName);
        }
        // The first load starts only after the title is settled.
        loadListData();
    }
}
