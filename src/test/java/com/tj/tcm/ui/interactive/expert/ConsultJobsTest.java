/*
 * Robolectric tests that walk a signed-in user through consulting an expert, then check the test
 * server's stored records alongside what the screens show. A free consult creates a record with
 * status "0" as soon as the popup opens; submitting a description opens the IM chat and moves it
 * to "1". A paid consult whose payment is cancelled leaves an unpaid order and no consult. Ending
 * a consult and submitting an appraisal sets status "2" and moves it to history, where older
 * message pages load with a pull-down. The helpers wait for popups, reach the tabs of the user's
 * consult list and fake the drag gesture.
 */
package com.tj.tcm.ui.interactive.expert;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.tj.tcm.R;
import com.tj.tcm.im.activity.DustHistoryMsgActivity;
import com.tj.tcm.im.preference.YXCache;
import com.tj.tcm.ui.mine.activity.MineConsultActivity;
import com.tj.tcm.ui.interactive.InteractiveTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consulting an expert, free and paid, the description, the IM session, history, end and appraisal. */
public class ConsultJobsTest extends InteractiveTestBase {

    @Before
    public void signedInWithNoChatOpen() {
        // Clearing the IM login and starting a session with no account gives each test the same
        // starting point, and the unpaid test expects the session account to still be null at its
        // end.
        signIn();
        NimUIKit.logout();
        NimUIKit.startP2PSession(app(), null);
    }

    static PopupWindow popupShowing() {
        // Waiting only for a popup to exist would not be enough, because an earlier popup may have
        // been dismissed; it must also be showing.
        waitFor("a popup", () -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        return shadowOf(app()).getLatestPopupWindow();
    }

    /**
     * Only records of member "1" are kept, which the tests treat as the signed-in user, so the
     * list covers just this user's consults with the given expert.
     */
    List<JsonObject> consults(String expertId) {
        return server.records("consult").stream()
                .filter(c -> expertId.equals(c.get("expertId").getAsString()) && "1".equals(c.get("memberId").getAsString()))
                .collect(Collectors.toList());
    }

    @Test
    public void freeConsultTakesTheDescriptionAndOpensTheChatWithTheExpert() {
        ExpertDetailsActivity details = ExpertJobsTest.openDetails("1");
        click(details.findViewById(R.id.doctor_photo_text_consult));
        View ask = popupShowing().getContentView();
        assertTrue(texts(ask).contains("您已获得一次图文咨询的机会"));
        // The record is created when the ask popup opens, before any description, which is why its
        // status is still "0" here. The same object is read again at the end, so those later
        // checks expect the server to update this record in place.
        JsonObject consult = consults("1").get(consults("1").size() - 1);
        assertEquals("0", consult.get("status").getAsString());

        // Submitting with an empty box must show the toast and start no chat.
        click(ask.findViewById(R.id.btn_submit));
        assertEquals("病情描述不可为空！", lastToast());
        ((EditText) ask.findViewById(R.id.et_content)).setText("手脚冰凉，晚上睡不好。");
        click(ask.findViewById(R.id.btn_submit));
        // The chat opens with account "expert1" for expert id "1", and the user's IM login happens
        // during this step.
        waitFor("the chat to open", () -> "expert1".equals(NimUIKit.getSessionAccount()));
        assertTrue(NimUIKit.isLogin());
        assertEquals(consult.get("id").getAsString(), YXCache.getConsultId());
        assertEquals("手脚冰凉，晚上睡不好。", consult.get("description").getAsString());
        assertEquals("1", consult.get("status").getAsString());
    }

    @Test
    public void paidConsultLeftUnpaidStartsNothing() {
        // Taking the count first proves that cancelling the payment adds no consult record.
        int before = consults("2").size();
        ExpertDetailsActivity details = ExpertJobsTest.openDetails("2");
        click(details.findViewById(R.id.doctor_photo_text_consult));
        View pay = popupShowing().getContentView();
        assertTrue(texts(pay).contains("30 元"));
        click(pay.findViewById(R.id.pay_btn));
        waitForToast("支付已取消");
        // The newest payOrder record is the one this tap created; its itemId ties it to expert
        // "2".
        JsonObject order = server.records("payOrder").get(server.records("payOrder").size() - 1);
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("2", order.get("itemId").getAsString());
        assertEquals(before, consults("2").size());
        assertNull(NimUIKit.getSessionAccount());
    }

    static MineConsultActivity openMyConsults(int tab) {
        MineConsultActivity mine = open(MineConsultActivity.class, new Intent(app(), MineConsultActivity.class));
        ((ViewPager) mine.findViewById(R.id.mine_consult_vp)).setCurrentItem(tab);
        // Letting the main looper run lets the pager attach the fragment for the chosen tab before
        // a test reads it.
        idle();
        return mine;
    }

    /** The list of the consult page shown. */
    static View page(MineConsultActivity mine, int tab) {
        // This depends on the fragment manager listing the pager's fragments in tab order, with 0
        // for current consults and 1 for history.
        return mine.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    @Test
    public void endingAVoiceConsultAsksForAnAppraisalAndMovesItToHistory() {
        MineConsultActivity mine = openMyConsults(0);
        View current = page(mine, 0);
        waitForText(current, "李秀兰");
        assertTrue(texts(current).contains("语音"));
        // Ending the consult is expected to open the appraisal dialog, which the next lines take
        // as the latest dialog.
        click(current.findViewById(R.id.tv_finish_consult));
        waitForToast("结束成功！");
        Dialog appraise = ShadowDialog.getLatestDialog();
        View sheet = appraise.getWindow().getDecorView();
        // Submitting with no text is rejected with "请填写评价", so the text must be filled before any
        // tag matters.
        click(sheet.findViewById(R.id.tv_submmit));
        assertEquals("请填写评价", lastToast());
        ((EditText) sheet.findViewById(R.id.edit_text)).setText("解答很细致");
        tapText(sheet, "非常专业");
        tapText(sheet, "热心");
        click(sheet.findViewById(R.id.tv_submmit));
        waitForToast("提交成功");
        JsonObject consult = consults("2").get(0);
        assertEquals("2", consult.get("status").getAsString());
        assertEquals("解答很细致", consult.get("appraise").getAsString());
        // The two tapped tags are stored joined by one space, in the order they were tapped.
        assertEquals("非常专业 热心", consult.get("tags").getAsString());
        // The current list refreshes asynchronously after the appraisal, so the test waits rather
        // than checking at once.
        waitFor("the ended consult to leave the current list", () -> !texts(current).contains("李秀兰"));
    }

    @Test
    public void historyShowsTheConsultsMessagesOldestFirstAndOlderPagesAbove() {
        MineConsultActivity mine = openMyConsults(1);
        View history = page(mine, 1);
        waitForText(history, "问题描述:最近总是胃胀，饭后更明显。");
        tapText(history, "问题描述:最近总是胃胀，饭后更明显。");
        DustHistoryMsgActivity chat = follow(DustHistoryMsgActivity.class);
        waitForText(chat, "医生很耐心，建议很实用。");
        String shown = screen(chat);
        // The appraisal tags appear one per line in the chat screen's text.
        assertTrue(shown, shown.contains("最近总是胃胀，饭后更明显。") && shown.contains("非常耐心\n专业"));
        // Messages read oldest first, so the patient's greeting comes before the doctor's advice.
        assertTrue(shown, shown.indexOf("医生您好，我最近胃胀。") < shown.indexOf("饮食要规律"));

        // Still the same history page view, which keeps working after the first chat screen is
        // opened.
        tapText(history, "问题描述:经期腹痛，想调理。");
        DustHistoryMsgActivity longer = follow(DustHistoryMsgActivity.class);
        View messages = longer.findViewById(R.id.messageListView);
        waitForText(messages, "第12条");
        // This consult has 12 messages, and only the newest 10 load first, 第3条 to 第12条.
        assertEquals(10, ((RecyclerView) messages).getAdapter().getItemCount());
        assertTrue(texts(messages).indexOf("第3条") < texts(messages).indexOf("第12条"));
        // Pulling down loads the older page, here the two remaining messages, and places them
        // above the first ten.
        pullDown(longer.findViewById(R.id.xrefreshview));
        waitForText(messages, "第1条");
        String all = texts(messages);
        assertEquals(12, ((RecyclerView) messages).getAdapter().getItemCount());
        assertTrue(all, all.indexOf("第1条") < all.indexOf("第2条") && all.indexOf("第2条") < all.indexOf("第3条"));
        pullDown(longer.findViewById(R.id.xrefreshview));
        // A third pull finds nothing older, shows the toast and leaves the count at 12.
        waitForToast("没有更多数据了");
        assertEquals(12, ((RecyclerView) messages).getAdapter().getItemCount());
    }

    /** The finger drags the list down from its top and lets go. */
    static void pullDown(View refresh) {
        // The gesture presses at y=100, moves to 150 and then to 600, and lifts there 30 ms later,
        // a 500 px drag that starts at the top of the list.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 600, 0));
        // Letting the main looper run lets the refresh view act on the release before the caller
        // waits for new rows.
        idle();
    }
}
