/*
 * Shows one hospital entry of a browsing-history list and wires its two tap actions. The
 * constructor looks up the row's views once. onBindViewHolder runs for each position: it shows or
 * hides the delete control from the edit flag and fills the name, address, phone, label and photo
 * from the HistoryVo. It then installs listeners that either report the position to the fragment's
 * delete callback or open the hospital detail screen. Each inner check sets its view in both
 * branches, so a reused row does not keep the previous item's text or image.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.mine.fragment.HistoryFragment;
import com.tj.tcm.vo.HistoryVo;

public class HistoryHospitalViewHolder extends RecyclerView.ViewHolder {
    private TextView tvHospital, tvAddr, tvTel;
    private SimpleImageView ivPhoto;
    private View viewDelete;
    private LinearLayout llParent,llLabel;

    public HistoryHospitalViewHolder(View itemView) {
        super(itemView);
        tvAddr = (TextView) itemView.findViewById(R.id.tv_addr);
        tvTel = (TextView) itemView.findViewById(R.id.tv_tel);
        tvHospital = (TextView) itemView.findViewById(R.id.tv_hospital);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        viewDelete = itemView.findViewById(R.id.view_delete);
        llLabel = (LinearLayout)itemView.findViewById(R.id.ll_label);
    }

    public void onBindViewHolder(final Context context, final int position, final HistoryVo historyVo, boolean isEdit, final HistoryFragment.ItemDeleteCallBack callBack) {
        if (isEdit) {
            viewDelete.setVisibility(View.VISIBLE);
        } else {
            viewDelete.setVisibility(View.GONE);
        }
        // The listener captures the position given at this bind and replaces any listener from an
        // earlier bind, so itemDelete receives the position this row was last bound to. Taps are
        // ignored when no callback is passed.
        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.itemDelete(position);
                }
            }
        });
        if (historyVo != null) {
            // The label row shows only when enterFlag is exactly "1"; null, empty or any other
            // value hides it.
            if (!StringUtil.isEmpty(historyVo.getEnterFlag()) && "1".equals(historyVo.getEnterFlag())) {
                llLabel.setVisibility(View.VISIBLE);
            } else {
                llLabel.setVisibility(View.GONE);
            }
            tvAddr.setText("地址：" + historyVo.getAddress());
            // An empty phone still writes the prefix, so the old number from a recycled row is
            // cleared.
            if (!StringUtil.isEmpty(historyVo.getTelephone())) {
                tvTel.setText("电话：" + historyVo.getTelephone());
            } else {
                tvTel.setText("电话：");
            }
            if (!StringUtil.isEmpty(historyVo.getTitle())) {
                tvHospital.setText(historyVo.getTitle());
            } else {
                tvHospital.setText("");
            }
            if (!StringUtil.isEmpty(historyVo.getImgUrl())) {
                ivPhoto.setImageUrl(historyVo.getImgUrl());
            } else {
                // With no image URL, the default head icon resource is loaded instead.
                ivPhoto.setImageUrl(R.mipmap.ic_default_head);
            }

        } else {
            // With no HistoryVo, fixed literal texts and a rounded background shape are shown.
            tvAddr.setText("地址：北京是崇文区天坛东路999号");
            tvTel.setText("电话：010-12345678");
            tvHospital.setText("北京惊喜医院");
            ivPhoto.setBackgroundResource(R.drawable.shape_r2_f4f4f4);
        }
        // The cast requires the holder to be bound with an Activity context; a null item makes the
        // tap do nothing.
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (historyVo != null) {
                    Navigate.startHospitalDetailsActivity((Activity) context, historyVo.getContentId());
                }
            }
        });
    }
}
