package com.tj.tcm.ui.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.vo.user.UserVoBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's tests: a member logged in against stubs/server and the tab opened in MainActivity. */
abstract class MineTestBase extends AppTestBase {

    ActivityController<MainActivity> mainController;
    MineFragment mine;

    /**
     * Runs what the last taps posted, so ButterKnife's click guard, which a tap closes until the
     * main loop runs again, is open for the next test.
     */
    static SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Logs in on the server and keeps the reply the way the login screens do. */
    static void logIn(String serverUrl, String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl + "/zyy/client/memberLogin").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("mobilephone=" + phone + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        String json;
        try (InputStream in = c.getInputStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        UserVoBody body = new Gson().fromJson(json, UserVoBody.class);
        SharedPreferencesUtil prefs = prefs();
        prefs.setUserAgreementAndPrivacy();
        prefs.setUserTypeOrdinary();
        prefs.setUserLoginPhone(phone);
        prefs.setUserLoginPwd(body.getData().getMemberInfo().getPassword());
        prefs.clearUserInfo();
        prefs.setUserInfo(body.getData());
    }

    /** Sends a call to the Java service as the app's other screens do, and answers its reply. */
    String call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "/zyy" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lays the list out so that its rows exist, and answers it. */
    static android.support.v7.widget.RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return (android.support.v7.widget.RecyclerView) list;
    }

    /** The first list inside the view, laid out. */
    static android.support.v7.widget.RecyclerView list(View root) {
        if (root instanceof android.support.v7.widget.RecyclerView) {
            return laidOut(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = list(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs the seed member 张三 in and opens the mine tab of the main screen. */
    MineFragment openMine() throws Exception {
        return openMine("13800000001", "123456");
    }

    MineFragment openMine(String phone, String password) throws Exception {
        logIn(server.getUrl(), phone, password);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        mainController.get().findViewById(R.id.tv_mine).performClick();
        for (Fragment f : mainController.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        assertNotNull(mine);
        return mine;
    }

    /** Clicks the view of the mine tab. */
    void tap(int id) {
        mine.getView().findViewById(id).performClick();
    }

    static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the screen the app has just started, from the intent it started it with. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = nextStarted();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String shown(View view) {
        return texts(view);
    }
}
