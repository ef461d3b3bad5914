/*
 * Tests the comment list of an article against the test server: publishing a comment, replying,
 * liking, refusing blank input, keeping a like across visits, and paging. Each test opens the list
 * the way the article screen does, through Navigate and the intent it starts. The publish and
 * reply screens are built from the intent the list started for a result, and their result is fed
 * back by hand, because Robolectric does not run that round trip on its own. Comments the tests
 * need beforehand are posted straight to the server over HTTP, so the list has data before it
 * opens.
 */
package com.tj.tcm.ui.knowledge;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.knowledge.activity.CommentListActivity;
import com.tj.tcm.ui.knowledge.activity.PublishCommentActivity;
import com.tj.tcm.ui.knowledge.activity.PublishReplyCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tj.tcm.ui.knowledge.Screens.nextStarted;
import static org.robolectric.Shadows.shadowOf;

/** The comment list of an article, publishing a comment and a reply, liking a comment. */
@Config(qualifiers = "h1500dp")
public class CommentJobsTest extends AppTestBase {

    /**
     * Plain activity used only as the context for Navigate, so the intent it starts can be picked
     * up by nextStarted.
     */
    private Activity host;

    @Before
    public void logIn() {
        Screens.logIn();
        // Recreated before each test, after Screens.logIn.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The comment list as the article screen opens it (Navigate.enterCommentActivity). */
    private CommentListActivity openList(String id, String type) {
        Navigate.enterCommentActivity(host, id, type);
        // Builds the list from the very intent Navigate started, so its extras are the ones the
        // app sends.
        return Robolectric.buildActivity(CommentListActivity.class, nextStarted()).setup().get();
    }

    private static RecyclerView list(Activity a) {
        return findRecycler(a.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null when
     * the tree has none.
     */
    private static RecyclerView findRecycler(android.view.View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Opens the screen the list started for a result, lets it send, and hands its result back. */
    private void publishFrom(Activity list, Class<? extends Activity> screen, int inputId, int sendId, String text) {
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        // Fails early when the list opened a different screen than the one expected.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity publish = Robolectric.buildActivity(screen, started).setup().get();
        ((EditText) publish.findViewById(inputId)).setText(text);
        publish.findViewById(sendId).performClick();
        // Only a finished screen has set its result, so the result is read after this wait.
        waitFor("the screen to close", publish::isFinishing);
        // Hands the result to the list as if the publish screen had returned, which is what lets
        // the list show the new entry.
        shadowOf(list).receiveResult(started, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
    }

    @Test
    public void commentReplyAndLikeShowInTheList() {
        CommentListActivity list = openList("1", "1");
        // The list starts empty: nothing has been posted for article 1 in this test.
        waitFor("the empty list", () -> screen(list).contains("暂无数据"));

        list.findViewById(R.id.ll_publish_comment).performClick();
        publishFrom(list, PublishCommentActivity.class, R.id.et_content, R.id.tv_commit, "写得很好");
        waitFor("the new comment", () -> screen(list).contains("写得很好"));
        // The new row also carries the author's name, which comes from member 1's record on the
        // server.
        assertTrue(screen(list).contains("张三"));

        list(list).getChildAt(0).findViewById(R.id.tv_reply).performClick();
        publishFrom(list, PublishReplyCommentActivity.class, R.id.et_reply_content, R.id.tv_send_reply, "谢谢支持");
        waitFor("the reply", () -> screen(list).contains("谢谢支持"));
        // The reply is shown with the quoted original comment; on failure the message prints the
        // whole screen text.
        assertTrue(screen(list), screen(list).contains("@张三:写得很好"));

        list(list).getChildAt(0).findViewById(R.id.ll_zan).performClick();
        waitFor("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((android.widget.TextView) list(list).getChildAt(0).findViewById(R.id.tv_zan_num)).getText().toString());
        // Exactly one like reached the server, so the click was sent once.
        assertEquals(1, server.records("commentTop").size());
    }

    /** Member 1 comments on article 1 through the server, as another screen of the app would. */
    private void postComment(String text) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getUrl() + "/zyy/client/addCommentData").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("memberId=1&realId=1&contentType=1&comment=" + java.net.URLEncoder.encode(text, "UTF-8")).getBytes("UTF-8"));
        // The server's JSON answer must report success before the test goes on.
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"suc\":\"1\""));
    }

    @Test
    public void blankCommentOrReplyIsRefusedWithTheAppsMessage() throws Exception {
        postComment("第一条");
        CommentListActivity list = openList("1", "1");
        waitFor("the comment", () -> screen(list).contains("第一条"));

        list.findViewById(R.id.ll_publish_comment).performClick();
        Activity publish = Robolectric.buildActivity(PublishCommentActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("   ");
        publish.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // A refused comment keeps the screen open.
        assertFalse(publish.isFinishing());

        list(list).getChildAt(0).findViewById(R.id.tv_reply).performClick();
        Activity reply = Robolectric.buildActivity(PublishReplyCommentActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The reply is sent with its field left empty.
        reply.findViewById(R.id.tv_send_reply).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
        // Only the comment posted directly exists, so neither blank entry reached the server.
        assertEquals(1, server.records("comment").size());
    }

    @Test
    public void aCommentLikedBeforeShowsLikedAndIsNotSentAgain() throws Exception {
        postComment("第一条");
        CommentListActivity first = openList("1", "1");
        waitFor("the comment", () -> screen(first).contains("第一条"));
        list(first).getChildAt(0).findViewById(R.id.ll_zan).performClick();
        waitFor("the like", () -> server.records("commentTop").size() == 1);

        // A second visit to the same article, which must take the liked state from the server.
        CommentListActivity again = openList("1", "1");
        waitFor("the comment", () -> screen(again).contains("第一条"));
        android.view.View row = list(again).getChildAt(0);
        assertTrue(row.findViewById(R.id.view_zan).isSelected());
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_zan_num)).getText().toString());
        row.findViewById(R.id.ll_zan).performClick();
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        // The repeated click is answered locally, and the server still holds only the first like.
        assertEquals(1, server.records("commentTop").size());
    }

    @Test
    public void aCommentByAMemberWithoutAPortraitIsListed() throws Exception {
        // Clears member 1's portrait URL, so the row must be drawn without an image address.
        server.set("member", "id", "1", "resourceUrl", null);
        postComment("第一条");
        CommentListActivity list = openList("1", "1");
        waitFor("the comment", () -> screen(list).contains("第一条"));
    }

    @Test
    public void theNextPageContinuesAfterTheFirstWithoutRepeats() throws Exception {
        // 21 comments, one more than the 20 rows the first page shows.
        for (int i = 1; i <= 21; i++) {
            postComment("评论" + i + "号");
        }
        CommentListActivity list = openList("1", "1");
        waitFor("the first page", () -> screen(list).contains("评论21号"));
        RecyclerView rv = list(list);
        // 20 comments plus one footer row.
        assertEquals(20 + 1, rv.getAdapter().getItemCount());
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Scrolling to the footer asks for the next page.
        waitFor("the second page", () -> rv.getAdapter().getItemCount() > 20 + 1);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // The trailing newline makes the match end right after the oldest comment's text.
        waitFor("the oldest comment", () -> screen(list).contains("评论1号\n"));
        // After both pages: 21 comments and the footer, so no row of the first page was added
        // again.
        assertEquals("the 21 comments and the footer", 21 + 1, rv.getAdapter().getItemCount());
    }
}
