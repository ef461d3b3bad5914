/*
 * Binds an audio item as a fixed-ratio card. The card height is sized from the screen width, a tap
 * opens KnowledgeAudioActivity by content id, and the title, duration and list image are filled
 * in. Search text found in the title is colored red, and the two-argument overload binds with no
 * search. No paywall check or column code is applied to this row type.
 */
package com.tj.tcm.publicViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.activity.KnowledgeAudioActivity;
import com.tj.tcm.vo.ContentVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublicAudioViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;

    private TextView tvTime;

    private SimpleImageView ivPhoto;

    private RelativeLayout rlParent;
    private View v_audio_tag;

    public PublicAudioViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        rlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
        v_audio_tag=itemView.findViewById(R.id.v_audio_tag);
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo, String search) {

        // The cast requires rlParent's parent to be a LinearLayout. The height keeps an 84:320
        // ratio to the screen width; for example, width 720 gives 84*720/320 = 189 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        layoutParams.height =84*DeviceInfoUtil.getScreenWidth(context)/320;
        rlParent.setLayoutParams(layoutParams);
        // Each bind replaces the listener, so the click always uses the item from the latest bind.
        rlParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The id starts empty, so a null item or an empty content id falls through to the
                // guard below and no activity starts.
                String id = "";
                if (contentVo != null && !TextUtils.isEmpty(contentVo.getContentId())) {
                    id = contentVo.getContentId();
                }

                if (!TextUtils.isEmpty(id)) {
                    KnowledgeAudioActivity.lounch(context, id);
                }
            }
        });
        if (contentVo != null) {
            String title = contentVo.getTitle();
            // getTitle() must be non-null when search is non-empty. Pattern.quote makes regex
            // characters in the search match literally, and each occurrence gets its own red span.
            if (!StringUtil.isEmpty(search) && title.contains(search)) {
                SpannableString ss = new SpannableString(title);
                Pattern pattern = Pattern.compile(Pattern.quote(search));
                Matcher matcher = pattern.matcher(ss);
                int end;
                while (matcher.find()) {
                    int start = matcher.start();
                    end = matcher.end();
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitle.setText(ss);
            } else {
                tvTitle.setText(title);
            }

            // An empty or missing duration shows "--:--" so that a recycled card does not keep a
            // stale value.
            if (!StringUtil.isEmpty(contentVo.getDuration())) {
                tvTime.setText(contentVo.getDuration());
            } else {
                tvTime.setText("--:--");
            }

            ivPhoto.setImageUrl(contentVo.getListImgUrl());
        }
    }

    /**
     * Binding without a search passes an empty string, which skips highlighting and sets the title
     * as plain text.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo) {
        onBindViewHolder(context, contentVo, "");
    }
}
