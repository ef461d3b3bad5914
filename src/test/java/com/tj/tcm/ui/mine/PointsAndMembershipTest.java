/*
 * Checks daily sign-in, the score screen, buying a VIP package and joining a charged circle as a
 * VIP, all as the logged-in seed member. The sign-in and score tests share their numbers. The tab
 * shows 200 points, one sign-in adds 5, and the score screen then shows 205 and hands that total
 * back when it finishes. The package test reads the newest order the server kept, and the circle
 * test seeds a VIP record before the tab opens.
 */
package com.tj.tcm.ui.mine;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tj.base.manage.CirclePermissionManager;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.activity.JoinCircleActivity;
import com.tj.tcm.ui.interactive.circle.activity.WantSendContentActivity;
import com.tj.tcm.ui.mine.activity.MyCircleListActivity;
import com.tj.tcm.ui.mine.activity.OpenMemberActivity;
import com.tj.tcm.ui.mine.activity.UserIntegralActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily sign-in and the score list, VIP packages (bought unpaid, used when owned) and my circles. */
public class PointsAndMembershipTest extends MineTestBase {

    @Test
    public void signingInOnceADayAddsPointsShownInTheScoreList() throws Exception {
        openMine();
        TextView sign = mine.getView().findViewById(R.id.tv_sign);
        sign.performClick();
        // The button text changes only after the server accepts the sign-in, so the test waits for
        // it.
        waitFor("the sign-in", () -> "已签到".equals(sign.getText().toString()));
        assertEquals("签到成功，积分+5", toast());

        sign.performClick();
        // A second tap on the same day is refused with a message and adds no second sign record.
        waitFor("the second sign-in refused", () -> "今天已经签到过了".equals(toast()));
        assertEquals(1, server.records("sign").size());

        tap(R.id.ll_integral);
        UserIntegralActivity points = follow(UserIntegralActivity.class);
        // 200 from the seed member plus 5 for today's sign-in gives 205.
        waitFor("the score", () -> "205".equals(((TextView) points.findViewById(R.id.tv_integral_amount)).getText().toString()));
        String rows = texts(list(points.findViewById(R.id.container_view)));
        assertTrue(rows, rows.contains("每日签到") && rows.contains("注册赠送"));
        // Once finished, the score screen's result is code 1001 with the total under
        // USER_INTEGRAL, for the screen that opened it.
        points.finish();
        assertEquals(1001, shadowOf(points).getResultCode());
        assertEquals("205", shadowOf(points).getResultIntent().getStringExtra("USER_INTEGRAL"));
    }

    @Test
    public void theMineTabShowsTheTotalScore() throws Exception {
        openMine();
        TextView score = mine.getView().findViewById(R.id.tv_integral);
        waitFor("the score", () -> "200".equals(score.getText().toString()));
    }

    @Test
    public void aPackageBoughtThroughThePayStandInStaysUnpaid() throws Exception {
        openMine();
        tap(R.id.rl_open_member);
        OpenMemberActivity open = follow(OpenMemberActivity.class);
        waitFor("the packages", () -> screen(open).contains("年度会员"));
        assertTrue(screen(open).contains("月度会员"));

        open.findViewById(R.id.ll_ali_pay).performClick();
        open.findViewById(R.id.pay_button).performClick();
        // Choosing Alipay and then paying ends with a cancelled-payment toast, yet the order is
        // still kept.
        waitFor("the pay answer", () -> "支付已取消".equals(toast()));
        // The newest payOrder record is the one this purchase made.
        JsonObject order = server.records("payOrder").get(server.records("payOrder").size() - 1);
        assertEquals("payPackage", order.get("kind").getAsString());
        assertEquals("1", order.get("itemId").getAsString());
        assertEquals("Alipay", order.get("payType").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertFalse(open.isFinishing());
        // An unpaid order leaves the screen open and creates no VIP record.
        assertTrue(server.records("vip").isEmpty());
    }

    @Test
    public void aVipMemberJoinsAChargedCircleWithThePackageAndListsItsCircles() throws Exception {
        // The VIP record must exist before openMine, so that the tab shows the badge and the
        // expiry line.
        server.add("vip", MineConsultTest.vip("1"));
        openMine();
        waitFor("the VIP badge", () -> mine.getView().findViewById(R.id.iv_uservip).getVisibility() == View.VISIBLE);
        assertTrue(shown(mine.getView()).contains("2099-12-31到期"));

        // Loading the permission for circle "2" runs asynchronously and, for this member, starts
        // the join page.
        CirclePermissionManager.getInstance().loadNet(mainController.get(), "2");
        waitFor("the circle's join page", () -> shadowOf(mainController.get()).peekNextStartedActivity() != null);
        JoinCircleActivity join = follow(JoinCircleActivity.class);
        waitFor("the circle", () -> screen(join).contains("慢病管理圈"));
        join.findViewById(R.id.btn_join).performClick();
        waitFor("the circle joined", () -> "加入圈子成功".equals(toast()));
        assertEquals(WantSendContentActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Two circle memberships after joining: the one the seed member already had and the new
        // one, as the list below shows.
        assertEquals(2, server.records("circleMember").size());

        tap(R.id.ll_circle);
        MyCircleListActivity circles = follow(MyCircleListActivity.class);
        waitFor("my circles", () -> circles.getItemCount() == 2);
        String rows = texts(list(circles.findViewById(R.id.container_view)));
        assertTrue(rows, rows.contains("+养生交流圈") && rows.contains("+慢病管理圈"));
    }
}
