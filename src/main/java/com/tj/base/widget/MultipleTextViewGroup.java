/*
 * Each set method clears the group and then adds one bordered TextView per item. The item's index
 * is kept in that view's click handler, so the callback reports the position in the list given.
 * The inherited TagsLayout wraps the tags into rows. A null list only clears the group.
 */
package com.tj.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.TagsLayout;
import com.tj.tcm.vo.channel.ChannelVo;

import java.util.List;

/**
 * A group of tag texts laid out in wrapping rows, built from strings or from channels' names.
 * Tapping a tag tells the listener which one (its index in the list given).
 */
public class MultipleTextViewGroup extends TagsLayout {

    /**
     * Shared by the text and the border so the two match.
     */
    private static final int TAG_COLOR = Color.parseColor("#2db38f");

    /**
     * Read at click time, so a listener set after the tags are built still gets clicks; while it
     * is null, taps do nothing.
     */
    private OnMultipleTVItemClickListener listener;

    public interface OnMultipleTVItemClickListener {
        void onMultipleTVItemClick(TextView view, int position);
    }

    public MultipleTextViewGroup(Context context) {
        super(context);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMultipleTVItemClickListener(OnMultipleTVItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the tags with one per string.
     */
    public void setTextViewsByString(List<String> texts) {
        removeAllViews();
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            // Each tag keeps the index it was built with; a reordered list needs another call to
            // renumber.
            addTag(texts.get(i), i);
        }
    }

    /**
     * Replaces the tags with one per channel, showing its name.
     */
    public void setTextViewsByBean(List<ChannelVo> channels) {
        removeAllViews();
        if (channels == null) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            // Every channel in the list must be non-null; a null name shows an empty tag.
            addTag(channels.get(i).getName(), i);
        }
    }

    private void addTag(String text, final int position) {
        Context context = getContext();
        // A margin of 4 on every side puts 8 between neighbouring tags, because TagsLayout adds
        // both tags' margins.
        int margin = DeviceInfoUtil.dip2px(context, 4);
        int padH = DeviceInfoUtil.dip2px(context, 8);
        int padV = DeviceInfoUtil.dip2px(context, 3);

        final TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(TAG_COLOR);
        textView.setPadding(padH, padV, padH, padV);
        // A new drawable for each tag, so no two tags share one background.
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(DeviceInfoUtil.dip2px(context, 1), TAG_COLOR);
        border.setCornerRadius(DeviceInfoUtil.dip2px(context, 10));
        textView.setBackground(border);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMultipleTVItemClick(textView, position);
                }
            }
        });

        // TagsLayout reads these margins for its spacing.
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        addView(textView, lp);
    }
}
