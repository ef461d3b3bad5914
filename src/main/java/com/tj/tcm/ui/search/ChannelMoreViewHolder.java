/*
 * Binds one "more" row in the search results: it shows the item's name, and a click on the whole
 * row reports the item's type to a ChannelMoreClick callback.
 */
package com.tj.tcm.ui.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.ContentVo;

public class ChannelMoreViewHolder  extends RecyclerView.ViewHolder {

    private TextView tvChannel;

    private View viewChannel;

    private LinearLayout llParent;

    public ChannelMoreViewHolder(View itemView) {
        super(itemView);
        tvChannel = (TextView) itemView.findViewById(R.id.tv_channel);
        viewChannel = itemView.findViewById(R.id.view_channel);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }

    /**
     * Sets the label from getItemName and attaches a new click listener on each bind, so a
     * recycled holder always reports the current item's type.
     */
    public void onBindViewHolder(Context context, final ContentVo contentVo, final ChannelMoreClick channelMoreClick) {
        tvChannel.setText(contentVo.getItemName());
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (channelMoreClick != null) {
                    // Passes contentVo.getItemType() as the channelId. A null callback makes the
                    // click do nothing.
                    channelMoreClick.itemMoreClick(contentVo.getItemType());
                }
            }
        });
    }

    /**
     * Callback that receives the channel id of the row that was clicked.
     */
    public interface ChannelMoreClick{
        void itemMoreClick(String channelId);
    }
}
