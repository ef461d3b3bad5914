package com.tj.tcm.ui.interactive.healthMap.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose flings run slower than usual, so a swipe through the picture gallery moves
 * on by about one card instead of racing past several.
 */
public class SpeedRecyclerView extends RecyclerView {

    /**
     * Share of the fling speed that is kept.
     */
    private static final float FLING_SCALE = 0.5f;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
