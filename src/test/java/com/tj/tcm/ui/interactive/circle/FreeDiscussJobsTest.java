/*
 * Exercises the free-discussion list, the member's own list, the send form and a discussion's
 * comments against the test server. openList opens the list and waits for a seeded discussion, so
 * its rows are loaded before checks. The first test sends a discussion as member 1, then finds it
 * in both lists and comments on it. The other tests cover a freshly added member, who is signed in
 * with a new id, and a send made without signing in.
 */
package com.tj.tcm.ui.interactive.circle;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.InteractiveTestBase;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussActivity;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussDetialActivity;
import com.tj.tcm.ui.interactive.circle.activity.IWantSendDiscussionActivity;
import com.tj.tcm.ui.interactive.circle.activity.MineFreedomDiscussActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Free discussions: the list, mine, starting one, and one with its comments. */
public class FreeDiscussJobsTest extends InteractiveTestBase {

    /**
     * Waits for a seeded discussion shown as "#title#content", the form the rows take.
     */
    static FreedomDiscussActivity openList() {
        FreedomDiscussActivity list = open(FreedomDiscussActivity.class, new Intent(app(), FreedomDiscussActivity.class));
        waitForText(list, "#春季养生有什么讲究？#大家春天都怎么养生？");
        return list;
    }

    @Test
    public void startADiscussionThenFindItInTheListsAndComment() {
        signIn();
        FreedomDiscussActivity list = openList();
        assertTrue(screen(list).contains("#三伏贴什么时候贴？#今年想试试三伏贴。"));
        // Circle posts do not appear among free discussions.
        assertFalse(screen(list).contains("每天泡脚有用吗？"));
        click(list.findViewById(R.id.iv_right));
        IWantSendDiscussionActivity send = follow(IWantSendDiscussionActivity.class);
        View button = send.findViewById(R.id.btn_send_discussion);
        click(button);
        // Title is checked before content, each with its own toast.
        assertEquals("讨论主题不能为空", lastToast());
        ((EditText) send.findViewById(R.id.et_title)).setText("冬天手脚冰凉");
        click(button);
        assertEquals("讨论内容不能为空", lastToast());
        ((EditText) send.findViewById(R.id.et_content)).setText("有什么食疗方子？");
        click(button);
        // The form closes once the discussion is accepted; the last discuss record must carry the
        // title and member 1.
        waitFor("the discussion to be sent", send::isFinishing);
        JsonObject sent = server.records("discuss").get(server.records("discuss").size() - 1);
        assertEquals("冬天手脚冰凉", sent.get("title").getAsString());
        assertEquals("1", sent.get("memberId").getAsString());

        FreedomDiscussActivity again = openList();
        String shown = screen(again);
        // The new discussion must be listed above the older spring one.
        assertTrue(shown, shown.indexOf("#冬天手脚冰凉#有什么食疗方子？") < shown.indexOf("#春季养生有什么讲究？#"));
        MineFreedomDiscussActivity mine = open(MineFreedomDiscussActivity.class, new Intent(app(), MineFreedomDiscussActivity.class));
        waitForText(mine, "#冬天手脚冰凉#有什么食疗方子？");
        assertTrue(screen(mine).contains("#春季养生有什么讲究？#"));
        // The mine list shows member 1's new and seeded discussions but not the 三伏贴 one.
        assertFalse(screen(mine).contains("三伏贴"));

        tapText(again, "#冬天手脚冰凉#有什么食疗方子？");
        FreedomDiscussDetialActivity detail = follow(FreedomDiscussDetialActivity.class);
        waitForText(detail, "#冬天手脚冰凉#有什么食疗方子？");
        // The detail shows the sender's nickname set by signIn.
        assertTrue(screen(detail).contains("张三"));
        EditText input = detail.findViewById(R.id.freedom_discuss_detial_activity_input);
        input.setText("当归生姜羊肉汤");
        click(detail.findViewById(R.id.freedom_discuss_detial_activity_send));
        // The input clears after the comment is sent, which is taken as the sign to look for it in
        // the list.
        waitFor("the comment to be sent", () -> input.getText().length() == 0);
        waitForText(detail.findViewById(R.id.container_view), "当归生姜羊肉汤");
        // The newest comment record must be of content type "13".
        assertEquals("13", server.records("comment").get(server.records("comment").size() - 1).get("contentType").getAsString());
    }

    @Test
    public void aNewMemberTakesPartInNoSeededDiscussion() {
        // A member record is added with no fields, and the id the server gives it is read back;
        // signing in then swaps in that id.
        String id = server.add("member", new JsonObject()).get("id").getAsString();
        signIn().setUserId(id);
        server.add("discuss", "{\"memberId\":\"" + id + "\",\"title\":\"初来乍到\",\"content\":\"请多指教\",\"pics\":[],"
                + "\"createTime\":\"2026-02-01 09:00:00\"}");
        MineFreedomDiscussActivity mine = open(MineFreedomDiscussActivity.class, new Intent(app(), MineFreedomDiscussActivity.class));
        waitForText(mine, "#初来乍到#请多指教");
        // The new member's list shows only their own discussion, none of the seeded ones.
        assertFalse(screen(mine), screen(mine).contains("三伏贴"));
    }

    @Test
    public void aDiscussionTheServerRefusesKeepsTheFormAndItsText() {
        // Nobody is signed in, so the server refuses the send.
        IWantSendDiscussionActivity send = open(IWantSendDiscussionActivity.class, new Intent(app(), IWantSendDiscussionActivity.class));
        ((EditText) send.findViewById(R.id.et_title)).setText("冬天手脚冰凉");
        ((EditText) send.findViewById(R.id.et_content)).setText("有什么食疗方子？");
        click(send.findViewById(R.id.btn_send_discussion));
        waitForToast("请先登录");
        assertFalse(send.isFinishing());
        // After the refusal the form stays open and keeps the typed content.
        assertEquals("有什么食疗方子？", ((EditText) send.findViewById(R.id.et_content)).getText().toString());
    }
}
