/*
 * Looks up the title, name, count, content, pay label, photo and parent layout of a subscription
 * row once when the holder is created, keeping them in fields for later binding.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class MineSubscribeHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle, tvName, tvNum, tvContent, tvPay;
    private SimpleImageView ivPhoto;
    private RelativeLayout rlParent;


    public MineSubscribeHolder(View itemView) {
        // Each cast requires the view with that id in the row layout to have the matching type, or
        // it throws ClassCastException; an id absent from the layout leaves its field null.
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        tvPay = (TextView) itemView.findViewById(R.id.tv_pay);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        rlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
    }

    public void onBindViewHolder(Context context) {

    }
}
