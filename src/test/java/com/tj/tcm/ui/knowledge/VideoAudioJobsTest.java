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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tj.tcm.ui.knowledge.Screens.app;
import static com.tj.tcm.ui.knowledge.Screens.inRow;
import static com.tj.tcm.ui.knowledge.Screens.nextStarted;
import static com.tj.tcm.ui.knowledge.Screens.withText;

/** J12: video and audio lists and details, the players given the play address, the kept play position. */
@Config(qualifiers = "h1500dp")
public class VideoAudioJobsTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        Screens.logIn();
        // VideoSpUtil keeps the preferences of the first app it saw; each test has a fresh app.
        Field instance = VideoSpUtil.class.getDeclaredField("videoSpUtil");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A list as KnowledgeRecommendFragment's "more" of a channel row opens it. */
    private static <T extends Activity> T openChannel(Class<T> list, String id, String name) {
        Bundle extras = new Bundle();
        extras.putString("channelName", name);
        extras.putString("channelId", id);
        return Robolectric.buildActivity(list, new Intent(app(), list).putExtra("initValues", extras)).setup().get();
    }

    /** Taps the list row showing the title and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> openRow(Activity list, String title, Class<T> screen) {
        waitFor("the row " + title, () -> withText(list.getWindow().getDecorView(), title) != null);
        inRow(list.getWindow().getDecorView(), title, R.id.rl_parent).performClick();
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    private String media(String name) {
        return server.getUrl() + "/files/" + name;
    }

    @Test
    public void videoResumesAtTheKeptPositionAndAudioIsHandedItsAddress() throws Exception {
        VideoSpUtil.getInstance(app()).setVideoKeyAndValue(media("none.mp4"), 90000);
        VideoListActivity videos = openChannel(VideoListActivity.class, "12", "养生视频");
        ActivityController<KnowledgeVodActivity> vodScreen = openRow(videos, "穴位按摩入门", KnowledgeVodActivity.class);
        KnowledgeVodActivity vod = vodScreen.get();
        waitFor("the video", () -> screen(vod).contains("常用保健穴位的按摩方法。"));
        vod.findViewById(R.id.iv_player_video).performClick();
        View player = vod.findViewById(R.id.vod_player);
        assertEquals("01:30", ((TextView) player.findViewById(R.id.current)).getText().toString());
        vodScreen.pause().stop().destroy();
        assertEquals(90000, VideoSpUtil.getInstance(app()).getVideoPositionWithUrl(media("none.mp4")));

        AudioListActivity audios = openChannel(AudioListActivity.class, "13", "养生音频");
        KnowledgeAudioActivity audio = openRow(audios, "中医故事：扁鹊见蔡桓公", KnowledgeAudioActivity.class).get();
        waitFor("the audio", () -> screen(audio).contains("讳疾忌医的故事。"));
        assertTrue(screen(audio).contains("四季养生音频课 第一讲"));
        Field source = AudioPlayer.getInstance().getIjkMediaPlayer().getClass().getDeclaredField("dataSource");
        source.setAccessible(true);
        assertEquals(media("none.mp3"), source.get(AudioPlayer.getInstance().getIjkMediaPlayer()));
        waitFor("the audio to be prepared", () -> AudioPlayer.getInstance().isPausing());
        audio.findViewById(R.id.start).performClick();
        assertTrue(AudioPlayer.getInstance().isPlaying());
    }
}
