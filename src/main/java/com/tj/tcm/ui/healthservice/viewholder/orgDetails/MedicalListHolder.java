/*
 * Binds one discounted package row from an AllOrgVo, showing picture, name, original price, sale
 * count and current price. Tapping the row container opens ServiceProjectActivity with the
 * package's group id.
 */
package com.tj.tcm.ui.healthservice.viewholder.orgDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.ServiceProjectActivity;
import com.tj.tcm.ui.healthservice.vo.allOrgList.AllOrgVo;

public class MedicalListHolder extends RecyclerView.ViewHolder {
    private SimpleImageView iv_photo;
    private TextView tv_title;
    private TextView tv_depreciate;
    private TextView tv_orginal_price;
    private TextView tv_out_print;
    private LinearLayout ll_parent;

    public MedicalListHolder(View itemView) {
        super(itemView);
        iv_photo = itemView.findViewById(R.id.iv_photo);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_depreciate = itemView.findViewById(R.id.tv_depreciate);
        tv_orginal_price = itemView.findViewById(R.id.tv_orginal_price);
        tv_out_print = itemView.findViewById(R.id.tv_out_print);
        ll_parent = itemView.findViewById(R.id.ll_parent);
    }

    public void onBindViewHolder(final Context context, final AllOrgVo allOrgVo) {
        // With a null item nothing is set, so a recycled row keeps the text and click handler from
        // its earlier binding.
        if (allOrgVo != null) {
            iv_photo.setImageUrl(allOrgVo.getGroup_pic());
            tv_title.setText(allOrgVo.getGroup_name());
            // Both prices get a yen-sign prefix and the original price also gets a Chinese label;
            // values are appended exactly as the getters return them.
            tv_orginal_price.setText("原价：¥" + allOrgVo.getOriginal_price());
            tv_out_print.setText("已售" + allOrgVo.getSalenum());
            tv_depreciate.setText("¥" + allOrgVo.getPrice());
            ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group id is nested in a Bundle under the extra key initValues, the same
                    // shape ServiceProjectActivity receives from the other list row.
                    Bundle bundle = new Bundle();
                    bundle.putString("group_id", allOrgVo.getGroup_id());
                    Intent intent = new Intent(context, ServiceProjectActivity.class);
                    intent.putExtra("initValues", bundle);
                    context.startActivity(intent);
                }
            });

        }
    }
}
