/*
 * Handles push broadcasts: on a received notification it parses the extras' JSON into a
 * NotificationInfoVo, saves it in the local message table, then posts a MessageBean on the default
 * EventBus so subscribers can refresh. Other actions, missing extras and null or empty JSON are
 * ignored.
 */
package com.tj.tcm.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.ui.interactive.circle.bean.evenbus.MessageBean;
import com.tj.tcm.vo.NotificationInfoVo;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：收到的通知存入消息表，并通知我的页面刷新未读提示
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        // The notification's extras carry the message as JSON with the fields of NotificationInfoVo.
        NotificationInfoVo notificationInfoVo = new Gson().fromJson(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA), NotificationInfoVo.class);
        if (notificationInfoVo == null) {
            return;
        }
        // New messages start unopened; saving happens before the post so a subscriber that reloads
        // finds the new row.
        notificationInfoVo.setIsOpen(false);
        DbMgr.getInstance().getNotificationInfoTblMgr().saveMessage(notificationInfoVo);
        EventBus.getDefault().post(new MessageBean());
    }
}
