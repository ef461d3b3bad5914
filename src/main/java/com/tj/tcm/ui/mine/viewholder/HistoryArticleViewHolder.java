/*
 * Binds one article entry of the browsing history list. In edit mode it shows a delete view that
 * reports the row position to the fragment's ItemDeleteCallBack. Tapping the row opens
 * KnowledgeDetailActivity for the entry's content. With a null entry it shows fixed sample texts
 * and a colored image background, and a tap does nothing.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.activity.KnowledgeDetailActivity;
import com.tj.tcm.ui.mine.fragment.HistoryFragment;
import com.tj.tcm.vo.HistoryVo;

public class HistoryArticleViewHolder extends RecyclerView.ViewHolder {

    /**
     * The views are looked up once in the constructor and reused on every bind of this recycled
     * holder.
     */
    private TextView tvTitle;
    private TextView tvBrowseNum;
    private TextView tvZanNum;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;
    private View viewDelete;
    public HistoryArticleViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvBrowseNum = itemView.findViewById(R.id.tv_browse_num);
        tvZanNum = itemView.findViewById(R.id.tv_zan_num);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        llParent = itemView.findViewById(R.id.ll_parent);
        viewDelete = itemView.findViewById(R.id.view_delete);
    }

    /**
     * Runs on every bind, so both listeners are replaced each time. The position is captured as
     * given and handed to callBack when the delete view is tapped.
     */
    public void onBindViewHolder(final Context context, final int position, final HistoryVo historyVo, boolean isEdit, final HistoryFragment.ItemDeleteCallBack callBack) {
        // Visibility is set in both branches because a reused holder may still show the delete
        // view from an earlier bind.
        if (isEdit) {
            viewDelete.setVisibility(View.VISIBLE);
        } else {
            viewDelete.setVisibility(View.GONE);
        }
        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, a delete tap does nothing.
                if (callBack != null) {
                    callBack.itemDelete(position);
                }
            }
        });
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (historyVo == null) {
                    return;
                }
                // Content id and source flag go into a nested Bundle under "initValues", so the
                // detail screen must read that bundle rather than top-level extras.
                Bundle bundle = new Bundle();
                bundle.putString("contentId", historyVo.getContentId());
                bundle.putString("fromFlag", historyVo.getFromFlag());
                Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                intent.putExtra("initValues", bundle);
                context.startActivity(intent);
            }
        });
        if (historyVo != null) {
            tvTitle.setText(historyVo.getTitle());
            // Counts are shown with a fixed label appended; a play count of 12 shows as "12"
            // followed by the read label.
            tvBrowseNum.setText(historyVo.getPlayCount() + "已阅读");
            tvZanNum.setText(historyVo.getTopCount() + "点赞");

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
