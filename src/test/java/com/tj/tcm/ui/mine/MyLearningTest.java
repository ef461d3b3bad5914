package com.tj.tcm.ui.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.tj.tcm.R;
import com.tj.tcm.ui.mine.activity.MineCurriculumActivity;
import com.tj.tcm.ui.mine.activity.MineEbookActivity;
import com.tj.tcm.ui.mine.activity.MineSubscribeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: the columns the member subscribed, the classes added and the ebooks collected; cancelling them. */
public class MyLearningTest extends MineTestBase {

    static RecyclerView rows(Activity screen) {
        return list(screen.findViewById(R.id.container_view));
    }

    @Test
    public void subscribedColumnsAreListedAndCancelled() throws Exception {
        openMine();
        call("/client/freeSpecialSubscribe", "memberId=1&specialId=1");

        tap(R.id.tv_my_subscribe);
        MineSubscribeActivity subscribed = follow(MineSubscribeActivity.class);
        waitFor("the subscriptions", () -> subscribed.getItemCount() == 1);
        assertTrue(texts(rows(subscribed)).contains("王医生谈脾胃"));

        subscribed.findViewById(R.id.tv_right).performClick();
        rows(subscribed).getChildAt(0).findViewById(R.id.view_delete).performClick();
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
        assertEquals(0, books.getItemCount());
        waitFor("the toast", () -> "取消收藏成功".equals(toast()));
    }
}
