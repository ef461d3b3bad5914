/*
 * Checks the member's consult screen against the test server's "consult" records. Before each test
 * consults "2" and "3" are removed, leaving one past consult, and a consult created through an
 * endpoint is then looked up as "2". Tapping a current consult opens a description popup window,
 * found as the last view the window manager holds; submitting it updates the server record, which
 * consult reads back. The first test covers the empty and filled description and the past list;
 * the second books a voice consult with a VIP package, then follows it through the callback toast,
 * the finish and the appraisal.
 */
package com.tj.tcm.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.FinishDialog;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.activity.MineConsultActivity;
import com.tj.tcm.ui.mine.fragment.MineCurrentConsultFragment;
import com.tj.tcm.ui.mine.fragment.MineHistorytConsultFragment;
import com.tj.tcm.ui.specialistRole.bean.ExpertConsultBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The member's current and past consultations. */
public class MineConsultTest extends MineTestBase {

    /** Member 1 starts with one past consult only (the seed's other consults belong to the expert screens' tests). */
    @Before
    public void onlyThePastConsult() {
        // Removing consults "2" and "3" leaves member 1 one past consult, and the consult each
        // test creates is then found under "2".
        server.remove("consult", "2");
        server.remove("consult", "3");
    }

    /**
     * The first fragment of the kind among the screen's top-level fragments is returned; child
     * fragments are not searched.
     */
    static <T extends Fragment> T page(MineConsultActivity screen, Class<T> kind) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** The last window the screen opened (the description popup). */
    static View lastWindow(Activity screen) {
        // The shadow window manager keeps added views in order, so the popup is the last one, and
        // comparing it before and after a submit shows whether the popup closed; with no windows
        // this throws.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE))).getViews();
        return views.get(views.size() - 1);
    }

    /**
     * The records are searched afresh on each call, so waits on consult(id) see later server
     * changes.
     */
    JsonObject consult(String id) {
        for (JsonObject c : server.records("consult")) {
            if (id.equals(c.get("id").getAsString())) {
                return c;
            }
        }
        throw new AssertionError("no consult " + id);
    }

    MineConsultActivity openConsults() {
        tap(R.id.tv_my_consulting);
        return follow(MineConsultActivity.class);
    }

    @Test
    public void aNewConsultIsDescribedAndThePastOnesAreListed() throws Exception {
        openMine();
        // The consult is created on the server before the screen opens, so the first load of the
        // current page lists it.
        call("/client/addFreeConsult", "memberId=1&expertId=1&consultType=1");
        MineConsultActivity consults = openConsults();
        MineCurrentConsultFragment current = page(consults, MineCurrentConsultFragment.class);
        waitFor("the current consults", () -> current.getItemCount() == 1);
        RecyclerView rows = list(current.getView());
        assertTrue(texts(rows.getChildAt(0)).contains("王建国"));
        assertTrue(texts(rows.getChildAt(0)).contains("图文"));

        rows.getChildAt(0).performClick();
        View popup = lastWindow(consults);
        popup.findViewById(R.id.btn_submit).performClick();
        // An empty description only toasts; the popup stays the last window.
        assertEquals("病情描述不可为空！", toast());
        assertTrue(popup == lastWindow(consults));
        ((EditText) popup.findViewById(R.id.et_content)).setText("头痛三天");
        popup.findViewById(R.id.btn_submit).performClick();
        assertTrue(popup != lastWindow(consults));
        waitFor("the description kept", () -> consult("2").has("description"));
        assertEquals("头痛三天", consult("2").get("description").getAsString());
        // Once described the consult's status is 1.
        assertEquals(1, consult("2").get("status").getAsInt());

        ((ViewPager) consults.findViewById(R.id.mine_consult_vp)).setCurrentItem(1);
        MineHistorytConsultFragment history = page(consults, MineHistorytConsultFragment.class);
        waitFor("the past consults", () -> history.getItemCount() == 1);
        assertTrue(texts(list(history.getView()).getChildAt(0)).contains("问题描述:最近总是胃胀，饭后更明显。"));
    }

    /** A VIP member until 2099, holding the year package. */
    static JsonObject vip(String memberId) {
        // Package "2" with an end date far ahead, so the membership counts as current when the
        // package is used.
        JsonObject v = new JsonObject();
        v.addProperty("memberId", memberId);
        v.addProperty("payPackageId", "2");
        v.addProperty("startDate", "2026-01-01");
        v.addProperty("endDate", "2099-12-31");
        return v;
    }

    @Test
    public void aVoiceConsultWaitsForTheCallThenEndsWithAnAppraisal() throws Exception {
        server.add("vip", vip("1"));
        // consultType=2 books a voice consult against the package, which the row then shows as
        // "语音".
        call("/client/usePackage", "memberId=1&orderType=1&expertId=1&consultType=2");
        openMine();
        MineConsultActivity consults = openConsults();
        MineCurrentConsultFragment current = page(consults, MineCurrentConsultFragment.class);
        waitFor("the current consults", () -> current.getItemCount() == 1);
        View row = list(current.getView()).getChildAt(0);
        assertTrue(texts(row).contains("语音"));
        row.performClick();
        View popup = lastWindow(consults);
        ((EditText) popup.findViewById(R.id.et_content)).setText("失眠多梦");
        popup.findViewById(R.id.btn_submit).performClick();
        waitFor("the consult started", () -> consult("2").get("status").getAsInt() == 1);
        // Both the count and the first item's status are checked, since the count is 1 before and
        // after the reload.
        waitFor("the list reloaded", () -> current.getItemCount() == 1
                && ((ExpertConsultBean) current.getViewListData().get(0)).getStatus() == 1);

        list(current.getView()).getChildAt(0).performClick();
        // A started voice consult is not opened on tap; it only toasts that the expert will call
        // back.
        assertEquals("请等待专家给您回拨！", toast());
        list(current.getView()).getChildAt(0).findViewById(R.id.tv_finish_consult).performClick();
        waitFor("the consult ended", () -> "结束成功！".equals(toast()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FinishDialog);
        // Ending the consult sets its status to 2 and opens a FinishDialog; its submitted text is
        // kept as "appraise", after which the consult leaves the current list.
        assertEquals(2, consult("2").get("status").getAsInt());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("很耐心");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submmit).performClick();
        waitFor("the appraisal kept", () -> consult("2").has("appraise"));
        assertEquals("很耐心", consult("2").get("appraise").getAsString());
        waitFor("the consult gone from the current list", () -> current.getItemCount() == 0);
    }
}
