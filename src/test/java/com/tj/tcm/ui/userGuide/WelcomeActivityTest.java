package com.tj.tcm.ui.userGuide;

import android.app.Application;
import android.content.Intent;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.TCMApplication;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: agreement, start ad, auto-login with the saved account. */
public class WelcomeActivityTest extends AppTestBase {

    static String nextStarted() {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void opensThroughTheApplicationAndAgreeingShowsTheStartAd() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(RuntimeEnvironment.getApplication() instanceof TCMApplication);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor("the ad screen", () -> AdvertisingListActivity.class.getName().equals(nextStarted()));
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(true, intent.getBundleExtra("initValues").getString("advertising").contains("imgUrl"));
    }

    @Test
    public void savedOrdinaryAccountLogsInByItself() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserAgreementAndPrivacy();
        prefs.setUserLoginPhone("13800000001");
        prefs.setUserLoginPwd("e10adc3949ba59abbe56e057f20f883e");
        prefs.setUserTypeOrdinary();
        server.clear("startPic");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor("the main screen", () -> MainActivity.class.getName().equals(nextStarted()));
        assertEquals("1", prefs.getUserId());
    }
}
