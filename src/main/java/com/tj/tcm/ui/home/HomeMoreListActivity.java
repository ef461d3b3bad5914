/*
 * Shows one channel's content as a refreshable list in which every row uses the same layout,
 * chosen by the channelType passed in the bundle. initDataView reads channelId, channelName and
 * channelType, sets the title and the right-hand button, then calls loadListData. The base
 * activity receives channelId through getRequestBodyMap, the endpoint through getRequestServerUrl
 * and the backing list through getViewListData. onCreateViewHolder builds the holder for that
 * single type, and onBindViewHolder dispatches on the holder's class to bind the ContentVo at each
 * position. A four-column span setup gives circle rows one column and video or audio rows two.
 */
package com.tj.tcm.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicArticleTextViewHolder;
import com.tj.tcm.publicViewHolder.PublicAudioViewHolder;
import com.tj.tcm.publicViewHolder.PublicCircleViewHolder;
import com.tj.tcm.publicViewHolder.PublicColumnViewHolder;
import com.tj.tcm.publicViewHolder.PublicExpertViewHolder;
import com.tj.tcm.publicViewHolder.PublicHealthServiceViewHolder;
import com.tj.tcm.publicViewHolder.PublicHospitalViewHolder;
import com.tj.tcm.publicViewHolder.PublicLiveViewHolder;
import com.tj.tcm.publicViewHolder.PublicVideoViewHolder;
import com.tj.tcm.ui.interactive.expert.ExpertHomeActivity;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeMoreListActivity extends RefreshListBaseActivity {

    /**
     * Backing list returned by getViewListData; getItemCount and onBindViewHolder both read it by
     * position.
     */
    private List<ContentVo> voList = new ArrayList<>();
    private String channelName = "";
    private String channelId = "";
    /**
     * Row type used for every row; it stays 1 (article) when the bundle has no channelType.
     */
    private int itemType = 1;

    /**
     * View-type codes compared with channelType; 4 has no constant, so a channelType of 4, or any
     * other unknown value, falls to the default article layout.
     */
    private final int RESULT_TYPE_ARTICLE = 1;  //1文章
    private final int RESULT_TYPE_COLUMN = 2;   //2专栏
    private final int RESULT_TYPE_LIVE = 3;     //3直播
    private final int RESULT_TYPE_VIDEO = 5;   //  5视频
    private final int RESULT_TYPE_AUDIO = 6;   //  6音频
    private final int RESULT_TYPE_EXPERT = 7;   //  7专家
    private final int RESULT_TYPE_HOSPITAL = 8; //  8  机构
    private final int RESULT_TYPE_CIRCLE = 9; //   9 圈子
    private final int RESULT_TYPE_SERVICE = 10; //   10 服务项目

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    protected void addListener() {


        // The button always opens ExpertHomeActivity; initDataView clears its text and disables it
        // for every type except expert, so only expert channels can use it.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //全部

                Intent intent = new Intent(HomeMoreListActivity.this, ExpertHomeActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected String getViewTitle() {
        // Returns channelName as it stands when called, which is the empty default until
        // initDataView has read the bundle.
        return channelName;
    }

    @Override
    protected void initDataView() {

        // Missing or empty strings keep the empty defaults, so a bundle without channelId still
        // sends a channelId key with an empty value.
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("channelId"))) {
                channelId = bundle.getString("channelId");
            }
            if (!StringUtil.isEmpty(bundle.getString("channelName"))) {
                channelName = bundle.getString("channelName");
            }

            // getInt with the current value as default keeps 1 when channelType is absent.
            itemType = bundle.getInt("channelType", itemType);
        }
        // Setting tvTitle directly means the title shows the bundle's channelName even if
        // getViewTitle was read before the bundle was parsed.
        if (tvTitle != null) {
            tvTitle.setText(channelName);
        }

        // Only the expert type (7) gets the enabled button; every other type blanks and disables
        // it.
        if (itemType == RESULT_TYPE_EXPERT) {
            tvRight.setText("全部");
            tvRight.setEnabled(true);
        } else {
            tvRight.setText("");
            tvRight.setEnabled(false);
        }
        // Loading starts only after channelId has been read, since getRequestBodyMap sends it with
        // the request.
        loadListData();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so one screen never mixes row layouts; this value
        // is what onCreateViewHolder receives as viewType.
        return itemType;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, not itemType, picks the bind call, and each branch passes context
        // and the item at this position; a holder matching none of these classes is left unbound.
        if (holder instanceof PublicArticleTextViewHolder) {
            ((PublicArticleTextViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicVideoViewHolder) {
            ((PublicVideoViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicAudioViewHolder) {
            ((PublicAudioViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicLiveViewHolder) {
            ((PublicLiveViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicColumnViewHolder) {
            ((PublicColumnViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicExpertViewHolder) {
            ((PublicExpertViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicHealthServiceViewHolder) {
            ((PublicHealthServiceViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicHospitalViewHolder) {
            ((PublicHospitalViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicCircleViewHolder) {
            ((PublicCircleViewHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        RecyclerView.ViewHolder holder;

        // Each case inflates with a null parent, so the layout root's XML layout params are not
        // resolved against the list; unknown types such as 4 take the default article branch.
        switch (viewType) {
            case RESULT_TYPE_ARTICLE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_article_text_list_layout, null);
                holder = new PublicArticleTextViewHolder(itemView);
                break;
            case RESULT_TYPE_COLUMN:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_column_list_layout, null);
                holder = new PublicColumnViewHolder(itemView);
                break;
            case RESULT_TYPE_LIVE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_live_list_layout, null);
                holder = new PublicLiveViewHolder(itemView);
                break;

            case RESULT_TYPE_VIDEO:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_video_list_layout, null);
                holder = new PublicVideoViewHolder(itemView);
                break;

            case RESULT_TYPE_AUDIO:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_audio_list_layout, null);
                holder = new PublicAudioViewHolder(itemView);
                break;
            case RESULT_TYPE_EXPERT:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_expert_list_layout, null);
                holder = new PublicExpertViewHolder(itemView);
                break;
            case RESULT_TYPE_HOSPITAL:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_hospital_list_layout, null);
                holder = new PublicHospitalViewHolder(itemView);
                break;
            case RESULT_TYPE_CIRCLE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_circle_list_layout, null);
                holder = new PublicCircleViewHolder(itemView);
                break;
            case RESULT_TYPE_SERVICE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_health_service_list_layout, null);
                holder = new PublicHealthServiceViewHolder(itemView);
                break;
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_public_article_text_list_layout, null);
                holder = new PublicArticleTextViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {

        // Only channelId goes into the request map built here.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("channelId", channelId);
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        // Relative endpoint path with no host.
        return "/client/listContentByChannelId";
    }

    @Override
    public List getViewListData() {
        // Returns the same list instance the adapter methods read, not a copy.
        return voList;
    }

    @Override
    public int getItemSpanCountFormItemType(int type) {
        // With the span count of 4: circle rows get 4 / 4 = 1, video and audio rows get 4 / 2 = 2,
        // and every other type gets the full 4.
        switch (type) {

            case RESULT_TYPE_CIRCLE:
                return getItemSpanCount() / 4;

            case RESULT_TYPE_VIDEO:
            case RESULT_TYPE_AUDIO:
                return getItemSpanCount() / 2;
            default:
                return getItemSpanCount();
        }
    }

    @Override
    public int getItemSpanCount() {
        // The divisions above are based on this value, so changing it changes every row type's
        // share.
        return 4;
    }
}
