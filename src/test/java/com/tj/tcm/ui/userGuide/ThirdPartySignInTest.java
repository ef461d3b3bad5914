/*
 * Tests third-party sign-in from the login screen, with the sign-in account supplied through the
 * umeng.account system property, which clearAccount removes after each test. signInWithWeChat sets
 * that property and follows the WeChat tap to the bind-phone screen. member and openidBound then
 * read the test server's member records to check which phone and openid were stored. Binding a new
 * phone passes through the password screen before the account exists. Binding a registered phone
 * logs straight in and makes later WeChat sign-ins skip binding.
 */
package com.tj.tcm.ui.userGuide;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tj.tcm.R;
import com.tj.tcm.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Third-party sign-in. Without an account set for the sign-in stand-in it reports cancelled
 * and the login screen stays; with one (umeng.account), the login screen opens the bind-phone
 * screen for an account the server doesn't know, and logs straight in for one it has bound.
 */
public class ThirdPartySignInTest extends AccountTestBase {

    /**
     * Removing the property keeps a later test from inheriting a sign-in account, which would take
     * away its cancelled path.
     */
    @After
    public void clearAccount() {
        System.clearProperty("umeng.account");
    }

    /** Signs in with WeChat from the login screen and follows it to the bind-phone screen. */
    private BindingPhoneActivity signInWithWeChat() {
        // The account is given as query-string pairs, and the icon URL points at the test server
        // so the avatar is fetched from it.
        System.setProperty("umeng.account", "uid=wx-open-1&name=微信用户&gender=女&iconurl=" + server.getUrl() + "/img/wx1.png");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tap(login, R.id.view_wx);
        return follow(BindingPhoneActivity.class);
    }

    /**
     * Scans the server's member records for the one whose mobilePhone equals phone, and returns
     * null when no record has it.
     */
    private JsonObject member(String phone) {
        for (JsonObject m : server.records("member")) {
            if (phone.equals(m.get("mobilePhone").getAsString())) {
                return m;
            }
        }
        return null;
    }

    /**
     * Walks the member's thirdPlatform entries and returns the openid of the first one whose
     * platformFlag equals flag, or null when that platform is not bound.
     */
    private static String openidBound(JsonObject m, String flag) {
        for (JsonElement e : m.getAsJsonArray("thirdPlatform")) {
            if (flag.equals(e.getAsJsonObject().get("platformFlag").getAsString())) {
                return e.getAsJsonObject().get("openid").getAsString();
            }
        }
        return null;
    }

    @Test
    public void cancelledSignInLeavesTheAppOnLogin() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        for (int view : new int[]{R.id.view_wx, R.id.view_qq, R.id.view_sina}) {
            tap(login, view);
            awaitToast("授权取消");
            // Clears the recorded toasts so the next platform's cancel toast is awaited afresh
            // rather than matched by this one.
            ShadowToast.reset();
        }
        settle();
        assertNull(started());
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getUserId());
    }

    @Test
    public void bindingANewPhoneAsksForAPasswordAndCreatesTheAccount() {
        BindingPhoneActivity bind = signInWithWeChat();
        type(bind, R.id.et_phone, "13900000007");
        type(bind, R.id.et_code, requestCode(bind, R.id.tv_get_code, "13900000007"));
        tap(bind, R.id.tv_binding);

        Intent next = awaitStarted(UserPwdSetActivity.class);
        assertEquals("13900000007", next.getBundleExtra("initValues").getString("phone"));
        // Binding alone does not create the account; creation waits for the password.
        assertNull(member("13900000007"));
        UserPwdSetActivity pwd = Robolectric.buildActivity(UserPwdSetActivity.class, next).setup().get();
        type(pwd, R.id.et_pwd, "abc12345");
        type(pwd, R.id.et_second_pwd, "abc12346");
        tap(pwd, R.id.tv_binding);
        // The mismatch toast is read straight away, before the main loop runs, so the screen's own
        // check raised it.
        assertEquals("密码不一致", toast());
        type(pwd, R.id.et_second_pwd, "abc12345");
        tap(pwd, R.id.tv_binding);

        Intent info = awaitStarted(UserRegistInfoActivity.class);
        JsonObject m = member("13900000007");
        assertNotNull(m);
        assertEquals(m.get("id").getAsString(), info.getBundleExtra("initValues").getString("id"));
        assertEquals("微信用户", m.get("nickName").getAsString());
        // Gender 女 from the sign-in account is stored as sex 2, and the WeChat openid sits under
        // platform flag 1.
        assertEquals("2", m.get("sex").getAsString());
        assertEquals("wx-open-1", openidBound(m, "1"));
        assertEquals("13900000007", prefs().getUserLoginPhone());
    }

    @Test
    public void bindingARegisteredPhoneLogsIntoThatAccountAndTheNextSignInGoesStraightIn() {
        BindingPhoneActivity bind = signInWithWeChat();
        type(bind, R.id.et_phone, "13800000001");
        String code = requestCode(bind, R.id.tv_get_code, "13800000001");
        type(bind, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.tv_binding);
        awaitToast("验证码错误");
        // A failed code check leaves the WeChat openid unbound.
        assertNull(openidBound(member("13800000001"), "1"));

        type(bind, R.id.et_code, code);
        tap(bind, R.id.tv_binding);
        awaitStarted(MainActivity.class);
        assertEquals("wx-open-1", openidBound(member("13800000001"), "1"));
        assertEquals("1", prefs().getUserId());

        UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Building a new login screen clears the saved user id, so the id checked below comes from
        // the WeChat sign-in alone.
        assertEquals("", prefs().getUserId());
        tap(again, R.id.view_wx);
        // With the openid now bound, the tap goes straight to the main screen and skips the
        // bind-phone screen.
        awaitStarted(MainActivity.class);
        assertEquals("1", prefs().getUserId());
    }
}
