/*
 * Tests expert login and password reset against the test server, and provides the tap and type
 * helpers that SpecialRegistTest imports statically. openExpertLogin reaches the expert login
 * through the ordinary login screen's expert link, and logIn types this class's number and a
 * password and then taps login. tap runs pending main-looper work first, ignores disabled views,
 * and spaces taps on the same view at least 1050 ms apart through a static map shared by every
 * caller. waitForNext polls the application's queue of started activities without taking anything
 * from it.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.userGuide.UserLoginActivity;
import com.tj.tcm.ui.userGuide.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.WeakHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expert logs in from the login screen's expert link, and resets the password. */
public class SpecialistLoginTest extends AppTestBase {

    /**
     * The existing expert account the server holds, which logs in with expert123 until the reset
     * test changes its password.
     */
    static final String PHONE = "13800000002";

    static Intent nextStarted() {
        // Takes the next started intent from the application's queue, removing it from that queue.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user taps into the field and types. */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Gives the field focus the way a user tapping into it would, before setText fires the
        // field's text listeners.
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    /** The expert login screen as the ordinary login screen's expert link opens it. */
    static SpecialistLoginActivity openExpertLogin() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_expert_login).performClick();
        Intent intent = nextStarted();
        assertEquals(SpecialistLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SpecialistLoginActivity.class, intent).setup().get();
    }

    /**
     * Keyed by view identity; weak keys let views of finished screens be collected instead of
     * piling up across tests.
     */
    private static final Map<View, Long> lastTaps = new WeakHashMap<>();

    /**
     * Taps the view as a user would: after what is posted has run, only when it is enabled, and a
     * second after the last tap on the same view at least (the app's buttons take one tap a second).
     */
    static void tap(View view) {
        // Runs posted work first, so the enabled state and listeners reflect replies that have
        // already arrived.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick would run the listener even on a disabled view, so disabled views are
        // skipped as a user's tap would be.
        if (!view.isEnabled()) {
            return;
        }
        Long last = lastTaps.get(view);
        // For example, a last tap at 10000 ms and a current time of 10300 ms give a wait of 750
        // ms.
        long wait = last == null ? 0 : last + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        view.performClick();
        // The time is stored after the click, so the next tap's gap counts from when this click
        // finished.
        lastTaps.put(view, System.currentTimeMillis());
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void logIn(SpecialistLoginActivity activity, String pwd) {
        type(activity, R.id.et_phone, PHONE);
        type(activity, R.id.et_pwd, pwd);
        tap(activity, R.id.tv_login);
    }

    private static void waitForNext(Class<?> screen) {
        // Matches only an intent for the given screen, and peeks so the intent stays queued.
        waitFor(screen.getSimpleName(), () -> {
            Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensTheExpertMain() {
        SpecialistLoginActivity activity = openExpertLogin();
        // The wrong password must be refused before the right one is tried on the same screen.
        logIn(activity, "expert000");
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        logIn(activity, "expert123");
        waitForNext(SpecialistMainActivity.class);
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(activity);
        // After login the saved user id is "1" and the login type is 2.
        assertEquals("1", prefs.getUserId());
        assertEquals(2, prefs.getUserLoginType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetPasswordWithTheSmsCodeThenTheNewOneLogsIn() {
        SpecialistLoginActivity login = openExpertLogin();
        tap(login, R.id.tv_change_pwd);
        // The reset screen is built from the intent the login's tv_change_pwd started.
        SpecialResetPwdActivity reset = Robolectric.buildActivity(SpecialResetPwdActivity.class, nextStarted()).setup().get();
        type(reset, R.id.et_phone, PHONE);
        tap(reset, R.id.tv_get_code);
        waitFor("the SMS code", () -> server.lastAuthCode(PHONE) != null);
        type(reset, R.id.et_code, server.lastAuthCode(PHONE));
        type(reset, R.id.et_pwd, "newpass123");
        type(reset, R.id.et_second_pwd, "newpass123");
        tap(reset, R.id.tv_regist);
        // The reset screen finishes once the server accepts the new password.
        waitFor("the reset", reset::isFinishing);
        assertEquals("修改成功，请用新密码登录", ShadowToast.getTextOfLatestToast());

        // The old password must now fail and the new one must reach the expert main.
        logIn(login, "expert123");
        waitFor("the old password refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "newpass123");
        waitForNext(SpecialistMainActivity.class);
    }

    @Test
    public void anApplicationNotApprovedKeepsTheExpertOut() {
        // A checkStatus of "2" is the state the toast below reports as a refused application.
        server.set("expert", "mobilephone", PHONE, "checkStatus", "2");
        SpecialistLoginActivity activity = openExpertLogin();
        logIn(activity, "expert123");
        waitFor("the refusal", () -> "您申请的专家入驻未通过审核，请重新申请".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started for a refused expert.
        assertEquals(null, shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The saved account of a refused expert does not log in by itself either.
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(activity);
        // Saves the same account values with which SpecialistWorkTest's setup reaches the expert
        // main, so the only difference here is the refused status.
        prefs.setUserAgreementAndPrivacy();
        prefs.setUserLoginPhone(PHONE);
        prefs.setUserLoginPwd("2954d7eb52fa433ed9f060be50bdc926");
        prefs.setUserTypeExpert();
        server.clear("startPic");
        // Clearing startPic first lets the welcome screen move straight on; for the refused expert
        // it goes to the ordinary login.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitForNext(UserLoginActivity.class);
    }
}
