/*
 * Screen listing audio courses, built on RefreshListBaseActivity. The overrides supply the title,
 * the layout, the request path and a body with flag "0". The video list uses the same path with
 * flag "1". Every row has the same view type and is bound through AudioListViewHolder. Loading
 * starts in initDataView, which calls the base class's loadListData.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.viewHolder.AudioListViewHolder;
import com.tj.tcm.ui.healthStore.vo.videoList.VideoVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AVAudioListActivity extends RefreshListBaseActivity {
    /**
     * Backing list for the adapter. The same instance is returned from getViewListData, and its
     * size is the item count.
     */
    private ArrayList<VideoVo> list = new ArrayList();

    @Override
    protected String getViewTitle() {
        return "音频课程";
    }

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
        // A holder that is not an AudioListViewHolder is left unbound.
        if (holder instanceof AudioListViewHolder){
            ((AudioListViewHolder) holder).onBindViewHolder(AVAudioListActivity.this, position, list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params, but with attachToRoot false,
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(this).inflate(R.layout.audio_list_item, parent, false);
        AudioListViewHolder audioListViewHolder = new AudioListViewHolder(view);
        return audioListViewHolder;
    }


    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("flag","0");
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
}
