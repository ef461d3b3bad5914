/*
 * Lists columns page by page by supplying row binding plus request endpoint and body as overrides
 * of the refresh-list base class. An optional expertId from the launching bundle switches between
 * the general column list and the per-expert list. When expertId is empty, no body fields are
 * sent. Every row uses one view type bound by PublicColumnViewHolder.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicColumnViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述： 专栏列表页  或者 明医荟萃专栏列表页
 */
public class ColumnListActivity extends RefreshListBaseActivity {

    private List<ContentVo> voList = new ArrayList<>();

    private String channelName = "健康专栏";

    /**
     * Returned for every position, so a single holder layout serves all rows.
     */
    private int ITEM_LIST_COLUMN_TYPE = 1;

    private String expertId = "";

    @Override
    protected void addListener() {

    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_LIST_COLUMN_TYPE ;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PublicColumnViewHolder) {
            ((PublicColumnViewHolder) holder).onBindViewHolder(context,voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_public_column_list_layout, null);
        return new PublicColumnViewHolder(itemView);
    }



    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // Example: an empty expertId yields an empty map, while "42" yields {expertId=42}.
        HashMap <String,String> bodyMap = new HashMap<>();
        if (!StringUtil.isEmpty(expertId)){
            bodyMap.put("expertId",expertId);
        }
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        // Branches on the same emptiness test as getRequestBodyMap, so the per-expert endpoint is
        // only used when expertId is also in the body.
        return StringUtil.isEmpty(expertId)?"/client/listSpecial":"/client/listSpecialByExpertId";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    protected String getViewTitle() {
        return channelName;
    }

    @Override
    protected void initDataView() {
        // expertId is set before loadListData because the endpoint and body overrides both branch
        // on it. A missing or empty bundle value keeps the default "".
        if (bundle != null ) {
            if (!StringUtil.isEmpty(bundle.getString("expertId")))
                expertId = bundle.getString("expertId");
        }
        loadListData();
    }
}
