/*
 * Checks the mine tab's subscribed columns, added classes and collected ebooks. Each test creates
 * the item with a direct server call, opens its list from the tab and waits for the row. It then
 * deletes the row through the screen and waits for both the server record and the row to go. The
 * last test checks the dot that a stored notice puts on the subscribe entry, and that opening the
 * column clears it. rows finds the first list under the screen's container view and lays it out so
 * that its rows exist.
 */
package com.tj.tcm.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tj.tcm.R;
import com.tj.tcm.ui.mine.activity.MineCurriculumActivity;
import com.tj.tcm.ui.mine.activity.MineEbookActivity;
import com.tj.tcm.ui.mine.activity.MineSubscribeActivity;

import com.tj.tcm.db.DbMgr;
import com.tj.tcm.ui.knowledge.activity.ColumnDetailActivity;
import com.tj.tcm.vo.NotificationInfoVo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The columns the member subscribed, the classes added and the ebooks collected; cancelling them. */
public class MyLearningTest extends MineTestBase {

    static RecyclerView rows(Activity screen) {
        return list(screen.findViewById(R.id.container_view));
    }

    @Test
    public void subscribedColumnsAreListedAndCancelled() throws Exception {
        openMine();
        // Subscribing directly on the server means the list already has one row when it first
        // loads.
        call("/client/freeSpecialSubscribe", "memberId=1&specialId=1");

        tap(R.id.tv_my_subscribe);
        MineSubscribeActivity subscribed = follow(MineSubscribeActivity.class);
        // The list loads asynchronously, so the row count is waited for before any text is read.
        waitFor("the subscriptions", () -> subscribed.getItemCount() == 1);
        assertTrue(texts(rows(subscribed)).contains("王医生谈脾胃"));

        subscribed.findViewById(R.id.tv_right).performClick();
        rows(subscribed).getChildAt(0).findViewById(R.id.view_delete).performClick();
        // The server removal and the row leaving the list are separate asynchronous steps, so each
        // one is waited for.
        waitFor("the subscription cancelled", () -> server.records("subscribe").isEmpty());
        waitFor("the row gone", () -> subscribed.getItemCount() == 0);
        assertEquals("删除成功", toast());
    }

    @Test
    public void addedClassesAreListedAndDeleted() throws Exception {
        openMine();
        call("/client/AddFreeAudiovisualClass", "memberId=1&audiovisualClassId=1");

        tap(R.id.tv_my_course);
        MineCurriculumActivity classes = follow(MineCurriculumActivity.class);
        waitFor("the classes", () -> classes.getItemCount() == 1);
        // A class row shows its title and summary as consecutive lines.
        assertTrue(texts(rows(classes)).contains("中医推拿视频课\n常用推拿手法。"));

        classes.findViewById(R.id.tv_right).performClick();
        rows(classes).getChildAt(0).findViewById(R.id.view_delete).performClick();
        waitFor("the class deleted", () -> server.records("myClass").isEmpty());
        waitFor("the row gone", () -> classes.getItemCount() == 0);
        assertEquals("删除成功", toast());
    }

    @Test
    public void collectedEbooksAreListedAndUncollected() throws Exception {
        openMine();
        call("/client/collectOrCancelEbook", "memberId=1&ebookId=2&op=collect");

        tap(R.id.tv_my_e_book);
        MineEbookActivity books = follow(MineEbookActivity.class);
        waitFor("the ebooks", () -> books.getItemCount() == 1);

        books.findViewById(R.id.tv_right).performClick();
        rows(books).getChildAt(0).findViewById(R.id.view_delete).performClick();
        waitFor("the ebook uncollected", () -> server.records("ebookCollect").isEmpty());
        // By the time the server record is gone the row count is already 0, but the toast may come
        // later, so only the toast is waited for.
        assertEquals(0, books.getItemCount());
        waitFor("the toast", () -> "取消收藏成功".equals(toast()));
    }

    @Test
    public void aNewPieceInASubscribedColumnShowsADotUntilTheColumnIsOpened() throws Exception {
        // The subscription and the notice are both created before openMine, so the tab's first
        // display already reflects them.
        call("/client/freeSpecialSubscribe", "memberId=1&specialId=1");
        NotificationInfoVo pushed = new NotificationInfoVo();
        pushed.setMsgType("1");
        pushed.setContentType("15");
        pushed.setId("1");
        // The test expects a notice with msgType "1", contentType "15" and id "1" to mark only the
        // subscribe entry; its id matches the subscribed column.
        DbMgr.getInstance().getNotificationInfoTblMgr().saveMessage(pushed);
        openMine();
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.point_my_subscribe).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.point_my_course).getVisibility());

        tap(R.id.tv_my_subscribe);
        MineSubscribeActivity subscribed = follow(MineSubscribeActivity.class);
        waitFor("the subscriptions", () -> subscribed.getItemCount() == 1);
        View row = rows(subscribed).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.point).getVisibility());
        // Opening the row starts the column screen with columnId "1" in its initValues bundle and
        // hides the row's dot at once.
        row.findViewById(R.id.ll_parent).performClick();
        Intent column = nextStarted();
        assertEquals(ColumnDetailActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("1", column.getBundleExtra("initValues").getString("columnId"));
        assertEquals(View.GONE, rows(subscribed).getChildAt(0).findViewById(R.id.point).getVisibility());
        // Resuming the main screen refreshes the tab, whose subscribe dot is gone once the column
        // has been opened.
        mainController.pause().resume();
        assertEquals(View.GONE, mine.getView().findViewById(R.id.point_my_subscribe).getVisibility());
    }
}
