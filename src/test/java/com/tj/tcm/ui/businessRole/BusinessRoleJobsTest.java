/*
 * Robolectric tests drive the store side of the app: a store account logs in from the user login
 * screen, bad input is refused, a saved account logs in again from the welcome screen, a member's
 * paid order is listed and verified, and the store's mine tab is used. loginScreen and
 * loggedInStore go through the real user login screen and its store entry, so tests that need a
 * logged-in store reach the main screen by taps. prefs() reads the shared preferences the app
 * writes, so assertions check what login and logout stored. paidMemberOrder places an order as a
 * member and then markPaid edits that server record, so the store finds a paid order with codes;
 * code() reads the first code back.
 */
package com.tj.tcm.ui.businessRole;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.businessRole.businessRoleMine.MineMessageActivity;
import com.tj.tcm.ui.businessRole.businessRoleMine.activity.DescriptionActivity;
import com.tj.tcm.ui.healthservice.Screens;
import com.tj.tcm.ui.healthservice.activity.PayOrderActivity;
import com.tj.tcm.ui.userGuide.UserLoginActivity;
import com.tj.tcm.ui.userGuide.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static com.tj.tcm.ui.healthservice.Screens.next;
import static com.tj.tcm.ui.healthservice.Screens.open;
import static com.tj.tcm.ui.healthservice.Screens.page;
import static com.tj.tcm.ui.healthservice.Screens.shown;
import static com.tj.tcm.ui.healthservice.Screens.shows;
import static com.tj.tcm.ui.healthservice.Screens.tab;
import static com.tj.tcm.ui.healthservice.Screens.tap;
import static com.tj.tcm.ui.healthservice.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store login and main screen, verifying and listing orders, the store's mine tab. */
public class BusinessRoleJobsTest extends AppTestBase {

    /**
     * Resolves the preferences singleton against the Robolectric application on each call, so
     * reads see whatever the app wrote during the test.
     */
    static SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The login screen as the user login screen's store entry opens it, with the account typed in. */
    static BusinessLoginActivity loginScreen(String account, String password) {
        // The store login is reached the way a user reaches it: open the user login screen, tap
        // its store entry, then open the activity that tap started.
        Activity userLogin = open(page(UserLoginActivity.class));
        tap(userLogin.findViewById(R.id.tv_business_login));
        // next(userLogin) gives the intent the tap started, and open builds the activity from it,
        // so the login screen gets the same intent the app created.
        BusinessLoginActivity login = open(next(userLogin));
        ((EditText) login.findViewById(R.id.et_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        // Returns before tapping login, so callers can also test the refusal paths with this
        // screen.
        return login;
    }

    /** The store renhe, logged in through its login screen; its main screen. */
    static BusinessMainActivity loggedInStore() {
        // Uses the seeded store account renhe; later assertions on store id "1" and the name 仁和中医馆
        // depend on that seed.
        BusinessLoginActivity login = loginScreen("renhe", "store123");
        tap(login.findViewById(R.id.tv_login));
        // The login tap starts the main screen, and opening the started intent makes the returned
        // activity the one the app chose.
        return open(next(login));
    }

    @Test
    public void storeLogsInAndSeesItsVerifiedOrders() {
        BusinessMainActivity main = loggedInStore();
        // Login stores the store id, login type 3 and a password value;
        // savedStoreAccountLogsInByItself puts that same password value back to log in without
        // typing.
        assertEquals("1", prefs().getStoreUserId());
        assertEquals(3, prefs().getUserLoginType());
        assertEquals("627e580a6f6ec333af7d527b4f1ca2b9", prefs().getUserLoginPwd());
        shows(main, "订单号：S202601060002");
        assertTrue(shown(main).contains("2026-01-06 15:00"));
        // The three bottom tab labels must appear next to each other in this order, each on its
        // own line of the shown text.
        assertTrue(shown(main).contains("核销\n订单\n我的"));
    }

    @Test
    public void anEmptyAccountOrAWrongPasswordIsRefused() throws InterruptedException {
        // The account is left empty while the password is valid, so the refusal toast has to come
        // from the account check.
        BusinessLoginActivity login = loginScreen("", "store123");
        tap(login.findViewById(R.id.tv_login));
        toast("请输入手机号");
        ((EditText) login.findViewById(R.id.et_phone)).setText("renhe");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("wrong");
        Thread.sleep(1000); // the button takes one tap a second
        // Second attempt: right account, wrong password; the refusal now comes from the server's
        // answer.
        tap(login.findViewById(R.id.tv_login));
        toast("账号或密码错误");
        // No screen starts and the store id stays empty, so a refused login leaves no logged-in
        // state behind.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs().getStoreUserId());
    }

    @Test
    public void savedStoreAccountLogsInByItself() {
        // Agreement accepted, store user type, phone and password value are set as an earlier
        // login leaves them, so the welcome screen can log in without the login screen.
        prefs().setUserAgreementAndPrivacy();
        prefs().setUserTypeStore();
        prefs().setUserLoginPhone("renhe");
        prefs().setUserLoginPwd("627e580a6f6ec333af7d527b4f1ca2b9");
        server.clear("startPic");
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen starts the store main screen directly, and the store name fetched
        // during that login is saved.
        assertEquals(BusinessMainActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertEquals("仁和中医馆", prefs().getStoreUserName());
    }

    /** A member buys one 全身推拿60分钟 through the order screen; the pay provider's notice comes. */
    String paidMemberOrder() {
        // Logs in as the member first, so the order is placed by the member and not by the store.
        Screens.loggedInMember();
        // The extras are the ones the order screen receives for group 1 at 128.00; the picture URL
        // points at the test server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("group_pic", server.getUrl() + "/img/gr1.png").putExtra("group_name", "全身推拿60分钟").putExtra("group_id", "1")
                .putExtra("price", "128.00").putExtra("group_number", "13800000001");
        Activity pay = open(intent);
        tap(pay.findViewById(R.id.pay_btn));
        // The first tap opens the pay dialog and the second confirms in it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        // The wait expects exactly three o2oOrder records, so the new order is the one at index 2,
        // which the next lines read and mark paid.
        waitFor("the order", () -> server.records("o2oOrder").size() == 3);
        String sn = server.records("o2oOrder").get(2).get("order_sn").getAsString();
        // Marking the server record paid gives the store side an order with codes to list and
        // verify.
        markPaid(server.records("o2oOrder").get(2));
        return sn;
    }

    /**
     * The pay provider's notice, sent by the test alone (the app's pay stand-ins answer unpaid):
     * the order is paid and gets one verification code per unit bought.
     */
    static void markPaid(JsonObject order) {
        // One code per unit: 80000000 + id * 100 + k + 1, zero-padded to eight digits; for id 3
        // and number 2 this gives 80000301 and 80000302, and codes of different orders stay
        // distinct while number is at most 99.
        JsonArray codes = new JsonArray();
        for (int k = 0; k < order.get("number").getAsInt(); k++) {
            JsonObject code = new JsonObject();
            code.addProperty("order_pwd", String.format("%08d", 80000000 + order.get("id").getAsInt() * 100 + k + 1));
            // Every new code starts unused ("0").
            code.addProperty("is_use", "0");
            codes.add(code);
        }
        order.add("order_pwd", codes);
        // State "2" is the paid state; verifying a code later moves the order to "3", as
        // storeListsAMembersPaidOrderAndVerifiesItsCode asserts.
        order.addProperty("state", "2");
    }

    /**
     * Returns the first verification code of the order whose order_sn equals sn, or null when none
     * matches; the matching order must carry a non-empty order_pwd array such as markPaid writes.
     */
    static String code(List<JsonObject> orders, String sn) {
        for (JsonObject o : orders) {
            if (sn.equals(o.get("order_sn").getAsString())) {
                return o.getAsJsonArray("order_pwd").get(0).getAsJsonObject().get("order_pwd").getAsString();
            }
        }
        return null;
    }

    @Test
    public void storeListsAMembersPaidOrderAndVerifiesItsCode() {
        String sn = paidMemberOrder();
        BusinessMainActivity main = loggedInStore();
        // This bottom entry brings up the order list; tab then looks on page 0 of order_vp for the
        // row with the new order number.
        tap(main.findViewById(R.id.ll_knowledge));
        View all = tab(main, R.id.order_vp, 0, sn);
        // Freshly paid, the order is listed as not yet verified.
        assertTrue(texts(all).contains("未核销"));
        assertEquals("344.00", ((TextView) main.findViewById(R.id.all_money)).getText().toString());
        assertEquals("256.00", ((TextView) main.findViewById(R.id.not_verification_money)).getText().toString());

        tap(main.findViewById(R.id.ll_main));
        ((EditText) main.findViewById(R.id.et_verification_number)).setText(" " + code(server.records("o2oOrder"), sn) + " ");
        tap(main.findViewById(R.id.verification_btn));
        toast("核销成功");
        // Verification moves the new order from state 2 to 3 on the server.
        assertEquals("3", server.records("o2oOrder").get(2).get("state").getAsString());
        View verified = tab(main, R.id.main_viewpager, 0, "核销");
        // A pull to refresh reloads the verified list so the order verified above appears in it.
        Screens.pullToRefresh(verified.findViewById(R.id.swipe_refresh));
        tab(main, R.id.main_viewpager, 0, sn);
    }

    @Test
    public void usedUnknownAndEmptyCodesAreRefused() {
        // Only the store id is set, without a login, and that is enough for the main screen to
        // verify codes.
        prefs().setStoreUserId("1");
        BusinessMainActivity main = open(page(BusinessMainActivity.class));
        EditText code = main.findViewById(R.id.et_verification_number);
        code.setText("80000002");
        tap(main.findViewById(R.id.verification_btn));
        // The first code is one the server records as already used, the second matches no order
        // and the third is empty; each gets its own toast.
        toast("该核销码已使用");
        code.setText("12345678");
        tap(main.findViewById(R.id.verification_btn));
        toast("核销码无效");
        code.setText("");
        tap(main.findViewById(R.id.verification_btn));
        toast("请输入核销码");
        // None of the refused attempts changes the first order's state.
        assertEquals("2", server.records("o2oOrder").get(0).get("state").getAsString());
    }

    @Test
    public void mineShowsTheStoreClearsTheCacheAndLogsOut() throws IOException {
        BusinessMainActivity main = loggedInStore();
        // A 4096-byte file in the cache directory gives the cache clearing something to delete.
        File cached = new File(main.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        tap(main.findViewById(R.id.ll_interactive));
        shows(main, "仁和中医馆");

        // From the mine tab the store's details screen opens, and from it the description screen.
        tap(main.findViewById(R.id.mine_message));
        Intent toMessage = next(main);
        assertEquals(MineMessageActivity.class.getName(), toMessage.getComponent().getClassName());
        Activity message = open(toMessage);
        shows(message, "北京市朝阳区");
        assertTrue(shown(message).contains("010-00000003"));
        tap(message.findViewById(R.id.rl_enter_descripton));
        Intent toDescription = next(message);
        assertEquals(DescriptionActivity.class.getName(), toDescription.getComponent().getClassName());
        shows(open(toDescription), "三代中医世家。");

        tap(main.findViewById(R.id.clear_cache));
        // tv_right confirms the dialog; afterwards the file is gone and the size label reads 0K.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertFalse(cached.exists());
        assertEquals("0K", ((TextView) main.findViewById(R.id.cache_date)).getText().toString());

        // Logout goes back to the user login screen, finishes the main screen, empties the store
        // id and resets the login type to 1.
        tap(main.findViewById(R.id.logout_button));
        assertEquals(UserLoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", prefs().getStoreUserId());
        assertEquals(1, prefs().getUserLoginType());
    }
}
