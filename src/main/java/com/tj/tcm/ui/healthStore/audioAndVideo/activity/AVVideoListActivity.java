/*
 * Screen listing video courses, built on RefreshListBaseActivity. It is the counterpart of the
 * audio list, with the same request path and layout. Its body sends flag "1", and rows bind
 * through VideoListViewHolder. Every row has view type 0, and initDataView triggers the base
 * class's loadListData.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.viewHolder.VideoListViewHolder;
import com.tj.tcm.ui.healthStore.vo.videoList.VideoVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AVVideoListActivity extends RefreshListBaseActivity {
    /**
     * The single list instance returned by getViewListData, read for the item count and for row
     * binding.
     */
    private ArrayList<VideoVo> list = new ArrayList();

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void addListener() {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoListViewHolder){
            ((VideoListViewHolder) holder).onBindViewHolder(context, position, list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row itself.
        View view = LayoutInflater.from(this).inflate(R.layout.video_list_item, parent, false);
        VideoListViewHolder videoListViewHolder = new VideoListViewHolder(view);
        return videoListViewHolder;
    }


    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // Only this flag value differs from the audio list's request.
        bodyMap.put("flag","1");
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listAudiovisualClass";
    }

    @Override
    public List getViewListData() {
        return list;
    }

    @Override
    protected void initDataView() {
        loadListData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    protected String getViewTitle() {
        return "视频课程";
    }
}
