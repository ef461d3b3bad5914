/*
 * Robolectric tests of the membership pay screen, run as user 1: each opens OpenMemberActivity,
 * waits for its package list, taps pay and checks the inherited server's payOrder records, the
 * latest toast and which screens finish. The WeChat test waits until WXPayEntryActivity's static
 * wxAppPayId is set, then starts that entry twice with answers built by weChatAnswer. Order counts
 * are read before the taps, so records already on the server don't matter.
 */
package com.tj.tcm.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.mine.activity.OpenMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a VIP package creates an order on the server; JavaPayUtil hands it to Alipay
 * (AliPay) or WeChat (WeixinPay), WeChat's answer comes back through WXPayEntryActivity, and the
 * screen shows the unpaid result. The order stays unpaid.
 */
public class PayTest extends AppTestBase {

    @Before
    public void logIn() {
        // Runs before every test, so each screen opens with user id 1 already saved.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setUserId("1");
    }

    private OpenMemberActivity openPackages() {
        OpenMemberActivity activity = Robolectric.buildActivity(OpenMemberActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.member_list);
        // Null is checked first so getItemCount() is only called on a set adapter; at least one
        // package must show.
        waitFor("the packages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(screen(activity).contains("微信支付\n支付宝支付\n"));
        return activity;
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = server.records("payOrder");
        // Takes the newest record, the list's last; with no record at all get(-1) throws.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void alipayOrderComesBackUnpaidAndTheScreenSaysCancelled() {
        // Counting first lets the check below demand exactly one new order.
        int before = server.records("payOrder").size();
        OpenMemberActivity activity = openPackages();
        // Without this tap the order goes to WeChat, as the second test shows.
        activity.findViewById(R.id.ll_ali_pay).performClick();
        activity.findViewById(R.id.pay_button).performClick();
        waitFor("the pay result", () -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, server.records("payOrder").size());
        assertEquals("Alipay", lastOrder().get("payType").getAsString());
        assertEquals("unpaid", lastOrder().get("status").getAsString());
        assertFalse(activity.isFinishing());
    }

    /** What WeChat sends back to the app's pay entry when it closes: a PayResp with the error code. */
    private static Intent weChatAnswer(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=stub-app";
        args.bundle = bundle;
        // Clearing first makes getNextStartedActivity() return the intent send() starts, not an
        // older one.
        shadowOf(app).clearNextStartedActivities();
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    @Test
    public void weChatAnswersReachTheScreenThroughThePayEntry() throws Exception {
        // WeixinPay registers the app id and the result callback with the pay entry when it hands
        // the request to WeChat; an earlier test's registration is cleared first.
        Field appId = WXPayEntryActivity.class.getDeclaredField("wxAppPayId");
        appId.setAccessible(true);
        // The field is static, so null serves as receiver and value; the wait below then sees only
        // this test's registration.
        appId.set(null, null);
        int before = server.records("payOrder").size();
        OpenMemberActivity activity = openPackages();
        activity.findViewById(R.id.pay_button).performClick();
        waitFor("the order", () -> server.records("payOrder").size() == before + 1 && lastOrder().has("payType"));
        waitFor("the request handed to WeChat", () -> {
            try {
                return appId.get(null) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("WeChat", lastOrder().get("payType").getAsString());
        assertEquals("unpaid", lastOrder().get("status").getAsString());

        // ERR_USER_CANCEL gives the cancel toast, and the pay entry closes itself.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // ERR_COMM gives the failure toast; after both answers the member screen is still open.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_COMM)).setup();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
