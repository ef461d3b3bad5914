package com.tj.tcm.ui.specialistRole.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.userGuide.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39: the expert logs in from the login screen's expert link, and resets the password. */
public class SpecialistLoginTest extends AppTestBase {

    static final String PHONE = "13800000002";

    static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The expert login screen as the ordinary login screen's expert link opens it. */
    static SpecialistLoginActivity openExpertLogin() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_expert_login).performClick();
        Intent intent = nextStarted();
        assertEquals(SpecialistLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SpecialistLoginActivity.class, intent).setup().get();
    }

    private static long lastTap;

    /** Taps the view, a second after the last tap at least: the app's buttons take one tap a second. */
    static void tap(Activity activity, int id) {
        long wait = lastTap + 1000 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        lastTap = System.currentTimeMillis();
        activity.findViewById(id).performClick();
    }

    static void logIn(SpecialistLoginActivity activity, String pwd) {
        type(activity, R.id.et_phone, PHONE);
        type(activity, R.id.et_pwd, pwd);
        tap(activity, R.id.tv_login);
    }

    private static void waitForNext(Class<?> screen) {
        waitFor(screen.getSimpleName(), () -> {
            Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensTheExpertMain() {
        SpecialistLoginActivity activity = openExpertLogin();
        logIn(activity, "expert000");
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        logIn(activity, "expert123");
        waitForNext(SpecialistMainActivity.class);
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(activity);
        assertEquals("1", prefs.getUserId());
        assertEquals(2, prefs.getUserLoginType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetPasswordWithTheSmsCodeThenTheNewOneLogsIn() {
        SpecialistLoginActivity login = openExpertLogin();
        login.findViewById(R.id.tv_change_pwd).performClick();
        SpecialResetPwdActivity reset = Robolectric.buildActivity(SpecialResetPwdActivity.class, nextStarted()).setup().get();
        type(reset, R.id.et_phone, PHONE);
        reset.findViewById(R.id.tv_get_code).performClick();
        waitFor("the SMS code", () -> server.lastAuthCode(PHONE) != null);
        type(reset, R.id.et_code, server.lastAuthCode(PHONE));
        type(reset, R.id.et_pwd, "newpass123");
        type(reset, R.id.et_second_pwd, "newpass123");
        reset.findViewById(R.id.tv_regist).performClick();
        waitFor("the reset", reset::isFinishing);
        assertEquals("修改成功，请用新密码登录", ShadowToast.getTextOfLatestToast());

        logIn(login, "expert123");
        waitFor("the old password refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "newpass123");
        waitForNext(SpecialistMainActivity.class);
    }
}
