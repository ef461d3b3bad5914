/*
 * Robolectric tests walk audio-visual classes from their home screen: a free video class is added
 * to the member's classes and deleted, a charged audio class goes to a payment that ends unpaid,
 * and a VIP member takes the charged class through the package. Navigation reuses EbookJobsTest's
 * helpers: next() takes the intent the last click started, open() builds that activity, and
 * around() finds the row holding a shown title so the row's click runs. openChargedClass is shared
 * by both charged-class tests and returns after waiting for the detail screen's price and first
 * lesson. Results are checked both on screen and in the server's myClass and payOrder records.
 */
package com.tj.tcm.ui.healthStore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AVAudioListActivity;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AVVideoListActivity;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AudioVideoActivity;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AudioVideoDetailsActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeAudioActivity;
import com.tj.tcm.ui.mine.activity.MineCurriculumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.tj.tcm.ui.healthStore.EbookJobsTest.around;
import static com.tj.tcm.ui.healthStore.EbookJobsTest.awaitDialog;
import static com.tj.tcm.ui.healthStore.EbookJobsTest.awaitNext;
import static com.tj.tcm.ui.healthStore.EbookJobsTest.logIn;
import static com.tj.tcm.ui.healthStore.EbookJobsTest.next;
import static com.tj.tcm.ui.healthStore.EbookJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Audio-visual classes, from the home screen's 视听课堂 entry (opened with no extras). */
@Config(qualifiers = "h1200dp")
public class AudioVideoJobsTest extends AppTestBase {

    /** The charged audio class 2 as the audio list opens it. */
    Activity openChargedClass() {
        // Built with no extras, as the home entry opens it.
        Activity home = Robolectric.buildActivity(AudioVideoActivity.class).setup().get();
        waitFor("the classes", () -> screen(home).contains("四季养生音频课"));
        // The audio entry opens the audio list; the assertion below checks that the video class is
        // absent from it.
        home.findViewById(R.id.ll_parent_audio).performClick();
        Activity audios = open(next());
        assertTrue(audios instanceof AVAudioListActivity);
        waitFor("the audio classes", () -> screen(audios).contains("四季养生音频课"));
        assertFalse(screen(audios).contains("中医推拿视频课"));
        // around climbs from the shown title to its ll_parent row; if the title were not shown it
        // would return null and this click would throw.
        around(audios.getWindow().getDecorView(), "四季养生音频课", R.id.ll_parent).performClick();
        Activity details = open(next());
        // Waits for both the price and the lesson list, so callers can click right after it
        // returns.
        waitFor("the price", () -> screen(details).contains("购买￥29.90") && screen(details).contains("第一讲"));
        return details;
    }

    @Test
    public void aFreeClassIsAddedListedInMyClassesAndDeleted() {
        // Member 1 logs in without WeChat bound.
        logIn(false);
        Activity home = Robolectric.buildActivity(AudioVideoActivity.class).setup().get();
        waitFor("the classes", () -> screen(home).contains("中医推拿视频课") && screen(home).contains("四季养生音频课"));
        home.findViewById(R.id.ll_parent_video).performClick();
        Activity videos = open(next());
        assertTrue(videos instanceof AVVideoListActivity);
        waitFor("the video classes", () -> screen(videos).contains("中医推拿视频课"));
        assertFalse(screen(videos).contains("四季养生音频课"));
        around(videos.getWindow().getDecorView(), "中医推拿视频课", R.id.ll_parent).performClick();
        Activity details = open(next());
        assertTrue(details instanceof AudioVideoDetailsActivity);
        waitFor("the add button", () -> screen(details).contains("加入我的课程") && screen(details).contains("穴位按摩入门"));

        // On a free class tv_pay adds the class; the subscriber count and the myClass record
        // confirm it.
        details.findViewById(R.id.tv_pay).performClick();
        waitFor("the class added", () -> screen(details).contains("1人订阅"));
        assertFalse(screen(details).contains("加入我的课程"));
        List<JsonObject> mine = server.records("myClass");
        assertEquals(1, mine.size());
        // The record points at class 1, the video class opened above.
        assertEquals("1", mine.get(0).get("audiovisualClassId").getAsString());

        MineCurriculumActivity classes = Robolectric.buildActivity(MineCurriculumActivity.class).setup().get();
        waitFor("my classes", () -> screen(classes).contains("中医推拿视频课"));
        // The top-right button and then view_delete remove the row; the server's myClass records
        // end empty.
        classes.findViewById(R.id.tv_right).performClick();
        classes.findViewById(R.id.view_delete).performClick();
        waitFor("the row gone", () -> !screen(classes).contains("中医推拿视频课"));
        assertTrue(server.records("myClass").isEmpty());
    }

    @Test
    public void aChargedClassGoesToPayWhichAnswersUnpaidAndKeepsLessonsLocked() {
        logIn(false);
        // Adds a second lesson to class 2 with tryFlag 0, so the detail holds a lesson that stays
        // closed next to the first one.
        server.add("content", JsonParser.parseString("{\"title\":\"四季养生音频课 第二讲\",\"contentType\":\"6\","
                + "\"audiovisualClassId\":\"2\",\"tryFlag\":0,\"duration\":\"12:00\",\"createTime\":\"2026-01-06 10:00:00\"}").getAsJsonObject());
        Activity details = openChargedClass();
        details.findViewById(R.id.tv_pay).performClick();
        Dialog pay = awaitDialog("支付");
        pay.findViewById(R.id.tv_pay).performClick();
        // The payment ends with the cancelled toast; the payOrder record stays unpaid and no class
        // is added.
        waitFor("the pay outcome", () -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = server.records("payOrder");
        // The newest payOrder record is the one this payment created.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("avClass", order.get("kind").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("Alipay", order.get("payType").getAsString());
        assertTrue(server.records("myClass").isEmpty());
        assertTrue(screen(details).contains("购买￥29.90"));

        // The added lesson answers with the pay-first toast, while the first lesson still opens
        // the audio screen.
        around(details.getWindow().getDecorView(), "四季养生音频课 第二讲", R.id.ll_points).performClick();
        assertEquals("支付后才可观看", ShadowToast.getTextOfLatestToast());
        around(details.getWindow().getDecorView(), "四季养生音频课 第一讲", R.id.ll_points).performClick();
        assertEquals(KnowledgeAudioActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aVipMemberTakesAChargedClassWithThePackageAndOpensEveryLesson() {
        logIn(false);
        // A vip record for member 1 on package 1, not ending during the test, makes the member a
        // VIP.
        server.add("vip", JsonParser.parseString("{\"memberId\":\"1\",\"payPackageId\":\"1\",\"endDate\":\"2099-12-31\"}").getAsJsonObject());
        server.add("content", JsonParser.parseString("{\"title\":\"四季养生音频课 第二讲\",\"contentType\":\"6\","
                + "\"audiovisualClassId\":\"2\",\"tryFlag\":0,\"duration\":\"12:00\",\"createTime\":\"2026-01-06 10:00:00\"}").getAsJsonObject());
        Activity details = openChargedClass();
        details.findViewById(R.id.tv_pay).performClick();
        // The dialog offers the package; tv_right accepts it, which subscribes without a payment.
        awaitDialog("您的会员套餐可免费使用").findViewById(R.id.tv_right).performClick();
        waitFor("the class taken", () -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()) && screen(details).contains("1人订阅"));
        assertFalse(screen(details).contains("购买￥29.90"));
        assertEquals("2", server.records("myClass").get(0).get("audiovisualClassId").getAsString());
        // No avClass payOrder record exists, so the class was taken without a payment order.
        assertTrue(server.records("payOrder").stream().noneMatch(o -> "avClass".equals(o.get("kind").getAsString())));

        around(details.getWindow().getDecorView(), "四季养生音频课 第二讲", R.id.ll_points).performClick();
        // With the class taken, the lesson that was closed before now starts the audio screen;
        // awaitNext waits because that intent can come later.
        Intent lesson = awaitNext("the lesson");
        assertEquals(KnowledgeAudioActivity.class.getName(), lesson.getComponent().getClassName());
    }
}
