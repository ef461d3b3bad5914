/*
 * Tests the home feed on MainActivity's home tab, the "more" list that a channel header opens, and
 * WebDetailActivity, using the row helpers from MainActivityTest. openHome logs in, builds
 * MainActivity and waits until the home list has rows. The tests then check the rows' view holder
 * classes and text and the intents that taps start. Some tests clear a server table ("banner",
 * "homeColumn") before or after the feed loads to produce empty answers. The web detail tests pass
 * the address as "url" in the "initValues" bundle.
 */
package com.tj.tcm.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicAdvertisingViewHolder;
import com.tj.tcm.publicViewHolder.PublicArticleTextViewHolder;
import com.tj.tcm.publicViewHolder.PublicAudioViewHolder;
import com.tj.tcm.publicViewHolder.PublicCircleViewHolder;
import com.tj.tcm.publicViewHolder.PublicColumnViewHolder;
import com.tj.tcm.publicViewHolder.PublicExpertViewHolder;
import com.tj.tcm.publicViewHolder.PublicFunctionViewHolder;
import com.tj.tcm.publicViewHolder.PublicHealthServiceViewHolder;
import com.tj.tcm.publicViewHolder.PublicHospitalViewHolder;
import com.tj.tcm.publicViewHolder.PublicLiveViewHolder;
import com.tj.tcm.publicViewHolder.PublicVideoViewHolder;
import com.tj.tcm.ui.home.viewholder.HomeBannerViewHolder;
import com.tj.tcm.ui.home.viewholder.HomeChannelMoreViewHolder;
import com.tj.tcm.ui.interactive.expert.ExpertHomeActivity;
import com.tj.tcm.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.tj.tcm.ui.main.MainActivityTest.loggedIn;
import static com.tj.tcm.ui.main.MainActivityTest.nextStarted;
import static com.tj.tcm.ui.main.MainActivityTest.rowTexts;
import static com.tj.tcm.ui.main.MainActivityTest.row;
import static com.tj.tcm.ui.main.MainActivityTest.rowKinds;
import static com.tj.tcm.ui.main.MainActivityTest.tapRowText;
import static com.tj.tcm.ui.main.MainActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed from /client/getHomePageData, its "more" lists and WebDetailActivity. */
public class HomeJobsTest extends AppTestBase {

    /**
     * The fragment is looked up through MainActivityTest.tab on each call, and the list it returns
     * fills asynchronously.
     */
    private static RecyclerView homeList(Activity main) {
        return tab(main, HomeFragment.class).findViewById(R.id.rv_list);
    }

    private static Activity openHome() {
        loggedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first feed response arrives asynchronously. A non-zero item count means it has been
        // bound before any test inspects the rows.
        waitFor("the home feed", () -> homeList(main).getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void homeFeedShowsARowOfEveryKindTheServerSends() {
        Activity main = openHome();
        RecyclerView list = homeList(main);
        List<Class<?>> kinds = rowKinds(list);
        // rowKinds yields one class per bound row, so equal sizes mean every adapter item got a
        // view holder.
        assertEquals(list.getAdapter().getItemCount(), kinds.size());
        // The banner must lead and the function entries come second. The set comparison then
        // demands exactly these thirteen holder kinds, no fewer and no others, without fixing the
        // order of the rest.
        assertEquals(HomeBannerViewHolder.class, kinds.get(0));
        assertEquals(PublicFunctionViewHolder.class, kinds.get(1));
        assertEquals(new HashSet<Class<?>>(Arrays.asList(HomeBannerViewHolder.class, PublicFunctionViewHolder.class,
                HomeChannelMoreViewHolder.class, PublicArticleTextViewHolder.class, PublicColumnViewHolder.class,
                PublicLiveViewHolder.class, PublicAdvertisingViewHolder.class, PublicVideoViewHolder.class,
                PublicAudioViewHolder.class, PublicExpertViewHolder.class, PublicHospitalViewHolder.class,
                PublicCircleViewHolder.class, PublicHealthServiceViewHolder.class)), new HashSet<>(kinds));
        // Each expected string is checked on its own, and the failure message carries the whole
        // rendered text, so a miss shows what was actually on screen.
        String shown = rowTexts(list);
        for (String s : new String[]{"养生文章", "春季养生：养肝为先", "直播讲座", "脾胃调理公开课", "专家专栏", "王医生谈脾胃",
                "精彩视频", "八段锦跟练", "养生音频", "节气养生音频：立春", "名医推荐", "王建国", "医疗机构", "北京中医医院",
                "健康圈子", "养生交流圈", "健康服务", "¥128.00"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
    }

    @Test
    public void withoutBannersTheEntriesLeadAndARefreshReplacesTheRows() {
        // The banner table is cleared before the screen opens, so the very first response has no
        // banners and the function row leads.
        server.clear("banner");
        Activity main = openHome();
        RecyclerView list = homeList(main);
        assertEquals(PublicFunctionViewHolder.class, rowKinds(list).get(0));
        // The count is kept so the refresh can be shown to replace the rows. Appending would raise
        // the count.
        int rows = list.getAdapter().getItemCount();

        SwipeRefreshLayout refresh = tab(main, HomeFragment.class).findViewById(R.id.swipe_refresh);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitFor("the refresh to end", () -> !refresh.isRefreshing());
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(PublicFunctionViewHolder.class, rowKinds(list).get(0));
    }

    @Test
    public void aRefreshThatFindsNothingLeavesAnEmptyListThatStillScrolls() {
        Activity main = openHome();
        RecyclerView list = homeList(main);
        // The column table is cleared only after the feed has loaded, so the first load still
        // fills the list and only the refresh gets an empty answer.
        server.clear("homeColumn");
        SwipeRefreshLayout refresh = tab(main, HomeFragment.class).findViewById(R.id.swipe_refresh);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitFor("the refresh to end", () -> !refresh.isRefreshing());
        // Scrolling one full height on the emptied list must not throw, and zero children shows
        // the old rows are gone.
        list.scrollBy(0, list.getHeight());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void moreOnAChannelOpensItsWholeListOfThatKind() {
        Activity main = openHome();
        tapRowText(homeList(main), "名医推荐");
        Intent intent = nextStarted();
        assertEquals(HomeMoreListActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries channelType 7 in its "initValues" bundle, and the more list built
        // from that intent shows the channel's experts and its title.
        assertEquals(7, intent.getBundleExtra("initValues").getInt("channelType"));

        Activity more = Robolectric.buildActivity(HomeMoreListActivity.class, intent).setup().get();
        waitFor("the experts of the channel", () -> screen(more).contains("李秀兰"));
        assertTrue(screen(more).contains("王建国"));
        assertTrue(screen(more).contains("名医推荐"));
        more.findViewById(R.id.tv_right).performClick();
        assertEquals(ExpertHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anAdvertisingRowOpensItsLinkInWebDetail() {
        Activity main = openHome();
        RecyclerView list = homeList(main);
        List<Class<?>> kinds = rowKinds(list);
        // indexOf finds the first advertising row. Its iv_photo image is what takes the click that
        // opens the link.
        row(list, kinds.indexOf(PublicAdvertisingViewHolder.class)).itemView.findViewById(R.id.iv_photo).performClick();
        Intent intent = nextStarted();
        assertEquals(WebDetailActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getBundleExtra("initValues").getString("url");
        // The link is built on the test server's base URL, so the address comes from the feed
        // data.
        assertEquals(server.getUrl() + "/share/content/1", url);

        Activity web = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertFalse(web.isFinishing());
    }

    /**
     * Wraps the url in an "initValues" bundle, the shape Screens.page also builds, and runs the
     * screen through setup.
     */
    private Activity openWebDetail(String url) {
        Bundle values = new Bundle();
        values.putString("url", url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class).putExtra("initValues", values);
        return Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
    }

    @Test
    public void webDetailFollowsLinksOfItsSiteAndSendsOtherSitesToTheBrowser() {
        WebView view = openWebDetail(server.getUrl() + "/share/content/1").findViewById(R.id.webview);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A link on the same server is handled in place: the method returns true and the same web
        // view loads it.
        assertTrue(client.shouldOverrideUrlLoading(view, server.getUrl() + "/share/content/2"));
        assertEquals(server.getUrl() + "/share/content/2", shadowOf(view).getLastLoadedUrl());
        // A link to another site also returns true, but the last loaded URL stays unchanged. An
        // ACTION_VIEW intent with that link is started instead.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.outside.example/page"));
        assertEquals(server.getUrl() + "/share/content/2", shadowOf(view).getLastLoadedUrl());
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.outside.example/page", browser.getDataString());
    }

    @Test
    public void aPageAsksToShareAndTheShareDialogOpens() throws Exception {
        WebView view = openWebDetail(server.getUrl() + "/share/content/1").findViewById(R.id.webview);
        // The bridge is the object registered on the web view under the name "java".
        WebDetailActivity.JSBridgeInterface bridge = (WebDetailActivity.JSBridgeInterface) shadowOf(view).getJavascriptInterface("java");
        // Page script calls the bridge on a thread of its own, not on the UI thread.
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // An exception thrown on another thread would not fail the test, so it is caught into
        // failed and checked after join has waited for the call to end.
        Thread page = new Thread(() -> {
            try {
                bridge.shareToUser(server.getUrl() + "/share/content/1");
            } catch (Throwable e) {
                failed.set(e);
            }
        });
        page.start();
        page.join();
        assertNull(failed.get());
        // The dialog shows after the bridge call returns, so the test waits for it rather than
        // checking at once.
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void webDetailWithoutAnAddressSaysSoAndCloses() {
        // Built with no intent, so there is no "initValues" bundle and no url. During setup the
        // screen shows the "没有获取到数据" toast and finishes.
        Activity web = Robolectric.buildActivity(WebDetailActivity.class).setup().get();
        assertEquals("没有获取到数据", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }
}
