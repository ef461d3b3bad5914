/*
 * Drives the health-circle screens against the test server and checks both the UI and the records
 * the server keeps. Tests sign in as member 1 and open a screen with an intent. They tap through
 * lists, dialogs and forms, then check toasts, the screens started and server records such as
 * circleMember, payOrder, discuss, upload, discussTop and comment. member() reads membership
 * straight from the server records. posts() switches the circle home's pager so each post tab's
 * fragment can be read.
 */
package com.tj.tcm.ui.interactive.circle;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tj.base.manage.CirclePermissionManager;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.InteractiveTestBase;
import com.tj.tcm.ui.interactive.circle.activity.EditInvitationActivity;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussActivity;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussDetialActivity;
import com.tj.tcm.ui.interactive.circle.activity.HealthyCircleActivity;
import com.tj.tcm.ui.interactive.circle.activity.InvitationDetialsActivity;
import com.tj.tcm.ui.interactive.circle.activity.JoinCircleActivity;
import com.tj.tcm.ui.interactive.circle.activity.MoreCircleActivity;
import com.tj.tcm.ui.interactive.circle.activity.WantSendContentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health circles: lists and tags, joining, buying, quitting, posts, post details and likes. */
public class CircleJobsTest extends InteractiveTestBase {

    /**
     * True when some circleMember record pairs member id "1", the one signIn sets, with the given
     * circle id; both fields are compared as strings.
     */
    boolean member(String circleId) {
        return server.records("circleMember").stream().anyMatch(m -> "1".equals(m.get("memberId").getAsString())
                && circleId.equals(m.get("circleId").getAsString()));
    }

    /** The posts tab (1 all, 2 good, 3 mine) of the circle's home. */
    static View posts(WantSendContentActivity home, int tab) {
        ((ViewPager) home.findViewById(R.id.mainVp)).setCurrentItem(tab);
        // Letting the main loop run after switching pages lets the fragment manager hold the
        // page's fragment before it is looked up by the tab index.
        idle();
        return home.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    @Test
    public void circleHomeListsMyCirclesHotCirclesAndDiscussions() {
        signIn();
        HealthyCircleActivity home = open(HealthyCircleActivity.class, new Intent(app(), HealthyCircleActivity.class));
        waitForText(home, "自由讨论区");
        String shown = screen(home);
        for (String s : new String[]{"我的圈子", "(1)", "热门圈子", "+养生交流圈", "+慢病管理圈", "我参与的讨论", "#春季养生有什么讲究？#大家春天都怎么养生？"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        // A circle post must not leak into the home's discussion list; it appears later under a
        // circle's post tabs.
        assertFalse(shown.contains("每天泡脚有用吗？"));
        tapText(home, "#春季养生有什么讲究？#大家春天都怎么养生？");
        assertEquals("2", started(FreedomDiscussDetialActivity.class).getStringExtra("discussId"));
    }

    @Test
    public void moreCirclesFilterByTagAndOpenByMembership() {
        signIn();
        MoreCircleActivity more = open(MoreCircleActivity.class, new Intent(app(), MoreCircleActivity.class));
        View list = more.findViewById(R.id.container_view);
        waitForText(list, "+养生交流圈");
        assertFalse(texts(list).contains("+慢病管理圈"));
        // Tapping the "慢病" tag swaps the container's circles: only the tag's circle is shown
        // afterwards.
        tapText(more.findViewById(R.id.rv_recyclerview_one), "慢病");
        waitForText(list, "+慢病管理圈");
        assertFalse(texts(list).contains("+养生交流圈"));
        tapText(list, "+慢病管理圈");
        // Member 1 has not joined circle 2, so its row leads to the join screen instead of the
        // circle home.
        assertEquals("2", started(JoinCircleActivity.class).getStringExtra("circleId"));

        // For circle 1, which member 1 has joined, the same navigation goes straight to the circle
        // home.
        Navigate.startCircleDetialActivity(more, "1");
        assertEquals("1", started(WantSendContentActivity.class).getStringExtra("circleId"));
    }

    @Test
    public void permissionCheckOpensNothingForAnUnknownCircleAndTellsOfANetworkFault() {
        signIn();
        MoreCircleActivity more = open(MoreCircleActivity.class, new Intent(app(), MoreCircleActivity.class));
        // The queue is emptied first so the null assertion below only sees what the permission
        // check might start.
        forgetStarted();
        CirclePermissionManager.getInstance().loadNet(more, "99");
        // The check shows a dialog while it runs; its closing marks the end of the request.
        waitFor("the check to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Stopping the server makes the second check fail at the network level, which must raise a
        // toast and still start nothing.
        server.stop();
        CirclePermissionManager.getInstance().loadNet(more, "1");
        waitForToast("网络异常");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void buyingAPaidCircleLeftUnpaidDoesNotJoin() {
        signIn();
        JoinCircleActivity join = open(JoinCircleActivity.class, new Intent(app(), JoinCircleActivity.class).putExtra("circleId", "2"));
        waitForText(join, "专家带你管理慢病。");
        tapText(join, "加入圈子");
        // Circle 2 costs money, so joining opens a pay dialog instead of joining at once.
        waitFor("the pay dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        // Payment ends cancelled here; the newest payOrder must still record a circle order of
        // 9.90 left unpaid, with no membership and the join screen kept open.
        waitForToast("支付已取消");
        JsonObject order = server.records("payOrder").get(server.records("payOrder").size() - 1);
        assertEquals("circle", order.get("kind").getAsString());
        assertEquals("9.90", order.get("amount").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertFalse(member("2"));
        assertFalse(join.isFinishing());
    }

    @Test
    public void quitThenJoinAFreeCircleAgain() {
        signIn();
        WantSendContentActivity home = open(WantSendContentActivity.class, new Intent(app(), WantSendContentActivity.class).putExtra("circleId", "1"));
        waitForText(home, "养生交流圈");
        assertTrue(screen(home).contains("分享养生心得。"));
        // The right header button asks to quit; tv_right in the confirm dialog accepts.
        click(home.findViewById(R.id.ll_right));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(ask), texts(ask).contains("确定退出养生交流圈吗?"));
        click(ask.findViewById(R.id.tv_right));
        // Quitting closes the circle home and removes the membership record.
        waitFor("quitting", home::isFinishing);
        assertFalse(member("1"));

        // Now that member 1 is out of circle 1, the navigation that opened the home leads to the
        // join screen, opened with the intent the app built.
        Navigate.startCircleDetialActivity(home, "1");
        JoinCircleActivity join = follow(JoinCircleActivity.class);
        waitForText(join, "分享养生心得。");
        // Circle 1 is free, so the button joins without a pay dialog, starts the circle home and
        // closes the join screen.
        tapText(join, "加入圈子");
        assertEquals("1", started(WantSendContentActivity.class).getStringExtra("circleId"));
        assertTrue(member("1"));
        assertTrue(join.isFinishing());
    }

    @Test
    public void postWithAPictureIsUploadedSentAndListed() throws IOException {
        signIn();
        WantSendContentActivity home = open(WantSendContentActivity.class, new Intent(app(), WantSendContentActivity.class).putExtra("circleId", "1"));
        click(home.findViewById(R.id.btn_send_content));
        EditInvitationActivity edit = follow(EditInvitationActivity.class);
        // The form is checked title first, then content; each empty field gives its own toast and
        // nothing is sent.
        click(edit.findViewById(R.id.btn_send));
        assertEquals("帖子标题不能为空", lastToast());
        ((EditText) edit.findViewById(R.id.et_title)).setText("艾叶泡脚");
        click(edit.findViewById(R.id.btn_send));
        assertEquals("帖子内容不能为空", lastToast());
        ((EditText) edit.findViewById(R.id.et_content)).setText("艾叶煮水泡脚，手脚暖和。");

        RecyclerView pictures = edit.findViewById(R.id.rec_up_img);
        // The picture grid's first child is the add slot, and tapping it asks for a picture with
        // ACTION_GET_CONTENT.
        click(pictures.getChildAt(0).findViewById(R.id.fiv));
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File photo = new File(app().getCacheDir(), "foot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        Intent picked = new Intent().setData(Uri.fromFile(photo));
        // The small file written to the cache is returned as if it had been picked from the
        // gallery.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        click(edit.findViewById(R.id.btn_send));
        waitForToast("发布成功，审核通过后显示");
        assertTrue(edit.isFinishing());
        JsonObject upload = server.records("upload").get(server.records("upload").size() - 1);
        JsonObject post = server.records("discuss").get(server.records("discuss").size() - 1);
        assertEquals("艾叶泡脚", post.get("title").getAsString());
        // The post's first picture must be the url of the latest upload, so the picture is
        // uploaded before the post is sent.
        assertEquals(upload.get("url").getAsString(), post.get("pics").getAsJsonArray().get(0).getAsString());

        View all = posts(home, 1);
        waitForText(all, "艾叶泡脚");
        assertTrue(texts(all).contains("艾叶煮水泡脚，手脚暖和。"));
        // The first row of the all-posts tab holds a picture list with exactly the one uploaded
        // picture.
        RecyclerView row = (RecyclerView) ((RecyclerView) all.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(1, row.getAdapter().getItemCount());
        View mine = posts(home, 3);
        waitForText(mine, "艾叶泡脚");
        // The good tab lists the seeded post but not the new one, while the mine tab does list the
        // new one.
        View good = posts(home, 2);
        waitForText(good, "每天泡脚有用吗？");
        assertFalse(texts(good).contains("艾叶泡脚"));
    }

    @Test
    public void postDetailShowsItsCommentsTakesARepliesAndOneLike() {
        signIn();
        WantSendContentActivity home = open(WantSendContentActivity.class, new Intent(app(), WantSendContentActivity.class).putExtra("circleId", "1"));
        View all = posts(home, 1);
        waitForText(all, "每天泡脚有用吗？");
        View star = all.findViewById(R.id.tv_star_num);
        // The first tap likes the post; the second is turned away at once, and the server keeps a
        // single discussTop record.
        click(star);
        waitForToast("点赞成功");
        click(star);
        assertEquals("您已经赞过了", lastToast());
        assertEquals(1, server.records("discussTop").size());

        // The whole row is tapped, not the title view, so the row's own click opens the detail.
        tapItem(all.findViewById(R.id.recyclerview), "每天泡脚有用吗？");
        InvitationDetialsActivity detail = follow(InvitationDetialsActivity.class);
        waitForText(detail, "坚持泡脚一个月，睡眠好了很多。");
        // An empty reply is rejected before anything is sent.
        click(detail.findViewById(R.id.btn_send));
        assertEquals("评论内容不能为空", lastToast());
        ((EditText) detail.findViewById(R.id.et_reply_content)).setText("我也试试");
        click(detail.findViewById(R.id.btn_send));
        waitFor("the reply", () -> server.records("comment").stream().anyMatch(c -> "我也试试".equals(c.get("comment").getAsString())));
        // A freshly opened detail screen for post 1 must load the new reply from the server.
        InvitationDetialsActivity again = open(InvitationDetialsActivity.class, new Intent(app(), InvitationDetialsActivity.class).putExtra("id", "1"));
        waitForText(again, "我也试试");
    }
}
