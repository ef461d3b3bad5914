/*
 * Binds one channel row: it shows the item name, hides the divider only at adapter position 1, and
 * on click forwards the item id, name and content type to a ChannelMoreClick callback. The
 * callback may be null, and then clicks do nothing.
 */
package com.tj.tcm.ui.knowledge.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.ContentVo;

public class KnowledgeChannelMoreViewHolder extends RecyclerView.ViewHolder {

    private TextView tvChannel;
    private View viewChannel;
    private LinearLayout llParent;
    private View viewLine;

    public KnowledgeChannelMoreViewHolder(View itemView) {
        super(itemView);
        tvChannel = itemView.findViewById(R.id.tv_channel);
        viewChannel = itemView.findViewById(R.id.view_channel);
        llParent = itemView.findViewById(R.id.ll_parent);
        viewLine = itemView.findViewById(R.id.view_line);
    }

    public void onBindViewHolder(Context context, int position, ContentVo contentVo, ChannelMoreClick channelMoreClick) {
        if (position == 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        tvChannel.setText(contentVo.getItemName());

        // The listener captures this bind's contentVo, so a rebound row reports its newest item.
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The null check lets the caller bind rows without supplying a click handler.
                if (channelMoreClick != null) {
                    channelMoreClick.itemMoreClick(contentVo.getItemId(), contentVo.getItemName(),
                            contentVo.getContentType());
                }
            }
        });
    }

    /**
     * Implemented by the caller to open the selected channel's content.
     */
    public interface ChannelMoreClick {
        void itemMoreClick(String itemId, String itemName, String contentType);
    }
}
