/*
 * Builds the home screen as one RecyclerView: it requests "/client/getHomePageData", flattens the
 * response into a single row list and lets the inner adapter choose a view holder and grid width
 * for each row. initView wires search, the retry label and pull-to-refresh to getHomeData. Each
 * successful response goes through updataListViewByData, which rebuilds voList, bannerList and
 * functionVoList before notifying the adapter. The adapter reads those three lists as shared state
 * and also handles clicks on group "more" rows and function buttons, opening other screens by
 * button type and code. One button code starts youZanLogin instead, a separate request whose reply
 * opens YouZanActivity.
 */
package com.tj.tcm.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.interfaceurl.Constant;
import com.tj.tcm.interfaceurl.PlatfromContants;
import com.tj.tcm.publicViewHolder.PublicAdvertisingViewHolder;
import com.tj.tcm.publicViewHolder.PublicArticleTextViewHolder;
import com.tj.tcm.publicViewHolder.PublicAudioViewHolder;
import com.tj.tcm.publicViewHolder.PublicCircleViewHolder;
import com.tj.tcm.publicViewHolder.PublicColumnViewHolder;
import com.tj.tcm.publicViewHolder.PublicExpertViewHolder;
import com.tj.tcm.publicViewHolder.PublicFunctionViewHolder;
import com.tj.tcm.publicViewHolder.PublicHealthServiceViewHolder;
import com.tj.tcm.publicViewHolder.PublicHospitalViewHolder;
import com.tj.tcm.publicViewHolder.PublicLiveViewHolder;
import com.tj.tcm.publicViewHolder.PublicVideoViewHolder;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AudioVideoActivity;
import com.tj.tcm.ui.healthStore.ebook.activity.EbookHomeActivity;
import com.tj.tcm.ui.home.viewholder.HomeBannerViewHolder;
import com.tj.tcm.ui.home.viewholder.HomeChannelMoreViewHolder;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussActivity;
import com.tj.tcm.ui.interactive.circle.activity.HealthyCircleActivity;
import com.tj.tcm.ui.interactive.expert.ExpertHomeActivity;
import com.tj.tcm.ui.interactive.qa.QaHomeActivity;
import com.tj.tcm.ui.knowledge.activity.ColumnHomeActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeListActivity;
import com.tj.tcm.ui.knowledge.activity.LiveHomeActivity;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.ui.main.bean.YouZanLoginBean;
import com.tj.tcm.ui.publicFunction.FunctionViewPagerAdapter;
import com.tj.tcm.ui.search.SearchActivity;
import com.tj.tcm.ui.youZan.activity.YouZanActivity;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.home.HomeDataVo;
import com.tj.tcm.vo.home.HomeFunctionVo;
import com.tj.tcm.vo.home.HomeListBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//健康资讯，首页
public class HomeFragment extends BaseFragment {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rvList;
    private ListBaseAdapter adapter;
    /**
     * Acts as both the status message and the retry button: it is disabled while a load is under
     * way and enabled again after a failure or an empty result, so a tap only retries when there
     * is something to retry.
     */
    private TextView tvLoading;

    /**
     * View type ids, one per row layout. getItemViewType returns them, onCreateViewHolder picks a
     * holder by them and the span lookup sizes rows by them. RESULT_TYPE_ARTICLE has no case of
     * its own in onCreateViewHolder and is reached through the default branch.
     */
    private final int RESULT_TYPE_BANNER = 1;//banner
    private final int RESULT_TYPE_FUNCTION = 2;//功能
    private final int RESULT_TYPE_CHANNEL_MORE = 3;//频道更多
    private final int RESULT_TYPE_ARTICLE = 4;//文章图文
    private final int RESULT_TYPE_COLUMN = 5;//专栏
    private final int RESULT_TYPE_LIVE = 6;//直播
    private final int RESULT_TYPE_ADVERTISING = 7;//广告
    private final int RESULT_TYPE_VIDEO = 8;//视频
    private final int RESULT_TYPE_AUDIO = 9;//音频
    private final int RESULT_TYPE_EXPERT = 10;//专家
    private final int RESULT_TYPE_HOSPITAL = 11;//医院
    private final int RESULT_TYPE_CIRCLE = 12;//圈子
    private final int RESULT_TYPE_SERVICE = 13;//健康服务

    @Override
    protected void initView() {
        tvLoading = fragmentView.findViewById(R.id.tv_loadingmsg);
        LinearLayout llSearch = fragmentView.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                enterPage(SearchActivity.class);
            }
        });
        // Starts disabled because the first load is already running. A disabled view gets no
        // clicks, so the retry handler below only fires once a failure callback has enabled the
        // label.
        tvLoading.setEnabled(false);
        tvLoading.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Disables the label again before retrying, so repeated taps while the request is
                // running do not start more loads.
                tvLoading.setEnabled(false);
                tvLoading.setText("正在全力加载中……");
                getHomeData();
            }
        });

        initRefreshView();
        rvList = fragmentView.findViewById(R.id.rv_list);
        // Four spans per row. The adapter's span lookup makes most rows full width; only audio and
        // video rows (2 spans each) and circle rows (1 span each) share a row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);

        adapter = new ListBaseAdapter();
        rvList.setAdapter(adapter);
        getHomeData();
    }

    /**
     * Styles the pull-to-refresh spinner and makes a pull reload the whole page with getHomeData.
     * The spinner is stopped later in onServerResultEnd through setRefreshComplete, not here.
     */
    private void initRefreshView() {
        refreshLayout = fragmentView.findViewById(R.id.swipe_refresh);
        refreshLayout.setProgressBackgroundColorSchemeColor(context.getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.color_007aff,
                R.color.colorAccent, R.color.color_c1b892);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
            }
        });
    }

    /**
     * Requests the home page with an empty parameter map through the base class loadData. A
     * success hands the body to updataListViewByData. Each failure callback keeps the base
     * handling and then turns tvLoading into a visible, enabled retry prompt with its own message.
     */
    private void getHomeData() {
        loadData("/client/getHomePageData", new HashMap<String, String>(),
                new NetWorkAbstactCallBack() {
                    @Override
                    public void onResponseSuccess(CommonResultBody resultBody) {
                        updataListViewByData(resultBody);
                    }

                    // The five failure overrides differ only in the text they show. Each one first
                    // calls super, then shows tvLoading, enables it for retry and appends the
                    // tap-to-retry hint. onServerResultFail prefixes the server's own message.
                    @Override
                    public void onServerResultFail(Activity context, String resultMsg) {
                        super.onServerResultFail(context, resultMsg);
                        tvLoading.setVisibility(View.VISIBLE);
                        tvLoading.setEnabled(true);
                        tvLoading.setText(resultMsg + "，点击重试");
                    }

                    @Override
                    public void onServerResponseFail(Activity context) {
                        super.onServerResponseFail(context);
                        tvLoading.setEnabled(true);
                        tvLoading.setVisibility(View.VISIBLE);
                        tvLoading.setText("服务器响应失败，点击重试");
                    }

                    @Override
                    public void onServerFail(Activity context) {
                        super.onServerFail(context);
                        tvLoading.setEnabled(true);
                        tvLoading.setVisibility(View.VISIBLE);
                        tvLoading.setText("服务器异常，点击重试");
                    }

                    @Override
                    public void onRequestFail(Activity context) {
                        super.onRequestFail(context);
                        tvLoading.setEnabled(true);
                        tvLoading.setVisibility(View.VISIBLE);
                        tvLoading.setText("请求失败，点击重试");
                    }

                    @Override
                    public void onNetFail(Activity context) {
                        super.onNetFail(context);
                        tvLoading.setEnabled(true);
                        tvLoading.setVisibility(View.VISIBLE);
                        tvLoading.setText("没有网络，点击重试");
                    }

                    @Override
                    public void onServerResultEnd() {
                        super.onServerResultEnd();
                        setRefreshComplete();
                    }
                });
    }

    /**
     * Null-checked because the refresh layout is only assigned in initRefreshView.
     */
    private void setRefreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Flattened rows shown by the adapter: banner placeholders, group headers, the function-button
     * placeholder and the content items themselves. getItemCount, getItemViewType and
     * onBindViewHolder all read it by position.
     */
    private List<ContentVo> voList = new ArrayList<>();

    /**
     * Rebuilds voList from one response. Each server column becomes zero or more rows, and then
     * the button row is inserted. Example: a banner column with 3 items, followed by a column of
     * type "5" with 2 items and then button data, gives [banner, buttons, header, item, item]. The
     * 3 banner items sit in bannerList rather than in voList.
     */
    private void updataListViewByData(CommonResultBody resultBody) {
        // Clears first, so the else branch below shows an empty list instead of the previous
        // response's rows.
        voList.clear();
        // The body is cast to HomeListBody. A missing data object, a missing list or an empty list
        // all take the else branch.
        if (((HomeListBody) resultBody).getData() != null && ((HomeListBody) resultBody).getData().getList() != null &&
                ((HomeListBody) resultBody).getData().getList().size() > 0) {
            List<HomeDataVo> homeDataVoList = ((HomeListBody) resultBody).getData().getList();

            for (int i = 0; i < homeDataVoList.size(); i++) {
                HomeDataVo dataVo = homeDataVoList.get(i);
                // Columns with an empty column type are skipped, and so are types outside "0" to
                // "10", because no branch matches them.
                if (!StringUtil.isEmpty(dataVo.getColumnType())) {
                    if ("0".equals(dataVo.getColumnType())) {//固顶banner
                        // A banner column adds only one placeholder row, built with "1". Its items
                        // replace bannerList, which the banner holder reads, so all banner items
                        // render inside that single row. A response without a banner column leaves
                        // bannerList as it was, but then no placeholder row points to it.
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            bannerList.clear();
                            bannerList.addAll(dataVo.getContentList());

                            ContentVo contentVo = new ContentVo("1");
                            voList.add(contentVo);
                        }
                    } else if ("1".equals(dataVo.getColumnType())) {
                        // Every grouped column ("1" to "3" and "5" to "10") follows the same
                        // pattern: one header built with "2" that carries the column name, id and
                        // column type, then the column's items in server order. Example: a column
                        // of 3 items adds 4 rows. Columns with no items add nothing, not even a
                        // header.
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            ContentVo contentVo = new ContentVo("2");
                            contentVo.setItemName(dataVo.getColumnName());
                            contentVo.setItemId(dataVo.getColumnId());
                            contentVo.setContentType(dataVo.getColumnType());
                            voList.add(contentVo);
                            voList.addAll(dataVo.getContentList());
                        }
                    } else if ("2".equals(dataVo.getColumnType())) {
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            ContentVo contentVo = new ContentVo("2");
                            contentVo.setItemName(dataVo.getColumnName());
                            contentVo.setItemId(dataVo.getColumnId());
                            contentVo.setContentType(dataVo.getColumnType());
                            voList.add(contentVo);
                            voList.addAll(dataVo.getContentList());
                        }
                    } else if ("3".equals(dataVo.getColumnType())) {
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            ContentVo contentVo = new ContentVo("2");
                            contentVo.setItemName(dataVo.getColumnName());
                            contentVo.setItemId(dataVo.getColumnId());
                            contentVo.setContentType(dataVo.getColumnType());
                            voList.add(contentVo);
                            voList.addAll(dataVo.getContentList());
                        }
                    } else if ("4".equals(dataVo.getColumnType())) {//没有“更多”分组头
                        // These items are added without a header and are rendered by their own
                        // content type in getItemViewType.
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            voList.addAll(dataVo.getContentList());
                        }
                    } else if ("5".equals(dataVo.getColumnType())) {
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            ContentVo contentVo = new ContentVo("2");
                            contentVo.setItemName(dataVo.getColumnName());
                            contentVo.setItemId(dataVo.getColumnId());
                            contentVo.setContentType(dataVo.getColumnType());
                            voList.add(contentVo);
                            voList.addAll(dataVo.getContentList());
                        }
                    } else if ("6".equals(dataVo.getColumnType())) {
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            ContentVo contentVo = new ContentVo("2");
                            contentVo.setItemName(dataVo.getColumnName());
                            contentVo.setItemId(dataVo.getColumnId());
                            contentVo.setContentType(dataVo.getColumnType());
                            voList.add(contentVo);
                            voList.addAll(dataVo.getContentList());
                        }
                    } else if ("7".equals(dataVo.getColumnType())) {
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            ContentVo contentVo = new ContentVo("2");
                            contentVo.setItemName(dataVo.getColumnName());
                            contentVo.setItemId(dataVo.getColumnId());
                            contentVo.setContentType(dataVo.getColumnType());
                            voList.add(contentVo);
                            voList.addAll(dataVo.getContentList());
                        }
                    } else if ("8".equals(dataVo.getColumnType())) {
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            ContentVo contentVo = new ContentVo("2");
                            contentVo.setItemName(dataVo.getColumnName());
                            contentVo.setItemId(dataVo.getColumnId());
                            contentVo.setContentType(dataVo.getColumnType());
                            voList.add(contentVo);
                            voList.addAll(dataVo.getContentList());
                        }
                    } else if ("9".equals(dataVo.getColumnType())) {
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            ContentVo contentVo = new ContentVo("2");
                            contentVo.setItemName(dataVo.getColumnName());
                            contentVo.setItemId(dataVo.getColumnId());
                            contentVo.setContentType(dataVo.getColumnType());
                            voList.add(contentVo);
                            voList.addAll(dataVo.getContentList());
                        }
                    } else if ("10".equals(dataVo.getColumnType())) {
                        if (dataVo.getContentList() != null && dataVo.getContentList().size() > 0) {
                            ContentVo contentVo = new ContentVo("2");
                            contentVo.setItemName(dataVo.getColumnName());
                            contentVo.setItemId(dataVo.getColumnId());
                            contentVo.setContentType(dataVo.getColumnType());
                            voList.add(contentVo);
                            voList.addAll(dataVo.getContentList());
                        }
                    }
                }
            }

            // The button list is read from the same data object as the columns and is only looked
            // at when the column list is non-empty.
            List<HomeFunctionVo> buttonList = ((HomeListBody) resultBody).getData().getButtonList();
            // functionVoList is replaced only when buttons are present. Otherwise it keeps its old
            // contents, but no placeholder row is added to show them.
            if (buttonList != null && buttonList.size() > 0) {
                functionVoList.clear();
                functionVoList.addAll(buttonList);
                // The placeholder is built with "3". getItemViewType maps any non-empty item type
                // other than "1" and "2" to the function row, and the function holder draws from
                // functionVoList, not from this object.
                ContentVo contentVo = new ContentVo("3");
                //功能按钮行放在banner之后，没有banner时放在最前
                if (voList.size() > 0) {
                    // Example: rows [header, item, banner, item] give bannerIndex 2, so the button
                    // row lands at index 3. With no row of item type "1", bannerIndex stays -1 and
                    // the row goes to index 0.
                    int bannerIndex = -1;
                    for (int j = 0; j < voList.size(); j++) {
                        if ("1".equals(voList.get(j).getItemType())) {
                            bannerIndex = j;
                            break;
                        }
                    }
                    if (bannerIndex >= 0) {
                        // The row goes right after the banner placeholder of this response,
                        // wherever the banner column sits in the server list.
                        voList.add(bannerIndex + 1, contentVo);
                    } else {
                        voList.add(0, contentVo);
                    }
                }
            }
            // Hides the status label only when there is content. An empty response leaves it
            // visible through the else branch.
            tvLoading.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            // voList was already cleared above, so this notify removes any old rows. The label is
            // then enabled, so tapping it retries the request.
            adapter.notifyDataSetChanged();
            tvLoading.setEnabled(true);
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("暂未找到相关内容，敬请期待……");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    /**
     * Handed as is to the banner holder together with the adapter position. This class never
     * writes to it.
     */
    Map<Integer, Integer> map = new HashMap<>();

    /**
     * Items of the latest banner column; the banner holder reads the whole list for its single
     * row.
     */
    private List<ContentVo> bannerList = new ArrayList<>();

    /**
     * Buttons from the latest response that had any; the function holder reads the whole list for
     * its single row.
     */
    private List<HomeFunctionVo> functionVoList = new ArrayList<>();

    /**
     * Adapter over voList. It also implements the group "more" click and the function button
     * click, passing itself to those holders as the listener.
     */
    public class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements HomeChannelMoreViewHolder.ChannelMoreClick, FunctionViewPagerAdapter.FunctionItemViewClick {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder item;
            View view;
            switch (viewType) {
                case RESULT_TYPE_BANNER:
                    view = mInflater.inflate(R.layout.item_public_banner_layout, null);
                    item = new HomeBannerViewHolder(view);
                    break;
                case RESULT_TYPE_FUNCTION:
                    view = mInflater.inflate(R.layout.item_public_function_layout, null);
                    item = new PublicFunctionViewHolder(view);
                    break;
                case RESULT_TYPE_CHANNEL_MORE:
                    view = mInflater.inflate(R.layout.item_public_channel_more_layout, null);
                    item = new HomeChannelMoreViewHolder(view);
                    break;
                case RESULT_TYPE_COLUMN:
                    view = mInflater.inflate(R.layout.item_public_column_list_layout, null);
                    item = new PublicColumnViewHolder(view);
                    break;
                case RESULT_TYPE_LIVE:
                    view = mInflater.inflate(R.layout.item_public_live_list_layout, null);
                    item = new PublicLiveViewHolder(view);
                    break;
                case RESULT_TYPE_ADVERTISING:
                    view = mInflater.inflate(R.layout.item_public_advertising_layout, null);
                    item = new PublicAdvertisingViewHolder(view);
                    break;
                case RESULT_TYPE_VIDEO:
                    view = mInflater.inflate(R.layout.item_public_video_list_layout, null);
                    item = new PublicVideoViewHolder(view);
                    break;
                case RESULT_TYPE_AUDIO:
                    view = mInflater.inflate(R.layout.item_public_audio_list_layout, null);
                    item = new PublicAudioViewHolder(view);
                    break;
                case RESULT_TYPE_EXPERT:
                    view = mInflater.inflate(R.layout.item_public_expert_list_layout, null);
                    item = new PublicExpertViewHolder(view);
                    break;
                case RESULT_TYPE_HOSPITAL:
                    view = mInflater.inflate(R.layout.item_public_hospital_list_layout, null);
                    item = new PublicHospitalViewHolder(view);
                    break;
                case RESULT_TYPE_CIRCLE:
                    view = mInflater.inflate(R.layout.item_public_circle_list_layout, null);
                    item = new PublicCircleViewHolder(view);
                    break;
                case RESULT_TYPE_SERVICE:
                    view = mInflater.inflate(R.layout.item_public_health_service_list_layout, null);
                    item = new PublicHealthServiceViewHolder(view);
                    break;
                default:
                    view = mInflater.inflate(R.layout.item_public_article_text_list_layout, null);
                    item = new PublicArticleTextViewHolder(view);
                    break;
            }
            return item;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PublicArticleTextViewHolder) {
                ((PublicArticleTextViewHolder) holder)
                        .onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicVideoViewHolder) {
                ((PublicVideoViewHolder) holder)
                        .onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicAudioViewHolder) {
                ((PublicAudioViewHolder) holder)
                        .onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicLiveViewHolder) {
                ((PublicLiveViewHolder) holder)
                        .onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicColumnViewHolder) {
                ((PublicColumnViewHolder) holder)
                        .onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicExpertViewHolder) {
                ((PublicExpertViewHolder) holder)
                        .onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicHealthServiceViewHolder) {
                ((PublicHealthServiceViewHolder) holder)
                        .onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicHospitalViewHolder) {
                ((PublicHospitalViewHolder) holder)
                        .onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof HomeBannerViewHolder) {
                ((HomeBannerViewHolder) holder)
                        .onBindViewHolder(context, position, map, bannerList);
            } else if (holder instanceof PublicAdvertisingViewHolder) {
                ((PublicAdvertisingViewHolder) holder)
                        .onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof HomeChannelMoreViewHolder) {
                ((HomeChannelMoreViewHolder) holder).onBindViewHolder(context, voList.get(position), this);
            } else if (holder instanceof PublicFunctionViewHolder) {
                ((PublicFunctionViewHolder) holder).onBindViewHolder(context, functionVoList, this);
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
            ContentVo contentVo = voList.get(position);
            int viewType;
            if (!StringUtil.isEmpty(contentVo.getItemType())) {
                if ("1".equals(contentVo.getItemType())) {//视图type是banner,则为1
                    viewType = RESULT_TYPE_BANNER;
                } else if ("2".equals(contentVo.getItemType())) {//如果是分组的更多按钮，则为2
                    viewType = RESULT_TYPE_CHANNEL_MORE;
                } else {
                    viewType = RESULT_TYPE_FUNCTION;
                }
            } else {
                // Content type "1" to "10" map to article, column, live, advertising, video,
                // audio, expert, hospital, circle and service in that order. Any other string
                // falls back to the article row.
                switch (contentVo.getContentType()) {
                    case "1":
                        viewType = RESULT_TYPE_ARTICLE;
                        break;
                    case "2":
                        viewType = RESULT_TYPE_COLUMN;
                        break;
                    case "3":
                        viewType = RESULT_TYPE_LIVE;
                        break;
                    case "4":
                        viewType = RESULT_TYPE_ADVERTISING;
                        break;
                    case "5":
                        viewType = RESULT_TYPE_VIDEO;
                        break;
                    case "6":
                        viewType = RESULT_TYPE_AUDIO;
                        break;
                    case "7":
                        viewType = RESULT_TYPE_EXPERT;
                        break;
                    case "8":
                        viewType = RESULT_TYPE_HOSPITAL;
                        break;
                    case "9":
                        viewType = RESULT_TYPE_CIRCLE;
                        break;
                    case "10":
                        viewType = RESULT_TYPE_SERVICE;
                        break;
                    default:
                        viewType = RESULT_TYPE_ARTICLE;
                        break;
                }
            }
            return viewType;
        }

        @Override
        public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        // The default is the full span count (4), so each type without its own
                        // assignment fills a whole row.
                        int spanSize = gridManager.getSpanCount();
                        switch (type) {
                            case RESULT_TYPE_ARTICLE:
                                break;
                            case RESULT_TYPE_AUDIO:
                            case RESULT_TYPE_VIDEO:
                                // With 4 spans this gives 2, so audio and video items sit two to a
                                // row.
                                spanSize = gridManager.getSpanCount() / 2;
                                break;
                            case RESULT_TYPE_SERVICE:
                                break;
                            case RESULT_TYPE_CIRCLE:
                                // With 4 spans this gives 1, so circle items sit four to a row.
                                spanSize = gridManager.getSpanCount() / 4;
                                break;
                            case RESULT_TYPE_EXPERT:
                                break;
                            case RESULT_TYPE_LIVE:
                                break;
                            case RESULT_TYPE_BANNER:
                                break;
                            case RESULT_TYPE_FUNCTION:
                                break;
                            case RESULT_TYPE_CHANNEL_MORE:
                                break;
                            case RESULT_TYPE_HOSPITAL:
                                break;
                            case RESULT_TYPE_COLUMN:
                                break;
                            case RESULT_TYPE_ADVERTISING:
                                break;
                            default:
                                break;
                        }
                        return spanSize;
                    }
                });
            }
        }

        @Override
        public void itemMoreClick(String channelId, String channelName, String type) {
            Bundle bundle = new Bundle();
            bundle.putString("channelName", channelName);
            bundle.putString("channelId", channelId);
            bundle.putInt("channelType", StringUtil.string2int(type));
            enterPage(HomeMoreListActivity.class, bundle);
        }

        @Override
        public void itemClick(HomeFunctionVo homeFunctionVo) {
            if (homeFunctionVo != null && !StringUtil.isEmpty(homeFunctionVo.getType())) {
                if ("3".equals(homeFunctionVo.getType())) {//外链webUrl   picture存放的是链接
                    // The URL is taken from getPicUrl and passed to WebDetailActivity under the
                    // key "url".
                    Bundle bundle = new Bundle();
                    bundle.putString("url", homeFunctionVo.getPicUrl());
                    enterPage(WebDetailActivity.class, bundle);
                } else if (!StringUtil.isEmpty(homeFunctionVo.getButtonCode()) && homeFunctionVo.getButtonCode().contains("&") &&
                        homeFunctionVo.getButtonCode().indexOf("&") < homeFunctionVo.getButtonCode().length() - 1 &&
                        !StringUtil.isEmpty(homeFunctionVo.getButtonCode().substring(homeFunctionVo.getButtonCode().indexOf("&") + 1))) {//ButtonCode为“xxx&channelId”格式，取“&”之后的部分

                    // Only the text after the first "&" is used. Example: "abc&0005" gives "0005",
                    // and "a&b&c" gives "b&c". The check above guarantees this text is not empty.
                    String channelId = homeFunctionVo.getButtonCode().substring(homeFunctionVo.getButtonCode().indexOf("&") + 1);
                    if ("1".equals(homeFunctionVo.getType())) {//普通文章栏目
                        // Passes the button's name and the extracted channel id to
                        // KnowledgeListActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("channelName", homeFunctionVo.getName());
                        bundle.putString("channelId", channelId);
                        enterPage(KnowledgeListActivity.class, bundle);
                    } else if ("2".equals(homeFunctionVo.getType())) {
                        // For type "2" the extracted id is compared with fixed codes "0001" to
                        // "0011", each opening one screen. An id that matches none of them does
                        // nothing.
                        if ("0001".equals(channelId)) {//直播
                            enterPage(LiveHomeActivity.class);
                        } else if ("0002".equals(channelId)) {//专栏
                            enterPage(ColumnHomeActivity.class);
                        } else if ("0003".equals(channelId)) {//胡侃
                            enterPage(FreedomDiscussActivity.class);
                        } else if ("0004".equals(channelId)) {//健康圈子
                            enterPage(HealthyCircleActivity.class);
                        } else if ("0005".equals(channelId)) {//专家
                            enterPage(ExpertHomeActivity.class);
                        } else if ("0006".equals(channelId)) {//有赞
                            // Does not open a screen directly; youZanLogin first makes a login
                            // request and opens the screen only when that request succeeds.
                            youZanLogin();
                        } else if ("0007".equals(channelId)) {//健康地图
                            Navigate.startHealthyMapActivity(context);
                        } else if ("0008".equals(channelId)) {
                            // Restarts MainActivity with the "selectPosition" extra set to 3
                            // instead of opening a separate screen.
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("selectPosition", 3);
                            context.startActivity(intent);
                        } else if ("0009".equals(channelId)) {//电子书
                            enterPage(EbookHomeActivity.class);
                        } else if ("0010".equals(channelId)) {//问诊
                            enterPage(QaHomeActivity.class);
                        } else if ("0011".equals(channelId)) {//音视频
                            enterPage(AudioVideoActivity.class);
                        }
                    }
                }
            }
        }

    }

    /**
     * Sends the shop id and client credentials from PlatfromContants, plus the stored user id, to
     * a login endpoint resolved through Constant.server. A successful reply opens YouZanActivity
     * with the returned access token and cookie key and value.
     */
    public void youZanLogin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("kdt_id", PlatfromContants.SHOP_ID);
        params.put("client_id", PlatfromContants.CLIENT_ID);
        params.put("client_secret", PlatfromContants.CLIENT_SECRET);
        params.put("open_user_id", getSharedPreferencesUtil().getUserId());

        // Shown before the request and hidden in both onSucce and onFailure, so each reply closes
        // it.
        showProgressDialog("正在奋力获取中……");
        OkHttpUtil.getInstance().loadYouZan(context, Constant.server("/youzan/sso/open/login", "https://uic.youzan.com/sso/open/login"), params,
                new HttpCallback<String>() {
                    @Override
                    public void onSucce(String t) {
                        hideProgressDialog();
                        // A null body counts as a failed request and only shows a toast.
                        if (t == null) {
                            ToastTools.showToast(context, "请求失败");
                        } else {
                            Gson gson = new Gson();
                            YouZanLoginBean youZanLoginBean = gson.fromJson(t, YouZanLoginBean.class);
                            // The reply is parsed with Gson. The screen opens only when the code
                            // is 0 and the message equals the fixed success text; any other parsed
                            // reply just closes the dialog and shows nothing.
                            if (youZanLoginBean.getCode() == 0 && youZanLoginBean.getMsg().equals("登录成功")) {
                                YouZanLoginBean.DataBean data = youZanLoginBean.getData();
                                Intent intent = new Intent(context, YouZanActivity.class);
                                intent.putExtra("access_token", data.getAccess_token());
                                intent.putExtra("cookie_key", data.getCookie_key());
                                intent.putExtra("cookie_value", data.getCookie_value());
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Shows the failure message from the HTTP layer as a toast after closing
                        // the dialog.
                        hideProgressDialog();
                        ToastTools.showToast(context, message);
                    }
                });
    }

}
