/*
 * Binds a channel heading row: the title comes from the item name, or from a fixed default label
 * when no item is given, and the row's container is given a click listener.
 */
package com.tj.tcm.publicViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.ContentVo;

public class PublicChannelMoreViewHolder extends RecyclerView.ViewHolder {
    private TextView tvChannel;
    private View viewChannel;

    private LinearLayout llParent;

    public PublicChannelMoreViewHolder(View itemView) {
        super(itemView);
        tvChannel = (TextView) itemView.findViewById(R.id.tv_channel);
        viewChannel = itemView.findViewById(R.id.view_channel);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }

    public void onBindViewHolder(final Context context, ContentVo contentVo) {
        // Both branches set the text, so a recycled row never keeps the previous channel name.
        if (contentVo != null) {
            tvChannel.setText(contentVo.getItemName());//标题
        } else {
            tvChannel.setText("健康知识");
        }
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {

            }
        });
    }
}
