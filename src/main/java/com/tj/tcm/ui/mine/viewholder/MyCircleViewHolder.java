/*
 * Shows one circle in the user's circle list: its name, member count, description and photo. The
 * constructor looks up the views once. onBindViewHolder sets the row's tap listener, then fills
 * the views from the ContentVo when one is given. Tapping the row hands the circle id to
 * CirclePermissionManager, which loads the circle from the network for the calling Activity.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.manage.CirclePermissionManager;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.vo.ContentVo;

public class MyCircleViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout llParent;
    private SimpleImageView ivPhoto;
    private TextView tvName, tvContent, tvNum;
    private RelativeLayout rlPhoto;


    public MyCircleViewHolder(View itemView) {
        super(itemView);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        rlPhoto = (RelativeLayout) itemView.findViewById(R.id.rl_photo);
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo) {
        // The cast requires the holder to be bound with an Activity context; an empty id makes the
        // tap do nothing.
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (!StringUtil.isEmpty(contentVo.getId())){
                    CirclePermissionManager.getInstance().loadNet((Activity) context, contentVo.getId());
                }
            }
        });
        if (contentVo != null) {
            // Title wins over name, and either gets a "+" prefix; e.g. an empty title with name
            // "Tea" shows "+Tea", and both empty show a single space.
            if (!StringUtil.isEmpty(contentVo.getTitle())) {
                tvName.setText("+" + contentVo.getTitle());
            } else {
                if (!StringUtil.isEmpty(contentVo.getName())) {
                    tvName.setText("+" + contentVo.getName());
                } else {
                    tvName.setText(" ");
                }
            }
            tvNum.setText(contentVo.getMemberCount());
            tvContent.setText(contentVo.getDescription());
            ivPhoto.setImageUrl(contentVo.getImgUrl());
            // The selected state mirrors isCharge, so any state-dependent drawing on the photo
            // frame follows whether the circle charges.
            rlPhoto.setSelected(contentVo.isCharge());
        }
    }
}
