/*
 * Seeds notifications and comments straight into the device table, then checks the mine tab's dot,
 * the message center's unread counts and lists, and that opening an entry marks it read. notice
 * saves a message of msgType "1" and comment one of msgType "2", each with its id equal to its
 * content id, so getNotificationById is looked up with that value. row lays the whole screen out
 * on a phone-sized frame before reading a list's row. The second test delivers a notice as the
 * push SDK's broadcast instead and checks that it is stored, lights the dot and is listed.
 */
package com.tj.tcm.ui.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.db.NotificationInfoTblMgr;
import com.tj.tcm.ui.knowledge.activity.KnowledgeDetailActivity;
import com.tj.tcm.ui.mine.activity.MessageCenterActivity;
import com.tj.tcm.ui.mine.activity.SystemNoticeActivity;
import com.tj.tcm.vo.NotificationInfoVo;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message center lists the notifications and comments kept on the device; reading marks them read. */
public class MessageCenterTest extends MineTestBase {

    static NotificationInfoTblMgr table() {
        return DbMgr.getInstance().getNotificationInfoTblMgr();
    }

    static NotificationInfoVo notice(String noticeType, String title, String content, String contentType, String contentId) {
        NotificationInfoVo n = new NotificationInfoVo();
        n.setMsgType("1");
        n.setNoticeType(noticeType);
        n.setNoticeTitle(title);
        n.setNoticeContent(content);
        n.setContentType(contentType);
        n.setContentId(contentId);
        // The id mirrors the content id, so the system notice saved with "900" is later looked up
        // by "900".
        n.setId(contentId);
        table().saveMessage(n);
        return n;
    }

    static void comment(String who, String text, String parentName, String parentText, String contentId) {
        NotificationInfoVo n = new NotificationInfoVo();
        n.setMsgType("2");
        n.setCommentNickName(who);
        n.setCommentContent(text);
        n.setCommentTime("2026-01-06 09:00");
        n.setCommentParentName(parentName);
        n.setCommentParentContent(parentText);
        n.setContentType("1");
        n.setContentId(contentId);
        n.setId(contentId);
        table().saveMessage(n);
    }

    /** Lays the screen out on a 1080x1920 phone and answers the list's row; the list gets room there. */
    static View row(MessageCenterActivity center, int list, int position) {
        // The whole window is measured so the list gets its height from the screen's layout; a
        // zero height would leave no child rows and getChildAt would return null.
        View screen = center.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        RecyclerView rv = center.findViewById(list);
        assertTrue("the list has no height", rv.getHeight() > 0);
        return rv.getChildAt(position);
    }

    @Test
    public void readingANoticeOrACommentMarksItReadAndOpensIt() throws Exception {
        notice("1", "新文章", "春季养生：养肝为先", "1", "1");
        notice("2", "系统维护通知", "今晚22点系统维护", null, "900");
        comment("李四", "写得很好", "张三", "我的看法", "1");
        openMine();
        // Unread stored messages light the dot on the mine tab before any screen is opened.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.point).getVisibility());

        tap(R.id.view_setting);
        MessageCenterActivity center = follow(MessageCenterActivity.class);
        // Two unread notices and one unread comment were saved, so the counts are "2" and "1".
        assertEquals("2", ((TextView) center.findViewById(R.id.notification_num)).getText().toString());
        assertEquals("1", ((TextView) center.findViewById(R.id.comment_num)).getText().toString());
        // Row 0 is the system notice, the second one saved, so the newest notice is listed first.
        View newest = row(center, R.id.rv_notification, 0);
        assertTrue(texts(newest).contains("系统维护通知"));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.point).getVisibility());

        newest.performClick();
        SystemNoticeActivity notice = follow(SystemNoticeActivity.class);
        assertTrue(screen(notice).contains("系统维护通知\n今晚22点系统维护"));
        // Opening the system notice shows its title and text on two lines and leaves no message
        // with id "900" in the table.
        assertTrue(table().getNotificationById("900").isEmpty());

        // rl_accepted switches to the comment list; its row joins nickname, time, text and
        // "@parent:parent text" on separate lines.
        center.findViewById(R.id.rl_accepted).performClick();
        assertEquals(View.VISIBLE, center.findViewById(R.id.sry_comment).getVisibility());
        View comment = row(center, R.id.rv_comment, 0);
        assertTrue(texts(comment).contains("李四\n2026-01-06 09:00\n写得很好\n@张三:我的看法"));
        comment.performClick();
        follow(KnowledgeDetailActivity.class);

        // Back in the center: only the article notice is still unread.
        MessageCenterActivity again = org.robolectric.Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        assertEquals("1", ((TextView) again.findViewById(R.id.notification_num)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.comment_num).getVisibility());
    }

    /** A push, delivered as the push SDK broadcasts it, is stored, lights the mine tab and is listed. */
    @Test
    public void aPushedNoticeIsStoredAndListed() throws Exception {
        openMine();
        assertEquals(View.GONE, mine.getView().findViewById(R.id.point).getVisibility());

        // The intent mirrors the SDK's notification-received broadcast: limited to the app's
        // package, under the app's category, with the notice fields as a JSON string in the extra.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .addCategory("com.tj.tcm")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"901\",\"msgType\":\"1\",\"noticeType\":\"2\",\"noticeTitle\":\"新功能上线\",\"noticeContent\":\"电子书可以试读了\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // The dot is waited for, not asserted at once, since it lights only after the broadcast
        // has been handled.
        waitFor("the mine tab's dot", () -> mine.getView().findViewById(R.id.point).getVisibility() == View.VISIBLE);
        assertEquals(1, table().getNotificationById("901").size());

        tap(R.id.view_setting);
        MessageCenterActivity center = follow(MessageCenterActivity.class);
        assertEquals("1", ((TextView) center.findViewById(R.id.notification_num)).getText().toString());
        assertTrue(texts(row(center, R.id.rv_notification, 0)).contains("新功能上线"));
    }
}
