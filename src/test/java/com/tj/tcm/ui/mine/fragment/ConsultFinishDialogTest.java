/*
 * Walks a member through ending a current voice consult and rating it in the finish dialog,
 * reading the results back from the server's consult records. The consult is seeded with status 1,
 * and the member id is set in preferences before the consult screen is built. Ending the consult
 * moves the record to status 2, and a submitted rating adds appraise and tags to it.
 */
package com.tj.tcm.ui.mine.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.mine.activity.MineConsultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The end of a consult as the member sees it: ending a voice consult opens FinishDialog, whose
 * chosen tags and words are kept with the consult (the expert's history lists them).
 */
public class ConsultFinishDialogTest extends AppTestBase {

    /**
     * Finds a tag in the dialog's flow layout by its trimmed text, and fails the test when no tag
     * matches.
     */
    private static View tag(Dialog dialog, String name) {
        ViewGroup tags = dialog.findViewById(R.id.id_flowlayout);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (texts(tags.getChildAt(i)).trim().equals(name)) {
                return tags.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + name);
    }

    @Test
    public void endingAVoiceConsultKeepsTheTagsAndWordsGiven() {
        server.add("consult", "{\"orderId\":\"101\",\"memberId\":\"1\",\"expertId\":\"1\",\"type\":\"2\",\"status\":1,"
                + "\"description\":\"晚上睡不着，容易醒。\",\"price\":\"50\",\"createTime\":\"2026-02-01 09:00:00\"}");
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setUserId("1");
        MineConsultActivity consults = Robolectric.buildActivity(MineConsultActivity.class).setup().get();
        // The consult list loads asynchronously, so the test waits until the finish control exists
        // and is visible.
        waitFor("the current consult", () -> consults.findViewById(R.id.tv_finish_consult) != null
                && consults.findViewById(R.id.tv_finish_consult).getVisibility() == View.VISIBLE);
        consults.findViewById(R.id.tv_finish_consult).performClick();
        waitFor("the rating dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.id_flowlayout) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        JsonObject consult = last(server.records("consult"));
        assertEquals(2, consult.get("status").getAsInt());

        // Tapping a tag toggles it: the third tag, tapped twice, ends unselected, which leaves two
        // tags chosen.
        tag(dialog, "非常专业").performClick();
        tag(dialog, "热心").performClick();
        tag(dialog, "回复及时").performClick();
        tag(dialog, "回复及时").performClick();
        // Submitting tags without any words is refused with a toast, and the dialog stays open.
        dialog.findViewById(R.id.tv_submmit).performClick();
        assertEquals("请填写评价", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edit_text)).setText("  讲得很清楚  ");
        dialog.findViewById(R.id.tv_submmit).performClick();
        assertFalse(dialog.isShowing());
        // Saving is asynchronous; the appraise field appearing on the record marks it done.
        waitFor("the rating kept", () -> last(server.records("consult")).has("appraise"));
        assertEquals("讲得很清楚", last(server.records("consult")).get("appraise").getAsString());
        // The words are stored trimmed, and the tags are joined by a single space in the order
        // they were chosen.
        assertEquals("非常专业 热心", last(server.records("consult")).get("tags").getAsString());
    }

    private static JsonObject last(List<JsonObject> list) {
        // Returns the newest record; an empty list would throw IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }
}
