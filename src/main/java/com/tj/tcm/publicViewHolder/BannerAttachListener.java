package com.tj.tcm.publicViewHolder;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Runs a banner's auto-scroll only while its row is in the window: detaching removes the pending
 * tick, and attaching again restarts it when the banner has more than two points.
 */
public class BannerAttachListener implements View.OnAttachStateChangeListener {
    private final Handler handler;
    private final int what;
    private final LinearLayout points;

    public BannerAttachListener(Handler handler, int what, LinearLayout points) {
        this.handler = handler;
        this.what = what;
        this.points = points;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        handler.removeMessages(what);
        if (points.getChildCount() > 2) {
            handler.sendEmptyMessageDelayed(what, 2000L);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        handler.removeMessages(what);
    }
}
