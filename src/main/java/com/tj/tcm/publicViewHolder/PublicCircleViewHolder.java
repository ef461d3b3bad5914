/*
 * Binds one circle row: a title prefixed with "+", a member count, a cover image and a selected
 * state on the image frame taken from the charge flag. Clicking the row passes the circle id to
 * CirclePermissionManager, which loads it from the network using the hosting screen.
 */
package com.tj.tcm.publicViewHolder;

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

public class PublicCircleViewHolder extends RecyclerView.ViewHolder {
    private TextView tvName;//名称
    private TextView tvNum;//数量
    private SimpleImageView ivPhoto;//图片
    private RelativeLayout rlPhoto;//图片框

    private LinearLayout llParent;//全布局

    public PublicCircleViewHolder(View itemView) {
        super(itemView);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        rlPhoto = (RelativeLayout) itemView.findViewById(R.id.rl_photo);
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo) {

        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (contentVo != null && !StringUtil.isEmpty(contentVo.getId())) {
                    // The context is cast to Activity here, so this holder must be bound with an
                    // Activity context; a row without an id ignores the click.
                    CirclePermissionManager.getInstance().loadNet((Activity) context, contentVo.getId());
                }
            }
        });
        // With a null item nothing is rebound, so a recycled row keeps the previous circle's
        // values.
        if (contentVo != null) {
            if (!StringUtil.isEmpty(contentVo.getTitle())) {
                tvName.setText("+"+contentVo.getTitle());//名称
            } else {
                // An empty title shows a single space rather than a lone "+".
                tvName.setText(" ");//名称
            }

            ivPhoto.setImageUrl(contentVo.getListImgUrl());//图片
            tvNum.setText(contentVo.getMemberCount());//数量
            rlPhoto.setSelected(contentVo.isCharge());//是否付费了
        }

    }


}
