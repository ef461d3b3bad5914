/*
 * Fills one verification row from a VerificationVo. It uses the same view ids as
 * VerificationRecyAdapter's holder, but the image is a SimpleImageView that loads the user photo
 * from a URL. onBindViewHolder copies name, member, use time, price and order number from the item
 * at the given position.
 */
package com.tj.tcm.ui.businessRole.verification.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.imgSelect.AppUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.businessRole.verification.vo.verificationListVo.VerificationVo;

import java.util.List;

public class VerificationListViewHolder extends RecyclerView.ViewHolder {

        private SimpleImageView verification_recy_img;
        private TextView verification_recy_phone,verification_recy_time,verification_recy_name,verification_recy_pice,verification_recy_number;

        public VerificationListViewHolder(View itemView) {
            super(itemView);
            verification_recy_img = itemView.findViewById(R.id.verification_recy_img);
            verification_recy_phone = itemView.findViewById(R.id.verification_recy_phone);
            verification_recy_time = itemView.findViewById(R.id.verification_recy_time);
            verification_recy_name = itemView.findViewById(R.id.verification_recy_name);
            verification_recy_pice = itemView.findViewById(R.id.verification_recy_pice);
            verification_recy_number = itemView.findViewById(R.id.verification_recy_number);
            verification_recy_img = itemView.findViewById(R.id.verification_recy_img);
        }

        /**
         * position must be a valid index into voList, and every field is read from that same item.
         */
        public void onBindViewHolder(Context context, int position, List<VerificationVo> voList) {
            verification_recy_name.setText(voList.get(position).getGroup_name());
            verification_recy_phone.setText(voList.get(position).getMember_name());

            // use_time goes through both formatDataTime overloads: the String overload gives a
            // long, and the long overload gives the displayed text.
            long utilData = AppUtil.formatDataTime(voList.get(position).getUse_time());
            String models = AppUtil.formatDataTime(utilData);
            verification_recy_time.setText(models);
            // Price and order number get the same ￥ and 订单号： prefixes that OrderViewHolder uses.
            verification_recy_pice.setText("￥"+voList.get(position).getPrice());
            verification_recy_number.setText("订单号："+voList.get(position).getOrder_sn());
            verification_recy_img.setImageUrl(voList.get(position).getUser_photo());
        }
}
