/*
 * Binds one health service row with its title, advantage text, sales count, price and cover image,
 * and opens the service project screen on click.
 */
package com.tj.tcm.publicViewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.ServiceProjectActivity;
import com.tj.tcm.vo.ContentVo;

/**
 * 健康服务
 */

public class PublicHealthServiceViewHolder extends RecyclerView.ViewHolder {
    private TextView tvHospital;//名称
    private TextView tvAdvantage;//优势
    private TextView tvSaleNum;//销量
    private TextView tvPrice;//价格
    private SimpleImageView ivPhoto;//图片
    private LinearLayout llParent;//全布局

    public PublicHealthServiceViewHolder(View itemView) {
        super(itemView);
        tvHospital = (TextView) itemView.findViewById(R.id.tv_hospital);
        tvAdvantage = (TextView) itemView.findViewById(R.id.tv_advantage);
        tvSaleNum = (TextView) itemView.findViewById(R.id.tv_sale_num);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo) {
        // For a null item the views are not rewritten, so a recycled row keeps the previous
        // service's values.
        if (contentVo != null) {
            tvHospital.setText(contentVo.getTitle());//名称
            tvAdvantage.setText(contentVo.getIntro());//优势
            // Sales count and price get the fixed "已售" and "¥" prefixes; a price of 99 appears as
            // "¥99".
            tvSaleNum.setText("已售" + contentVo.getSalenum());//销量
            tvPrice.setText("¥" + contentVo.getPrice());//价格
            ivPhoto.setImageUrl(contentVo.getListImgUrl());//图片
        }

        // The listener is replaced on every bind, so it always acts on the current item; a row
        // with no item does nothing on click.
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (contentVo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The item id goes in a Bundle under "group_id", and that Bundle is put in the
                // "initValues" extra.
                bundle.putString("group_id", contentVo.getId());
                Intent intent = new Intent(context, ServiceProjectActivity.class);
                intent.putExtra("initValues", bundle);
                context.startActivity(intent);
            }
        });
    }


}
