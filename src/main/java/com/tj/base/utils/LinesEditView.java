/*
 * Builds its two children in code: a transparent EditText of at least five lines, held to a length
 * limit, with a small grey right-aligned counter below it. A TextWatcher refreshes the counter
 * after every change, so typed and pasted text both update it.
 */
package com.tj.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A several-line text box with a count of the characters typed under it, "12/200"; input stops at
 * MAX_LENGTH characters.
 */
public class LinesEditView extends LinearLayout {

    /**
     * Used by the length filter and as the number after the slash in the counter, so changing it
     * changes both.
     */
    private static final int MAX_LENGTH = 200;

    private EditText editText;
    private TextView countText;

    public LinesEditView(Context context) {
        super(context);
        init(context);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(5);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // LengthFilter cuts pasted text to fit, so length() cannot pass MAX_LENGTH.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        countText = new TextView(context);
        countText.setGravity(Gravity.END);
        countText.setTextColor(Color.parseColor("#999999"));
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(countText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Called once before the watcher exists, so the counter reads "0/200" at the start instead
        // of being blank.
        showCount();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
    }

    /**
     * length() counts chars, so an emoji stored as a surrogate pair counts as two.
     */
    private void showCount() {
        countText.setText(editText.length() + "/" + MAX_LENGTH);
    }

    public String getContentText() {
        return editText.getText().toString();
    }
}
