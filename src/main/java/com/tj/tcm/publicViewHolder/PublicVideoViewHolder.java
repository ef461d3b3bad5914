/*
 * Binds one video list row. It sets the row height from the screen width, the play-tag background,
 * the title with search highlighting, the duration text and the cover image. A tap opens the
 * video-on-demand screen. The tap uses the item's content id rather than its id, and it is ignored
 * when the item is null or that id is empty.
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
import com.tj.tcm.ui.knowledge.activity.KnowledgeVodActivity;
import com.tj.tcm.vo.ContentVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * describe: 视讯、视频
 */

public class PublicVideoViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private TextView tvTime;
    private SimpleImageView ivPhoto;
    private RelativeLayout rlParent;
    private View v_video_tag;
    public PublicVideoViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.tv_time);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        rlParent = itemView.findViewById(R.id.rl_parent);
        v_video_tag = itemView.findViewById(R.id.v_video_tag);
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo, String search) {

        // The parent must be a LinearLayout for this cast. The height is width*84/320: for
        // example, 1080 gives 90720/320 = 283 after 283.5 is truncated.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        layoutParams.height = (DeviceInfoUtil.getScreenWidth(context) * 84) / 320;
        rlParent.setLayoutParams(layoutParams);

        v_video_tag.setBackground(context.getResources().getDrawable(R.mipmap.ic_video_play_bg));
        rlParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // id stays empty unless the item exists and has a content id, so one emptiness
                // check covers both cases.
                String id ="";
                if(contentVo != null && !TextUtils.isEmpty(contentVo.getContentId())){
                    id = contentVo.getContentId();
                }
                if(!TextUtils.isEmpty(id)){
                    KnowledgeVodActivity.lounch(context, id);
                }

            }
        });
        if (contentVo != null) {
            String title = contentVo.getTitle();
            // Same literal highlighting as the other holders. Example: the title "针灸视频针灸" with the
            // search "针灸" gets red spans over 0–2 and 4–6.
            if (!StringUtil.isEmpty(search) && title.contains(search)) {
                SpannableString ss = new SpannableString(title);
                Pattern pattern = Pattern.compile(Pattern.quote(search));
                Matcher matcher = pattern.matcher(ss);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitle.setText(ss);
            } else {
                tvTitle.setText(title);
            }

            // A missing duration shows "--:--", so a recycled row never keeps an old duration.
            if (!StringUtil.isEmpty(contentVo.getDuration())) {
                tvTime.setText(contentVo.getDuration());
            } else {
                tvTime.setText("--:--");
            }
            ivPhoto.setImageUrl(contentVo.getListImgUrl());
        }
    }

    /**
     * Delegates to the full bind with an empty search string.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo) {
        onBindViewHolder(context, contentVo, "");

    }

}
