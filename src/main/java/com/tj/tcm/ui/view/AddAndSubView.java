/*
 * Builds its three child views in code. Both button clicks go through changeNum, which checks the
 * range and tells the listener, while showNum repaints the number and enables or disables the
 * buttons. The setters repaint but never call the listener.
 */
package com.tj.tcm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: "-", the number, "+". The number stays between 1 and the buyer limit; each
 * change made with the buttons is reported to the OnNumChangeListener.
 */
public class AddAndSubView extends LinearLayout {

    private static final int MIN_NUM = 1;

    /**
     * Starts at the minimum of 1.
     */
    private int num = MIN_NUM;
    /**
     * No upper limit until setBuyer_limit is called.
     */
    private int buyer_limit = Integer.MAX_VALUE;
    private TextView numText;
    private Button subButton;
    private Button addButton;
    private OnNumChangeListener onNumChangeListener;

    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }

    public AddAndSubView(Context context) {
        super(context);
        init(context);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        subButton = new Button(context);
        subButton.setText("-");
        numText = new TextView(context);
        numText.setGravity(Gravity.CENTER);
        numText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Turns 12 dp into pixels; at a density of 2.0 this is 24 px on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        numText.setPadding(pad, 0, pad, 0);
        addButton = new Button(context);
        addButton.setText("+");

        addView(subButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(numText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(addButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(num - 1);
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(num + 1);
            }
        });
        showNum();
    }

    private void changeNum(int newNum) {
        // A value below 1 or equal to the current one is ignored. Above the limit, only increases
        // are refused. Example: with limit 3 and num 5, "-" moves to 4, while "+" to 6 is dropped.
        if (newNum < MIN_NUM || (newNum > buyer_limit && newNum > num) || newNum == num) {
            return;
        }
        num = newNum;
        showNum();
        if (onNumChangeListener != null) {
            onNumChangeListener.onNumChange(this, num);
        }
    }

    private void showNum() {
        numText.setText(String.valueOf(num));
        // Each button is disabled at its end of the range, so with num at the limit "+" cannot be
        // tapped.
        subButton.setEnabled(num > MIN_NUM);
        addButton.setEnabled(num < buyer_limit);
    }

    /**
     * The most the buyer may take.
     */
    public void setBuyer_limit(int buyer_limit) {
        // num is not changed here. If it is above the new limit, it stays as shown and can only be
        // lowered.
        this.buyer_limit = buyer_limit;
        showNum();
    }

    /**
     * Shows num without telling the listener.
     */
    public void setNum(int num) {
        // Shown as given; later taps step from this value under changeNum's rules.
        this.num = num;
        showNum();
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }
}
