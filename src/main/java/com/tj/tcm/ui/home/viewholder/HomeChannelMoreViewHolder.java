/*
 * Binds one "more" channel row: it shows the item name, and a tap on the parent layout passes the
 * item's id, name and content type to a ChannelMoreClick supplied by the caller.
 */
package com.tj.tcm.ui.home.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.ContentVo;

/**
 * 功能描述：频道——更多
 */
public class HomeChannelMoreViewHolder extends RecyclerView.ViewHolder {

    private TextView tvChannel;
    private View viewChannel;
    private LinearLayout llParent;

    public HomeChannelMoreViewHolder(View itemView) {
        super(itemView);

        tvChannel = (TextView) itemView.findViewById(R.id.tv_channel);
        viewChannel = itemView.findViewById(R.id.view_channel);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }

    public void onBindViewHolder(Context context, final ContentVo contentVo, final ChannelMoreClick channelMoreClick) {

        tvChannel.setText(contentVo.getItemName());

        //点击事件监听
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // A null callback is allowed and makes taps do nothing.
                if (channelMoreClick != null) {
                    channelMoreClick.itemMoreClick(contentVo.getItemId(), contentVo.getItemName(),
                            contentVo.getContentType());
                }
            }
        });

    }

    //点击事件接口
    public interface ChannelMoreClick {
        /**
         * Receives values read at click time from the ContentVo captured when the row was bound.
         */
        void itemMoreClick(String itemId, String itemName, String contentType);
    }
}
