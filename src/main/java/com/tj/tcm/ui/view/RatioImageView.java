/*
 * Sizes an image view so its measured height follows its measured width by a ratio of two weights.
 * Each setter stores one weight and asks for a new layout, and onMeasure applies the ratio only
 * when both weights are positive; otherwise it measures as usual.
 */
package com.tj.tcm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width in the ratio horizontalWeight : verticalWeight
 * (16 : 9 gives a 16:9 picture). With either weight 0 it measures as a plain ImageView.
 */
public class RatioImageView extends ImageView {

    private int horizontalWeight;
    private int verticalWeight;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalWeight(int horizontalWeight) {
        this.horizontalWeight = horizontalWeight;
        requestLayout();
    }

    public void setVerticalWeight(int verticalWeight) {
        this.verticalWeight = verticalWeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (horizontalWeight <= 0 || verticalWeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The width is taken from the spec's size whatever its mode, and heightMeasureSpec is not
        // consulted.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division rounds down: width 1080 with weights 16 and 9 gives 1080 * 9 / 16 =
        // 607.
        int height = width * verticalWeight / horizontalWeight;
        setMeasuredDimension(width, height);
    }
}
