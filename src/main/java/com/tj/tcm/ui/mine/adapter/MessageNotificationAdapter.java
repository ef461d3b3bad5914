/*
 * Fills each notification row with its title and content, shows an unread dot while the notice is
 * not open, and picks an icon from the notice type. A missing title or content is shown as an
 * empty string.
 */
package com.tj.tcm.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tj.tcm.R;
import com.tj.tcm.vo.NotificationInfoVo;

import java.util.List;

public class MessageNotificationAdapter extends BaseQuickAdapter<NotificationInfoVo,BaseViewHolder> {
    private Context mContext;

    public MessageNotificationAdapter(Context mContext, @Nullable List<NotificationInfoVo> mList) {
        super(R.layout.item_message_notification,mList);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationInfoVo item) {

        // Type "3" gets the message_zan icon; "2" and every other type get message_notifition.
        helper
                .setText(R.id.title,TextUtils.isEmpty(item.getNoticeTitle())?"":item.getNoticeTitle())
                .setText(R.id.content,TextUtils.isEmpty(item.getNoticeContent())?"":item.getNoticeContent())
                .setVisible(R.id.point,!item.getIsOpen())
                .setImageResource(R.id.img,"3".equals(item.getNoticeType())?R.mipmap.message_zan:"2".equals(item.getNoticeType())?R.mipmap.message_notifition:R.mipmap.message_notifition);
    }

}
