/*
 * Tests registration through its three screens. The first is the form with phone, SMS code,
 * passwords and agreement. The second is the profile (sex, age group, identity) picked from list
 * dialogs, and the third is the health-interest labels. pick selects a list-dialog item by its
 * text and member reads the stored record from the test server, so each test can compare what the
 * screens sent with what the server kept. Other tests cover the form's own checks, the server
 * refusing a taken phone or a wrong code, and the label screen opened directly with the values the
 * profile screen passes.
 */
package com.tj.tcm.ui.userGuide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.tj.tcm.R;
import com.tj.tcm.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Register with an SMS code, then profile and labels, ending logged in on the main screen. */
public class UserRegistActivityTest extends AccountTestBase {

    /**
     * Not among the server's existing accounts, as the refused registrations show by finding no
     * member for it.
     */
    private static final String PHONE = "13900000009";

    /** Picks the item of the list dialog the screen has just shown. */
    private static void pick(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        // Matches on the adapter's item itself, so an item must equal the text exactly; the view
        // from getView is what performItemClick hands to the listener.
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            if (item.equals(list.getAdapter().getItem(k))) {
                list.performItemClick(list.getAdapter().getView(k, null, list), k, k);
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    /**
     * Finds the stored member by mobilePhone, or returns null when no record has it, which is what
     * the refused registrations expect.
     */
    private JsonObject member(String phone) {
        for (JsonObject m : server.records("member")) {
            if (phone.equals(m.get("mobilePhone").getAsString())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void registersFillsProfileAndLabelsAndEndsLoggedIn() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tap(login, R.id.tv_regist);
        UserRegistActivity regist = follow(UserRegistActivity.class);
        type(regist, R.id.et_phone, PHONE);
        String code = requestCode(regist, R.id.tv_get_code, PHONE);
        type(regist, R.id.et_code, code);
        type(regist, R.id.et_pwd, "abc12345");
        type(regist, R.id.et_second_pwd, "abc12345");
        // The agreement must be ticked or the form refuses to send.
        tap(regist, R.id.ll_agree);
        tap(regist, R.id.tv_regist);

        UserRegistInfoActivity info = follow(UserRegistInfoActivity.class);
        tap(info, R.id.rb_woman);
        tap(info, R.id.tv_age);
        pick("26-35岁");
        // The identity list comes from the server, so the field is tapped again on each try until
        // the latest dialog's list has entries.
        waitFor("the identities", () -> {
            tap(info, R.id.tv_indentity);
            return ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null
                    && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getAdapter().getCount() > 0;
        });
        pick("医学生");
        tap(info, R.id.tv_commit);

        UserLabelSelectActivity labels = follow(UserLabelSelectActivity.class);
        // The labels also load from the server; each label is clicked by its text once it is
        // shown.
        waitFor("the labels", () -> find(labels.getWindow().getDecorView(), "针灸") != null);
        find(labels.getWindow().getDecorView(), "针灸").performClick();
        find(labels.getWindow().getDecorView(), "食疗").performClick();
        tap(labels, R.id.tv_commit);

        MainActivity main = follow(MainActivity.class);
        JsonObject m = member(PHONE);
        // The expected name carries the phone's last four digits, 0009.
        waitFor("the member's name on the mine tab", () -> screen(main).contains("用户0009"));
        assertEquals("2", m.get("sex").getAsString());
        assertEquals("26-35岁", m.get("ageGroup").getAsString());
        assertEquals("医学生", m.get("identityInfo").getAsString());
        // Tags are stored joined by one space, in the order they were clicked.
        assertEquals("针灸 食疗", m.get("tags").getAsString());
        assertEquals(m.get("id").getAsString(), prefs().getUserId());
        assertEquals(PHONE, prefs().getUserLoginPhone());
        assertEquals(1, prefs().getUserLoginType());
    }

    @Test
    public void formChecksStopARegistrationBeforeTheServer() {
        UserRegistActivity regist = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
        type(regist, R.id.et_phone, PHONE);
        type(regist, R.id.et_code, "123456");
        type(regist, R.id.et_pwd, "abc12345");
        type(regist, R.id.et_second_pwd, "abc12345");
        tap(regist, R.id.tv_regist);
        // The agreement is checked first, since every other field is valid here.
        assertEquals("请阅读并同意使用条款和隐私政策", toast());
        tap(regist, R.id.ll_agree);
        type(regist, R.id.et_second_pwd, "abc12346");
        tap(regist, R.id.tv_regist);
        assertEquals("密码不一致", toast());
        type(regist, R.id.et_pwd, "12345678");
        type(regist, R.id.et_second_pwd, "12345678");
        tap(regist, R.id.tv_regist);
        // Eight digits with no letter fail the digits-plus-letters rule, even when both entries
        // match.
        assertEquals("请输入8到20位数字+字母的密码", toast());
        settle();
        assertNull(member(PHONE));
        assertFalse(regist.isFinishing());
    }

    @Test
    public void serverRefusesATakenPhoneAndAWrongCode() {
        UserRegistActivity regist = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
        type(regist, R.id.et_phone, "13800000001");
        tap(regist, R.id.tv_get_code);
        // A taken phone is refused at the code request, so no code is issued.
        awaitToast("该手机号已注册");
        assertNull(server.lastAuthCode("13800000001"));

        type(regist, R.id.et_phone, PHONE);
        String code = requestCode(regist, R.id.tv_get_code, PHONE);
        // Types a code sure to differ from the issued one: 111111 if the issued code was 000000,
        // otherwise 000000.
        type(regist, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(regist, R.id.et_pwd, "abc12345");
        type(regist, R.id.et_second_pwd, "abc12345");
        tap(regist, R.id.ll_agree);
        tap(regist, R.id.tv_regist);
        awaitToast("验证码错误");
        assertNull(member(PHONE));
        assertFalse(regist.isFinishing());
    }

    /** The labels screen as UserRegistInfoActivity opens it: no label picked is refused; skipping keeps no tags. */
    @Test
    public void labelsNeedAPickUnlessSkipped() throws Exception {
        String id = registerElsewhere(PHONE, "abc12345");
        Bundle b = new Bundle();
        b.putString("sex", "1");
        b.putString("age", "46-55岁");
        b.putString("indentity", "患者家属");
        // These are the same keys the login flow sends to this screen, so it behaves as if opened
        // from the profile step.
        b.putString("id", id);
        UserLabelSelectActivity labels = Robolectric.buildActivity(UserLabelSelectActivity.class,
                new Intent(app(), UserLabelSelectActivity.class).putExtra("initValues", b)).setup().get();
        waitFor("the labels", () -> find(labels.getWindow().getDecorView(), "针灸") != null);
        tap(labels, R.id.tv_commit);
        assertEquals("请选择您感兴趣的健康知识", toast());
        tap(labels, R.id.tv_jump);
        awaitStarted(MainActivity.class);
        JsonObject m = member(PHONE);
        assertEquals("患者家属", m.get("identityInfo").getAsString());
        assertEquals("46-55岁", m.get("ageGroup").getAsString());
        // Skipping still saves the profile values, stores an empty tags string and leaves the
        // member logged in.
        assertEquals("", m.get("tags").getAsString());
        assertEquals(id, prefs().getUserId());
    }
}
