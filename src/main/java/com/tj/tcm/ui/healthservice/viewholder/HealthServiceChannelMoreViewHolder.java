/*
 * Binds a channel heading row that shows the item name and reports taps with that item's id. Taps
 * go through OnClickLimitListener to the ChannelMoreClick callback supplied at bind time, so the
 * holder does no navigation itself.
 */
package com.tj.tcm.ui.healthservice.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.ContentVo;

public class HealthServiceChannelMoreViewHolder extends RecyclerView.ViewHolder {


    private LinearLayout llParent;
    private TextView tvChannel;
    private View viewChannel;

    public HealthServiceChannelMoreViewHolder(View itemView) {
        super(itemView);
        tvChannel = (TextView) itemView.findViewById(R.id.tv_channel);
        viewChannel = itemView.findViewById(R.id.view_channel);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }


    /**
     * 方便其他界面调用
     *
     * @param context
     * @param contentVo content实体信息
     */
    public void onBindViewHolder(Context context, final ContentVo contentVo, final ChannelMoreClick channelMoreClick) {
        tvChannel.setText(contentVo.getItemName());
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // With a null callback, tapping the row does nothing.
                if (channelMoreClick != null)
                    channelMoreClick.itemMoreClick(contentVo.getItemId());
            }
        });
    }

    /**
     * Receives the itemId of the ContentVo whose row was tapped.
     */
    public interface ChannelMoreClick {
        void itemMoreClick(String itemId);
    }
}
