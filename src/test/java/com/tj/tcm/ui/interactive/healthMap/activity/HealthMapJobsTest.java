/*
 * Robolectric tests for the health map: organisations listed and filtered by level and type, a
 * hospital's details with their tabs, and the map screen. The map view records its markers, info
 * window, user position and click listener, and the tests read them back through ReflectionHelpers
 * because nothing is drawn. A position is fed in through the "baidu.location" system property and
 * cleared after each test, so only the test that sets it sees a located user.
 */
package com.tj.tcm.ui.interactive.healthMap.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.ui.interactive.InteractiveTestBase;
import com.tj.tcm.vo.HistoryVo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health map: organisations by level and type, their details, and the map. */
public class HealthMapJobsTest extends InteractiveTestBase {

    static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** What the map's info window shows (the map stand-in keeps it, drawing nothing). */
    static View infoWindow(HealthyMapViewActivity map) {
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // The map keeps the shown info window in a private field, whose "content" holds the view
        // built by the screen.
        Object window = ReflectionHelpers.getField(baiduMap, "infoWindow");
        return ReflectionHelpers.getField(ReflectionHelpers.getField(window, "content"), "view");
    }

    @Test
    public void organisationsFilterByLevelAndTypeAndOpenTheirDetails() {
        signIn();
        HealthyMapActivity list = open(HealthyMapActivity.class, new Intent(app(), HealthyMapActivity.class));
        waitForText(list, "仁和中医诊所");
        assertTrue(screen(list).contains("北京中医医院") && screen(list).contains("上海中医药大学附属医院"));

        tapText(list, "等级");
        tapText(popup(), "三级甲等");
        // Choosing a level is expected to drop the clinic while keeping the level-matching
        // hospital.
        waitFor("the level filter", () -> !screen(list).contains("仁和中医诊所"));
        assertTrue(screen(list).contains("北京中医医院"));
        tapText(list, "类型");
        waitForText(popup(), "中医诊所");
        tapText(popup(), "中医诊所");
        // The type filter adds to the level filter instead of replacing it, so no organisation
        // matches both and both names disappear.
        waitFor("both filters", () -> !screen(list).contains("北京中医医院"));
        assertFalse(screen(list).contains("仁和中医诊所"));
        assertEquals("中医诊所", ((android.widget.TextView) list.findViewById(R.id.healthy_map_activity_type)).getText().toString());

        click(list.findViewById(R.id.iv_right));
        // With no location set, the map button shows this toast and opens no map.
        assertEquals("暂未获取位置信息请稍后！", lastToast());
        // A new screen is opened so the list is unfiltered again and the clinic can be tapped.
        HealthyMapActivity all = open(HealthyMapActivity.class, new Intent(app(), HealthyMapActivity.class));
        waitForText(all, "仁和中医诊所");
        tapText(all, "仁和中医诊所");
        // The clinic's id "3" is passed as a plain "hospitalId" extra.
        assertEquals("3", started(HospitalDetailsActivity.class).getStringExtra("hospitalId"));
    }

    @Test
    public void detailsShowInformationOfficesAndExpertsAndLeadToTheMap() {
        signIn();
        // Unlike the expert details, this screen takes its id directly as a "hospitalId" extra.
        HospitalDetailsActivity details = open(HospitalDetailsActivity.class, new Intent(app(), HospitalDetailsActivity.class).putExtra("hospitalId", "1"));
        waitForText(details, "北京市东城区美术馆后街23号");
        String shown = screen(details);
        for (String s : new String[]{"北京中医医院", "三级甲等", "010-00000001", "基本信息", "科室信息", "专家情况", "北京中医医院是一所三级甲等中医医院。"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        tapText(details, "科室信息");
        waitForText(details, "内科,外科,针灸科");
        tapText(details, "专家情况");
        waitForText(details, "王建国");

        click(details.findViewById(R.id.ll_address));
        HealthyMapViewActivity map = follow(HealthyMapViewActivity.class);
        // A map opened from one hospital's address holds a single marker at that hospital's
        // latitude 39.93.
        assertEquals(1, map.MarkerList.size());
        assertEquals(39.93, map.MarkerList.get(0).getPosition().latitude, 1e-9);
        String info = texts(infoWindow(map));
        assertTrue(info, info.contains("北京中医医院") && info.contains("北京市东城区美术馆后街23号"));
        // The info window's click listener is called directly, as if the user tapped the window.
        // With no map app on the test device, the screen shows its notice dialog.
        ReflectionHelpers.<com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener>getField(
                ReflectionHelpers.getField(((MapView) map.findViewById(R.id.bmapView)).getMap(), "infoWindow"), "listener").onInfoWindowClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的手机尚未安装地图应用"));
    }

    @Test
    public void aClinicWithoutInformationHasNoTabs() {
        signIn();
        HospitalDetailsActivity details = open(HospitalDetailsActivity.class, new Intent(app(), HospitalDetailsActivity.class).putExtra("hospitalId", "3"));
        waitForText(details, "北京市朝阳区");
        String shown = screen(details);
        // The clinic has no information text, so none of the three tab titles appear.
        assertFalse(shown, shown.contains("基本信息") || shown.contains("科室信息") || shown.contains("专家情况"));
        // The visit is still in the browsing history, as hospitals are kept under type 1, item 5.
        List<HistoryVo> viewed = DbMgr.getInstance().getHistoryTblMgr().getListHistory("1", "1", "5");
        assertTrue(viewed.stream().anyMatch(v -> "仁和中医诊所".equals(v.getTitle())));
    }

    @After
    public void clearLocation() {
        // Clearing the property keeps the position out of other tests, which expect the "no
        // location" toast from the map button.
        System.clearProperty("baidu.location");
    }

    @Test
    public void mapAroundAPositionMarksTheNearestOrganisationsFirst() {
        // The position is set before the list opens, so the screen finds a location when it starts
        // and the map button leads to the map.
        System.setProperty("baidu.location", "39.90,116.40");
        signIn();
        HealthyMapActivity list = open(HealthyMapActivity.class, new Intent(app(), HealthyMapActivity.class));
        waitForText(list, "仁和中医诊所");
        click(list.findViewById(R.id.iv_right));
        HealthyMapViewActivity map = follow(HealthyMapViewActivity.class);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // The user's position reaches the map asynchronously, so the test waits for it before
        // reading its latitude.
        waitFor("the user's position on the map", () -> ReflectionHelpers.getField(baiduMap, "myLocationData") != null);
        assertEquals(39.90, ReflectionHelpers.<Double>getField(ReflectionHelpers.getField(baiduMap, "myLocationData"), "latitude"), 1e-9);
        waitFor("the organisations around", () -> map.MarkerList.size() == 3);
        // From latitude 39.90 the Beijing hospital at 39.93 is nearer than the clinic at 40.02,
        // and the Shanghai hospital is farthest, so the list is sorted by distance.
        assertEquals("北京中医医院", map.mHospitalList.get(0).getName());
        assertEquals("仁和中医诊所", map.mHospitalList.get(1).getName());
        assertEquals("上海中医药大学附属医院", map.mHospitalList.get(2).getName());
        // Markers follow the same order as mHospitalList, so index 1 is the clinic's marker.
        Marker clinic = map.MarkerList.get(1);
        assertEquals(40.02, clinic.getPosition().latitude, 1e-9);
        // Calling the stored marker listener stands for a tap on the clinic, which fills the info
        // window with its phone number.
        ReflectionHelpers.<BaiduMap.OnMarkerClickListener>getField(baiduMap, "onMarkerClickListener").onMarkerClick(clinic);
        assertTrue(texts(infoWindow(map)).contains("010-00000003"));
    }
}
