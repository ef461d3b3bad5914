/*
 * Tests phone logins on the login screen against the test server. openLogin builds a fresh screen,
 * and logIn fills in phone and password and taps login. A successful login is judged by the main
 * screen being started and by the saved preferences. A failure is judged by the toast shown and by
 * nothing being started. The last two tests follow a login into later screens: profile and label
 * completion for an incomplete account, and the settings logout that sends the app back to login.
 */
package com.tj.tcm.ui.userGuide;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tj.tcm.R;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password or with an SMS code; log out from the settings. */
public class UserLoginActivityTest extends AccountTestBase {

    private UserLoginActivity openLogin() {
        return Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    private void logIn(UserLoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        tap(login, R.id.tv_login);
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        UserLoginActivity login = openLogin();
        // The auto-login option and the WeChat, QQ and Weibo entries must appear in the screen's
        // text in that order.
        assertTrue(screen(login).contains("自动登录\n") && screen(login).contains("微信\nQQ\n微博\n"));
        logIn(login, "13800000001", "123456");
        awaitStarted(MainActivity.class);
        assertEquals("1", prefs().getUserId());
        assertEquals("13800000001", prefs().getUserLoginPhone());
        // Login type 1 marks an ordinary member; the expert and store logins in the welcome tests
        // save 2 and 3.
        assertEquals(1, prefs().getUserLoginType());
    }

    @Test
    public void logsInWithAnAuthCodeWhichThenIsSpent() {
        UserLoginActivity login = openLogin();
        tap(login, R.id.tv_login_code);
        // In code mode the password field is reused for the code, so its hint changes and the
        // get-code button appears.
        assertEquals("请输入验证码", ((EditText) login.findViewById(R.id.et_pwd)).getHint().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_get_code).getVisibility());
        type(login, R.id.et_phone, "13800000001");
        String code = requestCode(login, R.id.tv_get_code, "13800000001");
        type(login, R.id.et_pwd, code);
        tap(login, R.id.tv_login);
        awaitStarted(MainActivity.class);
        assertEquals("1", prefs().getUserId());
        // A code is good for one login only: once it is used, the server keeps no code for the
        // phone.
        assertNull(server.lastAuthCode("13800000001"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        UserLoginActivity login = openLogin();
        logIn(login, "13800000001", "654321");
        awaitToast("密码错误");
        settle();
        assertNull(started());
        assertFalse(login.isFinishing());
        // A refused login saves no phone.
        assertEquals("", prefs().getUserLoginPhone());
    }

    /** The toasts are checked before the main loop runs, so no server reply can have made them. */
    @Test
    public void emptyPhoneOrPasswordIsCaughtByTheAppsOwnCheck() {
        UserLoginActivity login = openLogin();
        logIn(login, "", "123456");
        assertEquals("请输入手机号", toast());
        // A single space counts as no password.
        logIn(login, "13800000001", " ");
        assertEquals("请输入密码", toast());
        tap(login, R.id.tv_login_code);
        type(login, R.id.et_phone, "");
        tap(login, R.id.tv_get_code);
        assertEquals("请输入手机号", toast());
        logIn(login, "13800000001", "");
        assertEquals("请输入验证码", toast());
        settle();
        assertNull(started());
        // No code was issued, since none of the taps passed the screen's own checks.
        assertNull(server.lastAuthCode("13800000001"));
    }

    @Test
    public void anAccountWithoutProfileOrLabelsIsSentToCompleteThem() throws Exception {
        // registerElsewhere creates the account on the server without going through these screens
        // and returns its id.
        String id = registerElsewhere("13900000008", "abc12345");

        logIn(openLogin(), "13900000008", "abc12345");
        assertEquals(id, awaitStarted(UserRegistInfoActivity.class).getBundleExtra("initValues").getString("id"));

        // Filling in the profile but no labels sends the next login to the label screen, which
        // gets the profile back under sex, age and indentity.
        post("/client/initMemberInfo", "memberId", id, "sex", "2", "ageGroup", "18-25岁", "identityInfo", "医生");
        logIn(openLogin(), "13900000008", "abc12345");
        Intent labels = awaitStarted(UserLabelSelectActivity.class);
        assertEquals(id, labels.getBundleExtra("initValues").getString("id"));
        assertEquals("2", labels.getBundleExtra("initValues").getString("sex"));
        assertEquals("18-25岁", labels.getBundleExtra("initValues").getString("age"));
        assertEquals("医生", labels.getBundleExtra("initValues").getString("indentity"));
    }

    @Test
    public void loggingOutInTheSettingsReturnsToLoginAndForgetsTheAccount() {
        logIn(openLogin(), "13800000001", "123456");
        MainActivity main = follow(MainActivity.class);
        // The mine tab builds its views later, so the settings entry is waited for before it is
        // clicked.
        waitFor("the settings entry on the mine tab", () -> main.findViewById(R.id.ll_setting) != null);
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = follow(SettingActivity.class);
        tap(settings, R.id.logout_button);
        Intent back = awaitStarted(UserLoginActivity.class);
        assertEquals("user_logout", back.getStringExtra("logout"));
        assertTrue(settings.isFinishing());
        assertEquals("", prefs().getUserId());
        assertEquals("", prefs().getUserLoginPhone());
        assertEquals("", prefs().getUserLoginPwd());

        // With the agreement accepted and no start picture, a fresh launch goes to login and not
        // to the main screen, because logout cleared the saved phone and password.
        prefs().setUserAgreementAndPrivacy();
        server.clear("startPic");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        awaitStarted(UserLoginActivity.class);
    }
}
