/*
 * Binds a ContentVo post to a text row. The title and content are joined as "#title#content", with
 * the hashtag part in one fixed color and the rest in black. The row also shows the comment count
 * with a suffix and the creation time through TimeAgoUtils, and a tap opens the discussion detail
 * for the post's id through Navigate. When contentVo is null the views are left unchanged.
 */
package com.tj.tcm.ui.interactive.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.util.TimeAgoUtils;
import com.tj.tcm.vo.ContentVo;

public class InteracitvePostTextViewHolder extends RecyclerView.ViewHolder {
	private TextView tvTitle;
	private TextView tvJoinNum;
	private TextView tvTime;
	private LinearLayout llParent;

	public InteracitvePostTextViewHolder(View itemView) {
		super(itemView);

		tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
		tvJoinNum = (TextView) itemView.findViewById(R.id.tv_join_num);
		tvTime = (TextView) itemView.findViewById(R.id.tv_time);
		llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
	}

	public void onBindViewHolder(final Context context,
			final ContentVo contentVo) {
		if (contentVo != null) {
			// A null or empty title or content becomes "", so the span offsets below stay in
			// range.
			String title = "";
			if (!StringUtil.isEmpty(contentVo.getTitle())) {
				title = contentVo.getTitle();
			}
			String content = "";
			if (!StringUtil.isEmpty(contentVo.getContent())) {
				content = contentVo.getContent();
			}
			String des = "#" + title + "#" + content;
			SpannableString ss = new SpannableString(des);
			// The first span covers the title plus both '#' characters. For a title "Tea" and
			// content "body", des is "#Tea#body": offsets 0..5 ("#Tea#") take the first color and
			// 5..9 take black. An empty title colors just "##".
			ss.setSpan(new ForegroundColorSpan(0xFF2ED38F), 0,
					title.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(Color.BLACK),
					title.length() + 2, des.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvTitle.setText(ss);
			tvJoinNum.setText(contentVo.getCommentCount() + "参与");
			tvTime.setText(TimeAgoUtils.format(contentVo.getCreateTime()));
			llParent.setOnClickListener(new OnClickLimitListener() {
				@Override
				public void onClickLimit(View v) {
					Navigate.startFreedomDiscussDetialActivity(context,
							contentVo.getId());
				}
			});

		}
	}
}
