/*
 * Supplies the list callbacks of its base class for one channel tab of live rooms: item count,
 * view holders, request URL and request body. The channel id and name come from the fragment
 * arguments; the all channel ("-1" id or the 全部 name) uses the plain room list endpoint with an
 * empty body, and any other channel uses the tag endpoint with its name sent as the tag.
 */
package com.tj.tcm.ui.knowledge.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.fragment.RefreshListLazyBaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicLiveViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 业务类作用：直播 tab
 */
public class LiveListFragment extends RefreshListLazyBaseFragment{

    private List<ContentVo> voList = new ArrayList<>();
    private String channelId = "";
    private String channelName = "";
    /**
     * Every position reports this one view type, and onCreateViewHolder builds a
     * PublicLiveViewHolder for it.
     */
    private int ITEM_LIST_LIVE_TYPE = 1;

    @Override
    protected void initView() {
        // Only values that StringUtil.isEmpty rejects replace the empty-string defaults, and they
        // are set before super.initView() runs.
        if(getArguments() != null){
            if(!StringUtil.isEmpty(getArguments().getString("channelId"))){
                channelId = getArguments().getString("channelId");
            }
            if(!StringUtil.isEmpty(getArguments().getString("channelName"))){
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
        return ITEM_LIST_LIVE_TYPE;
    }

    @Override
    public int getItemCount() {
        return voList.size() ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PublicLiveViewHolder) {
            ((PublicLiveViewHolder) holder).onBindViewHolder(context , voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_public_live_list_layout, null);
        return new PublicLiveViewHolder(itemView);
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // Exact complement of the URL test below, so tags is sent only to the tag endpoint: a
        // channel "5" named "X" sends tags=X, while channel "-1" sends an empty body.
        if(!"-1".equals(channelId)&&!"全部".equals(channelName)){
            bodyMap.put("tags", channelName);
        }
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        if("-1".equals(channelId)||"全部".equals(channelName)){
            return "/client/listLiveroom";
        }else{
            return "/client/listLiveroomsByTags";
        }
    }


    /**
     * Returns the same list that getItemCount and onBindViewHolder read, so whatever fills it is
     * what the list shows.
     */
    @Override
    public List getViewListData() {
        return voList;
    }
}
