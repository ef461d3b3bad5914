/*
 * Binds one service package row from an AllOrgVo, showing picture, name, intro, a sold-count label
 * and a yuan-prefixed price. Tapping the row container opens ServiceProjectActivity for that
 * package.
 */
package com.tj.tcm.ui.healthservice.viewholder.classServiceList;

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
import com.tj.tcm.ui.healthservice.vo.allOrgList.AllOrgVo;

public class ClassServiceListHolder extends RecyclerView.ViewHolder {
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_price;
    private TextView tv_out_print;
    private SimpleImageView iv_photo;
    private LinearLayout ll_parent;

    public ClassServiceListHolder(View itemView) {
        super(itemView);
        iv_photo = itemView.findViewById(R.id.iv_photo);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_out_print = itemView.findViewById(R.id.tv_out_print);
        tv_price = itemView.findViewById(R.id.tv_price);
        ll_parent = itemView.findViewById(R.id.ll_parent);
        tv_content = itemView.findViewById(R.id.tv_content);
    }

    public void onBindViewHolder(final Context context, final AllOrgVo allOrgVo) {
        // With a null item nothing is set, so a recycled row keeps the text and click handler from
        // its earlier binding.
        if (allOrgVo != null) {
            iv_photo.setImageUrl(allOrgVo.getGroup_pic());
            tv_title.setText(allOrgVo.getGroup_name());
            // The sale count and price are appended to fixed Chinese and currency prefixes exactly
            // as the getters return them.
            tv_out_print.setText("已售" + allOrgVo.getSalenum());
            tv_price.setText("￥" + allOrgVo.getPrice());
            tv_content.setText(allOrgVo.getGroup_intro());

            ll_parent.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    // The group id goes as a string into a Bundle stored under the extra key
                    // initValues. The receiving activity must read that nested bundle rather than
                    // a top-level group_id extra.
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
