/*
 * Shows one video entry of a browsing-history list: title, duration, play and like counts, and a
 * cover image. The constructor looks up the views once, and onBindViewHolder fills them for a
 * position. It shows the delete control only in edit mode, reporting taps to the fragment's
 * callback with the bound position. Tapping the row opens KnowledgeVodActivity for the entry's
 * content id and fromFlag. When the HistoryVo is null, fixed literal texts and a colour are shown,
 * and the row tap does nothing.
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
import com.tj.tcm.ui.knowledge.activity.KnowledgeVodActivity;
import com.tj.tcm.ui.mine.fragment.HistoryFragment;
import com.tj.tcm.vo.HistoryVo;

public class HistoryVideoViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle, tvTime, tvBrowseNum, tvZanNum;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;
    private View viewDelete, viewHot;


    public HistoryVideoViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvBrowseNum = (TextView) itemView.findViewById(R.id.tv_browse_num);
        tvZanNum = (TextView) itemView.findViewById(R.id.tv_zan_num);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        viewHot = itemView.findViewById(R.id.view_hot);
        viewDelete = itemView.findViewById(R.id.view_delete);
    }

    public void onBindViewHolder(final Context context, final int position, final HistoryVo historyVo, boolean isEdit, final HistoryFragment.ItemDeleteCallBack callBack) {
        if (isEdit) {
            viewDelete.setVisibility(View.VISIBLE);
        } else {
            viewDelete.setVisibility(View.GONE);
        }
        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.itemDelete(position);
                }
            }
        });

        // The HistoryVo is captured final, so the tap opens the item bound last, not one read
        // later.
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (historyVo != null) {
                    KnowledgeVodActivity.lounch(context, historyVo.getContentId(), historyVo.getFromFlag());
                }

            }
        });
        if (historyVo != null) {
            tvTitle.setText(historyVo.getTitle());
            // Counts are concatenated before a unit suffix, e.g. a playCount of 5 shows "5次播放" and
            // a topCount of 12 shows "12点赞".
            tvBrowseNum.setText(historyVo.getPlayCount() + "次播放");
            tvZanNum.setText(historyVo.getTopCount() + "点赞");
            // An empty duration shows "--:--", so a recycled row never keeps the previous video's
            // length.
            if (!StringUtil.isEmpty(historyVo.getDuration())) {
                tvTime.setText(historyVo.getDuration());
            } else {
                tvTime.setText("--:--");
            }
            if (!StringUtil.isEmpty(historyVo.getImgUrl())) {
                ivPhoto.setImageUrl(historyVo.getImgUrl());
            } else {
                // Without an image URL, the default_image resource is loaded.
                ivPhoto.setImageUrl(R.mipmap.default_image);
            }
        } else {
            tvTitle.setText("这里是标题");
            tvBrowseNum.setText("123已阅读");
            tvZanNum.setText("123点赞");
            // Resources.getColor(int) resolves the colour resource to an ARGB value for the
            // background.
            ivPhoto.setBackgroundColor(context.getResources().getColor(R.color.color_2ed38f));
        }
    }
}
