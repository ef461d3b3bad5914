/*
 * Robolectric tests for the knowledge columns, built on AppTestBase and the Screens helpers, that
 * open activities the way their entry points do and follow each started intent by building the
 * next activity. A free column is subscribed from its detail and cancelled in the user's
 * subscriptions, with the server's "subscribe" records checked. A paid column whose payment is
 * cancelled stays locked except for its trial item. An expert's column list holds only that
 * expert's columns. The tall screen qualifier lets lists lay out more rows, so rows can be found
 * by their text without scrolling.
 */
package com.tj.tcm.ui.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.activity.ColumnDetailActivity;
import com.tj.tcm.ui.knowledge.activity.ColumnHomeActivity;
import com.tj.tcm.ui.knowledge.activity.ColumnListActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeDetailActivity;
import com.tj.tcm.ui.mine.activity.MineSubscribeActivity;
import com.tj.tcm.ui.knowledge.fragment.ColumnListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tj.tcm.ui.knowledge.Screens.app;
import static com.tj.tcm.ui.knowledge.Screens.inRow;
import static com.tj.tcm.ui.knowledge.Screens.nextStarted;
import static com.tj.tcm.ui.knowledge.Screens.shownPage;
import static com.tj.tcm.ui.knowledge.Screens.withText;

/** Columns by tag, a column's detail, free subscribe and cancel, buying a paid column. */
@Config(qualifiers = "h1500dp")
public class ColumnJobsTest extends AppTestBase {

    @Before
    public void logIn() {
        // Every test starts logged in.
        Screens.logIn();
    }

    private ColumnDetailActivity openDetailFromHome(String tag, String title) {
        // HomeFragment's "专栏" entry opens the column home with no extras.
        ColumnHomeActivity home = Robolectric.buildActivity(ColumnHomeActivity.class,
                new Intent(app(), ColumnHomeActivity.class)).setup().get();
        // The tag row fills in asynchronously, so the test waits until the wanted tag is there.
        waitFor("the tags", () -> withText(home.findViewById(R.id.rv_tab), tag) != null);
        withText(home.findViewById(R.id.rv_tab), tag).performClick();
        waitFor("the columns tagged " + tag, () -> {
            Fragment page = shownPage(home, ColumnListFragment.class);
            // Checking the page's channelName keeps a page left over from another tag from passing
            // the wait.
            return page != null && page.getArguments().getString("channelName").equals(tag)
                    && withText(page.getView(), title) != null;
        });
        View page = shownPage(home, ColumnListFragment.class).getView();
        // "中医基础三十讲" belongs to the 专家专栏 channel in the paid test, so it must be absent under
        // another tag.
        assertNull("only the columns of the tag", withText(page, "中医基础三十讲"));
        // The click goes to the row's ll_parent container found through the row's title.
        inRow(page, title, R.id.ll_parent).performClick();
        Intent detail = nextStarted();
        // Robolectric does not start the activity itself, so the detail is built from the recorded
        // intent.
        return Robolectric.buildActivity(ColumnDetailActivity.class, detail).setup().get();
    }

    @Test
    public void freeColumnIsSubscribedFromTheColumnHomeAndCancelledInMySubscriptions() {
        ColumnDetailActivity detail = openDetailFromHome("名医讲堂", "王医生谈脾胃");
        waitFor("the detail", () -> screen(detail).contains("+ 免费订阅"));
        assertTrue(screen(detail).contains("失眠的中医调理"));
        // "0已订阅" and later "1已订阅" show the subscriber count before and after subscribing.
        assertTrue(screen(detail).contains("0已订阅"));

        detail.findViewById(R.id.tv_pay).performClick();
        waitFor("the subscription", () -> screen(detail).contains("1已订阅"));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已订阅", ((TextView) detail.findViewById(R.id.tv_pay)).getText().toString());
        // A second tap on "已订阅" is refused, and the server still holds one subscription.
        detail.findViewById(R.id.tv_pay).performClick();
        assertEquals("您已经订阅过了，无需重复订阅", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("subscribe").size());

        // MineFragment's "我的订阅" opens the list with no extras; 编辑 shows the delete buttons.
        MineSubscribeActivity mine = Robolectric.buildActivity(MineSubscribeActivity.class,
                new Intent(app(), MineSubscribeActivity.class)).setup().get();
        waitFor("my subscriptions", () -> screen(mine).contains("王医生谈脾胃"));
        mine.findViewById(R.id.tv_right).performClick();
        mine.findViewById(R.id.view_delete).performClick();
        waitFor("the cancellation", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen(mine).contains("王医生谈脾胃"));
        // Deleting in the list also removes the server's record.
        assertEquals(0, server.records("subscribe").size());
    }

    @Test
    public void paidColumnLeftUnpaidStaysLockedExceptItsTrialItem() {
        // KnowledgeRecommendFragment's "more" of a column row opens the list with its channel.
        Bundle extras = new Bundle();
        extras.putString("channelName", "专家专栏");
        // The list is opened for this channel, so only its columns appear.
        extras.putString("channelId", "102");
        ColumnListActivity list = Robolectric.buildActivity(ColumnListActivity.class,
                new Intent(app(), ColumnListActivity.class).putExtra("initValues", extras)).setup().get();
        waitFor("the columns", () -> withText(list.getWindow().getDecorView(), "中医基础三十讲") != null);
        inRow(list.getWindow().getDecorView(), "中医基础三十讲", R.id.ll_parent).performClick();
        ColumnDetailActivity detail = Robolectric.buildActivity(ColumnDetailActivity.class, nextStarted()).setup().get();
        waitFor("the detail", () -> screen(detail).contains("+ 付费订阅"));
        // The paid price shows on the detail before subscribing.
        assertTrue(screen(detail).contains("¥19.90"));

        detail.findViewById(R.id.tv_pay).performClick();
        waitFor("the pay dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Screen text joins each label with a line break, so the dialog lists both payment methods
        // and then the confirm button.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付宝支付\n微信支付\n确认支付\n"));
        // The dialog's confirm button shares the id tv_pay with the detail's button but is looked
        // up in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        waitFor("the payment's end", () -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", server.records("payOrder").get(server.records("payOrder").size() - 1).get("status").getAsString());
        // A cancelled payment leaves the button offering the paid subscription.
        assertEquals("+ 付费订阅", ((TextView) detail.findViewById(R.id.tv_pay)).getText().toString());

        inRow(detail.getWindow().getDecorView(), "五行生克精讲", R.id.ll_parent).performClick();
        // A locked item shows the toast and starts nothing, which the null intent confirms.
        assertEquals("该专栏为付费专栏，请您先订阅后方可阅读", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        inRow(detail.getWindow().getDecorView(), "阴阳学说入门", R.id.ll_parent).performClick();
        Intent trial = nextStarted();
        assertEquals(KnowledgeDetailActivity.class.getName(), trial.getComponent().getClassName());
        // The trial item opens the knowledge detail with its content id "31" in the nested
        // "initValues" bundle.
        assertEquals("31", trial.getBundleExtra("initValues").getString("contentId"));
    }

    @Test
    public void anExpertsColumnListHoldsOnlyTheirColumns() {
        // ExpertDetailsActivity's "more" of its columns opens the list with the expert's id.
        Bundle extras = new Bundle();
        // Opened with only an expert id, the list keeps that expert's columns and leaves out the
        // column seen under 名医讲堂.
        extras.putString("expertId", "2");
        ColumnListActivity list = Robolectric.buildActivity(ColumnListActivity.class,
                new Intent(app(), ColumnListActivity.class).putExtra("initValues", extras)).setup().get();
        waitFor("the expert's columns", () -> withText(list.getWindow().getDecorView(), "中医基础三十讲") != null);
        assertNull(withText(list.getWindow().getDecorView(), "王医生谈脾胃"));
    }
}
