/*
 * Drives the mine tab and the screens it opens through Robolectric against the test server, then
 * checks both what each screen shows and the records the server kept. Each test first logs the
 * seed member in through openMine. It then follows every started screen by building it from the
 * intent that started it, and waits wherever the app gets its answer asynchronously. member reads
 * the server's member record, so the profile test can check the saved nickname, sex and avatar at
 * their source.
 */
package com.tj.tcm.ui.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tj.tcm.R;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.mine.activity.EditInfoActivity;
import com.tj.tcm.ui.mine.activity.OpinionFeedbackActivity;
import com.tj.tcm.ui.mine.activity.SettingActivity;
import com.tj.tcm.ui.userGuide.UserLoginActivity;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.vo.NotificationInfoVo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, the profile editor, settings (cache, log-out), feedback and sharing the app. */
public class MineProfileTest extends MineTestBase {

    /**
     * Scans the server's member records for a matching id; a missing member fails with an
     * AssertionError instead of returning null, so the failure names the id.
     */
    JsonObject member(String id) {
        for (JsonObject m : server.records("member")) {
            if (id.equals(m.get("id").getAsString())) {
                return m;
            }
        }
        throw new AssertionError("no member " + id);
    }

    @Test
    public void editInfoSavesNicknameSexAndAvatarAndTheTabShowsThem() throws Exception {
        openMine();
        // The nickname and the sign-in prompt are expected as two consecutive lines of the tab's
        // text.
        assertTrue(shown(mine.getView()).contains("张三\n签到赚积分"));

        tap(R.id.view_edit);
        EditInfoActivity edit = follow(EditInfoActivity.class);
        assertTrue(screen(edit).contains("张三"));
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        // Choosing tv_woman in the sex dialog is what the save later stores as sex "2".
        edit.findViewById(R.id.tv_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        edit.findViewById(R.id.tv_change_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        // The photo option must start a picker for result; taking that intent from the queue lets
        // the reply below be matched to it.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("avatar", ".png");
        // Seven bytes in all, four header bytes plus 1, 2 and 3, so the upload's recorded size of
        // 7 shows that this very file was sent.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Returning RESULT_OK with the file's Uri acts as the gallery's answer to the picker.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        edit.findViewById(R.id.tv_right).performClick();
        // Saving is asynchronous; the screen finishing is the sign that the server replied.
        waitFor("the profile saved", edit::isFinishing);
        JsonObject m = member("1");
        assertEquals("李四", m.get("nickName").getAsString());
        assertEquals("2", m.get("sex").getAsString());
        // The first upload record's size matches the 7 bytes written above.
        assertEquals(7, server.records("upload").get(0).get("size").getAsInt());
        // The member's avatar URL points at that first uploaded file.
        assertTrue(m.get("resourceUrl").getAsString().endsWith("/files/upload1.png"));

        // Pausing and resuming the main screen makes the tab redraw from the saved profile rather
        // than from its first load.
        mainController.pause().resume();
        assertTrue(shown(mine.getView()).contains("李四"));
        // The stored photo in preferences is updated as well, not only the server record.
        assertTrue(prefs().getUserPhoto().endsWith("/files/upload1.png"));
    }

    @Test
    public void settingsClearTheCacheAndLogOutToTheLoginScreen() throws Exception {
        // A saved notice gives log-out something to clear; the last assertion checks that it is
        // gone.
        NotificationInfoVo notice = new NotificationInfoVo();
        notice.setMsgType("1");
        notice.setNoticeTitle("系统维护");
        DbMgr.getInstance().getNotificationInfoTblMgr().saveMessage(notice);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        // 4096 zero bytes with nothing else cached: the settings row shows 4096 / 1024 = 4.00KB.
        Files.write(cached.toPath(), new byte[4096]);
        openMine();

        tap(R.id.ll_setting);
        SettingActivity setting = follow(SettingActivity.class);
        TextView cache = setting.findViewById(R.id.cache_date);
        assertEquals("4.00KB", cache.getText().toString());
        cache.performClick();
        // The confirm dialog's right button clears the cache; the row then reads 0K and the file
        // no longer exists.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals("0K", cache.getText().toString());
        assertFalse(cached.exists());

        setting.findViewById(R.id.logout_button).performClick();
        // Log-out starts the login screen with the extra logout=user_logout and finishes settings.
        Intent login = nextStarted();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("user_logout", login.getStringExtra("logout"));
        assertTrue(setting.isFinishing());
        // Each cleared preference reads back as an empty string.
        assertEquals("", prefs().getUserId());
        assertEquals("", prefs().getUserLoginPhone());
        assertEquals("", prefs().getUserLoginPwd());
        assertTrue(DbMgr.getInstance().getNotificationInfoTblMgr().getNotificationInfoList().isEmpty());
    }

    @Test
    public void feedbackNeedsTextAndIsKeptByTheServer() throws Exception {
        openMine();
        tap(R.id.ll_setting);
        // Feedback is reached from settings, so both screens are followed in turn.
        follow(SettingActivity.class).findViewById(R.id.rl_feedback).performClick();
        OpinionFeedbackActivity feedback = follow(OpinionFeedbackActivity.class);

        ((EditText) feedback.findViewById(R.id.et_content)).setText("   ");
        // Whitespace alone counts as empty: the app toasts a prompt and posts nothing to the
        // server.
        feedback.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入您的意见反馈", toast());
        assertTrue(server.records("feedback").isEmpty());

        ((EditText) feedback.findViewById(R.id.et_content)).setText(" 字体能再大一些吗 ");
        Thread.sleep(1000); // the button takes one tap a second
        feedback.findViewById(R.id.tv_commit).performClick();
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        JsonObject sent = server.records("feedback").get(0);
        // The sent content is trimmed of the spaces typed around it, and memberId comes from the
        // logged-in seed member.
        assertEquals("字体能再大一些吗", sent.get("content").getAsString());
        assertEquals("1", sent.get("memberId").getAsString());
    }

    @Test
    public void theInvitePageSharesTheAppThroughTheShareStandIn() throws Exception {
        openMine();
        tap(R.id.ll_share);
        WebDetailActivity page = follow(WebDetailActivity.class);
        WebView web = page.findViewById(R.id.webview);
        // The invite page is loaded with the member's id and URL-encoded nickname as query
        // parameters.
        assertEquals("https://www.tcm-app.example/invite/list/index.html?userId=1&userName=%E5%BC%A0%E4%B8%89",
                shadowOf(web).getLastLoadedUrl());

        // The invite page calls the app's bridge with the link to share.
        Object bridge = shadowOf(web).getJavascriptInterface("java");
        // The bridge is registered under the name "java"; shareToUser is called by reflection with
        // the link, as the page's script would call it.
        bridge.getClass().getMethod("shareToUser", String.class).invoke(bridge, "https://www.tcm-app.example/invite/1");
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq).performClick();
        // The share SDK stand-in reaches no platform and reports the share done: the share points.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The share's points arrive asynchronously; the test waits until the server holds two
        // score records.
        waitFor("the share points", () -> server.records("score").size() == 2);
    }
}
