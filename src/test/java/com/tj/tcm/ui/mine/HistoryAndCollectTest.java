/*
 * Checks the member's history and collect screens against what was stored on the device. read
 * opens an article detail with the extras the lists pass and waits until the history table lists
 * that content for the query ("1", "1", "1"); only article "1" is then collected. firstArticleTab
 * finds the page whose itemType argument is 1 and lays its list out so rows exist as children. The
 * first test reads two articles, deletes one in edit mode and checks the collect list; the second
 * saves one article twice and deletes it with one call.
 */
package com.tj.tcm.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.db.HistoryTblMgr;
import com.tj.tcm.vo.HistoryVo;
import com.tj.tcm.ui.knowledge.activity.KnowledgeDetailActivity;
import com.tj.tcm.ui.mine.activity.MyHistoryAndCollectActivity;
import com.tj.tcm.ui.mine.fragment.HistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the member viewed and collected, listed by kind and deleted in edit mode. */
public class HistoryAndCollectTest extends MineTestBase {

    /** Opens the article as the app's lists do (Navigate.startKnowledgeDetailActivityWithFlag). */
    void read(String contentId) {
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeDetailActivity.class);
        intent.putExtra("initValues", bundle);
        KnowledgeDetailActivity article = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().get();
        waitFor("the article kept in the history", () -> {
            for (HistoryVo viewed : DbMgr.getInstance().getHistoryTblMgr().getListHistory("1", "1", "1")) {
                if (contentId.equals(viewed.getContentId())) {
                    return true;
                }
            }
            return false;
        });
        // Only article "1" is collected, so the collect list later shows it and not article "2".
        if ("1".equals(contentId)) {
            article.findViewById(R.id.view_collect).performClick();
        }
    }

    /**
     * When several fragments match, the last one found wins; a missing page fails the assertion.
     * The fixed 480 by 1600 measure and layout make the list create its row views, so getChildAt
     * returns rows.
     */
    static View firstArticleTab(MyHistoryAndCollectActivity screen) {
        HistoryFragment tab = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment && f.getArguments().getInt("itemType") == 1) {
                tab = (HistoryFragment) f;
            }
        }
        assertNotNull(tab);
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return tab.getView();
    }

    @Test
    public void viewedAndCollectedArticlesAreListedAndDeleted() throws Exception {
        openMine();
        read("1");
        read("2");

        tap(R.id.ll_history);
        MyHistoryAndCollectActivity history = follow(MyHistoryAndCollectActivity.class);
        assertTrue(screen(history).contains("我的历史"));
        View tab = firstArticleTab(history);
        assertTrue(texts(tab).contains("春季养生：养肝为先"));
        assertTrue(texts(tab).contains("认识常用中药：黄芪"));

        // tv_right turns on edit mode, which makes the rows' delete control usable; deleting row 0
        // must shrink both the table query and the adapter from two to one.
        history.findViewById(R.id.tv_right).performClick();
        RecyclerView rows = tab.findViewById(R.id.rv_list);
        rows.getChildAt(0).findViewById(R.id.view_delete).performClick();
        assertEquals(1, DbMgr.getInstance().getHistoryTblMgr().getListHistory("1", "1", "1").size());
        assertEquals(1, rows.getAdapter().getItemCount());

        tap(R.id.tv_my_collect);
        MyHistoryAndCollectActivity collect = follow(MyHistoryAndCollectActivity.class);
        assertTrue(screen(collect).contains("我的收藏"));
        View collected = firstArticleTab(collect);
        assertTrue(texts(collected).contains("春季养生：养肝为先"));
        assertTrue(!texts(collected).contains("认识常用中药：黄芪"));
    }

    @Test
    public void anArticleViewedFromTwoListsIsDeletedWhole() {
        HistoryTblMgr rows = DbMgr.getInstance().getHistoryTblMgr();
        // The two saves differ only in the last argument, so the same article is stored twice; one
        // delete must leave none for that query.
        rows.saveArticleHistory("1", "1", "春季养生：养肝为先", "", "0", "0", "0");
        rows.saveArticleHistory("1", "1", "春季养生：养肝为先", "", "0", "0", "1");
        rows.deleteHistory0rCollect("1", "1", "1", "1");
        assertEquals(0, rows.getListHistory("1", "1", "1").size());
    }
}
