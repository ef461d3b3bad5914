/*
 * Robolectric tests for the common questions: the home list and its tag group, which opens a
 * tagged list, and the search screen with hot words, typed text and an empty result. The detail
 * screen loads an asset page into a WebView and talks to it through a JavaScript bridge named
 * "java". The bridge gives the answer body, accepts one like per question and sends outside links
 * to the browser. A detail opened without an id shows a toast and finishes.
 */
package com.tj.tcm.ui.interactive.qa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.InteractiveTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The common questions, by tag, searched (hot words) and in detail. */
public class QaJobsTest extends InteractiveTestBase {

    @Test
    public void homeListsTheQuestionsAndItsTagsOpenTheTaggedList() {
        QaHomeActivity home = open(QaHomeActivity.class, new Intent(app(), QaHomeActivity.class));
        waitForText(home, "艾灸多久做一次合适？");
        assertTrue(screen(home).contains("感冒了可以喝姜汤吗？"));
        // The tag group loads apart from the question list, so it gets its own wait.
        waitForText(home.findViewById(R.id.tvg_hot_words), "常见问题");
        tapText(home.findViewById(R.id.tvg_hot_words), "常见问题");
        QaListActivity tagged = follow(QaListActivity.class);
        waitForText(tagged, "艾灸多久做一次合适？");
        assertTrue(screen(tagged).contains("感冒了可以喝姜汤吗？"));
        click(home.findViewById(R.id.ll_search));
        // Only checks that the search screen was started; that screen is tested separately.
        started(QaSearchActivity.class);
    }

    @Test
    public void searchByHotWordOrTypedTextAndNothingFound() {
        QaSearchActivity search = open(QaSearchActivity.class, new Intent(app(), QaSearchActivity.class));
        View hot = search.findViewById(R.id.gv_hots);
        waitForText(hot, "艾灸");
        assertTrue(texts(hot).contains("感冒"));
        tapText(hot, "艾灸");
        View results = search.findViewById(R.id.container_view);
        waitForText(results, "艾灸多久做一次合适？");
        assertFalse(texts(results).contains("感冒了可以喝姜汤吗？"));
        // After a search the hot-word section is hidden and the results take its place.
        assertFalse(search.findViewById(R.id.ll_hot).isShown());

        EditText box = search.findViewById(R.id.et_search);
        // Pressing the keyboard's search key on an empty box is rejected with a toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", lastToast());
        box.setText("拔罐");
        // The user tapped into the search box to type.
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.et_search));
        click(search.findViewById(R.id.tv_search));
        waitFor("the empty result", () -> search.findViewById(R.id.ll_empty_result).isShown());
        // The typed word is stored on the server as a hot word even though nothing matched.
        assertEquals("拔罐", server.records("qaHotWord").get(server.records("qaHotWord").size() - 1).get("word").getAsString());
    }

    @Test
    public void detailLoadsThePageWithTheAnswerAndTakesOneLike() {
        signIn();
        QaHomeActivity home = open(QaHomeActivity.class, new Intent(app(), QaHomeActivity.class));
        // The list view is looked up only after it exists in the screen's views, since reading it
        // earlier would give null.
        waitFor("the list", () -> home.findViewById(R.id.recyclerview) != null);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitForText(list, "艾灸多久做一次合适？");
        tapItem(list, "艾灸多久做一次合适？");
        QaDetailActivity detail = follow(QaDetailActivity.class);
        WebView page = detail.findViewById(R.id.webview);
        waitFor("the page", () -> "file:///android_asset/machine_answer/machine_answer_detail.html".equals(shadowOf(page).getLastLoadedUrl()));
        // The page talks to Java through the interface registered under the name "java", which the
        // test calls directly.
        QaDetailActivity.JSBridgeInterface bridge = (QaDetailActivity.JSBridgeInterface) shadowOf(page).getJavascriptInterface("java");
        assertTrue(bridge.getBody().contains("保健艾灸每周二到三次即可"));

        bridge.onClickTop("9");
        waitForToast("点赞成功");
        // After a like the page is told through addTopCount with an empty argument.
        assertEquals("javascript:addTopCount('')", shadowOf(page).getLastLoadedUrl());
        bridge.onClickTop("9");
        assertEquals("已经点过赞了", lastToast());
        // The second like is refused in the app, so the server holds one "top" record.
        assertEquals(1, server.records("top").size());

        // A link in the answer to an outside site opens in the browser, not in this page.
        forgetStarted();
        // Returning true means the WebView does not load the link itself, which the unchanged last
        // URL confirms.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.outside.example/page"));
        assertEquals("javascript:addTopCount('')", shadowOf(page).getLastLoadedUrl());
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.outside.example/page", browser.getDataString());
    }

    @Test
    public void detailWithoutAnIdCloses() {
        // An empty "initValues" bundle carries no question id.
        Intent intent = new Intent(app(), QaDetailActivity.class).putExtra("initValues", new Bundle());
        QaDetailActivity detail = open(QaDetailActivity.class, intent);
        assertEquals("没有获取到数据", lastToast());
        assertTrue(detail.isFinishing());
    }
}
