/*
 * Walks the health service home screen through the Screens helpers. Each test opens a screen from
 * an intent, waits for text to appear, taps a list row and follows the intent that screen started
 * to the next one. The screens load their data asynchronously, so every check waits through shows
 * or next instead of asserting at once. One test sets a position through a system property and
 * clears it afterwards; the others run with no position and first see "定位失败".
 */
package com.tj.tcm.ui.healthservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.HealthServiceHospitalActivity;
import com.tj.tcm.ui.healthservice.activity.HealthServiceListActivity;
import com.tj.tcm.ui.healthservice.activity.MedicalOrganizationActivity;
import com.tj.tcm.ui.healthservice.activity.PayOrderActivity;
import com.tj.tcm.ui.healthservice.activity.ServiceProjectActivity;
import com.tj.tcm.ui.mine.activity.MineOrderActivity;
import com.tj.tcm.ui.mine.activity.MineOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.tj.tcm.ui.healthservice.Screens.loggedInMember;
import static com.tj.tcm.ui.healthservice.Screens.next;
import static com.tj.tcm.ui.healthservice.Screens.open;
import static com.tj.tcm.ui.healthservice.Screens.page;
import static com.tj.tcm.ui.healthservice.Screens.row;
import static com.tj.tcm.ui.healthservice.Screens.shown;
import static com.tj.tcm.ui.healthservice.Screens.shows;
import static com.tj.tcm.ui.healthservice.Screens.tap;
import static com.tj.tcm.ui.healthservice.Screens.tapRow;
import static com.tj.tcm.ui.healthservice.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The health service home (location stand-in), a store, a service project. */
public class HealthServiceJobsTest extends AppTestBase {

    @Test
    public void homeWithoutLocationOpensStoreAndProject() {
        // With no position set, the nearby header only appears after the pull to refresh below, so
        // the refresh must come before the "我附近的" check.
        Activity home = open(page(HealthServiceActivity.class));
        shows(home, "定位失败");
        Screens.pullToRefresh(home.findViewById(R.id.swipe_refresh));
        shows(home, "我附近的");
        tapRow(home, "仁和中医馆");
        Intent toStore = next(home);
        assertEquals(MedicalOrganizationActivity.class.getName(), toStore.getComponent().getClassName());
        // The store's details answer after its list: the header shows them all the same.
        Runnable details = Screens.holdBack("o2o_store_detail");
        Activity store = open(toStore);
        shows(store, "针灸调理一次");
        details.run();
        // The header joins the description, the address and the phone under their labels with
        // newlines, so the whole block is matched at once.
        shows(store, "三代中医世家。\n地址：\n北京市朝阳区\n电话：\n010-00000003");
        tapRow(store, "全身推拿60分钟");
        // next(store) is read after the row tap, because each next call takes the intent off the
        // activity's queue.
        Activity project = open(next(store));
        shows(project, "请提前一天预约");
        shows(project, "原价：￥198.00");
        shows(project, "手法很专业");
    }

    @Test
    public void homeAtAPositionAsksForWhatIsNearIt() {
        // In Shanghai, more than the asked 1000 km from the one store's services: no "我附近的".
        System.setProperty("baidu.location", "31.20,121.45");
        try {
            Activity home = open(page(HealthServiceActivity.class));
            // Waiting for the store name first proves the feed has loaded. Without it, the absence
            // check could pass only because nothing had rendered yet.
            shows(home, "仁和中医馆");
            assertFalse(shown(home).contains("我附近的"));
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void homeHeadersOpenTheNearbyServicesAndTheStores() {
        Activity home = open(page(HealthServiceActivity.class));
        shows(home, "定位失败");
        Screens.pullToRefresh(home.findViewById(R.id.swipe_refresh));
        tapRow(home, "我附近的");
        Intent toNearby = next(home);
        assertEquals(HealthServiceListActivity.class.getName(), toNearby.getComponent().getClassName());
        Activity nearby = open(toNearby);
        shows(nearby, "针灸调理一次");
        shows(nearby, "全身推拿60分钟");
        // The home activity is tapped again. The nearby intent was already taken by the earlier
        // next, so this next returns the stores screen's intent.
        tapRow(home, "医疗机构");
        Intent toStores = next(home);
        assertEquals(HealthServiceHospitalActivity.class.getName(), toStores.getComponent().getClassName());
        shows(open(toStores), "电话：010-00000003");
    }
}
