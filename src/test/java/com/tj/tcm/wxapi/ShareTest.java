/*
 * Robolectric tests of the share dialog on column 1, run as user 1: before each test the column
 * screen opens and its title is awaited. What each platform received is read back from log lines
 * tagged ShareAction; the QQ test also waits for the score record the share adds.
 */
package com.tj.tcm.wxapi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.knowledge.activity.ColumnDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The share button of a column opens DialogShare; the platform tapped gets the column's
 * title, text, picture and link through UMShareUtil; the share stand-in reports the share done,
 * which earns the member the share points (/client/memberShare).
 */
public class ShareTest extends AppTestBase {

    private ColumnDetailActivity column;

    @Before
    public void openColumn() {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setUserId("1");
        Bundle values = new Bundle();
        values.putString("columnId", "1");
        // The column id travels inside a Bundle under initValues, not as a direct extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnDetailActivity.class).putExtra("initValues", values);
        column = Robolectric.buildActivity(ColumnDetailActivity.class, intent).setup().get();
        waitFor("the column", () -> screen(column).contains("王医生谈脾胃"));
        // Clearing after loading leaves shared() only the lines written from this point on.
        ShadowLog.clear();
    }

    private Dialog openShareDialog() {
        column.findViewById(R.id.iv_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The six choices must appear in this order, the cancel row last.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("微信\n朋友圈\n微博\nQQ\nQQ空间\n取消\n"));
        return dialog;
    }

    /**
     * Collects the message of each ShareAction log line in logged order; an empty list means
     * nothing was shared.
     */
    private static List<String> shared() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareAction")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void qqGetsTheColumnCardAndTheShareEarnsPoints() {
        // The earlier count is the index of the first new record, read with get(scores) below.
        int scores = server.records("score").size();
        Dialog dialog = openShareDialog();
        dialog.findViewById(R.id.ll_qq).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, shared().size());
        String card = shared().get(0);
        // startsWith leaves anything after the thumb unchecked; the card is passed as the message
        // so a failure shows it.
        assertTrue(card, card.startsWith("QQ url=" + server.getUrl() + "/share/special/1 title=王医生谈脾胃 "
                + "description=脾胃为后天之本，专栏系统讲解脾胃调理。 thumb=" + server.getUrl() + "/img/s1.png"));
        waitFor("the share points", () -> server.records("score").size() == scores + 1);
        JsonObject points = server.records("score").get(scores);
        assertEquals("1", points.get("memberId").getAsString());
        assertEquals("分享", points.get("memberScoreRuleContent").getAsString());
    }

    @Test
    public void weiboGetsTextAndPictureAndWeChatNeedsTheWeChatApp() {
        openShareDialog().findViewById(R.id.ll_wb).performClick();
        // The text joins title, newline, description and link, the link with no space; toString()
        // adds the brackets.
        assertEquals("[SINA text=王医生谈脾胃\n脾胃为后天之本，专栏系统讲解脾胃调理。" + server.getUrl() + "/share/special/1 image="
                + server.getUrl() + "/img/s1.png]", shared().toString());

        ShadowLog.clear();
        openShareDialog().findViewById(R.id.ll_wx).performClick();
        // With no WeChat app on the test device the tap ends in this toast and nothing is logged.
        assertEquals("您未安装微信或版本不支持", ShadowToast.getTextOfLatestToast());
        assertTrue(shared().isEmpty());

        // WeChat's callback screen closes as it opens: no answer comes from WeChat here.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
    }
}
