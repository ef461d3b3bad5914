/*
 * Binds a channel "more" row: it shows the ContentVo's item name, and a tap passes the item's id
 * to the ChannelMoreClick callback given at bind time.
 */
package com.tj.tcm.ui.interactive.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.ContentVo;

public class InteractiveChannelMoreViewHolder extends RecyclerView.ViewHolder {
	private TextView tvChannel;
	private View viewChannel;
	private LinearLayout llParent;
	public InteractiveChannelMoreViewHolder(View itemView) {
		super(itemView);
		tvChannel = (TextView) itemView.findViewById(R.id.tv_channel);
		viewChannel = itemView.findViewById(R.id.view_channel);
		llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
	}
	public void onBindViewHolder(final Context context, final ContentVo contentVo,final ChannelMoreClick channelMoreClick){
		tvChannel.setText(contentVo.getItemName());
		llParent.setOnClickListener(new OnClickLimitListener() {
			@Override
			public void onClickLimit(View v) {
				// With a null callback the tap does nothing.
				if (channelMoreClick!=null){
					channelMoreClick.itemMoreClick(contentVo.getItemId());
				}
			}
		});
	}
	/**
	 * The binder implements this to receive the item id of the tapped channel row.
	 */
	public static interface ChannelMoreClick {
		public void itemMoreClick(String itemId);
	}

}
