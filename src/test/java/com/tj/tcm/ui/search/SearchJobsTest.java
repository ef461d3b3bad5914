/*
 * Checks the search screen against the test server: hot words, search history, the all-type result
 * page, per-type pages and the refusal of blank input. Tests type a word through search and then
 * read results page by page from the pager's adapter. They wait because each page loads its
 * results asynchronously and may not have a view yet. As the assertions show, page 0 holds all
 * types, 1 articles, 4 columns and 5 lives. searched counts the server's hotWord records for a
 * word, which is how the tests see that a search was kept.
 */
package com.tj.tcm.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.ui.home.HomeFragment;
import com.tj.tcm.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.tj.tcm.ui.main.MainActivityTest.loggedIn;
import static com.tj.tcm.ui.main.MainActivityTest.nextStarted;
import static com.tj.tcm.ui.main.MainActivityTest.rowTexts;
import static com.tj.tcm.ui.main.MainActivityTest.tab;
import static com.tj.tcm.ui.main.MainActivityTest.tapRowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hot words, history kept between searches, all-type and per-type results from /client/searchContent. */
public class SearchJobsTest extends AppTestBase {

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Focuses the field both on the view and as the activity's current focus before typing, then
     * taps the search button, as a typed search would.
     */
    private static void search(Activity screen, String word) {
        EditText field = screen.findViewById(R.id.et_search);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(word);
        screen.findViewById(R.id.tv_search).performClick();
    }

    /** The result list of the page at the position of the result pager. */
    private static RecyclerView results(SearchActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.vp_channel);
        Fragment page = ((SearchFragmentAdapter) pager.getAdapter()).getFragment(position);
        // A page the pager has not built yet has no view; returning null tells waiting callers to
        // keep waiting.
        if (page.getView() == null) {
            return null;
        }
        View list = page.getView().findViewById(R.id.rv_list);
        // Pages hold their list under either rv_list or recyclerview, so both ids are tried.
        return (RecyclerView) (list != null ? list : page.getView().findViewById(R.id.recyclerview));
    }

    /**
     * Counts matching records one by one, so a test can check how many times a word was kept and
     * not just whether it was.
     */
    private int searched(String word) {
        int n = 0;
        for (JsonObject o : server.records("hotWord")) {
            n += word.equals(o.get("word").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void searchFromHomeShowsHotWordsResultsOfEveryTypeAndKeepsTheWord() {
        loggedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, HomeFragment.class).findViewById(R.id.ll_search).performClick();
        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The search screen is built from the intent the home tab started, so it receives whatever
        // extras home passed.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        waitFor("the hot words", () -> texts(screen.findViewById(R.id.gv_hots)).contains("黄芪"));
        assertTrue(texts(screen.findViewById(R.id.gv_hots)).contains("失眠"));

        search(screen, "养生");
        // Searching hides the recommendation area that holds the hot words and the history.
        assertEquals(View.GONE, screen.findViewById(R.id.recommend_layout).getVisibility());
        waitFor("the results of every type", () -> rowTexts(results(screen, 0)).contains("养生交流圈"));
        String shown = rowTexts(results(screen, 0));
        for (String s : new String[]{"文章", "春季养生：养肝为先", "音频", "节气养生音频：立春", "健康圈", "养生交流圈"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        assertFalse(shown.contains("八段锦跟练"));
        assertEquals(2, searched("养生"));

        screen.finish();
        // A fresh screen, built after the first one finished, still shows the word in its history.
        SearchActivity again = open();
        assertTrue(texts(again.findViewById(R.id.lv_history)).contains("养生"));
    }

    @Test
    public void aTypeTabListsOnlyThatTypeAndAGroupHeaderLeadsToItsTab() {
        SearchActivity screen = open();
        search(screen, "脾胃");
        waitFor("the all-type results", () -> rowTexts(results(screen, 0)).contains("王医生谈脾胃"));
        ViewPager pager = screen.findViewById(R.id.vp_channel);

        // Tapping the columns group header on the all-type page moves the pager to page 4.
        tapRowText(results(screen, 0), "专栏");
        assertEquals(4, pager.getCurrentItem());
        waitFor("the columns", () -> results(screen, 4) != null && rowTexts(results(screen, 4)).contains("王医生谈脾胃"));
        // The columns page lists only columns, not the live item that matches the same word.
        assertFalse(rowTexts(results(screen, 4)).contains("脾胃调理公开课"));

        pager.setCurrentItem(5);
        waitFor("the lives", () -> results(screen, 5) != null && rowTexts(results(screen, 5)).contains("脾胃调理公开课"));
        assertFalse(rowTexts(results(screen, 5)).contains("王医生谈脾胃"));
    }

    @Test
    public void theArticleTabSortsByReadsOrNewestEitherWay() {
        SearchActivity screen = open();
        ViewPager pager = screen.findViewById(R.id.vp_channel);
        // Page 1 is selected before searching, so the articles page is the one that loads.
        pager.setCurrentItem(1);
        search(screen, "中");
        Fragment articles = ((SearchFragmentAdapter) pager.getAdapter()).getFragment(1);
        waitFor("the articles", () -> results(screen, 1) != null && rowTexts(results(screen, 1)).contains("失眠的中医调理"));
        assertTrue(order(screen).indexOf("认识常用中药") < order(screen).indexOf("失眠的中医调理"));

        // Each tap on a sort control flips its direction: time goes newest first and then oldest
        // first, and reads go most read first and then least read. The expected orders make 认识常用中药
        // the older and more-read of the two articles.
        articles.getView().findViewById(R.id.ll_time).performClick();
        waitFor("the newest first", () -> order(screen).indexOf("失眠的中医调理") < order(screen).indexOf("认识常用中药"));
        articles.getView().findViewById(R.id.ll_time).performClick();
        waitFor("the oldest first", () -> order(screen).indexOf("认识常用中药") < order(screen).indexOf("失眠的中医调理"));
        articles.getView().findViewById(R.id.ll_hot).performClick();
        waitFor("the most read first", () -> order(screen).indexOf("认识常用中药") < order(screen).indexOf("失眠的中医调理"));
        articles.getView().findViewById(R.id.ll_hot).performClick();
        waitFor("the least read first", () -> order(screen).indexOf("失眠的中医调理") < order(screen).indexOf("认识常用中药"));
    }

    /**
     * Returns the articles page's row text; comparing the indexOf positions of two titles gives
     * their order.
     */
    private static String order(SearchActivity screen) {
        return rowTexts(results(screen, 1));
    }

    @Test
    public void anEmptySearchIsRefusedWithTheAppsMessage() {
        SearchActivity screen = open();
        int before = server.records("hotWord").size();
        // Whitespace alone is refused: a toast appears, the recommendation area stays, and no
        // hotWord record is added.
        search(screen, "   ");
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recommend_layout).getVisibility());
        assertEquals(before, server.records("hotWord").size());
    }
}
