/*
 * Scroll events call loadMore, which uses the loading and hasMore flags so that only one request
 * is in flight and none is sent after the end. notifyMoreFinish clears loading and decides
 * hasMore. Item taps are detected in a touch listener that never takes the touch away from the
 * rows.
 */
package com.tj.tcm.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * RecyclerView that asks for the next page when it is scrolled to its last item, and reports taps
 * on its items. After each load the caller hands the new page to notifyMoreFinish: an empty page
 * means there is no more to load, so no further request is made.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener onItemClickListener;
    /**
     * True from the moment a load is requested until notifyMoreFinish is called.
     */
    private boolean loading = false;
    /**
     * Only notifyMoreFinish changes this, so once it is false, only another call with a non-empty
     * page turns it back on.
     */
    private boolean hasMore = true;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires many times during one scroll, so loadMore's loading check is
                // what stops repeated requests. dy > 0 limits it to downward scrolls.
                if (dy > 0 && isAtLastItem()) {
                    loadMore();
                }
            }
        });

        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returns true only when a single tap ends, so drags and long presses never count
                // as clicks.
                return true;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (onItemClickListener == null || !detector.onTouchEvent(e)) {
                    return false;
                }
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int position = rv.getChildAdapterPosition(child);
                    // Skips rows with no adapter position, such as a row that is being removed.
                    if (position != NO_POSITION) {
                        onItemClickListener.onItemClick(child, position);
                    }
                }
                // Never intercepts, so the rows and the scrolling still get every touch.
                return false;
            }
        });
    }

    private boolean isAtLastItem() {
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        // An empty or missing adapter never counts as scrolled to the end, so nothing is loaded
        // then.
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int lastVisible;
        // GridLayoutManager extends LinearLayoutManager, so both branches use the same lookup. Any
        // other layout manager never triggers a load.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            return false;
        }
        // Example: with 20 items, a last visible position of 19 returns true.
        return lastVisible >= adapter.getItemCount() - 1;
    }

    private void loadMore() {
        if (loading || !hasMore || onLoadMoreListener == null) {
            return;
        }
        // Set before the callback, so a scroll event that arrives during the callback cannot start
        // a second load.
        loading = true;
        onLoadMoreListener.onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Ends the current load. The page just loaded tells whether more may follow: null or empty
     * means the end is reached.
     */
    public void notifyMoreFinish(List<?> page) {
        loading = false;
        // Example: a page of 10 items keeps loading on, while an empty page or null stops any
        // further request.
        hasMore = page != null && !page.isEmpty();
    }
}
