/*
 * Tests the points mall: browsing and filtering products, exchanging one for points, adding and
 * choosing a delivery address, the points check before an order is sent, and confirming receipt of
 * a shipped order. The helpers build activities from started intents and find views by their exact
 * text. They click in two ways: performClick after a pause (click) or real touch events (tap).
 * score sums the member's "score" records on the test server, so the tests read the balance that
 * an order changes. The class-wide 1200dp height qualifier gives every screen a tall window.
 */
package com.tj.tcm.ui.integral;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.integral.activity.AddUserAddressActivity;
import com.tj.tcm.ui.integral.activity.IntegralMainActivity;
import com.tj.tcm.ui.integral.activity.IntegralSearchActivity;
import com.tj.tcm.ui.integral.activity.MyOrderListActivity;
import com.tj.tcm.ui.integral.activity.OrderCommitActivity;
import com.tj.tcm.ui.integral.activity.OrderDetailActivity;
import com.tj.tcm.ui.integral.activity.ProductDetailActivity;
import com.tj.tcm.ui.integral.activity.UserAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points mall, opened from the points screen (UserIntegralActivity) with no extras. */
@Config(qualifiers = "h1200dp")
public class IntegralJobsTest extends AppTestBase {

    /**
     * Sets only the user id and the ordinary user type. Unlike Screens.loggedInMember, it stores
     * no name, phone or photo.
     */
    static void logIn() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("1");
        prefs.setUserTypeOrdinary();
    }

    /**
     * Reads the application's shadow, so it sees intents started by any activity. Each call takes
     * the intent it returns off the queue, and it returns null when none is pending.
     */
    static Intent next() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent awaitNext(String what) {
        Intent[] found = new Intent[1];
        // The assignment inside the condition keeps the intent that made it true; calling next()
        // again would find it already taken.
        waitFor(what, () -> (found[0] = next()) != null);
        return found[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // Loads the class named by the intent's component and runs it through setup with that
            // intent. The unchecked cast lets callers assign the result to the activity type they
            // expect.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the given text, not
     * merely contains it; returns null when none matches. isShown also requires every ancestor to
     * be visible.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * A click on a view bound with xUtils' @Event, which drops a click that follows the last one
     * within 300 ms (as a finger never does): the test waits that long first.
     */
    static void click(View view) {
        try {
            // 310 ms clears the 300 ms window with a 10 ms margin, so every click costs at least
            // that long.
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** A finger tap on the view: down and up at its centre (it clicks only if it is clickable). */
    static void tap(View view, float x, float y) {
        // Both events share one down time, and the up event is stamped 50 ms later. The
        // coordinates are in the view's own space, and idling the main looper lets any posted
        // click work run.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static void tap(View view) {
        // Taps the centre: a view 200 by 80 is tapped at (100, 40).
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(Activity activity, String text) {
        // The text must be on screen inside a RecyclerView row. Otherwise find returns null, or
        // the climb reaches the root, and the loop fails.
        View row = find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The touch goes to the RecyclerView at the row's centre, taken from the row's bounds
        // within the list. The list's touch handling therefore delivers it the way a finger's
        // would.
        tap((View) row.getParent(), (row.getLeft() + row.getRight()) / 2f, (row.getTop() + row.getBottom()) / 2f);
    }

    /**
     * The seed gives member 1 a single record summing to 200. After exchanging commodity 1, the
     * sum read here is 100.
     */
    int score(String memberId) {
        int sum = 0;
        for (JsonObject o : server.records("score")) {
            if (memberId.equals(o.get("memberId").getAsString())) {
                sum += o.get("score").getAsInt();
            }
        }
        return sum;
    }

    /**
     * Only the latest toast is returned, so each wait compares against whatever toast came last.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The commit screen as the product screen opens it for the commodity. */
    Activity commitScreenFor(int commodityId, String shown) {
        // The commodity id goes in as an int extra. The product text must show before the exchange
        // button is pressed.
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("commodityId", commodityId)).setup().get();
        waitFor("the product", () -> screen(detail).contains(shown));
        click(detail.findViewById(R.id.go_change));
        // The intent is read at once, without awaitNext, so the click must have started the commit
        // screen synchronously.
        Intent commit = next();
        assertEquals(OrderCommitActivity.class.getName(), commit.getComponent().getClassName());
        return open(commit);
    }

    @Test
    public void aProductIsExchangedForPointsAndItsOrderListedWithThePickUpCode() throws Exception {
        logIn();
        Activity mall = Robolectric.buildActivity(IntegralMainActivity.class).setup().get();
        waitFor("the products", () -> screen(mall).contains("菊花茶") && screen(mall).contains("艾草足浴包"));
        tapRow(mall, "菊花茶");
        Activity detail = open(next());
        assertTrue(detail instanceof ProductDetailActivity);
        waitFor("the product", () -> screen(detail).contains("菊花茶") && screen(detail).contains("仁和中医馆"));
        click(detail.findViewById(R.id.go_change));
        Activity commit = open(next());
        waitFor("the pick-up place", () -> screen(commit).contains("北京市朝阳区仁和中医馆"));
        click(commit.findViewById(R.id.product_commit));
        waitFor("the order", () -> "订单提交成功".equals(toast()));
        // A second tap while the success shows, before the page closes, posts no second order.
        Thread.sleep(310);
        tap(commit.findViewById(R.id.product_commit));
        // 200 − 100: one exchange of the 100-point product, not two.
        assertEquals(100, score("1"));
        JsonObject order = server.records("mallOrder").get(0);
        assertEquals("1", order.get("commodityId").getAsString());
        assertEquals("北京市朝阳区仁和中医馆", order.get("deliveryAddress").getAsString());

        // After success, the order list is started. awaitNext waits for it because it may come
        // later than the toast.
        Activity orders = open(awaitNext("my orders"));
        assertTrue(orders instanceof MyOrderListActivity);
        waitFor("the order listed", () -> screen(orders).contains("菊花茶"));
        assertEquals(1, server.records("mallOrder").size());
        tapRow(orders, "菊花茶");
        Activity orderDetail = open(next());
        // The order detail must show "未提货" and the authenticationCode the server stored for this
        // order.
        waitFor("the order", () -> screen(orderDetail).contains("未提货")
                && screen(orderDetail).contains(order.get("authenticationCode").getAsString()));
    }

    @Test
    public void productsAreFoundByCategoryByPointsAndByWord() {
        logIn();
        IntegralMainActivity mall = Robolectric.buildActivity(IntegralMainActivity.class).setup().get();
        waitFor("the products", () -> screen(mall).contains("艾灸盒"));
        click(mall.findViewById(R.id.all));
        // The category button opens a popup, read as the application's latest popup window.
        PopupWindow categories = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView parents = categories.getContentView().findViewById(R.id.lv1);
        // The looper is idled so the popup's list lays out its rows before find searches them. The
        // child list is filled after the parent click, hence the second idle.
        ShadowLooper.idleMainLooper();
        parents.performItemClick(find(parents, "养生用品"), 1, 0);
        ListView children = categories.getContentView().findViewById(R.id.lv2);
        ShadowLooper.idleMainLooper();
        children.performItemClick(find(children, "茶饮"), 1, 0);
        // Picking the child category filters the products, and the category button then shows the
        // child's name.
        waitFor("the tea", () -> screen(mall).contains("菊花茶") && !screen(mall).contains("艾灸盒"));
        assertEquals("茶饮", ((TextView) mall.findViewById(R.id.all)).getText().toString());

        click(mall.findViewById(R.id.my));
        // The "my" filter keeps only products the member's 200 points can pay for.
        waitFor("what 200 points pay for", () -> screen(mall).contains("艾草足浴包") && !screen(mall).contains("艾灸盒")
                && !screen(mall).contains("《本草纲目》白话版"));

        click(mall.findViewById(R.id.integral_search));
        Activity search = open(next());
        assertTrue(search instanceof IntegralSearchActivity);
        click(search.findViewById(R.id.search_commit));
        // An empty keyword is refused with a toast, checked at once with no wait.
        assertEquals("关键词不能为空", toast());
        EditText word = search.findViewById(R.id.input_search);
        word.requestFocus();
        shadowOf(search).setCurrentFocus(word);
        word.setText("足浴");
        click(search.findViewById(R.id.search_commit));
        waitFor("the result", () -> screen(search).contains("艾草足浴包"));
        assertFalse(screen(search).contains("菊花茶"));
    }

    @Test
    public void anAddressIsAddedAfterAnEmptyNameIsRefusedAndChosenForADeliveredProduct() {
        logIn();
        // Commodity 4 goes to a delivery address. The member has none yet, so the commit screen
        // shows add_address.
        Activity commit = commitScreenFor(4, "艾草足浴包");
        waitFor("no address yet", () -> commit.findViewById(R.id.add_address).isShown());
        click(commit.findViewById(R.id.add_address));
        // The address list is started for a result, and the intent is taken from that record. The
        // plain next() then drops the same intent from the queue, so later next calls return only
        // newer intents.
        Intent forAddress = shadowOf(commit).getNextStartedActivityForResult().intent;
        next();
        // The controller is kept so the list can be driven through its lifecycle after the add
        // screen.
        ActivityController<UserAddressActivity> addresses = Robolectric.buildActivity(UserAddressActivity.class, forAddress).setup();
        waitFor("no addresses", () -> "暂无收货地址".equals(toast()));
        addresses.get().findViewById(R.id.tv_right).performClick();
        AddUserAddressActivity add = open(next());

        click(add.findViewById(R.id.userAddressAdd));
        // A submit with an empty name is refused at once with a toast, before any request.
        assertEquals("请输入收货人姓名", toast());
        ((EditText) add.findViewById(R.id.user_address_receivername)).setText("李四");
        ((EditText) add.findViewById(R.id.user_address_receiverphone)).setText("13900000002");
        click(add.findViewById(R.id.useraddress_belongArea));
        Dialog areas = ShadowDialog.getLatestDialog();
        // The area dialog is confirmed without changes. The stored record then joins province,
        // city and county into "北京市市辖区东城区".
        areas.findViewById(R.id.tv_confirm).performClick();
        ((EditText) add.findViewById(R.id.user_address_receiver_detailaddress)).setText("东直门大街1号");
        click(add.findViewById(R.id.userAddressAdd));
        waitFor("the address added", () -> "添加成功".equals(toast()));
        JsonObject stored = server.records("address").get(0);
        assertEquals("李四", stored.get("nickName").getAsString());
        assertEquals("北京市市辖区东城区", stored.get("province").getAsString() + stored.get("city").getAsString() + stored.get("county").getAsString());

        // The list is brought back through stop and restart, and the wait below shows it reloads
        // then and lists the new address.
        addresses.pause().stop().restart().start().resume();
        waitFor("the address listed", () -> screen(addresses.get()).contains("李四"));
        addresses.get().findViewById(R.id.item_view).performClick();
        assertTrue(addresses.get().isFinishing());
        // Picking a row sets a result and finishes the list. The result is passed to the commit
        // screen by hand, because the two activities were built separately.
        shadowOf(commit).receiveResult(forAddress, Activity.RESULT_OK, shadowOf(addresses.get()).getResultIntent());
        assertTrue(screen(commit).contains("北京市市辖区东城区东直门大街1号"));

        click(commit.findViewById(R.id.product_commit));
        waitFor("the order", () -> "订单提交成功".equals(toast()));
        JsonObject order = server.records("mallOrder").get(0);
        assertEquals("李四", order.get("linkMan").getAsString());
        assertEquals("东直门大街1号", order.get("deliveryAddress").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        // 200 − 80: commodity 4 costs 80 points at quantity 1.
        assertEquals(120, score("1"));
    }

    @Test
    public void anAddressShownDuringAReloadStillOpensForEditing() {
        logIn();
        // Stores one default address for member 1 directly in the server's table before the list
        // opens.
        server.add("address", "{\"memberId\":\"1\",\"nickName\":\"张三\",\"phone\":\"13900000001\",\"province\":\"北京市\","
                + "\"city\":\"市辖区\",\"county\":\"东城区\",\"address\":\"东直门大街1号\",\"isDefaultAddress\":1}");
        ActivityController<UserAddressActivity> addresses = Robolectric.buildActivity(UserAddressActivity.class).setup();
        waitFor("the address listed", () -> screen(addresses.get()).contains("张三"));
        // pause then resume reloads the list. The modify button of the row shown during that
        // reload must still open the edit screen.
        addresses.pause().resume();
        addresses.get().findViewById(R.id.useraddress_modify).performClick();
        assertEquals(AddUserAddressActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void notEnoughPointsKeepsTheOrderFromBeingSent() {
        logIn();
        Activity dear = commitScreenFor(3, "《本草纲目》白话版");
        // The notice shows when the points can't cover the product, and the touch on commit that
        // follows sends no order.
        waitFor("the notice", () -> dear.findViewById(R.id.notice).isShown());
        tap(dear.findViewById(R.id.product_commit));
        assertTrue(server.records("mallOrder").isEmpty());

        Activity commit = commitScreenFor(4, "艾草足浴包");
        // One score record means the points have been read. The hidden notice then shows 80 fits
        // within 200.
        waitFor("the points read", () -> server.records("score").size() == 1 && !commit.findViewById(R.id.notice).isShown());
        ViewGroup counter = (ViewGroup) ((ViewGroup) commit.findViewById(R.id.linear_addsubview)).getChildAt(0);
        // The counter's last child is its plus button.
        View more = counter.getChildAt(counter.getChildCount() - 1);
        more.performClick();
        more.performClick();
        // Two plus taps make the quantity 3, so 3 × 80 = 240 points. That is over 200, so the
        // notice returns, nothing is sent and the balance stays 200.
        assertTrue(screen(commit).contains("240积分"));
        assertTrue(commit.findViewById(R.id.notice).isShown());
        tap(commit.findViewById(R.id.product_commit));
        assertTrue(server.records("mallOrder").isEmpty());
        assertEquals(200, score("1"));
    }

    @Test
    public void aShippedOrderIsConfirmedAndAnUnshippedOneCannotBe() {
        logIn();
        JsonObject shipped = server.add("mallOrder", JsonParser.parseString("{\"memberId\":\"1\",\"commodityId\":\"4\",\"commodityNumber\":1,"
                + "\"price\":80,\"linkMan\":\"李四\",\"phoneNumber\":\"13900000002\",\"deliveryAddress\":\"东直门大街1号\",\"deliveryType\":2,"
                + "\"status\":3,\"serialNumber\":\"JF1\",\"authenticationCode\":\"12345678\",\"orderFormTime\":\"2026-01-06 10:00:00\","
                + "\"deliveryTime\":\"2026-01-07 10:00:00\",\"exchangeTime\":\"\",\"expressName\":\"顺丰速运\",\"expressSerialNumber\":\"SF100\"}").getAsJsonObject());
        // deepCopy keeps the shipped record unchanged while the copy becomes order id "2" with
        // status 1, not yet shipped.
        JsonObject waiting = server.add("mallOrder", shipped.deepCopy());
        waiting.addProperty("id", "2");
        waiting.addProperty("status", 1);

        Activity notYet = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderFormId", 2)).setup().get();
        waitFor("the unshipped order", () -> screen(notYet).contains("未发货"));
        // An unshipped order hides the confirm bar.
        assertFalse(notYet.findViewById(R.id.lin_confirm).isShown());

        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderFormId", 1)).setup().get();
        waitFor("the shipped order", () -> screen(detail).contains("已发货") && screen(detail).contains("SF100"));
        click(detail.findViewById(R.id.confirm));
        waitFor("confirmed", () -> "确认收货成功".equals(toast()));
        // Confirming moves only the shipped order from status 3 to 4; the unshipped one keeps
        // status 1.
        assertEquals(4, server.records("mallOrder").get(0).get("status").getAsInt());
        assertEquals(1, server.records("mallOrder").get(1).get("status").getAsInt());
    }
}
