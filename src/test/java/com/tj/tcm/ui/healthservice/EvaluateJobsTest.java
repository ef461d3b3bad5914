/*
 * Robolectric tests evaluate the member's completed seed order: the evaluation opens from the 已完成
 * tab of the order list, a picture is picked, the comment is submitted, and the result flows back
 * to the order list and on to the evaluation lists; a second test submits an empty comment.
 * evaluateDoneOrder keeps the start-for-result record in forResult, so the first test can later
 * hand the evaluation's result back to the order list. picture writes a small file to stand as the
 * picked image. Checks read the server's o2oComment and upload records.
 */
package com.tj.tcm.ui.healthservice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.EvaluateActivity;
import com.tj.tcm.ui.healthservice.activity.ServiceProjectActivity;
import com.tj.tcm.ui.healthservice.activity.UserEvaluateActivity;
import com.tj.tcm.ui.mine.activity.MineOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static com.tj.tcm.ui.healthservice.Screens.loggedInMember;
import static com.tj.tcm.ui.healthservice.Screens.open;
import static com.tj.tcm.ui.healthservice.Screens.page;
import static com.tj.tcm.ui.healthservice.Screens.shows;
import static com.tj.tcm.ui.healthservice.Screens.tab;
import static com.tj.tcm.ui.healthservice.Screens.tap;
import static com.tj.tcm.ui.healthservice.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluating a completed service order with a picture, then the evaluations. */
public class EvaluateJobsTest extends AppTestBase {

    /** How the member's order list started the evaluation screen. */
    private ShadowActivity.IntentForResult forResult;

    /** Opens the evaluation of the member's completed seed order from the 已完成 tab of their orders. */
    EvaluateActivity evaluateDoneOrder(Activity mine) {
        // Page 2 of the order pager is the 已完成 tab, which holds the completed seed order.
        View page = tab(mine, R.id.order_vp, 2, "S202601060002");
        tap(page.findViewById(R.id.tv_iscomment));
        forResult = shadowOf(mine).getNextStartedActivityForResult();
        // The order list starts the evaluation with request code 6; keeping the intent lets the
        // test return the result under the same request later.
        assertEquals(6, forResult.requestCode);
        return open(forResult.intent);
    }

    static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3});
        }
        // A small file in the app's files directory, returned so its Uri can answer the picker.
        return file;
    }

    @Test
    public void commentWithAPictureIsUploadedAndShown() throws IOException {
        loggedInMember();
        Activity mine = open(page(MineOrderActivity.class));
        EvaluateActivity evaluate = evaluateDoneOrder(mine);
        shows(evaluate, "针灸调理一次");
        // Tapping the first picture slot's fiv view makes the screen ask for a GET_CONTENT picker.
        tap(((ViewGroup) evaluate.findViewById(R.id.rv_pic)).getChildAt(0).findViewById(R.id.fiv));
        ShadowActivity.IntentForResult picker = shadowOf(evaluate).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Returns the file's Uri as if the picker had chosen it.
        shadowOf(evaluate).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ((EditText) ((ViewGroup) evaluate.findViewById(R.id.et_content)).getChildAt(0)).setText("针法娴熟，效果很好");
        tap(evaluate.findViewById(R.id.submit_btn));
        toast("提交成功");
        // On success the evaluation screen sets result code 6.
        assertEquals(6, shadowOf(evaluate).getResultCode());
        List<JsonObject> comments = server.records("o2oComment");
        JsonObject comment = comments.get(comments.size() - 1);
        assertEquals("针法娴熟，效果很好", comment.get("comment").getAsString());
        // The comment carries one picture, matching the single upload record.
        assertEquals(1, comment.getAsJsonArray("pics").size());
        assertEquals(1, server.records("upload").size());
        // Hands the result back to the order list under the original request, after which the
        // order loses its 去评价 button.
        shadowOf(mine).receiveResult(forResult.intent, shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        waitFor("the order without 去评价", () -> !Screens.texts(tab(mine, R.id.order_vp, 2, "S202601060002")).contains("去评价"));

        // The comment shows both in the evaluation list and on the service project screen for
        // group 2.
        Activity evaluations = open(new Intent(RuntimeEnvironment.getApplication(), UserEvaluateActivity.class).putExtra("group_id", "2"));
        shows(evaluations, "针法娴熟，效果很好");
        shows(open(page(ServiceProjectActivity.class, "group_id", "2")), "针法娴熟，效果很好");
    }

    @Test
    public void anEmptyCommentGetsTheAppsMessageAndSendsNothing() {
        loggedInMember();
        Activity mine = open(page(MineOrderActivity.class));
        EvaluateActivity evaluate = evaluateDoneOrder(mine);
        tap(evaluate.findViewById(R.id.submit_btn));
        toast("评论内容不能为空");
        assertFalse(evaluate.isFinishing());
        // One o2oComment record is expected, so the empty submit added none.
        assertEquals(1, server.records("o2oComment").size());
    }
}
