/*
 * Shows a grid of audio content for one channel, where the channel comes from the launch bundle.
 * initDataView reads channelId and channelName, sets the title and calls loadListData. The request
 * uses getRequestServerUrl with getRequestBodyMap. The adapter methods read voList, which
 * getViewListData exposes to the base class.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicAudioViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioListActivity extends RefreshListBaseActivity{
    private final int RESULT_TYPE_AUDIO = 1;

    private String channelId = "";
    private String channelName = "健康音频";

    private List<ContentVo> voList = new ArrayList<ContentVo>();

    @Override
    protected void initDataView() {
        // Each value overrides its default only when present and non-empty, so a missing
        // channelName keeps the default title.
        if (null != bundle){
            if (!StringUtil.isEmpty(bundle.getString("channelId"))){
                channelId = bundle.getString("channelId");
            }
            if (!StringUtil.isEmpty(bundle.getString("channelName"))){
                channelName = bundle.getString("channelName");
            }
        }

        if (null != tvTitle){
            tvTitle.setText(channelName);
        }

        // Loading runs after channelId is set, because getRequestBodyMap reads it.
        loadListData();
    }

    @Override
    protected void addListener() {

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
    public int getItemSpanCount() {
        // With 2 spans per row and every item type taking 1 span, the grid shows two items per
        // row.
        return 2;
    }

    @Override
    public int getItemSpanCountFormItemType(int itemType) {
        switch (itemType){
            case RESULT_TYPE_AUDIO:
                return 1;
        }

        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the cast in onBindViewHolder always matches the
        // PublicAudioViewHolder built in onCreateViewHolder.
        int type = RESULT_TYPE_AUDIO;

        return type;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PublicAudioViewHolder) holder).onBindViewHolder(context,voList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_public_audio_list_layout, null);
        RecyclerView.ViewHolder viewHolder = new PublicAudioViewHolder(v);

        return viewHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String,String> bodyMap = new HashMap<String,String>();
        // If the bundle gave no channelId, the empty-string default is sent.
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

}
