/*
 * Tests buying a service: the project screen, the pay screen and its payment dialog, the member's
 * order list and details, and a refund. Each test checks both what the screens show and the order
 * records the test server keeps. Every test first stores a logged-in member, because the pay
 * screen shows that member's phone. The order helper picks a stored record by its order number.
 */
package com.tj.tcm.ui.healthservice;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.PayOrderActivity;
import com.tj.tcm.ui.healthservice.activity.ServiceProjectActivity;
import com.tj.tcm.ui.mine.activity.MineOrderActivity;
import com.tj.tcm.ui.mine.activity.MineOrderDetailsActivity;
import com.tj.tcm.ui.mine.activity.RefundActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.tj.tcm.ui.healthservice.Screens.loggedInMember;
import static com.tj.tcm.ui.healthservice.Screens.next;
import static com.tj.tcm.ui.healthservice.Screens.open;
import static com.tj.tcm.ui.healthservice.Screens.page;
import static com.tj.tcm.ui.healthservice.Screens.shown;
import static com.tj.tcm.ui.healthservice.Screens.shows;
import static com.tj.tcm.ui.healthservice.Screens.tab;
import static com.tj.tcm.ui.healthservice.Screens.tap;
import static com.tj.tcm.ui.healthservice.Screens.tapRow;
import static com.tj.tcm.ui.healthservice.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ordering a service, paying through the pay stand-ins (unpaid), the member's orders, refund. */
public class ServiceOrderJobsTest extends AppTestBase {

    /**
     * Scans the records in order and returns the first whose "order_sn" equals sn, or null when
     * none matches. A caller that reads fields of the result then fails on a missing number. Every
     * record needs an "order_sn", or getAsString is called on null.
     */
    static JsonObject order(List<JsonObject> orders, String sn) {
        for (JsonObject o : orders) {
            if (sn.equals(o.get("order_sn").getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void buyingLeavesAnUnpaidOrderInTheMembersOrders() {
        loggedInMember();
        Activity project = open(page(ServiceProjectActivity.class, "group_id", "2"));
        shows(project, "针灸调理一次");
        tap(project.findViewById(R.id.liji_buy));
        Intent toPay = next(project);
        assertEquals(PayOrderActivity.class.getName(), toPay.getComponent().getClassName());
        Activity pay = open(toPay);
        shows(pay, "13800000001");
        // One tap raises the quantity from 1 to 2, and the stored order below records number "2".
        // The total "￥176.0" therefore means 88 per unit.
        tap(pay.findViewById(R.id.pay_order_add));
        assertTrue(shown(pay).contains("￥176.0"));
        tap(pay.findViewById(R.id.pay_btn));
        // Paying through the dialog's default choice ends in the cancel toast. The stored order
        // keeps payType "alipay" and state "1", which the order list shows under "待付款".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        toast(pay.getString(R.string.pay_cancel));
        List<JsonObject> orders = server.records("o2oOrder");
        // The newest order is the last record, since records are appended after the seeded ones.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("2", order.get("number").getAsString());
        assertEquals("1", order.get("state").getAsString());
        assertEquals("alipay", order.get("payType").getAsString());
        assertFalse(pay.isFinishing());

        Activity mine = open(page(MineOrderActivity.class));
        String sn = order.get("order_sn").getAsString();
        // Order tab 1 lists the new order as "待付款". tab waits until the order number appears on
        // that page before its text is read.
        assertTrue(Screens.texts(tab(mine, R.id.order_vp, 1, sn)).contains("待付款"));
        tapRow(mine, sn);
        Activity details = open(next(mine));
        assertEquals(MineOrderDetailsActivity.class, details.getClass());
        shows(details, "数量：2");
        assertTrue(shown(details).contains("￥176.00"));
        assertTrue(shown(details).contains("付款"));
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaid() {
        loggedInMember();
        // Opens the pay screen directly with the extras it reads: picture URL, name, group id,
        // unit price, and the phone under "group_number".
        Activity pay = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("group_pic", server.getUrl() + "/img/gr1.png").putExtra("group_name", "全身推拿60分钟")
                .putExtra("group_id", "1").putExtra("price", "128.00").putExtra("group_number", "13800000001"));
        tap(pay.findViewById(R.id.pay_btn));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the WeChat row before pressing pay makes the stored payType "weixin" instead of
        // the default.
        tap(dialog.findViewById(R.id.ll_wx_pay));
        tap(dialog.findViewById(R.id.tv_pay));
        // Two seeded orders come first, so the new one is index 2. Waiting for "payType" as well
        // covers the record existing before the payment request has filled it in.
        waitFor("the payment request", () -> server.records("o2oOrder").size() == 3
                && server.records("o2oOrder").get(2).has("payType"));
        JsonObject order = server.records("o2oOrder").get(2);
        assertEquals("weixin", order.get("payType").getAsString());
        assertEquals("1", order.get("state").getAsString());
        // Draining the main looper lets any posted finish run before the check that the pay screen
        // stays open.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aGroupWithoutPicturesShowsItsOrderWithAnExactTotal() {
        loggedInMember();
        Activity pay = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("group_name", "全身推拿60分钟").putExtra("group_id", "1")
                .putExtra("price", "12.30").putExtra("group_number", "13800000001"));
        shows(pay, "全身推拿60分钟");
        tap(pay.findViewById(R.id.pay_order_add));
        tap(pay.findViewById(R.id.pay_order_add));
        // Two taps take the quantity from 1 to 3, so the total is 3 × 12.30. The exact "￥36.9"
        // rules out a plain double product, which prints 12.3 × 3 as 36.900000000000006.
        assertEquals("￥36.9", ((TextView) pay.findViewById(R.id.pay_order_total)).getText().toString());
    }

    @Test
    public void aPaidOrderIsRefundedAndShowsUnderRefunds() {
        loggedInMember();
        Activity mine = open(page(MineOrderActivity.class));
        shows(mine, "S202601050001");
        tapRow(mine, "S202601050001");
        Intent toDetails = next(mine);
        // The order list hands the order's state to the details screen in the "btn_state" extra; a
        // paid order arrives as "已付款".
        assertEquals("已付款", toDetails.getStringExtra("btn_state"));
        Activity details = open(toDetails);
        shows(details, "券码：80000001");
        tap(details.findViewById(R.id.tv_refund));
        Intent toRefund = next(details);
        assertEquals(RefundActivity.class.getName(), toRefund.getComponent().getClassName());
        Activity refund = open(toRefund);
        ((EditText) refund.findViewById(R.id.tv_reason)).setText("临时有事");
        tap(refund.findViewById(R.id.tv_submit));
        // The refund screen finishes once the submission is done, so waiting for isFinishing is
        // how the test knows the request has gone.
        waitFor("the refund screen to close", refund::isFinishing);
        JsonObject order = order(server.records("o2oOrder"), "S202601050001");
        // State "5" together with the typed reason is what the refund leaves on the server record.
        assertEquals("5", order.get("state").getAsString());
        assertEquals("临时有事", order.get("refund_reason").getAsString());

        // A fresh order list is opened so it loads the updated state. The refunded order appears
        // on tab 3 as "待审核".
        Activity again = open(page(MineOrderActivity.class));
        assertTrue(Screens.texts(tab(again, R.id.order_vp, 3, "S202601050001")).contains("待审核"));
    }
}
