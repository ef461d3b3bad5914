/*
 * Tests app start from the welcome screen: the agreement dialog, the start ad screen, and
 * automatic login for a saved ordinary, expert or store account. nextStarted peeks at the class
 * name of the next started activity without taking it, so waitFor can poll it until the expected
 * screen appears. Each auto-login test saves the agreement, login name, stored password and
 * account type in preferences, and clears the server's start pictures, before launching.
 */
package com.tj.tcm.ui.userGuide;

import android.app.Application;
import android.content.Intent;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.TCMApplication;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.businessRole.BusinessMainActivity;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.ui.specialistRole.activity.SpecialistMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreement, start ad, auto-login with the saved account. */
public class WelcomeActivityTest extends AppTestBase {

    /**
     * Peeking leaves the intent queued, so a later getNextStartedActivity still sees it; the
     * result is null when nothing has been started.
     */
    static String nextStarted() {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void opensThroughTheApplicationAndAgreeingShowsTheStartAd() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(RuntimeEnvironment.getApplication() instanceof TCMApplication);
        // On a first launch the agreement dialog is showing, and tv_right accepts it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor("the ad screen", () -> AdvertisingListActivity.class.getName().equals(nextStarted()));
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The ad data reaches the ad screen as a string in the initValues bundle, here one that
        // holds an imgUrl field.
        assertEquals(true, intent.getBundleExtra("initValues").getString("advertising").contains("imgUrl"));
    }

    @Test
    public void startAdWithoutAdsGoesToLogin() {
        Robolectric.buildActivity(AdvertisingListActivity.class).setup();
        // Built without ad data, the ad screen goes straight to login.
        assertEquals(UserLoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void savedOrdinaryAccountLogsInByItself() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserAgreementAndPrivacy();
        prefs.setUserLoginPhone("13800000001");
        prefs.setUserLoginPwd("e10adc3949ba59abbe56e057f20f883e");
        prefs.setUserTypeOrdinary();
        // With no start picture on the server, the launch goes on to auto-login instead of the ad
        // screen.
        server.clear("startPic");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor("the main screen", () -> MainActivity.class.getName().equals(nextStarted()));
        assertEquals("1", prefs.getUserId());
    }

    /** An expert's saved phone and the stored password form the server handed back (passwordType 1). */
    @Test
    public void savedExpertAccountLogsInByItself() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserAgreementAndPrivacy();
        prefs.setUserLoginPhone("13800000002");
        prefs.setUserLoginPwd("2954d7eb52fa433ed9f060be50bdc926");
        prefs.setUserTypeExpert();
        server.clear("startPic");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor("the expert's main screen", () -> SpecialistMainActivity.class.getName().equals(nextStarted()));
        assertEquals("1", prefs.getUserId());
        // Login type 2 marks an expert; ordinary is 1 and store is 3.
        assertEquals(2, prefs.getUserLoginType());
    }

    @Test
    public void savedStoreAccountLogsInByItself() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserAgreementAndPrivacy();
        // A store logs in with an account name, not a phone number.
        prefs.setUserLoginPhone("renhe");
        prefs.setUserLoginPwd("627e580a6f6ec333af7d527b4f1ca2b9");
        prefs.setUserTypeStore();
        server.clear("startPic");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor("the store's main screen", () -> BusinessMainActivity.class.getName().equals(nextStarted()));
        // The store's id and name go to their own preference keys rather than to the member user
        // id.
        assertEquals("1", prefs.getStoreUserId());
        assertEquals("仁和中医馆", prefs.getStoreUserName());
        assertEquals(3, prefs.getUserLoginType());
    }
}
