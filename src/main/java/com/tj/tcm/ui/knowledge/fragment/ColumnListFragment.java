/*
 * Lists the items of one column page from /client/listSpecial, filtered by a tag taken from the
 * fragment arguments. Every row uses the same view type and is drawn by PublicColumnViewHolder
 * from voList. getViewListData hands that same list to the refresh-list base class.
 */
package com.tj.tcm.ui.knowledge.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.fragment.RefreshListLazyBaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicColumnViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ColumnListFragment extends RefreshListLazyBaseFragment{
    private List<ContentVo> voList = new ArrayList<>();
    private String channelId = "";
    private String channelName = "";

    private int ITEM_LIST_COLUMN_TYPE=1;

    @Override
    protected void initView() {
        // Arguments are read before super.initView so channelId and channelName are set before the
        // base class setup runs. A missing or empty argument keeps the empty default.
        if (getArguments() != null) {
            if (!StringUtil.isEmpty(getArguments().getString("channelId"))) {
                channelId = getArguments().getString("channelId");
            }
            if (!StringUtil.isEmpty(getArguments().getString("channelName"))) {
                channelName = getArguments().getString("channelName");
            }
        }
        super.initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_LIST_COLUMN_TYPE;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PublicColumnViewHolder) {
            ((PublicColumnViewHolder)holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached to the RecyclerView here.
        View itemView = mInflater.inflate(R.layout.item_public_column_list_layout,null);
        return new PublicColumnViewHolder(itemView);
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap =  new HashMap<>();
        // The 全部 entry (id -1 or name 全部) sends an empty tag, meaning no filter. Any other channel
        // sends its name, so a channel named X sends tag=X.
        if ("-1".equals(channelId) || "全部".equals(channelName)) {
            bodyMap.put("tag", "");
        } else {
            bodyMap.put("tag", channelName);
        }
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listSpecial";
    }

    @Override
    public List getViewListData() {
        return voList;
    }
}
