package com.tj.tcm.ui.mine.activity;

import android.app.Dialog;
import android.widget.Button;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J36: the settings screen's version row asks the update service (the address the application
 * sets from Constant.getAppUpdateUrl) and shows the update dialog only for a newer version.
 * The application is made lazily, after the test's server is up, so that it reads its address.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateCheckTest extends AppTestBase {

    private SettingActivity openSettingsAndCheck() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.rl_version).performClick();
        return activity;
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        server.add("appVersion", "{\"appCategoryId\":\"26\",\"versionCode\":246,\"versionName\":\"2.4.6\","
                + "\"updateLog\":\"修复已知问题\",\"updateTime\":\"2026-02-01\",\"downloadUrl\":\"@server@/files/tcm-2.4.6.apk\",\"coerceFlag\":false}");
        openSettingsAndCheck();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发现新版本 v2.4.6 build246"));
        assertTrue(shown, shown.contains("修复已知问题"));
    }

    @Test
    public void sameVersionOnlySaysItIsTheLatest() {
        openSettingsAndCheck();
        waitFor("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
