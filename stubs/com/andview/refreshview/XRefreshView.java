// Stand-in for XRefreshView of the XRefreshView library, which no registry serves: a container
// around one scrolling child. Pulling the child down past a threshold while it is at its top asks
// the listener to refresh; pulling it up while it is at its end asks for more. stopRefresh()
// ends a refresh and lets the next pull through (no pull is taken while a refresh runs).
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {
    private XRefreshViewListener listener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final int triggerDistance;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
        View child = content();
        if (child != null) {
            child.setTranslationY(0);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = content();
        if (child == null || refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && !child.canScrollVertically(-1))
                        || (dy < -touchSlop && !child.canScrollVertically(1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = content();
        if (child == null || !dragging) return false;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The child itself slides by half the drag; this stub adds no header or footer
                // view, unlike the XRefreshView library, which shows its own pull-down header.
                child.setTranslationY(dy / 2);
                if (dy > 0 && listener != null) {
                    listener.onHeaderMove(Math.min(1.0, dy / triggerDistance), (int) (dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                child.setTranslationY(0);
                if (listener != null) {
                    listener.onRelease(dy);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    if (dy >= triggerDistance) {
                        refreshing = true;
                        listener.onRefresh();
                        listener.onRefresh(true);
                    } else if (dy <= -triggerDistance) {
                        listener.onLoadMore(false);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }
}
