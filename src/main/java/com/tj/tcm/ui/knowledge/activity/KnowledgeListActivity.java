/*
 * Shows a refreshable list of articles for one channel, whose id and title come from the launch
 * bundle. Each ContentVo in voList gets a view type from its content type. onCreateViewHolder then
 * inflates the matching holder class, and binding dispatches on that holder's class. The request
 * overrides send only the channel id to the listing endpoint. getViewListData hands out voList
 * itself, the same list the adapter methods read.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicArticleAudioViewHolder;
import com.tj.tcm.publicViewHolder.PublicArticleTextViewHolder;
import com.tj.tcm.publicViewHolder.PublicArticleVideoViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 健康知识列表
 */

public class KnowledgeListActivity extends RefreshListBaseActivity {
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on; the two
     * must stay in step.
     */
    private final int RESULT_TYPE_TEXT = 1;
    private final int RESULT_TYPE_VIDEO = 2;
    private final int RESULT_TYPE_AUDIO = 3;
    private String channelId = "";  //二级分类id
    private String channelName = "健康知识";  //二级分类名字
    private List<ContentVo> voList = new ArrayList<>();

    @Override
    protected void addListener() {

    }

    @Override
    protected void initDataView() {
        // Bundle values replace the defaults only when they are non-empty, so a missing or ""
        // channelName keeps the default title.
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("channelId")))
                channelId = bundle.getString("channelId");
            if (!StringUtil.isEmpty(bundle.getString("channelName")))
                channelName = bundle.getString("channelName");
        }

        if (tvTitle != null) {
            tvTitle.setText(channelName);
        }
        loadListData();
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
    public int getItemViewType(int position) {
        // Content type "5" maps to video and "6" maps to audio. Anything else, null included
        // because "5".equals(null) is false, maps to text: "5" gives 2 and "7" gives 1.
        return "5".equals(voList.get(position).getContentType()) ?
                RESULT_TYPE_VIDEO : "6".equals(voList.get(position).getContentType())
                ? RESULT_TYPE_AUDIO : RESULT_TYPE_TEXT;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type, and any holder that is
        // neither video nor audio is cast to the text holder.
        if (holder instanceof PublicArticleVideoViewHolder) {
            ((PublicArticleVideoViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicArticleAudioViewHolder) {
            ((PublicArticleAudioViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else {
            ((PublicArticleTextViewHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns these three codes, so one case always assigns holder.
        // Inflating with a null parent means the item root's layout_ attributes are not applied.
        switch (viewType) {
            case RESULT_TYPE_TEXT:
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_public_article_text_list_layout, null);
                holder = new PublicArticleTextViewHolder(view);
                break;

            case RESULT_TYPE_VIDEO:
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_public_article_video_list_layout, null);
                holder = new PublicArticleVideoViewHolder(view);
                break;

            case RESULT_TYPE_AUDIO:
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_public_article_audio_list_layout, null);
                holder = new PublicArticleAudioViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // The only parameter is channelId, which is sent as "" when the bundle gave none.
        bodyMap.put("channelId", channelId);
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listContentByChannelId";
    }

    /**
     * Returns the list object itself, not a copy.
     */
    @Override
    public List getViewListData() {
        return voList;
    }
}
