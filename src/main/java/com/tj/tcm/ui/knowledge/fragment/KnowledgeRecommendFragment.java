/*
 * Shows one channel's recommended knowledge content as a two-column grid. The server response is
 * flattened into a single row list (an optional banner row, then a header row plus content rows
 * for each non-empty channel), and the inner adapter picks a view holder for each row. initView
 * reads the channel id, wires the retry label and pull-to-refresh, sets up the grid and starts the
 * first load. Pull-to-refresh and retry taps call the same load method. Success rebuilds voList
 * and bannerList, which the adapter reads for count, type and binding; failures show a tappable
 * retry message.
 */
package com.tj.tcm.ui.knowledge.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicArticleTextViewHolder;
import com.tj.tcm.publicViewHolder.PublicAudioViewHolder;
import com.tj.tcm.publicViewHolder.PublicColumnViewHolder;
import com.tj.tcm.publicViewHolder.PublicLiveViewHolder;
import com.tj.tcm.publicViewHolder.PublicVideoViewHolder;
import com.tj.tcm.ui.knowledge.activity.AudioListActivity;
import com.tj.tcm.ui.knowledge.activity.ColumnListActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeListActivity;
import com.tj.tcm.ui.knowledge.activity.LiveListActivity;
import com.tj.tcm.ui.knowledge.activity.VideoListActivity;
import com.tj.tcm.ui.knowledge.viewholder.KnowledgeBannerViewHolder;
import com.tj.tcm.ui.knowledge.viewholder.KnowledgeChannelMoreViewHolder;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.knowledge.KnowLedgeAllTypeVo;
import com.tj.tcm.vo.knowledge.KnowledgeListBody;
import com.tj.tcm.vo.knowledge.KnowledgeListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeRecommendFragment extends BaseFragment {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder switches on them, and any
     * code it does not match, including RESULT_TYPE_ARTICLE, falls to the text article layout.
     */
    private final int RESULT_TYPE_BANNER = 1;
    private final int RESULT_TYPE_CHANNEL_MORE = 2;
    private final int RESULT_TYPE_ARTICLE = 3;
    private final int RESULT_TYPE_COLUMN = 4;
    private final int RESULT_TYPE_LIVE = 5;
    private final int RESULT_TYPE_VIDEO = 6;
    private final int RESULT_TYPE_AUDIO = 7;
    private RecyclerView rvList;
    private ListBaseAdapter adapter;
    /**
     * Flat row model for the RecyclerView: a banner placeholder first when banners exist, then for
     * each non-empty channel a header row followed by that channel's content items; rebuilt from
     * scratch on every successful load.
     */
    private List<ContentVo> voList = new ArrayList<>();
    /**
     * Banner contents, kept out of voList because the single banner row shows all of them;
     * replaced only when the response has a non-empty focus list.
     */
    private List<ContentVo> bannerList = new ArrayList<>();
    private List<KnowLedgeAllTypeVo> channelList;
    /**
     * Handed unchanged to every banner holder on bind; nothing in this class writes to it, so
     * whatever a holder stores there survives rebinding.
     */
    Map<Integer,Integer> map = new HashMap<Integer, Integer>();
    private TextView tvLoading;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Sent as columnId on every request; stays empty unless the arguments carry a non-empty
     * channelId.
     */
    private String channelId = "";
    @Override
    protected void initView() {
        if(getArguments() != null && !StringUtil.isEmpty(getArguments().getString("channelId"))){
            channelId =getArguments().getString("channelId");
        }
        tvLoading = (TextView) fragmentView.findViewById(R.id.tv_loadingmsg);
        // Disabled until a load fails or returns nothing, so tapping the label while the first
        // request is pending does nothing.
        tvLoading.setEnabled(false);
        tvLoading.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Disabling again before reloading keeps further taps from starting parallel
                // requests until a failure or empty result re-enables the label.
                tvLoading.setEnabled(false);
                tvLoading.setText("正在全力加载中……");
                getKnowledgeAllData();
            }
        });
        initRefreshView();
        rvList = (RecyclerView) fragmentView.findViewById(R.id.rv_list);
        // Two spans: video and audio rows take one span each so they sit in pairs, and every other
        // row takes both (see the span lookup in the adapter).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(gridLayoutManager);
        // Attached before any data arrives; it reports zero rows until updateListViewByData fills
        // voList.
        adapter = new ListBaseAdapter();
        rvList.setAdapter(adapter);
        getKnowledgeAllData();
    }

    private void initRefreshView() {
        refreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swipe_refresh);
        refreshLayout.setProgressBackgroundColorSchemeColor(context.getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.color_007aff, R.color.colorAccent, R.color.color_c1b892);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the full load; the spinner is stopped in
                // onServerResultEnd, not here.
                getKnowledgeAllData();
            }
        });
    }

    private void setRefreshComplete() {
        // Guards against a call before initRefreshView has run.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Requests the channel's content with channelId as columnId. Success rebuilds the list, each
     * failure kind shows its own retry text on the label, and the end callback stops the refresh
     * spinner. Called on start, on pull-to-refresh and on retry taps.
     */
    private void getKnowledgeAllData() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("columnId",channelId);
        loadData("/client/listContentByColumnId", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                updateListViewByData(body);
            }

            @Override
            public void onServerResultFail(Activity activity, String resultMsg) {
                super.onServerResultFail(activity, resultMsg);
                // Each failure path makes the label visible and clickable and appends a retry
                // hint; rows already in voList stay on screen because nothing clears them here.
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setEnabled(true);
                tvLoading.setText(resultMsg + "，点击重试");
            }

            @Override
            public void onServerResponseFail(Activity activity) {
                super.onServerResponseFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("服务器响应失败，点击重试");
            }

            @Override
            public void onServerFail(Activity activity) {
                super.onServerFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("服务器异常，点击重试");
            }

            @Override
            public void onRequestFail(Activity activity) {
                super.onRequestFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("请求失败，点击重试");
            }

            @Override
            public void onNetFail(Activity activity) {
                super.onNetFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("没有网络，点击重试");
            }

            @Override
            public void onServerResultEnd() {
                // The only place in this class that stops the pull-to-refresh spinner.
                super.onServerResultEnd();
                setRefreshComplete();
            }
        });
    }

    /**
     * Rebuilds voList from the response. Example: 3 banners and channels A (2 items), B (0 items),
     * C (1 item) give the rows banner, A header, a1, a2, C header, c1, which is 6 rows; B is
     * dropped entirely because it has no content.
     */
    private void updateListViewByData(CommonResultBody body) {
        // Cleared before the check, so an empty or malformed response leaves an empty list instead
        // of the old rows.
        voList.clear();
        // The body is cast to KnowledgeListBody. Only a non-empty channel list counts as content,
        // so a response with banners but no channels ends in the empty-state branch.
        if (((KnowledgeListBody) body).getData() != null
                && ((KnowledgeListBody) body).getData().getChannelList() != null
                && ((KnowledgeListBody) body).getData().getChannelList().size() > 0) {
            KnowledgeListVo knowledgeListVo = ((KnowledgeListBody) body).getData();
            if(knowledgeListVo.getFocusList() != null && knowledgeListVo.getFocusList().size() > 0){
                // One placeholder row stands for the whole banner, and its "1" marker is what
                // getItemViewType maps to the banner type; the banner items themselves go to
                // bannerList.
                voList.add(new ContentVo("1"));
                bannerList.clear();
                bannerList.addAll(knowledgeListVo.getFocusList());
            }
            if(knowledgeListVo.getChannelList() != null && knowledgeListVo.getChannelList().size() > 0){
                channelList = knowledgeListVo.getChannelList();
                for(int i = 0;i<channelList.size();i++){
                    // Channels with no content add no header either.
                    if(channelList.get(i).getContentList() != null && channelList.get(i).getContentList().size() > 0){
                        // The "2" marker makes this a channel header. It carries the channel's
                        // name, id and content type so the more-click can open the matching list
                        // page.
                        ContentVo contentVo = new ContentVo("2");
                        contentVo.setItemName(channelList.get(i).getChannelName());
                        contentVo.setItemId(channelList.get(i).getId());
                        contentVo.setContentType(channelList.get(i).getContentType());
                        voList.add(contentVo);
                        // Content rows are added as received, and their own content type picks the
                        // view holder.
                        voList.addAll(channelList.get(i).getContentList());
                    }
                }
            }
            tvLoading.setVisibility(View.GONE);
            // A full notify, because the list was rebuilt wholesale.
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            // The empty-state message is also clickable, so the user can retry from it.
            tvLoading.setEnabled(true);
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("暂未找到相关内容，敬请期待……");
        }
    }
    /**
     * Adapter over voList that picks a layout for each row type, binds rows through their holders,
     * sizes grid spans and handles the more clicks on channel headers.
     */
    public class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KnowledgeChannelMoreViewHolder.ChannelMoreClick {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case RESULT_TYPE_BANNER:
                    view = mInflater.inflate(R.layout.item_public_banner_layout, null);
                    holder = new KnowledgeBannerViewHolder(view);
                    break;
                case RESULT_TYPE_CHANNEL_MORE:
                    view = mInflater.inflate(R.layout.item_public_channel_more_layout, null);
                    holder = new KnowledgeChannelMoreViewHolder(view);
                    break;
                case RESULT_TYPE_COLUMN:
                    view = mInflater.inflate(R.layout.item_public_column_list_layout, null);
                    holder = new PublicColumnViewHolder(view);
                    break;
                case RESULT_TYPE_LIVE:
                    view = mInflater.inflate(R.layout.item_public_live_list_layout, null);
                    holder = new PublicLiveViewHolder(view);
                    break;
                case RESULT_TYPE_VIDEO:
                    view = mInflater.inflate(R.layout.item_public_video_list_layout, null);
                    holder = new PublicVideoViewHolder(view);
                    break;
                case RESULT_TYPE_AUDIO:
                    view = mInflater.inflate(R.layout.item_public_audio_list_layout, null);
                    holder = new PublicAudioViewHolder(view);
                    break;
                // Reached by RESULT_TYPE_ARTICLE and by any unmatched type, so unrecognised rows
                // render as text articles.
                default:
                    view = mInflater.inflate(R.layout.item_public_article_text_list_layout, null);
                    holder = new PublicArticleTextViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on holder class, not view type. Banner holders get their position, the
            // shared map and bannerList instead of a row, and header holders get this adapter as
            // their more-click callback.
            if (holder instanceof PublicVideoViewHolder) {
                ((PublicVideoViewHolder) holder).onBindViewHolder(context, voList.get(position));
            }else if (holder instanceof PublicAudioViewHolder) {
                ((PublicAudioViewHolder) holder).onBindViewHolder(context, voList.get(position));
            }  else if (holder instanceof PublicArticleTextViewHolder) {
                ((PublicArticleTextViewHolder) holder).onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicLiveViewHolder) {
                ((PublicLiveViewHolder) holder).onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicColumnViewHolder) {
                ((PublicColumnViewHolder) holder).onBindViewHolder(context, voList.get(position));
            }else if (holder instanceof KnowledgeBannerViewHolder) {
                ((KnowledgeBannerViewHolder) holder).onBindViewHolder(context, position, map, bannerList);
            } else if (holder instanceof KnowledgeChannelMoreViewHolder) {
                ((KnowledgeChannelMoreViewHolder) holder).onBindViewHolder(context, position, voList.get(position), this);
            }
        }

        @Override
        public int getItemCount() {
            return voList.size();
        }

        // item type "1" is the banner, "2" a channel header; otherwise the content type decides
        @Override
        public int getItemViewType(int position) {
            // Content types map as "5" video, "6" audio, "2" column and "3" live; anything else,
            // including a null content type, becomes an article. A row with item type "2" is a
            // header whatever its content type.
            return "1".equals(voList.get(position).getItemType()) ? RESULT_TYPE_BANNER : "2".equals(voList.get(position).getItemType()) ? RESULT_TYPE_CHANNEL_MORE : "5".equals(voList.get(position).getContentType())?RESULT_TYPE_VIDEO:"6".equals(voList.get(position).getContentType())?RESULT_TYPE_AUDIO: "2".equals(voList.get(position).getContentType())?RESULT_TYPE_COLUMN:"3".equals(voList.get(position).getContentType())?RESULT_TYPE_LIVE: RESULT_TYPE_ARTICLE;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // The span lookup is installed only under a GridLayoutManager; other layout managers
            // are left alone.
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        // Read from the manager so spans follow its count. With the 2 set in
                        // initView, video and audio rows get 2 / 2 = 1 span and sit two per line,
                        // while all other rows take both spans.
                        int count = gridManager.getSpanCount();
                        switch (type) {
                            case RESULT_TYPE_VIDEO:
                                return count / 2;
                            case RESULT_TYPE_AUDIO:
                                return count / 2;
                            default:
                                return count;
                        }
                    }
                });
            }
        }

        /**
         * Opens the list page for a header's channel, passing its name and id. Any type other than
         * "1", "2", "3", "5" or "6" opens nothing.
         */
        @Override
        public void itemMoreClick(String id,String name,String type) {
            Bundle bundle = new Bundle();
            bundle.putString("channelName",name);
            bundle.putString("channelId",id);
            switch (type){
                case "1":
                    enterPage(KnowledgeListActivity.class,bundle);
                    break;
                case "2":
                    enterPage(ColumnListActivity.class,bundle);
                    break;
                case "3":
                    enterPage(LiveListActivity.class,bundle);
                    break;
                case "5":
                    enterPage(VideoListActivity.class,bundle);
                    break;
                case "6":
                    enterPage(AudioListActivity.class,bundle);
                    break;
            }

        }
    }
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_knowledge_home;
    }
}
