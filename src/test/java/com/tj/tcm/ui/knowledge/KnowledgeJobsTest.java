/*
 * Tests the knowledge section against the test server: the channel tabs and column lists of the
 * main screen, the article detail with its like, collect and share actions, the history it writes,
 * and the picture list. The detail screen loads a local HTML page and talks to it through a bridge
 * object. The tests read that object from the activity's private jsBridge field and call its
 * methods by reflection, as the page script would. Server records, the local database through
 * DbMgr and the toasts shown are the checks; the helpers imported from MainActivityTest find tabs,
 * rows and started intents.
 */
package com.tj.tcm.ui.knowledge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.ui.home.HomeFragment;
import com.tj.tcm.ui.knowledge.activity.KnowledgeDetailActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeListActivity;
import com.tj.tcm.ui.knowledge.activity.PictureListActivity;
import com.tj.tcm.ui.knowledge.fragment.KnowledgeListFragment;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.vo.HistoryVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.tj.tcm.ui.main.MainActivityTest.loggedIn;
import static com.tj.tcm.ui.main.MainActivityTest.nextStarted;
import static com.tj.tcm.ui.main.MainActivityTest.rowTexts;
import static com.tj.tcm.ui.main.MainActivityTest.tab;
import static com.tj.tcm.ui.main.MainActivityTest.tapRowText;
import static com.tj.tcm.ui.main.MainActivityTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Knowledge lists by column and channel, the article detail (like, collect, share, history), pictures. */
public class KnowledgeJobsTest extends AppTestBase {

    /**
     * Local asset page the detail screen loads once the article data has arrived.
     */
    private static final String DETAIL_PAGE = "file:///android_asset/news/news_detail.html";

    /** KnowledgeDetailActivity as Navigate.startKnowledgeDetailActivity opens it. */
    private static KnowledgeDetailActivity openDetail(String contentId) {
        // The detail screen reads its arguments from a Bundle stored under the extra "initValues",
        // with the article under "contentId".
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        Intent intent = new Intent().setClassName("com.tj.tcm", KnowledgeDetailActivity.class.getName());
        intent.putExtra("initValues", bundle);
        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().get();
        // The page is loaded only after the article has been fetched, so this wait also covers the
        // network call.
        waitFor("the article page", () -> DETAIL_PAGE.equals(shadowOf(webView(detail)).getLastLoadedUrl()));
        return detail;
    }

    private static WebView webView(Activity detail) {
        return detail.findViewById(R.id.webview);
    }

    /** Calls the detail page's bridge as the page script does. */
    private static Object bridge(KnowledgeDetailActivity detail) {
        // Reads the private field jsBridge by reflection; the tests then call its methods the same
        // way.
        return ReflectionHelpers.getField(detail, "jsBridge");
    }

    private static RecyclerView list(View page) {
        View list = page.findViewById(R.id.rv_list);
        // Paged lists and plain lists use different view ids, so this tries rv_list first and
        // falls back to recyclerview.
        return (RecyclerView) (list != null ? list : page.findViewById(R.id.recyclerview));
    }

    /** Whether the list of the page (a paged list appears once its data has come) shows the text. */
    private static boolean listShows(Fragment page, String text) {
        // Each step checks for null first, since the fragment has no view before it is shown and
        // no list before its data comes.
        return page.getView() != null && list(page.getView()) != null && rowTexts(list(page.getView())).contains(text);
    }

    /**
     * Collects the server's like records for one user and one item with contentType "1", the value
     * these tests check for articles.
     */
    private List<JsonObject> likes(String userId, String realId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : server.records("top")) {
            if (userId.equals(o.get("userId").getAsString()) && realId.equals(o.get("realId").getAsString())
                    && "1".equals(o.get("contentType").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    @Test
    public void aColumnListsItsArticlesAndTheDetailIsShownAndRecordedInHistory() {
        loggedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_knowledge).performClick();
        View knowledge = tab(main, KnowledgeFragment.class);
        waitFor("the recommended contents", () -> texts(knowledge).contains("认识常用中药：黄芪"));
        TabLayout tabs = knowledge.findViewById(R.id.tl_channel);
        // Tab 1 is the first column after the recommended tab 0.
        assertEquals("养生", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        ViewPager pager = knowledge.findViewById(R.id.vp_channel);
        assertEquals(1, pager.getCurrentItem());
        Fragment column = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        assertTrue(column instanceof KnowledgeListFragment);
        // The column shows its own articles and not the recommended ones.
        waitFor("the column's contents", () -> listShows(column, "失眠的中医调理"));
        String shown = rowTexts(list(column.getView()));
        assertTrue(shown.contains("春季养生：养肝为先"));
        assertFalse(shown.contains("认识常用中药：黄芪"));

        tapRowText(list(column.getView()), "失眠的中医调理");
        Intent intent = nextStarted();
        assertEquals(KnowledgeDetailActivity.class.getName(), intent.getComponent().getClassName());
        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().get();
        waitFor("the article page", () -> DETAIL_PAGE.equals(shadowOf(webView(detail)).getLastLoadedUrl()));
        // The body the bridge hands to the page holds the article's title and text.
        String body = ReflectionHelpers.callInstanceMethod(bridge(detail), "getBody");
        assertTrue(body.contains("失眠的中医调理"));
        assertTrue(body.contains("酸枣仁"));
        // The third content record is article 3, the one opened; its play count reads 6 after the
        // visit.
        assertEquals("6", server.records("content").get(2).get("playCount").getAsString());

        // History for member 1 now holds exactly this article, with its id and title.
        List<HistoryVo> history = DbMgr.getInstance().getHistoryTblMgr().getListHistory("1", "1", "1");
        assertEquals(1, history.size());
        assertEquals("3", history.get(0).getContentId());
        assertEquals("失眠的中医调理", history.get(0).getTitle());
    }

    @Test
    public void aLikeReachesTheServerOnceAndALikedArticleIsNotSentAgain() {
        loggedIn();
        KnowledgeDetailActivity detail = openDetail("1");
        Object page = bridge(detail);
        // Arguments are two "1" ids and the page's liked flag; "false" means the page believes the
        // article is not liked yet.
        ReflectionHelpers.callInstanceMethod(page, "zanContent", ReflectionHelpers.ClassParameter.from(String.class, "1"),
                ReflectionHelpers.ClassParameter.from(String.class, "1"), ReflectionHelpers.ClassParameter.from(String.class, "false"));
        waitFor("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // One like record for user 1 and article 1.
        assertEquals(1, likes("1", "1").size());

        // The page did not yet know: the server refuses the second like with its own message.
        ReflectionHelpers.callInstanceMethod(page, "zanContent", ReflectionHelpers.ClassParameter.from(String.class, "1"),
                ReflectionHelpers.ClassParameter.from(String.class, "1"), ReflectionHelpers.ClassParameter.from(String.class, "false"));
        waitFor("the refusal", () -> "已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, likes("1", "1").size());

        // Reset so that the next assertion can only see a toast shown by the next call.
        ShadowToast.reset();
        // With the flag "true" the refusal appears at once, without waiting, and no record is
        // added, so this case never reaches the server.
        ReflectionHelpers.callInstanceMethod(page, "zanContent", ReflectionHelpers.ClassParameter.from(String.class, "1"),
                ReflectionHelpers.ClassParameter.from(String.class, "1"), ReflectionHelpers.ClassParameter.from(String.class, "true"));
        assertEquals("已经点过赞了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, likes("1", "1").size());
        String body = ReflectionHelpers.callInstanceMethod(bridge(openDetail("1")), "getBody");
        // A fresh detail tells the page the article is already liked.
        assertTrue(body.contains("\"isToped\":true"));
    }

    @Test
    public void collectTogglesAndIsShownWhenTheArticleOpensAgain() throws InterruptedException {
        loggedIn();
        KnowledgeDetailActivity detail = openDetail("2");
        View collect = detail.findViewById(R.id.view_collect);
        assertFalse(collect.isSelected());
        collect.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(collect.isSelected());
        assertTrue(DbMgr.getInstance().getHistoryTblMgr().isCollectArticle("2", "1"));
        // A new detail screen reads the collected state back from the database.
        assertTrue(openDetail("2").findViewById(R.id.view_collect).isSelected());

        ShadowToast.reset();
        // A second click right after the first shows no toast and leaves the article collected.
        collect.performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(DbMgr.getInstance().getHistoryTblMgr().isCollectArticle("2", "1"));

        // Waits just over a second so the next click is no longer ignored.
        Thread.sleep(1100);
        collect.performClick();
        // Now the click removes the collection, and the database agrees.
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(collect.isSelected());
        assertFalse(DbMgr.getInstance().getHistoryTblMgr().isCollectArticle("2", "1"));
    }

    @Test
    public void shareOffersThePlatformsAndTheShareEarnsPoints() {
        loggedIn();
        KnowledgeDetailActivity detail = openDetail("1");
        // Score records before the share, so the check counts exactly one new record.
        int scores = server.records("score").size();
        detail.findViewById(R.id.view_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_qq).performClick();
        // Picking a platform closes the dialog.
        assertFalse(dialog.isShowing());
        // The share stand-in reports the share done on the next pass of the main loop.
        waitFor("the share points", () -> server.records("score").size() == scores + 1);
    }

    @Test
    public void aDetailWithoutContentClosesAndAnUnknownOneOffersARetry() {
        // Started with no extras at all, the screen reports the missing data and finishes.
        Activity none = Robolectric.buildActivity(KnowledgeDetailActivity.class).setup().get();
        assertEquals("没有获取到数据", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        Bundle bundle = new Bundle();
        bundle.putString("contentId", "999");
        // Article 999 is one the server does not know.
        Intent intent = new Intent().putExtra("initValues", bundle);
        Activity unknown = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().get();
        TextView loading = unknown.findViewById(R.id.tv_loading);
        waitFor("the failure", () -> "加载失败,稍后点击重试……".equals(loading.getText().toString()));
        // The loading text stays enabled so the user can tap it to retry, and no page was loaded.
        assertTrue(loading.isEnabled());
        assertEquals(null, shadowOf(webView(unknown)).getLastLoadedUrl());
    }

    @Test
    public void theHomeArticleEntryAndTheRecommendMoreOpenTheChannelList() {
        loggedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home entries", () -> texts(tab(main, HomeFragment.class)).contains("视听课堂"));
        tapText(tab(main, HomeFragment.class), "养生文章");
        Intent intent = nextStarted();
        assertEquals(KnowledgeListActivity.class.getName(), intent.getComponent().getClassName());
        // The home entry opens the channel list for channel "11".
        assertEquals("11", intent.getBundleExtra("initValues").getString("channelId"));

        Activity channel = Robolectric.buildActivity(KnowledgeListActivity.class, intent).setup().get();
        waitFor("the channel's articles", () -> screen(channel).contains("失眠的中医调理"));
        assertTrue(screen(channel).contains("认识常用中药：黄芪"));
        // The channel list holds only channel 11's articles, which include the recommended one and
        // leave out the column article.
        assertFalse(screen(channel).contains("春季养生：养肝为先"));

        main.findViewById(R.id.tv_knowledge).performClick();
        View knowledge = tab(main, KnowledgeFragment.class);
        waitFor("the recommended channels", () -> texts(knowledge).contains("养生要闻"));
        // Page 0 of the channel pager is the recommended page.
        Fragment recommend = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) knowledge.findViewById(R.id.vp_channel)).getAdapter()).getItem(0);
        tapRowText(list(recommend.getView()), "养生要闻");
        Intent more = nextStarted();
        assertEquals(KnowledgeListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("11", more.getBundleExtra("initValues").getString("channelId"));
        // The recommended channel row passes both the id and the channel name.
        assertEquals("养生要闻", more.getBundleExtra("initValues").getString("channelName"));
    }

    @Test
    public void theArticleFilterOfAColumnAsksForArticlesOnly() {
        loggedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_knowledge).performClick();
        View knowledge = tab(main, KnowledgeFragment.class);
        // Waits until the columns have come from the server, since only then does tab 1 exist.
        waitFor("the columns", () -> ((TabLayout) knowledge.findViewById(R.id.tl_channel)).getTabCount() > 1);
        ((TabLayout) knowledge.findViewById(R.id.tl_channel)).getTabAt(1).select();
        Fragment column = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) knowledge.findViewById(R.id.vp_channel)).getAdapter()).getItem(1);
        waitFor("the column's contents", () -> listShows(column, "八段锦跟练"));

        // Tapping the filter row reloads the column with articles only.
        tapRowText(list(column.getView()), "图文");
        // Waits until a non-article entry of the column is gone.
        waitFor("articles only", () -> !rowTexts(list(column.getView())).contains("八段锦跟练"));
        String shown = rowTexts(list(column.getView()));
        assertTrue(shown.contains("春季养生：养肝为先"));
        assertFalse(shown.contains("中医故事：扁鹊见蔡桓公"));
    }

    @Test
    public void aPictureOfTheArticleOpensThePictureList() {
        loggedIn();
        KnowledgeDetailActivity detail = openDetail("1");
        // Arguments: a JSON array of every image URL on the page, the URL tapped (the second), and
        // "1".
        ReflectionHelpers.callInstanceMethod(bridge(detail), "onClickImage",
                ReflectionHelpers.ClassParameter.from(String.class, "[\"" + server.getUrl() + "/img/a.png\",\"" + server.getUrl() + "/img/b.png\"]"),
                ReflectionHelpers.ClassParameter.from(String.class, server.getUrl() + "/img/b.png"),
                ReflectionHelpers.ClassParameter.from(String.class, "1"));
        Intent intent = nextStarted();
        assertEquals(PictureListActivity.class.getName(), intent.getComponent().getClassName());
        Activity pictures = Robolectric.buildActivity(PictureListActivity.class, intent).setup().get();
        // The pager opens at index 1, the tapped image; the counter reads "2" over "/2".
        assertEquals(1, ((ViewPager) pictures.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("2", ((TextView) pictures.findViewById(R.id.tv_bottom_position)).getText().toString());
        assertEquals("/2", ((TextView) pictures.findViewById(R.id.tv_bottom_size)).getText().toString());

        Bundle empty = new Bundle();
        empty.putStringArrayList("list", new ArrayList<String>());
        // An empty image list makes the picture screen finish at once.
        assertTrue(Robolectric.buildActivity(PictureListActivity.class, new Intent().putExtra("initValues", empty)).setup().get().isFinishing());
    }
}
