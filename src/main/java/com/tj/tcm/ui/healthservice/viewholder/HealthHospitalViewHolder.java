/*
 * Binds one medical institution row from a ContentVo: name, address, phone and photo, plus a
 * delete view that shows only in edit mode. The two-argument bind calls the three-argument one
 * with edit mode off. Tapping the row opens MedicalOrganizationActivity, with the store id in a
 * Bundle under the initValues extra.
 */
package com.tj.tcm.ui.healthservice.viewholder;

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
import com.tj.tcm.ui.healthservice.activity.MedicalOrganizationActivity;
import com.tj.tcm.vo.ContentVo;

public class HealthHospitalViewHolder extends RecyclerView.ViewHolder {

    private TextView tvHospital;
    private TextView tvAddr;
    private TextView tvTel;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;
    private View viewDelete;//删除按钮

    public HealthHospitalViewHolder(View itemView) {
        super(itemView);
        tvAddr = (TextView) itemView.findViewById(R.id.tv_addr);
        tvTel = (TextView) itemView.findViewById(R.id.tv_tel);
        tvHospital = (TextView) itemView.findViewById(R.id.tv_hospital);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        viewDelete = itemView.findViewById(R.id.view_delete);
    }


    /**
     * 方便其他界面调用
     *
     * @param context
     * @param contentVo content实体信息
     */
    public void onBindViewHolder(Context context, final ContentVo contentVo) {
        // Callers without an edit mode get the browse layout, with the delete view hidden.
        onBindViewHolder(context, contentVo, false);
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo, boolean isEdit) {
        // Visibility is set in both branches because holders are reused, so a row bound in edit
        // mode is reset when it is rebound for browsing.
        if (isEdit) {//列表编辑模式
            viewDelete.setVisibility(View.VISIBLE);
        } else {//列表正常浏览模式
            viewDelete.setVisibility(View.GONE);
        }
        viewDelete.setOnClickListener(new View.OnClickListener() {//删除按钮点击操作
            @Override
            public void onClick(View v) {

            }
        });
        // With a null contentVo none of the text or image fields are written, so the views keep
        // their current contents.
        if (contentVo != null) {
            tvAddr.setText("地址：" + contentVo.getAddress());
            // Telephone is used before phone; when neither is set, the label shows with no number
            // after it.
            if (!StringUtil.isEmpty(contentVo.getTelephone())) {
                tvTel.setText("电话：" + contentVo.getTelephone());
            } else if (!StringUtil.isEmpty(contentVo.getPhone())) {
                tvTel.setText("电话：" + contentVo.getPhone());
            } else {
                tvTel.setText("电话：");
            }
            // An empty name is written explicitly, so a reused holder does not keep the name of a
            // previous row.
            if (!StringUtil.isEmpty(contentVo.getStore_name())) {
                tvHospital.setText(contentVo.getStore_name());
            } else {
                tvHospital.setText("");
            }
            ivPhoto.setImageUrl(contentVo.getPic());
        }
        // Taps go through OnClickLimitListener to onClickLimit, and the screen opens only when a
        // store id is present, so tapping a row without one does nothing.
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                //跳转至医疗机构界面
                Bundle bundle = new Bundle();

                if (contentVo != null && !StringUtil.isEmpty(contentVo.getStore_id())) {
                    bundle.putString("store_id", contentVo.getStore_id());
                    Intent intent = new Intent(context, MedicalOrganizationActivity.class);
                    intent.putExtra("initValues", bundle);
                    context.startActivity(intent);
                }

            }
        });
    }
}
