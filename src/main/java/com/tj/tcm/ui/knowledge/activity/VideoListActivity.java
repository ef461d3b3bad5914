/*
 * Shows one channel's videos as a refreshable grid, relying on RefreshListBaseActivity for the
 * request and refresh flow. initDataView reads the channel id and name from the launch bundle,
 * sets the title and starts loadListData. The base class is given the request body, the endpoint
 * path and voList through the overridden getters. getItemCount and onBindViewHolder read that same
 * voList, so the grid shows whatever that list holds.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicVideoViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频详情列表
 */

public class VideoListActivity extends RefreshListBaseActivity {
    /**
     * The single view type returned for every row; onCreateViewHolder ignores viewType, so the
     * exact value does not matter.
     */
    private final int RESULT_TYPE_VIDEO = 1;
    /**
     * Stays empty and is sent as such in the request body when the bundle carries no channel id.
     */
    private String channelId = "";
    /**
     * Fallback title kept when the bundle gives no channel name.
     */
    private String channelName = "健康视频";
    private List<ContentVo> voList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initDataView() {
        // A null bundle, or an empty value in it, keeps the defaults. This must run before
        // loadListData because getRequestBodyMap reads channelId.
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("channelId")))
                channelId = bundle.getString("channelId");
            if (!StringUtil.isEmpty(bundle.getString("channelName")))
                channelName = bundle.getString("channelName");
        }
        if (tvTitle != null)
            tvTitle.setText(channelName);

        loadListData();
    }

    @Override
    public int getItemViewType(int position) {
        return RESULT_TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PublicVideoViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PublicVideoViewHolder) holder).onBindViewHolder(context, voList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_public_video_list_layout, null);
        RecyclerView.ViewHolder holder = new PublicVideoViewHolder(itemView);
        return holder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("channelId", channelId);
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listContentByChannelId";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected String getViewTitle() {
        return channelName;
    }

    /**
     * Two spans per row, and getItemSpanCountFormItemType gives each item one span, so each row
     * holds two videos.
     */
    @Override
    public int getItemSpanCount() {
        return 2;
    }

    @Override
    public int getItemSpanCountFormItemType(int viewType) {
        return 1;
    }
}
