/*
 * Drives the password reset end to end against the test server. The login screen's reset link
 * opens the first step, which checks the phone and SMS code. The second step takes the new
 * password twice and then finishes. A fresh login screen then expects the old password to be
 * refused and the new one accepted. The second test shows the first step halting on an
 * unregistered phone or a wrong code.
 */
package com.tj.tcm.ui.userGuide;

import android.content.Intent;

import com.tj.tcm.R;
import com.tj.tcm.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset the password by SMS code; the new password logs in and the old one is refused. */
public class ResetPwdActivityTest extends AccountTestBase {

    private static final String PHONE = "13800000001";

    @Test
    public void resetPasswordLogsInAndTheOldOneIsRefused() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tap(login, R.id.tv_reset_password);
        ActivityController<ResetPwdFirstActivity> firstCtl =
                Robolectric.buildActivity(ResetPwdFirstActivity.class, awaitStarted(ResetPwdFirstActivity.class)).setup();
        ResetPwdFirstActivity first = firstCtl.get();
        type(first, R.id.et_phone, PHONE);
        // requestCode taps the get-code button for PHONE and returns the code that was issued,
        // which is typed back in so the check passes.
        type(first, R.id.et_code, requestCode(first, R.id.tv_get_code, PHONE));
        tap(first, R.id.tv_binding);

        Intent toSecond = awaitStarted(ResetPwdSecondActivity.class);
        ResetPwdSecondActivity second = Robolectric.buildActivity(ResetPwdSecondActivity.class, toSecond).setup().get();
        type(second, R.id.et_pwd, "new12345");
        type(second, R.id.et_second_pwd, "new12345");
        tap(second, R.id.tv_binding);
        awaitToast("设置成功，请用新密码登录");
        assertTrue(second.isFinishing());
        // The first step closes when the second reports back.
        shadowOf(first).receiveResult(toSecond, shadowOf(second).getResultCode(), null);
        assertTrue(first.isFinishing());

        login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        // 123456 is this account's password before the reset, so this login must now fail.
        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.tv_login);
        awaitToast("密码错误");
        type(login, R.id.et_pwd, "new12345");
        tap(login, R.id.tv_login);
        awaitStarted(MainActivity.class);
        assertEquals("1", prefs().getUserId());
    }

    @Test
    public void aWrongCodeOrAnUnknownPhoneStopsTheFirstStep() {
        ResetPwdFirstActivity first = Robolectric.buildActivity(ResetPwdFirstActivity.class).setup().get();
        type(first, R.id.et_phone, "13900000006");
        tap(first, R.id.tv_get_code);
        awaitToast("该手机号尚未注册");
        // No code is issued for an unregistered number.
        assertNull(server.lastAuthCode("13900000006"));

        type(first, R.id.et_phone, PHONE);
        String code = requestCode(first, R.id.tv_get_code, PHONE);
        // Types a code sure to differ from the issued one: if the issued code happens to be
        // 000000, 111111 is typed instead.
        type(first, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(first, R.id.tv_binding);
        awaitToast("验证码错误");
        settle();
        assertNull(started());
        assertFalse(first.isFinishing());
    }
}
