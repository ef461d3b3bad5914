/*
 * Drives the knowledge video and audio screens against the test server, opening each screen the
 * way the app does and checking what it loads and hands to the players. A list is opened with the
 * channel extras a "more" link passes, a row is tapped, and the intent that tap started is built
 * into the detail screen, so each step is checked through the real navigation. Before each test
 * member 1 is logged in and VideoSpUtil's cached instance is cleared, so stored play positions
 * belong to this test's application. The tests cover the resumed video position, the audio
 * address, the like that counts once, and the wifi-only prompt.
 */
package com.tj.tcm.ui.knowledge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tj.base.av.audio.AudioPlayer;
import com.tj.base.av.utils.VideoSpUtil;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.knowledge.activity.AudioListActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeAudioActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeVodActivity;
import com.tj.tcm.ui.knowledge.activity.VideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.tj.tcm.ui.knowledge.Screens.app;
import static com.tj.tcm.ui.knowledge.Screens.inRow;
import static com.tj.tcm.ui.knowledge.Screens.nextStarted;
import static com.tj.tcm.ui.knowledge.Screens.withText;

/** Video and audio lists and details, the players given the play address, the kept play position. */
@Config(qualifiers = "h1500dp")
public class VideoAudioJobsTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        Screens.logIn();
        // Must run after the new application exists and before any VideoSpUtil call, or the first
        // getInstance would reuse an earlier test's preferences and the position stored in the
        // first test could not be read back.
        Screens.freshVideoPositions();
    }

    /** A list as KnowledgeRecommendFragment's "more" of a channel row opens it. */
    private static <T extends Activity> T openChannel(Class<T> list, String id, String name) {
        // The channel id and name travel inside a Bundle under "initValues", not as top-level
        // extras; setup() runs the lifecycle through resume, so the list starts loading at once.
        Bundle extras = new Bundle();
        extras.putString("channelName", name);
        extras.putString("channelId", id);
        return Robolectric.buildActivity(list, new Intent(app(), list).putExtra("initValues", extras)).setup().get();
    }

    /** Taps the list row showing the title and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> openRow(Activity list, String title, Class<T> screen) {
        // Rows come from the server after the screen is up, so the title must be shown before
        // inRow climbs from it; inRow would throw on a missing view.
        waitFor("the row " + title, () -> withText(list.getWindow().getDecorView(), title) != null);
        // inRow climbs from the title to the RecyclerView's child and taps the rl_parent view
        // there, which is the row itself when the row carries that id.
        inRow(list.getWindow().getDecorView(), title, R.id.rl_parent).performClick();
        // nextStarted takes the intent off Robolectric's queue, so the class check fails fast if
        // the tap opened another screen, and the detail screen is then built from the same extras
        // the list put in.
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /**
     * The same string is both the play address and the key VideoSpUtil keeps positions under, so
     * it must be built the same way each time.
     */
    private String media(String name) {
        return server.getUrl() + "/files/" + name;
    }

    @Test
    public void videoResumesAtTheKeptPositionAndAudioIsHandedItsAddress() throws Exception {
        // 90000 ms is 1 minute 30 seconds, which the player's current-time label shows as "01:30"
        // once play is tapped.
        VideoSpUtil.getInstance(app()).setVideoKeyAndValue(media("none.mp4"), 90000);
        VideoListActivity videos = openChannel(VideoListActivity.class, "12", "养生视频");
        ActivityController<KnowledgeVodActivity> vodScreen = openRow(videos, "穴位按摩入门", KnowledgeVodActivity.class);
        KnowledgeVodActivity vod = vodScreen.get();
        waitFor("the video", () -> screen(vod).contains("常用保健穴位的按摩方法。"));
        vod.findViewById(R.id.iv_player_video).performClick();
        View player = vod.findViewById(R.id.vod_player);
        assertEquals("01:30", ((TextView) player.findViewById(R.id.current)).getText().toString());
        // After the full teardown the kept position for the same address still reads 90000.
        vodScreen.pause().stop().destroy();
        assertEquals(90000, VideoSpUtil.getInstance(app()).getVideoPositionWithUrl(media("none.mp4")));

        AudioListActivity audios = openChannel(AudioListActivity.class, "13", "养生音频");
        KnowledgeAudioActivity audio = openRow(audios, "中医故事：扁鹊见蔡桓公", KnowledgeAudioActivity.class).get();
        waitFor("the audio", () -> screen(audio).contains("讳疾忌医的故事。"));
        assertTrue(screen(audio).contains("四季养生音频课 第一讲"));
        // The address the audio screen handed over is read by reflection from the "dataSource"
        // field of the player's concrete class.
        Field source = AudioPlayer.getInstance().getIjkMediaPlayer().getClass().getDeclaredField("dataSource");
        source.setAccessible(true);
        assertEquals(media("none.mp3"), source.get(AudioPlayer.getInstance().getIjkMediaPlayer()));
        // The start button is tapped only once the player reports isPausing, so the isPlaying
        // check follows a player that has been prepared.
        waitFor("the audio to be prepared", () -> AudioPlayer.getInstance().isPausing());
        audio.findViewById(R.id.start).performClick();
        assertTrue(AudioPlayer.getInstance().isPlaying());
    }

    /** The video screen as Navigate.startKnowledgeVodActivity and the video rows open it. */
    private static ActivityController<KnowledgeVodActivity> openVideo(String contentId) {
        // Here the id is a top-level "CONTENT_ID" extra, unlike the lists' "initValues" bundle.
        return Robolectric.buildActivity(KnowledgeVodActivity.class,
                new Intent(app(), KnowledgeVodActivity.class).putExtra("CONTENT_ID", contentId)).setup();
    }

    @Test
    public void aVideoIsLikedOnceAndKeepsShowingLiked() {
        KnowledgeVodActivity vod = openVideo("4").get();
        waitFor("the video", () -> screen(vod).contains("八段锦完整跟练视频。"));
        vod.findViewById(R.id.ll_vod_zan).performClick();
        waitFor("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) vod.findViewById(R.id.tv_vod_zan)).getText().toString());
        // The like is checked on the server side too: its first "top" record carries contentType
        // "5".
        assertEquals("5", server.records("top").get(0).get("contentType").getAsString());

        // A second screen for the same content must read the like back: the heart selected, the
        // count 1, and another tap only toasting, with still one "top" record.
        KnowledgeVodActivity again = openVideo("4").get();
        waitFor("the video", () -> screen(again).contains("八段锦完整跟练视频。"));
        assertTrue(again.findViewById(R.id.iv_vod_zan).isSelected());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_vod_zan)).getText().toString());
        again.findViewById(R.id.ll_vod_zan).performClick();
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("top").size());
    }

    @Test
    public void wifiOnlyPlayAsksFirstOffWifi() {
        // With wifi-only play switched on and no wifi, the play tap shows a confirmation dialog
        // instead of playing.
        SharedPreferencesUtil.getInstance(app()).setWifiState("wifi", true);
        KnowledgeVodActivity vod = openVideo("4").get();
        waitFor("the video", () -> screen(vod).contains("八段锦完整跟练视频。"));
        View play = vod.findViewById(R.id.iv_player_video);
        play.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("您设置了仅在wifi下播放音视频，是否继续播放？"));
        // tv_left declines, so the play button stays shown; tv_right below continues, and the
        // button is hidden once playback starts.
        ask.findViewById(R.id.tv_left).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals(View.GONE, play.getVisibility());
    }
}
