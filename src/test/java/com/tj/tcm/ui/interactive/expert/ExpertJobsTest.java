/*
 * Robolectric tests for the expert list and the screens reached from it. The list is narrowed
 * through two popups, an office list and a provinces list that is sorted and can be filtered by
 * typing, and the two filters combine. An expert's details screen shows the profile, price, books
 * and comments, and leads to a weekly online-time screen and an ebook list. The helpers open the
 * list or a details screen and wait for loaded text, return the latest popup's content, and read
 * which resource an image was created from.
 */
package com.tj.tcm.ui.interactive.expert;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.InteractiveTestBase;
import com.tj.tcm.ui.interactive.sortrecycleview.SortModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expert list with its filters, an expert's details and the screens they lead to. */
public class ExpertJobsTest extends InteractiveTestBase {

    static ExpertHomeActivity openExperts() {
        ExpertHomeActivity home = open(ExpertHomeActivity.class, new Intent(app(), ExpertHomeActivity.class));
        // An expert's name appearing is the sign that the list has loaded.
        waitForText(home, "李秀兰");
        return home;
    }

    static View popup() {
        // Each spinner tap shows a new popup, so this is called again after every tap instead of
        // keeping an old view.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void expertListFiltersByOfficeAndAreaAndOpensDetails() {
        signIn();
        ExpertHomeActivity home = openExperts();
        assertTrue(screen(home).contains("王建国"));
        waitForText(home, "月经不调");
        assertTrue(screen(home).contains("脾胃病"));

        click(home.findViewById(R.id.spinner_office));
        waitForText(popup(), "妇科");
        tapText(popup(), "妇科");
        waitFor("the office filter", () -> !screen(home).contains("王建国"));
        assertTrue(screen(home).contains("李秀兰"));

        click(home.findViewById(R.id.spinner_area));
        View areas = popup();
        waitForText(areas, "北京");
        String shown = texts(areas.findViewById(R.id.recyclerView));
        // Provinces follow the order A, B, S of the pinyin initials 安徽, 北京, 上海.
        assertTrue(shown, shown.indexOf("安徽") < shown.indexOf("北京") && shown.indexOf("北京") < shown.indexOf("上海"));
        tapText(areas, "北京");
        waitFor("the area filter", () -> !screen(home).contains("李秀兰"));
        // The area spinner's title takes the picked province.
        assertEquals("北京", home.spinnerAreaTitle.getText().toString());
        click(home.findViewById(R.id.spinner_office));
        waitForText(popup(), "全部");
        // Choosing "全部" clears only the office filter, while the area stays 北京, so 李秀兰 remains
        // hidden.
        tapText(popup(), "全部");
        waitForText(home, "王建国");
        assertFalse(screen(home).contains("李秀兰"));

        RecyclerView list = home.findViewById(R.id.recyclerview);
        tapItem(list, "王建国");
        ExpertDetailsActivity details = follow(ExpertDetailsActivity.class);
        waitForText(details, "擅长脾胃病调理。");
        String d = screen(details);
        // Each value is checked on its own, and the failure message shows the whole screen text.
        for (String s : new String[]{"王建国", "内科", "主任医师", "北京中医医院", "免费", "￥50/次", "在线", "王医生谈脾胃", "四季养生全书", "医生很耐心，建议很实用。"}) {
            assertTrue(s + " in\n" + d, d.contains(s));
        }
    }

    static ExpertDetailsActivity openDetails(String expertId) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("expertId", expertId);
        // The details screen reads its expert id from a Bundle nested under "initValues", not from
        // a top-level extra.
        Intent intent = new Intent(app(), ExpertDetailsActivity.class).putExtra("initValues", bundle);
        ExpertDetailsActivity details = open(ExpertDetailsActivity.class, intent);
        // "在线时间" appearing is the sign that the details have loaded.
        waitForText(details, "在线时间");
        return details;
    }

    static int imageOf(Activity a, int id) {
        // Through Robolectric's drawable shadow this gives the resource id the drawable was made
        // from, so tests compare resources instead of bitmaps.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void areaPickedFromTheFilteredListIsTheOneTapped() {
        ExpertHomeActivity home = openExperts();
        click(home.findViewById(R.id.spinner_area));
        View areas = popup();
        waitForText(areas, "北京");
        ((EditText) areas.findViewById(R.id.filter_edit)).setText("sh");
        idle();
        String shown = texts(areas.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("上海") && !shown.contains("北京") && !shown.contains("山西"));
        tapText(areas, "上海");
        assertEquals("上海", home.spinnerAreaTitle.getText().toString());
        waitFor("the area filter", () -> !screen(home).contains("王建国"));
        assertTrue(screen(home).contains("李秀兰"));
    }

    @Test
    public void detailsLeadToTheWeeklyOnlineTimeAndTheExpertsBooks() {
        signIn();
        ExpertDetailsActivity details = openDetails("1");
        click(details.findViewById(R.id.doctor_state_time));
        OnlineTimeActivity time = follow(OnlineTimeActivity.class);
        // Each slot's image is compared by the resource it came from, and the expected pattern of
        // slots comes from expert "1"'s data on the test server.
        assertEquals(R.mipmap.ic_lack, imageOf(time, R.id.ic_yi_ba));
        assertEquals(R.mipmap.ic_out, imageOf(time, R.id.ic_yi_jiu));
        assertEquals(R.mipmap.ic_out, imageOf(time, R.id.ic_ri_shiyi));
        assertEquals(R.mipmap.ic_lack, imageOf(time, R.id.ic_ri_shier));

        click(details.findViewById(R.id.ll_ebook_more));
        ExpertEbookActivity books = follow(ExpertEbookActivity.class);
        waitForText(books, "四季养生全书");
        assertTrue(screen(books).contains("黄帝内经选读"));
    }

    @Test
    public void messageAndOpenDiscussionScreensOpen() {
        MessageActivity message = open(MessageActivity.class, new Intent(app(), MessageActivity.class));
        // The message screen is only expected to open without finishing itself.
        assertFalse(message.isFinishing());
        MeOpenDiscussActivity discuss = open(MeOpenDiscussActivity.class, new Intent(app(), MeOpenDiscussActivity.class));
        assertTrue(screen(discuss).contains("我要发起讨论"));
        assertTrue(discuss.findViewById(R.id.open_discuss_startbtn).isShown());
    }
}
