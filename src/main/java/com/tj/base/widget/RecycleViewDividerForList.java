/*
 * Reserves a strip of dividerHeight px beside every list item and paints it in one solid colour.
 * getItemOffsets makes the gap and onDraw fills that same strip for each child currently attached.
 * The gap goes below each item when orientation equals LinearLayoutManager.HORIZONTAL, and to its
 * right for any other value. The two methods must choose their branch by the same test, or lines
 * would be drawn where no gap was made.
 */
package com.tj.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of one colour between the items of a list. With HORIZONTAL the lines are
 * horizontal, under each item of a vertical list; with VERTICAL they are vertical, right of each
 * item of a horizontal list. dividerHeight is the line's thickness in px.
 */
public class RecycleViewDividerForList extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final Paint paint;

    public RecycleViewDividerForList(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar starts below the child's bottom margin, where the offset from
                // getItemOffsets begins. A child ending at y 200 with a bottomMargin of 8 and a
                // dividerHeight of 2 gets a bar from y 208 to 210, spanning the list's width
                // inside its padding.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(left, top, right, top + dividerHeight, paint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Same placement turned sideways: the bar runs dividerHeight px rightward from the
                // child's right margin edge, across the list's height inside its padding.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, top, left + dividerHeight, bottom, paint);
            }
        }
    }
}
