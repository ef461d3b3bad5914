/*
 * Swaps a container between four states: a pull-to-refresh RecyclerView list, a loading view, a
 * network-error view and an empty view, each inflated on first use and kept for reuse. The list's
 * adapter adds one footer row after the items that PagingListViewInterface supplies. It also keeps
 * a load-more status that sets the footer text and decides whether reaching the bottom asks for
 * more data. The refresh gesture, taps on the error or empty view, bottom scrolls and footer
 * retries all call back into the interface, which answers by calling the update methods here. The
 * container is read once in the constructor, so later changes to it are not seen.
 */
package com.tj.base.pagingList;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.utils.LogApp;
import com.tj.tcm.R;

import java.util.List;

public class PagingListViewWrap {

    /**
     * Footer states held in the adapter's mLoadStatus; each one set through changeLoadMoreStatus
     * rebinds the list.
     */
    private final int PULLUP_LOAD_MORE = 0;
    private final int LOADING_MORE = 1;
    private final int NO_LOAD_MORE = 2;
    private final int LOAD_MORE_ERROR = 3;

    private Context mContext;
    private View emptyView;
    private View loadingView;
    private View errorView;
    private RecyclerView recyclerView;
    private ListBaseAdapter listAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Read when the list is built and again on each refresh gesture. A change made after the list
     * exists still blocks reloads, but the swipe itself stays enabled or disabled as first set.
     */
    private boolean isCanRefresh = true;
    private ViewGroup containerView;
    private LayoutInflater mInflater;
    /**
     * Tag placed on the refresh layout so updateListView can tell whether the list is already the
     * container's child.
     */
    private final String LIST_VIEW_TAG = "list_view_tag";
    private PagingListViewInterface viewInterface;

    public PagingListViewWrap(Context context, LayoutInflater inflater, PagingListViewInterface pagingListViewInterface) {
        mContext = context;
        // The container is fetched once here; every update method swaps its children and does
        // nothing while it is null.
        containerView = pagingListViewInterface.getContainerView();
        mInflater = inflater;
        viewInterface = pagingListViewInterface;
    }

    /**
     * Inflates the refresh layout, sets up a vertical grid with the interface's span count,
     * attaches the adapter and wires the refresh and scroll listeners. It is called only from
     * updateListView while refreshLayout is null, so it runs once per wrapper.
     */
    private void initListView() {
        View convertView = mInflater.inflate(R.layout.refresh_list_layout, null);
        refreshLayout = (SwipeRefreshLayout) convertView.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerview);

        refreshLayout.setProgressBackgroundColorSchemeColor(mContext.getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.color_007aff, R.color.colorAccent, R.color.color_c1b892);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, viewInterface.getItemSpanCount());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter = new ListBaseAdapter();
        recyclerView.setAdapter(listAdapter);

        refreshLayout.setEnabled(isCanRefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When refreshing is off, the spinner the gesture started is hidden at once and no
                // reload is asked for.
                if (isCanRefresh) {
                    refreshLayout.setRefreshing(true);
                    viewInterface.reloadData();
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false once the list cannot move further down.
                    // Loading is skipped while a request runs or when the footer says there is no
                    // more, so an error state lets a new bottom scroll retry.
                    boolean isScrollEnd = !recyclerView.canScrollVertically(1);

                    //到底部自动加载更多
                    if (isScrollEnd && listAdapter.getLoadMoreStatus() != LOADING_MORE && listAdapter.getLoadMoreStatus() != NO_LOAD_MORE) {
                        LogApp.i("TAG", "分页请求中……");
                        // The status is set to loading before loadMoreData is called, so another
                        // idle event at the bottom is filtered out until the result arrives.
                        listAdapter.changeLoadMoreStatus(LOADING_MORE);
                        viewInterface.loadMoreData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void initLoadingView() {
        loadingView = mInflater.inflate(R.layout.loading_layout, null);
    }

    private void initNetErrorView() {
        errorView = mInflater.inflate(R.layout.load_error_layout, null);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view shows the loading view, which starts a reload.
                updateLoadingView();
            }
        });
    }

    private void initEmptyView() {
        emptyView = mInflater.inflate(R.layout.load_empty_layout, null);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same retry path as the error view.
                updateLoadingView();
            }
        });
    }

    /**
     * Adds the list to the container if it is not there yet, building it the first time. Otherwise
     * it resets the footer to the pull-up state. The reset also runs when an existing list is
     * re-added after a state view had replaced it.
     */
    public void updateListView() {
        if (containerView != null) {
            if (containerView.findViewWithTag(LIST_VIEW_TAG) == null) {
                if (refreshLayout == null) {
                    initListView();
                } else if (listAdapter != null) {
                    listAdapter.changeLoadMoreStatus(PULLUP_LOAD_MORE);
                }
                // Clears whichever state view was shown before adding the list.
                containerView.removeAllViews();
                refreshLayout.setTag(LIST_VIEW_TAG);
                containerView.addView(refreshLayout);
            } else if (listAdapter != null) {
                listAdapter.changeLoadMoreStatus(PULLUP_LOAD_MORE);
            }
        }
    }

    public void setRefreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void setCanRefresh(boolean isCanRefresh) {
        this.isCanRefresh = isCanRefresh;
    }

    /**
     * Shows the loading view full size and then starts a reload through the interface, so every
     * call here triggers a request.
     */
    public void updateLoadingView() {
        if (containerView != null) {
            if (loadingView == null) {
                initLoadingView();
            }
            containerView.removeAllViews();
            containerView.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewInterface.reloadData();
        }
    }

    /**
     * Unlike updateLoadingView, showing the error or empty view starts no request; only a tap on
     * it does.
     */
    public void updateNetErrorView() {
        if (containerView != null) {
            if (errorView == null) {
                initNetErrorView();
            }
            containerView.removeAllViews();
            containerView.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void updateEmptyView() {
        if (containerView != null) {
            if (emptyView == null) {
                initEmptyView();
            }
            containerView.removeAllViews();
            containerView.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Both footer updates do nothing until the list has been built.
     */
    public void updateListFootErrorView() {
        if (recyclerView != null && listAdapter != null) {
            listAdapter.changeLoadMoreStatus(LOAD_MORE_ERROR);
        }
    }

    public void updateListFootEmptyView() {
        if (recyclerView != null && listAdapter != null) {
            listAdapter.changeLoadMoreStatus(NO_LOAD_MORE);
        }
    }

    /**
     * Maps a has-more flag onto the two footer states.
     */
    private void changeListLoadMoreStatus(boolean isHaveMore) {
        if (isHaveMore) {
            listAdapter.changeLoadMoreStatus(PULLUP_LOAD_MORE);
        } else {
            listAdapter.changeLoadMoreStatus(NO_LOAD_MORE);
        }

    }

    /**
     * Returns null until updateListView has built the list, because the adapter is created
     * together with it.
     */
    public RecyclerView.Adapter getAdapter() {
        return listAdapter;
    }

    /**
     * Sends item rows to the interface and adds one footer row at the last position: with N items
     * it reports N + 1 rows, and the footer sits at position N.
     */
    private class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type -1 marks the footer. The interface's own types must avoid it, because
         * onCreateViewHolder builds a footer holder for any row of this type.
         */
        private int ITEM_MORE_TYPE = -1;
        private int mLoadStatus = PULLUP_LOAD_MORE;
        private int minCount = 10;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == ITEM_MORE_TYPE) {
                View convertView = mInflater.inflate(R.layout.item_recycle_more_layout, null);
                holder = new ListViewMoreHolder(convertView);
            } else {
                holder = viewInterface.onCreateViewHolder(parent, viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // Without payloads this falls back to the full bind, which also handles the footer;
            // payload binds go straight to the interface.
            if (payloads == null || payloads.size() < 1)
                onBindViewHolder(holder, position);
            else
                viewInterface.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ListViewMoreHolder) {
                //当数据数目小于一页的数量时不再显示加载更多
                if (getItemCount() < viewInterface.getPageSize() + 1) {
                    // With a page size of 20 and 15 items, getItemCount() is 16, which is below
                    // 21, so the footer switches to no-more. The status is stored, so it stays
                    // until changeLoadMoreStatus sets another.
                    mLoadStatus = NO_LOAD_MORE;
                }

                // Each state sets the footer text; only the error state adds a tap handler, which
                // retries.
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
                                // The listener stays on a recycled footer after its state changes,
                                // so taps outside the error state are ignored.
                                if (mLoadStatus != LOAD_MORE_ERROR) {
                                    return;
                                }
                                // Set to loading first, as the scroll path does, so a bottom
                                // scroll cannot start a second request.
                                changeLoadMoreStatus(LOADING_MORE);
                                viewInterface.loadMoreData();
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
            // The extra row is the footer, so an empty data set still shows one row.
            return viewInterface.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer.
            if (position == getItemCount() - 1) {
                return ITEM_MORE_TYPE;
            } else {
                //这里优化一下，使得程序支持一个Adapter使用多个Holder
                return viewInterface.getItemViewType(position);
            }
        }

        private class ListViewMoreHolder extends RecyclerView.ViewHolder {
            private TextView tvItem;

            public ListViewMoreHolder(View itemView) {
                super(itemView);
                tvItem = (TextView) itemView.findViewById(R.id.tv_item);
            }
        }

        /**
         * notifyDataSetChanged rebinds every row, not just the footer, on each status change.
         */
        public void changeLoadMoreStatus(int status) {
            mLoadStatus = status;
            notifyDataSetChanged();
        }

        public int getLoadMoreStatus() {
            return mLoadStatus;
        }

        /**
         * Installs a span lookup when the list uses a grid, as initListView sets up. The footer
         * then spans the full width, for example 2 of 2 columns, and other rows take the span the
         * interface gives for their type.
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
                        int type = getItemViewType(position);
                        int spanCount = gridManager.getSpanCount();
                        if (type == ITEM_MORE_TYPE) {  //底部加载更多一行占满
                            return spanCount;
                        } else {  //否则按条目类型取占用的列数
                            return viewInterface.getItemSpanCountFormItemType(type);
                        }
                    }
                });
            }
        }

    }
}
