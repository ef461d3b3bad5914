package com.tj.tcm.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.vo.NotificationInfoVo;

import java.util.List;

/**
 * Binds comment notifications: commenter name, time, text, an unread dot, avatar, and the comment
 * being replied to when there is one.
 */
public class MessageCommentAdapter extends BaseQuickAdapter<NotificationInfoVo,BaseViewHolder> {
    private Context mContext;

    public MessageCommentAdapter(Context mContext, @Nullable List<NotificationInfoVo> mList) {
        super(R.layout.item_message_comment,mList);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationInfoVo item) {

        // Null or empty fields show as empty text. The dot is visible only while getIsOpen() is
        // false.
        helper
                .setText(R.id.tv_head_name,TextUtils.isEmpty(item.getCommentNickName())?"":item.getCommentNickName())
                .setText(R.id.tv_date,TextUtils.isEmpty(item.getCommentTime())?"":item.getCommentTime())
                .setText(R.id.tv_content,TextUtils.isEmpty(item.getCommentContent())?"":item.getCommentContent())
                .setVisible(R.id.point,!item.getIsOpen());

        TextView  tv_reply_content = helper.getView(R.id.tv_reply_content);

        if (!TextUtils.isEmpty(item.getCommentParentName()))
        {
            SpannableStringBuilder ssb = new SpannableStringBuilder("@" + item.getCommentParentName() + ":" + item.getCommentParentContent());

            // The span covers "@" plus the name plus ":", hence name length + 2. For name "Li",
            // "@Li:" is coloured over indices 0 to 4.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#578EFF")),0, item.getCommentParentName().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_reply_content.setText(ssb);
        }

        // The avatar is set only when a URL is present.
        if (!TextUtils.isEmpty(item.getCommentHeadImg()))
        {
            ((SimpleImageView)helper.getView(R.id.iv_head)).setImageUrl(item.getCommentHeadImg());
        }
    }

}
