/*
 * Switches a host container between a loading view, an error view, an empty view and a
 * pull-to-refresh RecyclerView list, and hands item creation, binding and data loading to a
 * PagingListViewInterface. The list is built only the first time updateListView finds it missing.
 * Its adapter adds one footer row whose text follows a load-more status. Scrolling to the bottom
 * while idle sets that status to loading and calls loadMoreData, and a pull-down calls reloadData.
 * The caller reports results back through updateListView, the updateListFoot methods, the error
 * and empty views and setRefreshComplete, and each status change redraws the whole list.
 */
package com.tj.tcm.ui.healthStore.ebook.refreshviewutil;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.tj.tcm.R;

//GridView或者ListView 的简单封装
public class PagingListViewWrap {
    /**
     * Footer states held by the adapter; a scroll to the bottom starts another load only from
     * PULLUP_LOAD_MORE or LOAD_MORE_ERROR.
     */
    private final int PULLUP_LOAD_MORE = 0;
    private final int LOADING_MORE = 1;
    private final int NO_LOAD_MORE = 2;
    private final int LOAD_MORE_ERROR = 3;
    private Context mContext;
    private ViewGroup containerView;
    private PagingListViewInterface viewInterface;//列表接口
    private LayoutInflater mInflater;
    private SwipeRefreshLayout refreshLayout;//下啦刷新
    private ListBaseAdapter listAdapter;// 列表Adapter
    private View loadingView;// 加载视图
    private View errorView;// 错误视图
    private View emptyView;// 空视图
    /**
     * The refresh listener reads this on every pull, but setEnabled receives it only when the list
     * is first built, so setCanRefresh after that changes the outcome of a pull rather than
     * whether the gesture is enabled.
     */
    private boolean isCanRefresh = true;// 是否可以刷新
    private RecyclerView recyclerView;// 列表视图

    /**
     * Tag set on the refresh layout so updateListView can tell whether the list is already the
     * container's content.
     */
    private final String LIST_VIEW_TAG = "list_view_tag";

    public PagingListViewWrap(Context context, LayoutInflater inflater,
                              PagingListViewInterface pagingListViewInterface) {
        this.mContext = context;
        // The container is read once here; if it is null, updateListView, updateLoadingView,
        // updateNetErrorView and updateEmptyView do nothing.
        this.containerView = pagingListViewInterface.getContainerView();
        this.mInflater = inflater;
        this.viewInterface = pagingListViewInterface;
    }

    // 初始化列表视图
    private void initListView() {
        View refreshView = mInflater.inflate(R.layout.refresh_list_layout, null);
        refreshLayout = (SwipeRefreshLayout) refreshView.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) refreshView.findViewById(R.id.recyclerview);
        refreshLayout.setProgressBackgroundColorSchemeColor(mContext.getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.color_007aff, R.color.colorAccent, R.color.color_c1b892);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter = new ListBaseAdapter();
        recyclerView.setAdapter(listAdapter);
        refreshLayout.setEnabled(isCanRefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When refreshing is turned off, a pull stops the spinner at once; otherwise the
                // spinner keeps turning until setRefreshComplete.
                if (isCanRefresh) {
                    refreshLayout.setRefreshing(true);
                    viewInterface.reloadData();

                } else
                    refreshLayout.setRefreshing(false);
            }
        });

        //recycleview 下拉滑动监听 一定要加条件判断 当停止滚动的时候在判断
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling has stopped, the list cannot move
                // further down and no load is running or finished. Setting LOADING_MORE before
                // calling loadMoreData stops later idle events at the bottom from starting a
                // second load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && listAdapter.getLoadMoreStatus() != LOADING_MORE && listAdapter.getLoadMoreStatus() != NO_LOAD_MORE) {
                    //判断状态是否不是没有更多数据 有更多数据的操作
                    listAdapter.changeLoadMoreStatus(LOADING_MORE);
                    viewInterface.loadMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    // 初始化加载视图
    private void initLoadingView() {
        loadingView = mInflater.inflate(R.layout.loading_layout, null);
    }

    // 初始化网络错误视图
    private void initNetErrorView() {
        errorView = mInflater.inflate(R.layout.load_error_layout, null);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLoadingView();
            }
        });
    }

    // 初始化空错误视图
    private void initEmptyView() {
        emptyView = mInflater.inflate(R.layout.load_empty_layout, null);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLoadingView();
            }
        });
    }

    // 更新列表视图
    public void updateListView() {
        // The list is added to the container only when the tagged list is not already there, and
        // it is built on the first call. In every branch the footer ends at PULLUP_LOAD_MORE.
        // Because changeLoadMoreStatus calls notifyDataSetChanged, this call also redraws the rows
        // after new data arrives.
        if (containerView != null) {
            if (containerView.findViewWithTag(LIST_VIEW_TAG) == null) {
                if (refreshLayout == null) {
                    initListView();
                } else if (listAdapter != null) {
                    listAdapter.changeLoadMoreStatus(PULLUP_LOAD_MORE);
                }
                // Removing all views first drops whichever loading, error or empty view was
                // showing before the list is added back.
                containerView.removeAllViews();
                refreshLayout.setTag(LIST_VIEW_TAG);
                containerView.addView(refreshLayout);
            } else {
                if (listAdapter != null) {
                    listAdapter.changeLoadMoreStatus(PULLUP_LOAD_MORE);
                }
            }
        }
    }

    // 设置刷新成功
    public void setRefreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    // 设置是否可以刷新
    public void setCanRefresh(boolean isCanRefresh) {
        this.isCanRefresh = isCanRefresh;
    }

    // 更新加载视图
    public void updateLoadingView() {
        // Shows the loading view and asks for a reload straight away, which is why the error and
        // empty views use this as their tap-to-retry action.
        if (containerView != null) {
            if (loadingView == null) {
                initLoadingView();
            }
            containerView.removeAllViews();
            containerView.addView(loadingView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            viewInterface.reloadData();
        }
    }

    // 更新网络错误视图
    public void updateNetErrorView() {
        if (containerView != null) {
            if (errorView == null) {
                initNetErrorView();
            }
            containerView.removeAllViews();
            containerView.addView(errorView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
        }
    }

    // 更新空视图
    public void updateEmptyView() {
        if (containerView != null) {
            if (emptyView == null) {
                initEmptyView();
            }
            containerView.removeAllViews();
            containerView.addView(emptyView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
        }
    }

    // 更新列表视图底部为错误视图
    public void updateListFootErrorView() {
        // Both footer updates need the list that updateListView builds and do nothing before it
        // exists. After a failed loadMoreData is reported here, the footer shows the retry text,
        // and a tap sets LOADING_MORE and calls loadMoreData again.
        if (recyclerView!=null && listAdapter != null){
            listAdapter.changeLoadMoreStatus(LOAD_MORE_ERROR);
        }
    }

    // 更新列表视图底部为没有更多数据
    public void updateListFootEmptyView() {
        if (recyclerView!=null && listAdapter != null){
            listAdapter.changeLoadMoreStatus(NO_LOAD_MORE);
        }
    }

    // 改变列表加载状态 是否还有更多
    private void changeListLoadMoreStatus(boolean isHaveMore) {
        // Maps a has-more flag onto the two resting footer states.
        if (isHaveMore) {
            listAdapter.changeLoadMoreStatus(PULLUP_LOAD_MORE);
        } else {
            listAdapter.changeLoadMoreStatus(NO_LOAD_MORE);
        }
    }

    /**
     * Returns null until updateListView has built the list.
     */
    public RecyclerView.Adapter getAdapter() {
        return listAdapter;
    }

    /**
     * Shows the caller's items plus one footer row at the last position; the footer text comes
     * only from mLoadStatus.
     */
    private class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type of the footer; a caller view type of -1 would also be created as a footer
         * holder.
         */
        private int ITEM_MORE_TYPE = -1;
        private int mLoadStatus = PULLUP_LOAD_MORE;
        private int minCount  = 10;//最小数量

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == ITEM_MORE_TYPE) {
                View moreView = mInflater.inflate(R.layout.item_recycle_more_layout, null);
                holder = new ListViewMoreHolder(moreView);
            } else {
                holder = viewInterface.onCreateViewHolder(parent, viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ListViewMoreHolder) {
                //不足一页说明没有更多数据，不然会出现多一个没有更多数据的页面显示出来
                if (getItemCount() < (viewInterface.getPageSize() + 1)){
                    mLoadStatus = NO_LOAD_MORE;
                }
                ((ListViewMoreHolder) holder).tvItem.setOnClickListener(null);
                switch (mLoadStatus) {
                    case PULLUP_LOAD_MORE:
                        ((ListViewMoreHolder) holder).tvItem.setText("上拉加载更多…");
                        break;
                    case LOADING_MORE:
                        ((ListViewMoreHolder) holder).tvItem.setText("正在加载，请稍后…");
                        break;

                    case LOAD_MORE_ERROR:
                        ((ListViewMoreHolder) holder).tvItem.setText("加载失败，点击重试");
                        ((ListViewMoreHolder) holder).tvItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Follows the scroll path: marking LOADING_MORE first stops the
                                // scroll listener from starting a duplicate load while this one
                                // runs.
                                changeLoadMoreStatus(LOADING_MORE);
                                viewInterface.loadMoreData();//重新加载
                            }
                        });
                        break;

                    case NO_LOAD_MORE:
                        ((ListViewMoreHolder) holder).tvItem.setText("没有更多数据了…");
                        break;
                }
            } else {
                viewInterface.onBindViewHolder(holder, position);
            }
        }


        @Override
        public int getItemCount() {
            // The count is one more than the caller's, so an empty list still shows the footer at
            // position 0.
            return viewInterface.getItemCount() + 1;//因为多一个底部更多
        }

        @Override
        public int getItemViewType(int position) {
            //底部布局类型
            return position == getItemCount() - 1 ? ITEM_MORE_TYPE : viewInterface.getItemViewType(position);
        }

        public void changeLoadMoreStatus(int status) {
            this.mLoadStatus = status;
            // Each status change rebinds every row, not just the footer.
            notifyDataSetChanged();
        }

        public int getLoadMoreStatus() {
            return mLoadStatus;
        }

        private class ListViewMoreHolder extends RecyclerView.ViewHolder {

            private TextView tvItem;

            public ListViewMoreHolder(View itemView) {
                super(itemView);
                tvItem = (TextView) itemView.findViewById(R.id.tv_item);
            }
        }
    }
}
