/*
 * Logs in a saved expert account through the welcome screen and checks what the expert main shows
 * and changes. Setup seeds the server with one current consult and two paid orders, one settled
 * and one not, saves the account in preferences, lets WelcomeActivity log in by itself, and builds
 * the main screen from the intent it starts. The first test ends the consult, checks the earnings
 * totals and the expert's page, then confirms a fresh main screen lists the ended consult in
 * history. The second test checks the login flag the IM status reports leave in nim_uikit_sp.
 */
package com.tj.tcm.ui.specialistRole.fragment;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.SpUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.specialistRole.activity.SpecialInfoActivity;
import com.tj.tcm.ui.specialistRole.activity.SpecialistMainActivity;
import com.tj.tcm.ui.userGuide.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The saved expert account logs in by itself into the expert main screen: its consults
 * (current and history), ending a voice consult, the flow of earnings and the expert's own page.
 */
public class SpecialistWorkTest extends AppTestBase {

    private SpecialistMainActivity main;

    /**
     * Waits until the expert main is started, then takes its intent so the screen is built with
     * the extras the app sent.
     */
    private static Intent waitForNext(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(screen.getSimpleName(), () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(app).getNextStartedActivity();
    }

    @Before
    public void expertLogsInByItself() {
        // A current consult (status 1) of type "2", which the list labels as a voice consult.
        server.add("consult", "{\"orderId\":\"101\",\"memberId\":\"1\",\"expertId\":\"1\",\"type\":\"2\",\"status\":1,"
                + "\"description\":\"晚上睡不着，容易醒。\",\"price\":\"50\",\"createTime\":\"2026-02-01 09:00:00\"}");
        // Orders of 50 (unsettled) and 100 (settled) give the flow totals checked later: 150 in
        // all, 100 settled, 50 unsettled.
        server.add("payOrder", "{\"memberId\":\"1\",\"kind\":\"expert\",\"itemId\":\"1\",\"consultType\":\"2\",\"amount\":\"50\","
                + "\"payType\":\"WeChat\",\"status\":\"paid\",\"createTime\":\"2026-02-01 09:00:00\"}");
        server.add("payOrder", "{\"memberId\":\"1\",\"kind\":\"expert\",\"itemId\":\"1\",\"consultType\":\"3\",\"amount\":\"100\","
                + "\"payType\":\"Alipay\",\"status\":\"paid\",\"settled\":true,\"createTime\":\"2026-01-20 09:00:00\"}");
        server.clear("startPic");
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserAgreementAndPrivacy();
        prefs.setUserLoginPhone("13800000002");
        // The saved password is stored exactly as the app keeps it, and WelcomeActivity logs in
        // with it.
        prefs.setUserLoginPwd("2954d7eb52fa433ed9f060be50bdc926");
        prefs.setUserTypeExpert();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        main = Robolectric.buildActivity(SpecialistMainActivity.class, waitForNext(SpecialistMainActivity.class)).setup().get();
        // The second consult text comes from the server's existing records, not the one added
        // here; both must show before the tests begin.
        waitFor("the consults", () -> screen(main).contains("晚上睡不着") && screen(main).contains("最近总是胃胀"));
    }

    @Test
    public void consultsEarningsAndOwnPage() {
        String ask = screen(main);
        assertTrue(ask, ask.contains("当前咨询") && ask.contains("历史咨询"));
        assertTrue(ask, ask.contains("问题描述 ：晚上睡不着，容易醒。\n语音"));
        assertTrue(ask, ask.contains("医生很耐心，建议很实用。") && ask.contains("非常耐心\n专业"));

        // Ends the consult seeded above, which shows the first finish button.
        main.findViewById(R.id.tv_finish_consult).performClick();
        waitFor("the end", () -> "结束成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the list without it", () -> !screen(main).contains("晚上睡不着"));
        // The newest consult record is the one just ended, and its status becomes 2.
        JsonObject ended = server.records("consult").get(server.records("consult").size() - 1);
        assertEquals(2, ended.get("status").getAsInt());

        main.findViewById(R.id.ll_knowledge).performClick();
        // The flow is ready once the overall total, 100 + 50 = 150, is shown.
        waitFor("the flow", () -> screen(main).contains("合计：￥150.00"));
        String flow = screen(main);
        assertTrue(flow, flow.contains("全部流水") && flow.contains("已结算") && flow.contains("未结算"));
        assertTrue(flow, flow.contains("合计：￥100.00") && flow.contains("合计：￥50.00"));
        // The unsettled order is listed as a voice consult, consultType "2", for 50.
        assertTrue(flow, flow.contains("语音咨询 - 张三\n￥50"));

        main.findViewById(R.id.ll_interactive).performClick();
        waitFor("the expert's name", () -> screen(main).contains("王建国"));
        main.findViewById(R.id.mine_message).performClick();
        SpecialInfoActivity info = Robolectric.buildActivity(SpecialInfoActivity.class, waitForNext(SpecialInfoActivity.class)).setup().get();
        String shown = screen(info);
        assertTrue(shown, shown.contains("13800000002") && shown.contains("北京中医医院") && shown.contains("脾胃病,失眠"));
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());

        // A main screen built with no intent still loads the history, which now holds the ended
        // consult; no field may show the text null.
        SpecialistMainActivity again = Robolectric.buildActivity(SpecialistMainActivity.class).setup().get();
        waitFor("the ended consult in the history", () -> screen(again).contains("晚上睡不着"));
        assertFalse(screen(again), screen(again).contains("null"));
    }

    @Test
    public void beingKickedOutOfTheImMarksTheExpertOffline() {
        // LOGINING sets login_state to true and KICKOUT sets it back to false; each check's
        // default is the opposite value, so a missing key cannot pass.
        NIMClient.reportStatus(StatusCode.LOGINING);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("nim_uikit_sp", 0).getBoolean("login_state", false));
        NIMClient.reportStatus(StatusCode.KICKOUT);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("nim_uikit_sp", 0).getBoolean("login_state", true));
    }
}
