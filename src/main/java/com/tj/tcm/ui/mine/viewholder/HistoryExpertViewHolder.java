/*
 * Binds one expert entry of the browsing history list. In edit mode it shows a delete view that
 * reports the row position to the fragment's ItemDeleteCallBack. The entry's title, department,
 * technical title, hospital, image and tags fill the row. Tapping the row opens
 * ExpertDetailsActivity, but only when the entry has a non-empty content id. With a null entry it
 * shows fixed sample texts and a shaped background, and a tap does nothing.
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
import com.tj.base.widget.MultipleTextViewGroup;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.expert.ExpertDetailsActivity;
import com.tj.tcm.ui.mine.fragment.HistoryFragment;
import com.tj.tcm.vo.HistoryVo;

public class HistoryExpertViewHolder extends RecyclerView.ViewHolder {

    /**
     * The views are found once in the constructor and reused for every bind of this recycled
     * holder.
     */
    private TextView tvName;
    private TextView tvPosition;
    private TextView tvHospital;
    private MultipleTextViewGroup tvgTags;
    private TextView tvTags;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;
    private View viewDelete;

    public HistoryExpertViewHolder(View itemView) {
        super(itemView);

        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvPosition = itemView.findViewById(R.id.tv_position);
        tvHospital = itemView.findViewById(R.id.tv_hospital);
        tvgTags = (MultipleTextViewGroup) itemView.findViewById(R.id.tvg_tags);
        tvTags = (TextView) itemView.findViewById(R.id.tv_tags);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        llParent = itemView.findViewById(R.id.ll_parent);
        viewDelete = itemView.findViewById(R.id.view_delete);
    }

    /**
     * Runs on every bind, so the delete and row listeners are replaced each time. The delete
     * listener reports the position given here.
     */
    public void onBindViewHolder(final Context context, final int position, final HistoryVo historyVo, boolean isEdit, final HistoryFragment.ItemDeleteCallBack callBack) {
        // Visibility is set in both branches because a reused holder may carry the delete view
        // state of an earlier item.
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

        if (historyVo != null) {
            // An empty title is shown as two spaces, so the name line keeps its height instead of
            // collapsing.
            if (!StringUtil.isEmpty(historyVo.getTitle())) {
                tvName.setText(historyVo.getTitle());
            } else {
                tvName.setText("  ");
            }
            // Each missing part becomes an empty string before the join with one space; for
            // example, department A with no title shows "A ".
            tvPosition.setText((StringUtil.isEmpty(historyVo.getDepartment()) ? "" : historyVo.getDepartment()) + " " + (StringUtil.isEmpty(historyVo.getTechnicalTitle()) ? "" : historyVo.getTechnicalTitle()));
            tvHospital.setText(historyVo.getHospitalName());

            // A null or empty image url falls back to the ic_default_head resource.
            if (!StringUtil.isEmpty(historyVo.getImgUrl())) {
                ivPhoto.setImageUrl(historyVo.getImgUrl());
            } else {
                ivPhoto.setImageUrl(R.mipmap.ic_default_head);
            }
            // Empty tags clear the tag view so a recycled row does not keep the previous expert's
            // tags.
            if (!StringUtil.isEmpty(historyVo.getTags())) {
                tvTags.setText(historyVo.getTags());
            } else {
                tvTags.setText("");

            }
        } else {
            tvName.setText("孟姜女");
            tvPosition.setText("情感科 主任医师");
            tvHospital.setText("北京惊喜医院");
            // For a null entry the image gets a shaped background resource instead of a loaded
            // picture.
            ivPhoto.setBackgroundResource(R.drawable.shape_r25_f2f3f5);
        }

        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (historyVo == null) {
                    return;
                }
                Intent intent = new Intent(context, ExpertDetailsActivity.class);
                Bundle bundle = new Bundle();
                // With an empty content id nothing starts. Otherwise the id goes as "expertId"
                // into a nested Bundle under "initValues", which the details screen must read.
                if (!StringUtil.isEmpty(historyVo.getContentId())) {
                    bundle.putString("expertId", historyVo.getContentId());
                    intent.putExtra("initValues", bundle);
                    context.startActivity(intent);
                }
            }
        });
    }
}
