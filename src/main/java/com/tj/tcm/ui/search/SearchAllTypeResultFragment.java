/*
 * Shows one combined search result list covering every content type for a single keyword.
 * setSearchWord stores the keyword and, if it is non-empty, posts it to "/client/searchContent"
 * through loadData. On success, updataListViewByData flattens the returned groups into voList as a
 * header item followed by that group's items. The inner adapter turns each entry into a view type,
 * a holder and a grid span width. tvLoading serves as both the status line and the retry button,
 * and retry and pull-to-refresh rerun the same request with the stored keyword.
 */
package com.tj.tcm.ui.search;

import android.app.Activity;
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
import com.tj.tcm.publicViewHolder.PublicCircleViewHolder;
import com.tj.tcm.publicViewHolder.PublicColumnViewHolder;
import com.tj.tcm.publicViewHolder.PublicExpertViewHolder;
import com.tj.tcm.publicViewHolder.PublicHealthServiceViewHolder;
import com.tj.tcm.publicViewHolder.PublicHospitalViewHolder;
import com.tj.tcm.publicViewHolder.PublicLiveViewHolder;
import com.tj.tcm.publicViewHolder.PublicVideoViewHolder;
import com.tj.tcm.vo.ContentListBody;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部类型的搜索结果
 */
public class SearchAllTypeResultFragment extends BaseFragment {

    /**
     * Adapter view types are returned by getItemViewType and switched on in onCreateViewHolder and
     * the span lookup. They are not the server's contentType strings: for example, content type
     * "5" maps to RESULT_TYPE_VIDEO (3). RESULT_TYPE_ARTICLE has no case of its own in
     * onCreateViewHolder and reaches the article holder through the default branch.
     */
    private final int RESULT_TYPE_CHANNEL_MORE = 1;  //频道更多
    private final int RESULT_TYPE_ARTICLE = 2; //文章
    private final int RESULT_TYPE_VIDEO = 3; //视频
    private final int RESULT_TYPE_AUDIO = 4; //音频
    private final int RESULT_TYPE_COLUMN = 5; //专栏
    private final int RESULT_TYPE_LIVE = 6; //直播
    private final int RESULT_TYPE_EXPERT = 7; //专家
    private final int RESULT_TYPE_SERVICE = 8; //健康服务
    private final int RESULT_TYPE_HOSPITAL = 9; //医院
    private final int RESULT_TYPE_CIRCLE = 10; //健康圈


    private RecyclerView rvList;
    private TextView tvLoading;

    private ListBaseAdapter adapter;
    /**
     * Backing list for the adapter. It is cleared and refilled by every successful response, with
     * group header entries placed between the result entries.
     */
    private List<ContentVo> voList = new ArrayList<>();

    /**
     * Keyword sent as "keyWord" by every request, including retries and pull-to-refresh. It starts
     * empty.
     */
    private String search = "";
    private SwipeRefreshLayout refreshLayout;


    @Override
    protected void initView() {
        //加载失败或无数据时的提示
        tvLoading = (TextView) fragmentView.findViewById(R.id.tv_loadingmsg);
        // Starts disabled, so tapping the status text does nothing until a failure or empty-result
        // branch enables it.
        tvLoading.setEnabled(false);
        tvLoading.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Disables itself before requesting again, so further taps are ignored until a
                // failure or empty result re-enables it. A successful load hides the view instead.
                tvLoading.setEnabled(false);
                tvLoading.setText("正在全力加载中……");
                getSearchAllTypeResultData();
            }
        });


        initRefreshView();

        rvList = (RecyclerView) fragmentView.findViewById(R.id.rv_list);

        // Four spans per row, with each item's width set by the span lookup installed in
        // onAttachedToRecyclerView. The layout manager must be set before setAdapter, because
        // attaching the adapter is what installs the lookup, and it only does so when a
        // GridLayoutManager is already present.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new ListBaseAdapter();
        rvList.setAdapter(adapter);


        // With an empty keyword nothing is requested, so this only resets the stored keyword and
        // leaves tvLoading as the layout defines it.
        setSearchWord("");
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshView() {
        refreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swipe_refresh);

        //设置刷新加载进度条的背景色
        refreshLayout.setProgressBackgroundColorSchemeColor(context.getResources().getColor(R.color.white));
        //设置刷新加载进度条的颜色
        refreshLayout.setColorSchemeResources(R.color.color_007aff, R.color.colorAccent, R.color.color_c1b892);
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reruns the search with whatever keyword is stored, even an empty one. The
                // spinner is only cleared from onServerResultEnd.
                getSearchAllTypeResultData();
            }
        });
    }

    /**
     * 返回BaseFragment需要的布局ID
     *
     * @return 布局ID
     */
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_all_type_result;
    }


    /**
     * Stores the keyword before requesting, because getSearchAllTypeResultData reads the field
     * rather than taking a parameter. A non-empty keyword dereferences tvLoading, so this must
     * only be called after initView has run.
     */
    public void setSearchWord(String searchWord) {
        this.search = searchWord;
        if (!StringUtil.isEmpty(search)) {
            getSearchAllTypeResultData();
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("正在全力加载中……");
        }

    }

    /**
     * 获取数据
     */
    private void getSearchAllTypeResultData() {
        // The request body carries the keyword alone, so the server returns every content type in
        // one response.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("keyWord", this.search);

        loadData("/client/searchContent", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The body is handed on unchanged; updataListViewByData casts it to
                // ContentListBody.
                updataListViewByData(body);
            }

            @Override
            public void onServerResultFail(Activity activity, String resultMsg) {
                // Each failure callback runs the base handling first, then turns tvLoading into a
                // visible, enabled retry prompt with its own message. Tapping the prompt reruns
                // the same request.
                super.onServerResultFail(activity, resultMsg);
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
                // The pull-to-refresh spinner is stopped only here, not in the success or failure
                // branches.
                super.onServerResultEnd();
                setRefreshComplete();
            }
        });
    }

    /**
     * 完成刷新操作
     */
    private void setRefreshComplete() {
        // Guards against the refresh view not having been found yet.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 更新列表数据
     *
     * @param body 接口返回的数据
     */
    private void updataListViewByData(CommonResultBody body) {
        // Clearing before parsing means that an empty or missing response leaves the list empty
        // rather than still showing the previous keyword's results.
        this.voList.clear();
        // This cast requires that loadData yields a ContentListBody for this path; any other
        // subclass would throw ClassCastException.
        if (((ContentListBody) body).getData() != null
                && ((ContentListBody) body).getData().getList() != null
                && ((ContentListBody) body).getData().getList().size() > 0) {
            List<ContentVo> list = ((ContentListBody) body).getData().getList();

            // Each response entry is a group whose contentType selects which sub-list holds its
            // items. A group with a null or empty sub-list adds nothing, not even its header, and
            // groups keep the response order. For example, an article group with 3 items and a
            // video group with 2 give voList = [文章 header, a1, a2, a3, 视频 header, v1, v2], which
            // is 7 entries.
            for (int i = 0; i < ((ContentListBody) body).getData().getList().size(); i++) {
                ContentVo contentVo = list.get(i);
                // Entries with an empty contentType, or a value not matched below, are skipped
                // entirely.
                if (!StringUtil.isEmpty(contentVo.getContentType())) {
                    if ("1".equals(contentVo.getContentType())) { //文章
                        if (contentVo.getImageTextContentList() != null
                                && contentVo.getImageTextContentList().size() > 0) {
                            // The value given to the header's ContentVo differs from the group's
                            // contentType: "1" for articles, "2" for video, and so on up to "9"
                            // for health circle. The header carries the display label through
                            // setItemName.
                            ContentVo channleMoreVo = new ContentVo("1");
                            channleMoreVo.setItemName("文章");
                            this.voList.add(channleMoreVo);
                            this.voList.addAll(contentVo.getImageTextContentList());
                        }
                    } else if ("5".equals(contentVo.getContentType())) { //视频
                        if (contentVo.getVideoContentList() != null
                                && contentVo.getVideoContentList().size() > 0) {
                            ContentVo channleMoreVo = new ContentVo("2");
                            channleMoreVo.setItemName("视频");
                            this.voList.add(channleMoreVo);
                            this.voList.addAll(contentVo.getVideoContentList());
                        }
                    } else if ("6".equals(contentVo.getContentType())) { //音频
                        // Audio items are read from getVideoContentList, the same getter the video
                        // branch uses.
                        if (contentVo.getVideoContentList() != null
                                && contentVo.getVideoContentList().size() > 0) {
                            ContentVo channleMoreVo = new ContentVo("3");
                            channleMoreVo.setItemName("音频");
                            this.voList.add(channleMoreVo);
                            this.voList.addAll(contentVo.getVideoContentList());
                        }
                    } else if ("2".equals(contentVo.getContentType())) { //专栏
                        if (contentVo.getSpecialContentList() != null
                                && contentVo.getSpecialContentList().size() > 0) {
                            ContentVo channleMoreVo = new ContentVo("4");
                            channleMoreVo.setItemName("专栏");
                            this.voList.add(channleMoreVo);
                            this.voList.addAll(contentVo.getSpecialContentList());
                        }
                    } else if ("3".equals(contentVo.getContentType())) {//直播
                        if (contentVo.getLiveRoomContentList() != null
                                && contentVo.getLiveRoomContentList().size() > 0) {
                            ContentVo channleMoreVo = new ContentVo("5");
                            channleMoreVo.setItemName("直播");
                            this.voList.add(channleMoreVo);
                            this.voList.addAll(contentVo.getLiveRoomContentList());
                        }
                    } else if ("7".equals(contentVo.getContentType())) {//专家
                        if (contentVo.getExpertContentList() != null
                                && contentVo.getExpertContentList().size() > 0) {
                            ContentVo channleMoreVo = new ContentVo("6");
                            channleMoreVo.setItemName("专家");
                            this.voList.add(channleMoreVo);
                            this.voList.addAll(contentVo.getExpertContentList());
                        }
                    } else if ("10".equals(contentVo.getContentType())) {//健康服务
                        if (contentVo.getHealthServiceList() != null
                                && contentVo.getHealthServiceList().size() > 0) {
                            ContentVo channleMoreVo = new ContentVo("7");
                            channleMoreVo.setItemName("健康服务");
                            this.voList.add(channleMoreVo);
                            this.voList.addAll(contentVo.getHealthServiceList());
                        }
                    } else if ("8".equals(contentVo.getContentType())) {//医院
                        if (contentVo.getHospitalContentList() != null
                                && contentVo.getHospitalContentList().size() > 0) {
                            ContentVo channleMoreVo = new ContentVo("8");
                            channleMoreVo.setItemName("医院");
                            this.voList.add(channleMoreVo);
                            this.voList.addAll(contentVo.getHospitalContentList());
                        }
                    } else if ("9".equals(contentVo.getContentType())) {//健康圈
                        if (contentVo.getCircleContentList() != null
                                && contentVo.getCircleContentList().size() > 0) {
                            ContentVo channleMoreVo = new ContentVo("9");
                            channleMoreVo.setItemName("健康圈");
                            this.voList.add(channleMoreVo);
                            this.voList.addAll(contentVo.getCircleContentList());
                        }
                    }
                }
            }

            // Groups were present but none contributed items, so the result is treated like no
            // data at all. The prompt is enabled, so tapping it searches again.
            if (this.voList.size() <= 0) {
                adapter.notifyDataSetChanged();
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("暂未找到相关内容，敬请期待……");
            } else {
                //加载成功
                tvLoading.setVisibility(View.GONE);
                // A single full refresh is issued, since the whole list content has been replaced.
                adapter.notifyDataSetChanged();
            }
        } else {
            // Covers a missing data object, a null list or an empty list. The list was already
            // cleared above, so this shows an empty grid under the message.
            adapter.notifyDataSetChanged();
            tvLoading.setEnabled(true);
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("暂未找到相关内容，敬请期待……");
        }


    }


    /**
     * Reads the fragment's voList, context and inflater directly. It also serves as the click
     * target that header holders call back into through itemMoreClick.
     */
    public class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChannelMoreViewHolder.ChannelMoreClick {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each case inflates the layout for one view type. Inflating with a null parent means
            // the item root's layout_ attributes are not applied against the RecyclerView.
            switch (viewType) {
                case RESULT_TYPE_CHANNEL_MORE:
                    View channelMoreView = mInflater.inflate(R.layout.item_public_channel_more_layout, null);
                    return new ChannelMoreViewHolder(channelMoreView);
                case RESULT_TYPE_VIDEO:
                    View videoView = mInflater.inflate(R.layout.item_public_video_list_layout, null);
                    return new PublicVideoViewHolder(videoView);
                case RESULT_TYPE_AUDIO:
                    View audioView = mInflater.inflate(R.layout.item_public_audio_list_layout, null);
                    return new PublicAudioViewHolder(audioView);
                case RESULT_TYPE_COLUMN:
                    View columnView = mInflater.inflate(R.layout.item_public_column_list_layout, null);
                    return new PublicColumnViewHolder(columnView);
                case RESULT_TYPE_LIVE:
                    View liveView = mInflater.inflate(R.layout.item_public_live_list_layout, null);
                    return new PublicLiveViewHolder(liveView);
                case RESULT_TYPE_EXPERT:
                    View expertView = mInflater.inflate(R.layout.item_public_expert_list_layout, null);
                    return new PublicExpertViewHolder(expertView);
                case RESULT_TYPE_SERVICE:
                    View healthServiceView = mInflater.inflate(R.layout.item_public_health_service_list_layout, null);
                    return new PublicHealthServiceViewHolder(healthServiceView);
                case RESULT_TYPE_HOSPITAL:
                    View hospitalView = mInflater.inflate(R.layout.item_public_hospital_list_layout, null);
                    return new PublicHospitalViewHolder(hospitalView);
                case RESULT_TYPE_CIRCLE:
                    View circleView = mInflater.inflate(R.layout.item_public_circle_list_layout, null);
                    return new PublicCircleViewHolder(circleView);
                // Handles RESULT_TYPE_ARTICLE and any unmatched type, so every type produces some
                // holder.
                default:
                    View view = mInflater.inflate(R.layout.item_public_article_text_list_layout, null);
                    return new PublicArticleTextViewHolder(view);

            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding dispatches on the holder's class, not on the view type. Only the header
            // holder also receives this adapter, as its click callback.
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
            } else if (holder instanceof ChannelMoreViewHolder) {
                ((ChannelMoreViewHolder) holder).onBindViewHolder(context, voList.get(position), this);
            } else if (holder instanceof PublicCircleViewHolder) {
                ((PublicCircleViewHolder) holder).onBindViewHolder(context, voList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return voList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Any entry with a non-empty itemType is rendered as a header; all other entries are
            // typed by contentType. A non-header entry must have a non-null contentType, because
            // switching on a null String throws NullPointerException.
            ContentVo contentVo = voList.get(position);
            if (StringUtil.isEmpty(contentVo.getItemType())) {
                // Same mapping as the grouping in updataListViewByData, for example "10" maps to
                // RESULT_TYPE_SERVICE (8). Unknown codes fall back to the article type.
                switch (contentVo.getContentType()) {
                    case "1":
                        return RESULT_TYPE_ARTICLE;
                    case "5":
                        return RESULT_TYPE_VIDEO;
                    case "6":
                        return RESULT_TYPE_AUDIO;
                    case "2":
                        return RESULT_TYPE_COLUMN;
                    case "3":
                        return RESULT_TYPE_LIVE;
                    case "7":
                        return RESULT_TYPE_EXPERT;
                    case "10":
                        return RESULT_TYPE_SERVICE;
                    case "8":
                        return RESULT_TYPE_HOSPITAL;
                    case "9":
                        return RESULT_TYPE_CIRCLE;
                    default:
                        return RESULT_TYPE_ARTICLE;

                }
            } else {
                return RESULT_TYPE_CHANNEL_MORE;
            }
        }


        /**
         * Runs when setAdapter attaches this adapter, and installs the lookup only if a grid
         * manager is already set.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With 4 spans, audio and video return 2 (two per row), health circle
                        // returns 1 (four per row), and headers and every other type return 4 (a
                        // full row). The span count should stay a multiple of 4: with 3 spans, for
                        // example, integer division would give video 1 and circle 0.
                        int type = getItemViewType(position);

                        int count = gridManager.getSpanCount();//获取网格数

                        switch (type) {
                            case RESULT_TYPE_AUDIO:
                            case RESULT_TYPE_VIDEO:
                                count /= 2; //占据一半
                                break;
                            case RESULT_TYPE_CIRCLE:
                                count /= 4; //占据四分之一
                                break;
                        }

                        return count;
                    }
                });
            }
        }


        @Override
        public void itemMoreClick(String type) {
            // Switches the host's tab only when the type is non-empty and the host is a
            // SearchActivity; otherwise the tap is ignored.
            if (!StringUtil.isEmpty(type) && getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).changeTab(type);
            }
        }

    }
}
