/*
 * Checks the version check behind the settings screen's version row against the update records the
 * test server holds. Each test builds settings fresh, taps the row and waits for either a toast or
 * the update dialog. A record with a higher versionCode brings up the dialog, and with no added
 * record only the up-to-date toast appears. coerceFlag true makes the update forced, so the dialog
 * cannot be skipped.
 */
package com.tj.tcm.ui.mine.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings screen's version row asks the update service (the address the application
 * sets from Constant.getAppUpdateUrl) and shows the update dialog only for a newer version.
 */
public class UpdateCheckTest extends AppTestBase {

    /**
     * Each test starts the check the same way; the answer comes asynchronously, so callers wait
     * for it afterwards.
     */
    private SettingActivity openSettingsAndCheck() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.rl_version).performClick();
        return activity;
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        // versionCode 246 with coerceFlag false describes a newer, optional update.
        server.add("appVersion", "{\"appCategoryId\":\"26\",\"versionCode\":246,\"versionName\":\"2.4.6\","
                + "\"updateLog\":\"修复已知问题\",\"updateTime\":\"2026-02-01\",\"downloadUrl\":\"@server@/files/tcm-2.4.6.apk\",\"coerceFlag\":false}");
        openSettingsAndCheck();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        // The title joins the record's version name with its build number.
        assertTrue(shown, shown.contains("发现新版本 v2.4.6 build246"));
        assertTrue(shown, shown.contains("修复已知问题"));
    }

    @Test
    public void sameVersionOnlySaysItIsTheLatest() {
        // With no added record the check finds nothing newer: a toast appears and no dialog.
        openSettingsAndCheck();
        waitFor("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aForcedUpdateCannotBeIgnoredOrDismissed() {
        server.add("appVersion", "{\"appCategoryId\":\"26\",\"versionCode\":300,\"versionName\":\"3.0.0\","
                + "\"updateLog\":\"必须升级\",\"updateTime\":\"2026-03-01\",\"downloadUrl\":\"@server@/files/tcm-3.0.0.apk\",\"coerceFlag\":true}");
        openSettingsAndCheck();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A forced update hides the ignore button.
        assertEquals(View.GONE, dialog.findViewById(R.id.torvevo_update_id_ignore).getVisibility());
        // Back is sent as a full down-and-up pair; the dialog stays open and the forced-update
        // toast appears instead.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        assertEquals("该版本需强制升级，请点击立刻升级", ShadowToast.getTextOfLatestToast());
    }
}
