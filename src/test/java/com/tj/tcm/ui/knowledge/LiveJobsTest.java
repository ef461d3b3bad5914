/*
 * Tests live content: the live home and its tag pages, the knowledge tab's live and column pages,
 * the live room with guest speeches and viewer comments, the membership prompt for a charged live,
 * and playback of a replay at a kept position. Each test starts logged in, and before it
 * Screens.freshVideoPositions runs, so a kept position seen by a test is only one that test set.
 * Screens helpers find the page a pager shows, a row by its text and the next started intent.
 * Pages are waited for because their data comes from the test server asynchronously.
 */
package com.tj.tcm.ui.knowledge;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.tj.base.av.utils.VideoSpUtil;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.knowledge.activity.KnowledgeLiveActivity;
import com.tj.tcm.ui.knowledge.activity.LiveHomeActivity;
import com.tj.tcm.ui.knowledge.fragment.ColumnFragment;
import com.tj.tcm.ui.knowledge.fragment.LiveFragment;
import com.tj.tcm.ui.knowledge.fragment.LiveInteractiveFragment;
import com.tj.tcm.ui.knowledge.fragment.LiveListFragment;
import com.tj.tcm.ui.knowledge.fragment.LiveRoomFragment;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.ui.mine.activity.OpenMemberActivity;
import com.tj.tcm.vo.ContentVo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tj.tcm.ui.knowledge.Screens.app;
import static com.tj.tcm.ui.knowledge.Screens.count;
import static com.tj.tcm.ui.knowledge.Screens.inRow;
import static com.tj.tcm.ui.knowledge.Screens.nextStarted;
import static com.tj.tcm.ui.knowledge.Screens.shownPage;
import static com.tj.tcm.ui.knowledge.Screens.withText;

/** Lives by tag, the live room and its interaction, entry to a charged live (isLiveroomPower). */
@Config(qualifiers = "h1500dp")
public class LiveJobsTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        // Screens.logIn runs before Screens.freshVideoPositions.
        Screens.logIn();
        Screens.freshVideoPositions();
    }

    /** HomeFragment's "直播" entry opens the live home with no extras; picks the tag's page. */
    private static View liveTagPage(LiveHomeActivity home, String tag, String title) {
        // Tags come from the server, so the tag row is clicked only once it exists.
        waitFor("the tags", () -> withText(home.findViewById(R.id.rv_tab), tag) != null);
        withText(home.findViewById(R.id.rv_tab), tag).performClick();
        waitFor("the lives tagged " + tag, () -> {
            Fragment page = shownPage(home, LiveListFragment.class);
            // The page must belong to the tag just picked and show the expected title; until then
            // the page shown may still be another tag's.
            return page != null && tag.equals(page.getArguments().getString("channelName"))
                    && withText(page.getView(), title) != null;
        });
        return shownPage(home, LiveListFragment.class).getView();
    }

    @Test
    public void freeLiveOpensItsRoomWhereAViewerComments() {
        LiveHomeActivity home = Robolectric.buildActivity(LiveHomeActivity.class,
                new Intent(app(), LiveHomeActivity.class)).setup().get();
        View page = liveTagPage(home, "养生", "脾胃调理公开课");
        // A live of another tag is absent from this tag's page.
        assertNull("only the lives of the tag", withText(page, "冬病夏治专题（会员）"));
        inRow(page, "脾胃调理公开课", R.id.rl_parent).performClick();
        // The intent the row started, kept so the same room can be opened twice.
        Intent room = nextStarted();
        KnowledgeLiveActivity live = Robolectric.buildActivity(KnowledgeLiveActivity.class, room).setup().get();
        waitFor("the guests' speeches", () -> {
            Fragment f = shownPage(live, LiveRoomFragment.class);
            return f != null && withText(f.getView(), "大家好，今天我们聊聊脾胃。") != null;
        });
        String speeches = texts(shownPage(live, LiveRoomFragment.class).getView());
        // Each speech appears exactly once, so the speeches are not listed twice.
        assertEquals(speeches, 1, count(speeches, "大家好，今天我们聊聊脾胃。"));
        assertEquals(speeches, 1, count(speeches, "饮食要规律，少食生冷。"));

        ((TabLayout) live.findViewById(R.id.tl_channel)).getTabAt(1).select();
        waitFor("the interaction", () -> shownPage(live, LiveInteractiveFragment.class) != null);
        View talk = shownPage(live, LiveInteractiveFragment.class).getView();
        ((EditText) talk.findViewById(R.id.et_comment_content)).setText("老师讲得真好");
        talk.findViewById(R.id.tv_comment_send).performClick();
        // The input is cleared only once the comment has been sent.
        waitFor("the comment sent", () -> ((EditText) talk.findViewById(R.id.et_comment_content)).getText().length() == 0);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The comment is stored with contentType "3", the type this room sends.
        assertEquals("3", server.records("comment").get(0).get("contentType").getAsString());

        // Reopens the same room from the same intent; the comment must now come from the server's
        // list.
        KnowledgeLiveActivity again = Robolectric.buildActivity(KnowledgeLiveActivity.class, room).setup().get();
        ((TabLayout) again.findViewById(R.id.tl_channel)).getTabAt(1).select();
        waitFor("the comment listed", () -> {
            Fragment f = shownPage(again, LiveInteractiveFragment.class);
            return f != null && texts(f.getView()).contains("老师讲得真好");
        });
    }

    @Test
    public void theKnowledgeTabListsLivesAndColumnsByTag() {
        // HomeFragment opens the main screen on a tab with the int extra selectPosition.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("selectPosition", 1)).setup().get();
        TabLayout channels = main.findViewById(R.id.tl_channel);
        // The knowledge tab has 5 channel tabs; tab 3 holds lives and tab 4 columns.
        waitFor("the knowledge channels", () -> channels.getTabCount() == 5);
        channels.getTabAt(3).select();
        waitFor("the lives", () -> shownPage(main, LiveFragment.class) != null
                && texts(shownPage(main, LiveFragment.class).getView()).contains("冬病夏治专题（会员）"));
        String lives = texts(shownPage(main, LiveFragment.class).getView());
        // Tag order begins with the all tag and then the server's tags in order.
        assertTrue(lives, lives.startsWith("全部\n养生\n名医\n"));
        channels.getTabAt(4).select();
        waitFor("the columns", () -> shownPage(main, ColumnFragment.class) != null
                && texts(shownPage(main, ColumnFragment.class).getView()).contains("中医基础三十讲"));
        assertTrue(texts(shownPage(main, ColumnFragment.class).getView()).startsWith("全部\n中医基础\n名医讲堂\n"));
    }

    /** Waits for the membership prompt and answers it with the button. */
    private static void answerMembershipPrompt(Dialog before, int button) {
        // Passing the dialog seen before lets the wait tell a new prompt from an earlier one; null
        // accepts any showing dialog.
        waitFor("the membership prompt", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("需要购买VIP套餐"));
        // Nothing is opened while the prompt is waiting for an answer.
        assertNull(nextStarted());
        prompt.findViewById(button).performClick();
    }

    @Test
    public void chargedLiveAsksANonMemberToBuyMembership() {
        LiveHomeActivity home = Robolectric.buildActivity(LiveHomeActivity.class,
                new Intent(app(), LiveHomeActivity.class)).setup().get();
        View page = liveTagPage(home, "名医", "冬病夏治专题（会员）");
        inRow(page, "冬病夏治专题（会员）", R.id.rl_parent).performClick();
        answerMembershipPrompt(null, R.id.tv_right);
        // Accepting the prompt opens the membership purchase screen.
        assertEquals(OpenMemberActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A banner of the live goes through Navigate, which asks the same; declining opens nothing.
        ContentVo banner = new ContentVo();
        banner.setId("2");
        banner.setContentType("3");
        banner.setCharge(true);
        Navigate.enterDetailActivity(home, banner);
        // The first prompt is passed as the one to skip, and tv_left declines.
        answerMembershipPrompt(ShadowDialog.getLatestDialog(), R.id.tv_left);
        assertNull(nextStarted());
    }

    /** The live screen as Navigate.startKnowledgeLiveActivity and the live rows open it. */
    private static KnowledgeLiveActivity openLive(String id) {
        KnowledgeLiveActivity live = Robolectric.buildActivity(KnowledgeLiveActivity.class,
                new Intent(app(), KnowledgeLiveActivity.class).putExtra("REAL_ID", id)).setup().get();
        // The player is added to the container once the live data has come, so the test waits for
        // it.
        waitFor("the player", () -> ((ViewGroup) live.findViewById(R.id.rl_video_container)).getChildCount() > 0);
        return live;
    }

    @Test
    public void replayResumesAtTheKeptPositionWhileAComingLiveDoesNotPlayYet() {
        // Keeps 125000 ms for the replay's video URL; 125 s is 2 min 5 s, shown as "02:05".
        VideoSpUtil.getInstance(app()).setVideoKeyAndValue(server.getUrl() + "/files/live3.mp4", 125000);
        KnowledgeLiveActivity replay = openLive("3");
        View play = replay.findViewById(R.id.iv_player_video);
        play.performClick();
        // Tapping play hides the play button and starts the player.
        assertEquals(View.GONE, play.getVisibility());
        View player = ((ViewGroup) replay.findViewById(R.id.rl_video_container)).getChildAt(0);
        assertEquals("02:05", ((TextView) player.findViewById(R.id.current)).getText().toString());

        KnowledgeLiveActivity coming = openLive("1");
        coming.findViewById(R.id.iv_player_video).performClick();
        // For a live that has not started, the play button stays visible.
        assertEquals(View.VISIBLE, coming.findViewById(R.id.iv_player_video).getVisibility());
    }
}
