package com.tj.tcm.ui.healthStore;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AudioVideoActivity;
import com.tj.tcm.ui.mine.activity.MineCurriculumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: audio-visual classes. */
public class AudioVideoJobsTest extends AppTestBase {

    static void logIn() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("1");
        prefs.setUserTypeOrdinary();
    }

    static Intent next() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void freeClassIsAddedListedAndDeleted() {
        logIn();
        Activity home = Robolectric.buildActivity(AudioVideoActivity.class).setup().get();
        waitFor("the classes", () -> screen(home).contains("中医推拿视频课"));
        home.findViewById(R.id.video_recy).findViewById(R.id.ll_parent).performClick();
        Activity details = open(next());
        waitFor("the add button", () -> screen(details).contains("加入我的课程"));
        System.out.println(screen(details));
        details.findViewById(R.id.tv_pay).performClick();
        waitFor("the class added", () -> server.records("myClass").size() == 1);
        waitFor("the header reloaded", () -> screen(details).contains("1人订阅"));
        MineCurriculumActivity mine = Robolectric.buildActivity(MineCurriculumActivity.class).setup().get();
        waitFor("my classes", () -> screen(mine).contains("中医推拿视频课"));
        System.out.println(screen(mine));
        mine.findViewById(R.id.tv_right).performClick();
        waitFor("edit mode", () -> screen(mine).contains("完成"));
        mine.findViewById(R.id.view_delete).performClick();
        waitFor("the class deleted", () -> server.records("myClass").isEmpty());
        waitFor("the row gone", () -> !screen(mine).contains("中医推拿视频课"));
    }
}
