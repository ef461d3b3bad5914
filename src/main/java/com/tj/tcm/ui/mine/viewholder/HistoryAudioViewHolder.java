/*
 * Binds one audio entry of the browsing history list. In edit mode it shows a delete view that
 * reports the row position to the fragment's ItemDeleteCallBack. Tapping the row launches
 * KnowledgeAudioActivity with the entry's content id and source flag. With a null entry it shows
 * fixed sample texts and a colored image background, and a tap does nothing.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.activity.KnowledgeAudioActivity;
import com.tj.tcm.ui.mine.fragment.HistoryFragment;
import com.tj.tcm.vo.HistoryVo;

public class HistoryAudioViewHolder extends RecyclerView.ViewHolder {

    /**
     * The views are looked up once in the constructor and kept for every later bind of this
     * recycled holder.
     */
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvBrowseNum;
    private TextView tvZanNum;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;
    private View viewHot, viewDelete;

    public HistoryAudioViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvBrowseNum = itemView.findViewById(R.id.tv_browse_num);
        tvZanNum = itemView.findViewById(R.id.tv_zan_num);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        llParent = itemView.findViewById(R.id.ll_parent);
        viewHot = itemView.findViewById(R.id.view_hot);
        viewDelete = itemView.findViewById(R.id.view_delete);
    }

    /**
     * Runs on every bind, so both listeners are replaced each time. The position given here is the
     * one reported to callBack on a delete tap.
     */
    public void onBindViewHolder(final Context context, int position, final HistoryVo historyVo, boolean isEdit, final HistoryFragment.ItemDeleteCallBack callBack) {
        // Both branches set visibility so a reused holder does not keep the delete view state from
        // its earlier item.
        if (isEdit) {
            viewDelete.setVisibility(View.VISIBLE);
        } else {
            viewDelete.setVisibility(View.GONE);
        }
        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, a delete tap is ignored.
                if (callBack != null) {
                    callBack.itemDelete(position);
                }
            }
        });
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The tap only opens the player when an entry is bound; a null entry leaves the
                // tap without effect.
                if (historyVo != null) {
                    KnowledgeAudioActivity.lounch(context, historyVo.getContentId(), historyVo.getFromFlag());
                }
            }
        });
        if (historyVo != null) {
            tvTitle.setText(historyVo.getTitle());
            // The play count is shown with a fixed label appended; for example, 30 shows as "30"
            // followed by the play label.
            tvBrowseNum.setText(historyVo.getPlayCount() + "次播放");
            tvZanNum.setText(historyVo.getTopCount() + "点赞");

            // A null or empty duration is shown as "--:--" so the time slot never stays blank or
            // stale.
            if (!StringUtil.isEmpty(historyVo.getDuration())) {
                tvTime.setText(historyVo.getDuration());
            } else {
                tvTime.setText("--:--");
            }
            // A null or empty image url falls back to the default_image resource.
            if (!StringUtil.isEmpty(historyVo.getImgUrl())) {
                ivPhoto.setImageUrl(historyVo.getImgUrl());
            } else {
                ivPhoto.setImageUrl(R.mipmap.default_image);
            }

        } else {
            tvTitle.setText("这里是标题");
            tvBrowseNum.setText("123已阅读");
            tvZanNum.setText("123点赞");
            // For a null entry the image gets a solid background color instead of a loaded
            // picture.
            ivPhoto.setBackgroundColor(context.getResources().getColor(R.color.color_2ed38f));
        }
    }
}
