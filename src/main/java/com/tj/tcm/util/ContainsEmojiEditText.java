package com.tj.tcm.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tj.base.utils.StringUtil;

/**
 * Text box that keeps emoji out: typed or pasted emoji are dropped, the rest of the text stays.
 * Filters set in the layout (such as maxLength) still apply.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                if (!StringUtil.isContainEmoji(getContext(), text)) {
                    return null;
                }
                return StringUtil.replaceEmoji(text);
            }
        };
        setFilters(filters);
    }
}
