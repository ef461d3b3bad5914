/*
 * Turns a horizontal RecyclerView into a snapping card gallery whose cards shrink with distance
 * from the centre. attachToRecyclerView wires in three parts: a LinearSnapHelper, a scroll
 * listener that rescales on every scroll and records the snapped card when scrolling stops, and a
 * data observer that recentres after each refresh. mCurrentItemPos is the shared state. Set it
 * before attaching, because both the first post and each data change scroll to it, clamped to the
 * last card.
 */
package com.tj.tcm.ui.interactive.healthMap.gallery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Makes a horizontal RecyclerView behave as a card gallery: a scroll always comes to rest with one
 * card centred, and cards shrink the further they are from the centre. The gallery starts at the
 * card set with setCurrentItemPos (or the last card when there are fewer) once its data arrives.
 */
public class CardScaleHelper {

    /**
     * A card one card-width or more away from the centre is shown at 1 - SCALE_DELTA of its size.
     */
    private static final float SCALE_DELTA = 0.15f;

    private RecyclerView mRecyclerView;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Card to centre. It is written by callers, by the idle-scroll listener and by
     * scrollToCurrentItem after clamping.
     */
    private int mCurrentItemPos;

    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateScale();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (snapView != null) {
                        // Remembers the card a swipe settled on, so a later data refresh returns
                        // there instead of jumping back.
                        mCurrentItemPos = recyclerView.getLayoutManager().getPosition(snapView);
                    }
                }
            }
        });
        // Only an adapter set before this call gets an observer, and only onChanged is handled, so
        // item-range notifications do not recentre.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Posted so the scroll runs after the layout pass that the data change
                    // triggers.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollToCurrentItem();
                        }
                    });
                }
            });
        }
        // Deferred until the view has been laid out and has a width to centre in.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollToCurrentItem();
            }
        });
    }

    /**
     * Brings the current card to the centre of the gallery.
     */
    private void scrollToCurrentItem() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0
                || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Clamps to the last card: with mCurrentItemPos 5 and 3 cards, position 2 is used.
        final int position = Math.min(mCurrentItemPos, adapter.getItemCount() - 1);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Puts the card's leading edge at the start; the posted snap correction then moves it to
        // the centre.
        layoutManager.scrollToPositionWithOffset(position, 0);
        // Second post waits for the layout requested above, so findViewByPosition can find the
        // card.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    int[] distance = mSnapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                    if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                        mRecyclerView.scrollBy(distance[0], distance[1]);
                    }
                }
                // Stores the clamped value, so later refreshes start from a card that exists.
                mCurrentItemPos = position;
                updateScale();
            }
        });
    }

    private void updateScale() {
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            // Skips children not yet measured, whose zero width would make the fraction infinite
            // or NaN.
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Example: a 300 px card whose centre is 150 px off gives fraction 0.5 and scale 1 -
            // 0.15 * 0.5 = 0.925; at 300 px or more it stays 0.85.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / child.getWidth());
            float scale = 1f - SCALE_DELTA * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
