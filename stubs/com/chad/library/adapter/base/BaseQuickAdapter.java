// Stand-in for BaseQuickAdapter of the BaseRecyclerViewAdapterHelper library (2.x API), which no
// registry serves. It adapts a list into rows inflated from a layout id and bound by convert(),
// shows an empty view while the list is empty, reports row taps, and keeps a load-more footer
// that asks the listener for the next page when it comes into view.
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    // Row types of the adapter's own rows, far from the item types the app uses.
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOAD_MORE_VIEW = 0x10000222;

    private static final int LOAD_DEFAULT = 1;
    private static final int LOAD_LOADING = 2;
    private static final int LOAD_FAIL = 3;
    private static final int LOAD_END = 4;

    private final int layoutResId;
    private List<T> data;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int loadMoreStatus = LOAD_DEFAULT;
    private boolean loadMoreEndGone;
    private SpanSizeLookup spanSizeLookup;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * The library's getData() is public, so callers in any package can use it; this stub makes it
     * package-private, so only this package's adapters can reach it.
     */
    List<T> getData() {
        return data;
    }

    /**
     * In the library getDefItemViewType and getLayoutId are protected and open to any subclass;
     * this stub makes them package-private, so only adapters in this package, like
     * BaseMultiItemQuickAdapter, can override them.
     */
    int getDefItemViewType(int position) {
        return 0;
    }

    int getLayoutId(int viewType) {
        return layoutResId;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Replaces the list (the given one is kept, not copied) and resets the load-more footer. */
    public void setNewData(List<T> newData) {
        // The library's setNewData, when a load-more listener is set, also turns load-more back
        // on. This stub leaves the setEnableLoadMore setting as it was, so after
        // setEnableLoadMore(false) a new list shows no footer until load-more is enabled again.
        this.data = newData == null ? new ArrayList<T>() : newData;
        loadMoreStatus = LOAD_DEFAULT;
        loadMoreEndGone = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    /** Setting the listener turns load-more on; its requests are posted to recyclerView. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
        }
        this.loadMoreEnabled = true;
        this.loadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        if (loadMoreEnabled != enable) {
            loadMoreEnabled = enable;
            notifyDataSetChanged();
        }
    }

    /** The page asked for has arrived; the footer may ask for the next one. */
    public void loadMoreComplete() {
        loadMoreStatus = LOAD_DEFAULT;
        notifyLoadMoreRow();
    }

    /** The page asked for failed; the footer offers a retry on tap. */
    public void loadMoreFail() {
        loadMoreStatus = LOAD_FAIL;
        notifyLoadMoreRow();
    }

    /** No more pages. With gone true the footer is removed, else it says there is no more. */
    public void loadMoreEnd(boolean gone) {
        loadMoreStatus = LOAD_END;
        loadMoreEndGone = gone;
        notifyDataSetChanged();
    }

    private void notifyLoadMoreRow() {
        if (loadMoreViewCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int emptyViewCount() {
        return emptyView != null && data.isEmpty() ? 1 : 0;
    }

    private int loadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnabled || data.isEmpty()) return 0;
        if (loadMoreStatus == LOAD_END && loadMoreEndGone) return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        if (emptyViewCount() == 1) return 1;
        return data.size() + loadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyViewCount() == 1) return EMPTY_VIEW;
        if (position < data.size()) return getDefItemViewType(position);
        return LOAD_MORE_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(box);
        }
        if (viewType == LOAD_MORE_VIEW) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreStatus == LOAD_FAIL) {
                        loadMoreStatus = LOAD_DEFAULT;
                        notifyLoadMoreRow();
                    }
                }
            });
            return (K) new BaseViewHolder(footer);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final K holder = (K) new BaseViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = (FrameLayout) holder.itemView;
            if (emptyView.getParent() != box) {
                if (emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                box.removeAllViews();
                box.addView(emptyView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (viewType == LOAD_MORE_VIEW) {
            if (loadMoreStatus == LOAD_DEFAULT) {
                loadMoreStatus = LOAD_LOADING;
                requestMore();
            }
            TextView footer = (TextView) holder.itemView;
            if (loadMoreStatus == LOAD_FAIL) {
                footer.setText("加载失败，点击重试");
            } else if (loadMoreStatus == LOAD_END) {
                footer.setText("没有更多了");
            } else {
                footer.setText("正在加载…");
            }
        } else {
            convert(holder, data.get(position));
        }
    }

    // Asked outside the layout pass, since the listener usually changes the data.
    private void requestMore() {
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        };
        if (recyclerView != null) {
            recyclerView.post(ask);
        } else {
            ask.run();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == EMPTY_VIEW || type == LOAD_MORE_VIEW) return grid.getSpanCount();
                    return spanSizeLookup != null ? spanSizeLookup.getSpanSize(grid, position) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
