/*
 * Shows the content list of one knowledge column, loaded from /client/listContentByColumnId with
 * the column id and a type filter. When head data arrives, updateHeadData puts a filter row at the
 * top of voList, and a banner row above it if the response has focus items. getItemViewType sorts
 * every entry into banner, filter, video, audio or text, and the holder methods build and fill the
 * matching row. A click in the filter row changes the itemType field and reloads, and
 * notifyLoadListEnd closes the progress dialog that click opened.
 */
package com.tj.tcm.ui.knowledge.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.uiBase.fragment.RefreshListLazyBaseFragment;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicArticleAudioViewHolder;
import com.tj.tcm.publicViewHolder.PublicArticleTextViewHolder;
import com.tj.tcm.publicViewHolder.PublicArticleVideoViewHolder;
import com.tj.tcm.ui.knowledge.viewholder.KnowledgeBannerViewHolder;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.knowledge.KnowledgeListBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeListFragment extends RefreshListLazyBaseFragment {

    /**
     * View type codes returned by getItemViewType; each one has a case in onCreateViewHolder.
     */
    private final int RESULT_TYPE_VIDEO = 4;
    private final int RESULT_TYPE_AUDIO = 5;

    private final int RESULT_TYPE_TEXT = 3;
    private final int RESULT_TYPE_BANNER = 1;
    private final int RESULT_TYPE_SCREEN = 2;

    private List<ContentVo> voList = new ArrayList<>();
    private List<ContentVo> bannerList = new ArrayList<>();

    /**
     * Passed unchanged to every banner bind; nothing in this class reads or writes it.
     */
    Map<Integer, Integer> map = new HashMap<Integer, Integer>();

    private String channelId = "";
    /**
     * Filter sent as the type request parameter: 1 when the text button is on, 2 when the video
     * button is on, and 0 when neither is. Only the filter row's clicks change it.
     */
    private String itemType = "0";

    @Override
    protected void initView() {
        // Set before super.initView so the flag is already on when the base class setup runs.
        isNeedHeadData = true;
        if (getArguments() != null) {
            if (!StringUtil.isEmpty(getArguments().getString("channelId")))
                channelId = getArguments().getString("channelId");
        }
        super.initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's item type is tested before its content type, so the two marker rows never
        // reach a content check. An entry whose item type is 2 gives banner (1) and 3 gives filter
        // (2). Otherwise content type 5 gives video (4), 6 gives audio (5), and anything else
        // gives text (3).
        return "2".equals(voList.get(position).getItemType()) ? RESULT_TYPE_BANNER :
                "3".equals(voList.get(position).getItemType()) ? RESULT_TYPE_SCREEN :
                        "5".equals(voList.get(position).getContentType()) ? RESULT_TYPE_VIDEO :
                                "6".equals(voList.get(position).getContentType()) ? RESULT_TYPE_AUDIO : RESULT_TYPE_TEXT;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The banner and filter holders do not take a voList entry: the banner reads bannerList
        // and map, and the filter row reads itemType. Any holder not matched earlier is treated as
        // a text holder.
        if (holder instanceof KnowledgeBannerViewHolder) {
            ((KnowledgeBannerViewHolder) holder).onBindViewHolder(context, position, map, bannerList);
        } else if (holder instanceof KnowledgeScreenViewHolder) {
            ((KnowledgeScreenViewHolder) holder).onBindViewHolder(context);
        } else if (holder instanceof PublicArticleVideoViewHolder) {
            ((PublicArticleVideoViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof PublicArticleAudioViewHolder) {
            ((PublicArticleAudioViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else {
            ((PublicArticleTextViewHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the five codes, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case RESULT_TYPE_BANNER:
                //banner
                itemView = mInflater.inflate(R.layout.item_public_banner_layout, null);
                holder = new KnowledgeBannerViewHolder(itemView);
                break;
            case RESULT_TYPE_SCREEN:
                //筛选
                itemView = mInflater.inflate(R.layout.item_knowledge_screen_layout, null);
                holder = new KnowledgeScreenViewHolder(itemView);
                break;
            case RESULT_TYPE_TEXT:
                //文章
                itemView = mInflater.inflate(R.layout.item_public_article_text_list_layout, null);
                holder = new PublicArticleTextViewHolder(itemView);
                break;
            case RESULT_TYPE_VIDEO:
                //视频
                itemView = mInflater.inflate(R.layout.item_public_article_video_list_layout, null);
                holder = new PublicArticleVideoViewHolder(itemView);
                break;
            case RESULT_TYPE_AUDIO:
                //音频
                itemView = mInflater.inflate(R.layout.item_public_article_audio_list_layout, null);
                holder = new PublicArticleAudioViewHolder(itemView);
                break;
        }
        return holder;
    }

    /**
     * Inner (non-static) class, so its bind and click code can read and change the fragment's
     * itemType and call reloadListData.
     */
    public class KnowledgeScreenViewHolder extends RecyclerView.ViewHolder {
        private TextView tvVideo;
        private TextView tvText;

        private LinearLayout llText;
        private LinearLayout llVideo;

        public KnowledgeScreenViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
            tvVideo = itemView.findViewById(R.id.tv_video);
            llText = itemView.findViewById(R.id.ll_text);
            llVideo = itemView.findViewById(R.id.ll_video);
        }

        public void onBindViewHolder(Context context) {
            // Both buttons are re-enabled on every bind, which undoes a click's disabling once the
            // row is bound again.
            llText.setEnabled(true);
            llVideo.setEnabled(true);
            // The highlight follows itemType: 1 selects the text label, 2 selects the video label,
            // and anything else selects neither.
            if ("1".equals(itemType)) {
                tvVideo.setSelected(false);
                tvText.setSelected(true);
            } else if ("2".equals(itemType)) {
                tvVideo.setSelected(true);
                tvText.setSelected(false);
            } else {
                tvVideo.setSelected(false);
                tvText.setSelected(false);
            }

            llText.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    // Both buttons are disabled so another tap cannot start a second reload while
                    // this one runs.
                    llText.setEnabled(false);
                    llVideo.setEnabled(false);
                    // Tapping the active text filter clears it, so 1 goes to 0, while 0 or 2
                    // switch to 1.
                    if ("1".equals(itemType)) {
                        itemType = "0";
                    } else {
                        itemType = "1";
                    }
                    showProgressDialog("正在奋力获取中……");
                    reloadListData();
                }
            });
            llVideo.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    llText.setEnabled(false);
                    llVideo.setEnabled(false);
                    // Same toggle for video: 2 goes to 0, while 0 or 1 switch to 2.
                    if ("2".equals(itemType)) {
                        itemType = "0";
                    } else {
                        itemType = "2";
                    }

                    showProgressDialog("正在奋力获取中……");
                    reloadListData();

                }
            });
        }
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("columnId", channelId);
        bodyMap.put("type", itemType);
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listContentByColumnId";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    public void updateHeadData(CommonResultListBody body) {
        super.updateHeadData(body);

        // The filter marker is inserted at index 0 before the banner marker. With a banner the
        // head reads banner, filter, then content; without one the filter row comes first.
        voList.add(0, new ContentVo("3"));

        if (((KnowledgeListBody) body).getData() != null && ((KnowledgeListBody) body).getData().getFocusList() != null && ((KnowledgeListBody) body).getData().getFocusList().size() > 0) {
            // bannerList is replaced only when focus items exist; otherwise it keeps its old
            // entries, but no banner row is added.
            bannerList.clear();
            bannerList.addAll(((KnowledgeListBody) body).getData().getFocusList());

            voList.add(0, new ContentVo("2"));
        }
    }

    @Override
    public void notifyLoadListEnd() {
        super.notifyLoadListEnd();
        // Closes the dialog that a filter click opens, once loading finishes.
        hideProgressDialog();
    }
}
