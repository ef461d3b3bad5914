/*
 * Shows the interactive home screen: a search entry, a pull-to-refresh list and a retry message,
 * all filled from one request to /client/getInteractionHomePage. initView wires the views and
 * starts the first load, and the same getInteractiveHomeData call serves both pull-to-refresh and
 * taps on the message. On success, updateListView rebuilds voList, the one list shared with the
 * adapter, as a flat run: banner, function area, then each section's header followed by its items.
 * The banner entries themselves are kept apart in bannerList. ListBaseAdapter turns each item's
 * type string into a view type, a holder and a grid span, and sends header taps to the matching
 * section page.
 */
package com.tj.tcm.ui.interactive;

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
import com.tj.tcm.publicViewHolder.PublicCircleViewHolder;
import com.tj.tcm.publicViewHolder.PublicExpertViewHolder;
import com.tj.tcm.publicViewHolder.PublicHospitalViewHolder;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussActivity;
import com.tj.tcm.ui.interactive.circle.activity.MoreCircleActivity;
import com.tj.tcm.ui.interactive.expert.ExpertHomeActivity;
import com.tj.tcm.ui.interactive.qa.QaHomeActivity;
import com.tj.tcm.ui.interactive.viewHolder.InteracitvePostTextViewHolder;
import com.tj.tcm.ui.interactive.viewHolder.InteractiveBannerViewHolder;
import com.tj.tcm.ui.interactive.viewHolder.InteractiveChannelMoreViewHolder;
import com.tj.tcm.ui.interactive.viewHolder.InteractiveFunctionViewHolder;
import com.tj.tcm.ui.interactive.viewHolder.QaViewHolder;
import com.tj.tcm.ui.interactive.vo.InteractiveListVo;
import com.tj.tcm.ui.interactive.vo.InteractivtAllBody;
import com.tj.tcm.ui.search.SearchActivity;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns voList and bannerList, which the inner adapter reads directly, so any change to either must
 * be followed by notifyDataSetChanged, as updateListView does.
 */
public class InteractiveFragment extends BaseFragment {
    private RecyclerView rvList;
    private ListBaseAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private TextView tvLoading;
    //要展示的内容集合
    private List<ContentVo> voList = new ArrayList<>();
    //轮播图集合
    private List<ContentVo> bannerList = new ArrayList<>();

    /**
     * Passed unchanged to the banner holder on every bind; nothing else in this class reads or
     * writes it.
     */
    Map<Integer, Integer> map = new HashMap<>();

    /**
     * These int codes serve as RecyclerView view types, and their string forms ("1" to "8") serve
     * as item types on ContentVo; getItemViewType maps one to the other.
     */
    private final int RESULT_TYPE_BANNER = 1;//Banner

    private final int RESULT_TYPE_FUNCTION = 2;//功能区


    private final int RESULT_TYPE_CHANNEL_MORE = 3;//栏目标题（更多）

    private final int RESULT_TYPE_QA = 4;//问答

    private final int RESULT_TYPE_EXPERT = 5;//专家

    private final int RESULT_TYPE_CIRCLE = 6;//圈子

    private final int RESULT_TYPE_POST = 7;//帖子

    private final int RESULT_TYPE_HOSPITAL = 8;//医馆

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_interactive;
    }

    @Override
    protected void initView() {
        View viewSearch = fragmentView.findViewById(R.id.view_search);

        viewSearch.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                enterPage(SearchActivity.class);
            }
        });

        initRefreshView();
        tvLoading = fragmentView.findViewById(R.id.tv_loadingmsg);
        // Starts disabled, so taps during the first request cannot start a second one; only a
        // failure or an empty result enables it.
        tvLoading.setEnabled(false);
        tvLoading.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Disabling it before the request stops repeated taps from firing more requests
                // until this one fails or comes back empty.
                tvLoading.setEnabled(false);
                tvLoading.setText("正在全力加载中……");
                getInteractiveHomeData();
            }
        });
        rvList = fragmentView.findViewById(R.id.rv_list);
        // Four columns. The span lookup set in onAttachedToRecyclerView gives circle items one
        // column each and every other item the full row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The layout manager must be set before setAdapter, because setAdapter calls the adapter's
        // onAttachedToRecyclerView, and that only installs the span lookup if a GridLayoutManager
        // is already present.
        rvList.setLayoutManager(layoutManager);
        adapter = new ListBaseAdapter();
        rvList.setAdapter(adapter);

        getInteractiveHomeData();

    }

    private void initRefreshView() {
        // Each pull calls getInteractiveHomeData again; the spinner keeps running until
        // onServerResultEnd calls setRefreshComplete.
        refreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swipe_refresh);
        refreshLayout.setProgressBackgroundColorSchemeColor(context.getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.color_007aff, R.color.colorAccent, R.color.color_c1b892);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //获取数据
                getInteractiveHomeData();
            }
        });
    }

    private void setRefreshComplete() {
        // Guards against a request ending before initRefreshView has assigned the layout.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
    }

    //获取互动首页数据
    private void getInteractiveHomeData() {
        // No parameters are sent; the whole page comes from this one response, so each load
        // replaces the list instead of appending to it.
        String intr = "/client/getInteractionHomePage";
        Map<String, String> params = new HashMap<>();
        loadData(intr, params, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                //更新ui
                updateListView(body);
            }

            @Override
            public void onServerResultFail(Activity context, String resultMsg) {
                super.onServerResultFail(context, resultMsg);
                // None of the failure handlers touch voList, so whatever the list already showed
                // stays on screen under the enabled retry message.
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
                // Stops the pull-to-refresh spinner once the request has ended.
                super.onServerResultEnd();
                setRefreshComplete();
            }
        });

    }

    /**
     * Builds the list in a fixed order and skips any section whose list is null or empty. Example:
     * a response with two recommendations and two experts gives [banner, function area, header
     * "专家介绍", expert, expert], which is five rows. A body with no data leaves voList empty and
     * shows the empty-state message.
     */
    private void updateListView(CommonResultBody body) {
        voList.clear();
        // The body must be an InteractivtAllBody; any other subclass makes this cast throw
        // ClassCastException.
        if (null != ((InteractivtAllBody) body).getData()) {
            InteractiveListVo interactiveListVo = ((InteractivtAllBody) body).getData();

            //推荐（轮播图）
            if (null != interactiveListVo.getRecommendlist() && interactiveListVo.getRecommendlist().size() > 0) {
                // One placeholder item stands for the whole carousel; its entries live in
                // bannerList, which the banner holder receives on bind.
                ContentVo contentVo = new ContentVo(RESULT_TYPE_BANNER + "");
                bannerList.clear();
                bannerList.addAll(interactiveListVo.getRecommendlist());
                voList.add(contentVo);
            }


            //专家
            if (null != interactiveListVo.getExpertList() && interactiveListVo.getExpertList().size() > 0) {
                // Section headers are built with type "2", which getItemViewType turns into the
                // header view. Here itemId "2" is the id that itemMoreClick maps to the expert
                // page.
                ContentVo contentVo = new ContentVo(RESULT_TYPE_FUNCTION + "");
                contentVo.setItemId(RESULT_TYPE_FUNCTION + "");
                contentVo.setItemName("专家介绍");
                voList.add(contentVo);
                List<ContentVo> expertList = interactiveListVo.getExpertList();
                for (int i = 0; i < expertList.size(); i++) {
                    // Overwrites the type on the response objects, so every expert renders with
                    // the expert holder whatever type the server sent.
                    expertList.get(i).setItemType(RESULT_TYPE_EXPERT + "");

                }
                voList.addAll(expertList);
            }

            //问答
            if (null != interactiveListVo.getQaList() && interactiveListVo.getQaList().size() > 0) {
                ContentVo contentVo = new ContentVo(RESULT_TYPE_FUNCTION + "");
                // The header ids "1", "3", "4" and "5" are the same strings itemMoreClick switches
                // on, so a new section needs a matching case there.
                contentVo.setItemId("1");
                contentVo.setItemName("常见问答");
                voList.add(contentVo);
                List<ContentVo> qaList = interactiveListVo.getQaList();
                for (int i = 0; i < qaList.size(); i++) {
                    qaList.get(i).setItemType(RESULT_TYPE_QA + "");

                }
                voList.addAll(qaList);
            }

            //圈子
            if (null != interactiveListVo.getCircleList() && interactiveListVo.getCircleList().size() > 0) {
                ContentVo contentVo = new ContentVo(RESULT_TYPE_FUNCTION + "");
                contentVo.setItemId("3");
                contentVo.setItemName("热门圈子");
                voList.add(contentVo);
                List<ContentVo> circleList = interactiveListVo.getCircleList();
                for (int i = 0; i < circleList.size(); i++) {
                    circleList.get(i).setItemType(RESULT_TYPE_CIRCLE + "");

                }
                voList.addAll(circleList);
            }

            //自由讨论区
            if (null != interactiveListVo.getDiscusslist() && interactiveListVo.getDiscusslist().size() > 0) {
                ContentVo contentVo = new ContentVo(RESULT_TYPE_FUNCTION + "");
                contentVo.setItemId("4");
                contentVo.setItemName("自由讨论区");
                voList.add(contentVo);
                List<ContentVo> discussList = interactiveListVo.getDiscusslist();
                for (int i = 0; i < discussList.size(); i++) {
                    discussList.get(i).setItemType(RESULT_TYPE_POST + "");

                }
                voList.addAll(discussList);
            }

            //中医地图
            if (null != interactiveListVo.getHospitalList() && interactiveListVo.getHospitalList().size() > 0) {
                ContentVo contentVo = new ContentVo(RESULT_TYPE_FUNCTION + "");
                contentVo.setItemId("5");
                contentVo.setItemName("中医地图");
                voList.add(contentVo);
                List<ContentVo> hospitalList = interactiveListVo.getHospitalList();
                for (int i = 0; i < hospitalList.size(); i++) {
                    hospitalList.get(i).setItemType(RESULT_TYPE_HOSPITAL + "");

                }
                voList.addAll(hospitalList);
            }
        }

        if (voList.size() > 0) {
            // Puts the function-area item at index 1, right after the banner when one exists. With
            // no banner it goes to index 0, ahead of the first section header.
            // Index 1 is valid even when voList holds only the banner.
            int functionIndex = (RESULT_TYPE_BANNER + "").equals(voList.get(0).getItemType()) ? 1 : 0;
            voList.add(functionIndex, new ContentVo(RESULT_TYPE_CHANNEL_MORE + ""));
        }

        // The loading message stays visible when no section had content, and the list is
        // redrawn empty.
        if (voList.size() > 0) {
            tvLoading.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            // Enabling the message lets a tap on the empty-state text request the page again.
            tvLoading.setEnabled(true);
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("暂未找到相关内容，敬请期待……");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapts voList to the grid and implements the header "more" callback that each channel-more
     * holder receives on bind.
     */
    public class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements InteractiveChannelMoreViewHolder.ChannelMoreClick {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;
            // View type 1, the banner, has no case of its own and is created by the default
            // branch, as is any unexpected view type.
            switch (viewType) {
                case RESULT_TYPE_FUNCTION:
                    View viewFunction = mInflater.inflate(R.layout.item_interactive_function_layout, null);
                    holder = new InteractiveFunctionViewHolder(viewFunction);
                    break;
                case RESULT_TYPE_CHANNEL_MORE:
                    View viewMore = mInflater.inflate(R.layout.item_public_channel_more_layout, null);
                    holder = new InteractiveChannelMoreViewHolder(viewMore);
                    break;
                case RESULT_TYPE_QA:
                    View viewQa = mInflater.inflate(R.layout.item_interactive_qa_text_list_layout, null);
                    holder = new QaViewHolder(viewQa);
                    break;
                case RESULT_TYPE_EXPERT:
                    View viewExpert = mInflater.inflate(R.layout.item_public_expert_list_layout, null);
                    holder = new PublicExpertViewHolder(viewExpert);
                    break;
                case RESULT_TYPE_CIRCLE:
                    View viewCircle = mInflater.inflate(R.layout.item_public_circle_list_layout, null);
                    holder = new PublicCircleViewHolder(viewCircle);
                    break;
                case RESULT_TYPE_POST:
                    View viewPost = mInflater.inflate(R.layout.item_interactive_post_list_layout, null);
                    holder = new InteracitvePostTextViewHolder(viewPost);
                    break;
                case RESULT_TYPE_HOSPITAL:
                    View viewHospital = mInflater.inflate(R.layout.item_public_hospital_list_layout, null);
                    holder = new PublicHospitalViewHolder(viewHospital);
                    break;
                default:
                    View viewBanner = mInflater.inflate(R.layout.item_public_banner_layout, null);
                    holder = new InteractiveBannerViewHolder(viewBanner);
                    break;
            }
            return holder;
        }

        /**
         * The banner holder gets the whole bannerList rather than the item at its position, and
         * the function holder needs only the context. Every other holder binds to voList at its
         * position, and header holders also get this adapter for their "more" taps.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof InteractiveBannerViewHolder) {
                ((InteractiveBannerViewHolder) holder).onBindViewHolder(context, position, map, bannerList);
            } else if (holder instanceof InteractiveFunctionViewHolder) {
                ((InteractiveFunctionViewHolder) holder).onBindViewHolder(context);
            } else if (holder instanceof InteractiveChannelMoreViewHolder) {
                ((InteractiveChannelMoreViewHolder) holder).onBindViewHolder(context, voList.get(position), this);
            } else if (holder instanceof QaViewHolder) {
                ((QaViewHolder) holder).onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof PublicExpertViewHolder) {
                ((PublicExpertViewHolder) holder).onBindViewHolder(context, voList.get(position));

            } else if (holder instanceof PublicCircleViewHolder) {
                ((PublicCircleViewHolder) holder).onBindViewHolder(context, voList.get(position));
            } else if (holder instanceof InteracitvePostTextViewHolder) {
                ((InteracitvePostTextViewHolder) holder).onBindViewHolder(context, voList.get(position));

            } else if (holder instanceof PublicHospitalViewHolder) {
                ((PublicHospitalViewHolder) holder).onBindViewHolder(context, voList.get(position));
            }

        }

        @Override
        public int getItemCount() {
            // Always equals voList's size, so the count changes only when updateListView rebuilds
            // the list.
            return voList.size();
        }


        @Override
        public int getItemViewType(int position) {
            /**
             * 有多种的STYLE的时候要使用使用getItemViewType方法来判断当前view的类型
             * 重写这个方法
             */
            int type = RESULT_TYPE_BANNER;

            // Every item needs a non-null type, because a switch on a null String throws
            // NullPointerException. Any type string not listed here falls back to the banner.
            switch (voList.get(position).getItemType()) {
                //栏目标题项的类型为"2"，功能区项为"3"
                case RESULT_TYPE_FUNCTION + "":
                    type = RESULT_TYPE_CHANNEL_MORE;
                    break;
                case RESULT_TYPE_CHANNEL_MORE + "":
                    type = RESULT_TYPE_FUNCTION;
                    break;
                case RESULT_TYPE_QA + "":
                    type = RESULT_TYPE_QA;
                    break;
                case RESULT_TYPE_EXPERT + "":
                    type = RESULT_TYPE_EXPERT;
                    break;
                case RESULT_TYPE_CIRCLE + "":
                    type = RESULT_TYPE_CIRCLE;
                    break;
                case RESULT_TYPE_POST + "":
                    type = RESULT_TYPE_POST;
                    break;
                case RESULT_TYPE_HOSPITAL + "":
                    type = RESULT_TYPE_HOSPITAL;
                    break;

                default:
                    type = RESULT_TYPE_BANNER;
                    break;
            }

            return type;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // With the GridLayoutManager set in initView this branch always runs; under any other
            // manager every item takes the default span.
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Uses the mapped view type, not the raw item type, so circle items are
                        // the ones typed "6".
                        int type = getItemViewType(position);
                        int spanCount = gridManager.getSpanCount();
                        switch (type) {
                            case RESULT_TYPE_CIRCLE:
                                // Circles take one of four columns: six circles fill one row of
                                // four and a second row of two. Every other type spans the whole
                                // row.
                                spanCount = 1;
                                break;
                        }

                        return spanCount;
                    }
                });
            }
        }


        @Override
        public void itemMoreClick(String id) {
            // A null or empty id is ignored, and an id outside "1" to "5" opens nothing.
            if (!StringUtil.isEmpty(id)) {
                switch (id) {
                    //专家
                    case "2":
                        enterPage(ExpertHomeActivity.class);
                        break;
                    //问答
                    case "1":
                        enterPage(QaHomeActivity.class);
                        break;
                    //圈子
                    case "3":
                        enterPage(MoreCircleActivity.class);
                        break;
                    //贴子
                    case "4":
                        enterPage(FreedomDiscussActivity.class);
                        break;
                    //中医地图
                    case "5":
                        // The map section opens through Navigate rather than enterPage.
                        Navigate.startHealthyMapActivity(context);
                        break;

                }

            }
        }
    }
}
