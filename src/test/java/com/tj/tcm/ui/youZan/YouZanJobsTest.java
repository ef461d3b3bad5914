/*
 * Tests the YouZan store opened from the home screen's store entry. home saves a member id, builds
 * the main screen, waits for the entry, drains the activities the start opened and clicks the
 * entry, so that next then returns only the store's intent. The first test checks the session the
 * server recorded against the store intent's token and cookie and against the web view's homepage.
 * It also checks that closing the store removes the session. The second test shows that no member
 * id starts no store, and that closing without a session leaves the store open.
 */
package com.tj.tcm.ui.youZan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.ui.youZan.activity.YouZanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The YouZan store, opened from the home screen's store entry (function code 0006). */
public class YouZanJobsTest extends AppTestBase {

    /**
     * Takes the next started intent off the queue, so each call sees a later one; returns null
     * when none is left.
     */
    static Intent next() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first shown TextView whose text equals text exactly; returns null
     * if none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Lets the app run for a second (long enough for the stub server's reply to be handled). */
    static void settle() {
        // The loop runs on real time, idling the main looper in 100 ms steps, so work posted from
        // other threads during that second also gets run.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The home screen of the member (or of nobody), its function entries holding the store's. */
    Activity home(String memberId) {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(memberId);
        prefs.setUserTypeOrdinary();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the store entry", () -> find(main.getWindow().getDecorView(), "微商城") != null);
        // Drains the intents queued during startup, so the next one read after the click is the
        // store's.
        while (next() != null) {
            // what the start opened on its own
        }
        View entry = find(main.getWindow().getDecorView(), "微商城");
        // The label itself may carry no listener, so the walk climbs to the nearest ancestor that
        // has one.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        return main;
    }

    @Test
    public void theStoreOpensSignedInWithTheMembersTokenAndClosingSignsOut() {
        home("1");
        // A one-element array lets the lambda keep the intent it took off the queue.
        Intent[] store = new Intent[1];
        waitFor("the store", () -> (store[0] = next()) != null);
        JsonObject session = server.records("youzanSession").get(0);
        assertEquals("1", session.get("openUserId").getAsString());
        assertEquals(session.get("accessToken").getAsString(), store[0].getStringExtra("access_token"));
        assertEquals(session.get("cookieValue").getAsString(), store[0].getStringExtra("cookie_value"));

        YouZanActivity shop = Robolectric.buildActivity(YouZanActivity.class, store[0]).setup().get();
        // The store page URL is built on the server URL with kdt_id 0.
        assertEquals(server.getUrl() + "/youzan/v2/showcase/homepage?kdt_id=0",
                shadowOf((WebView) shop.findViewById(R.id.youzan_web)).getLastLoadedUrl());
        shop.findViewById(R.id.tv_close).performClick();
        waitFor("signed out", shop::isFinishing);
        assertTrue(server.records("youzanSession").isEmpty());
    }

    @Test
    public void aRefusedSignInOpensNoStoreAndAFailedSignOutKeepsItOpen() {
        home("");
        // The latest dialog closing marks the sign-in's answer; settle then gives any store start
        // time to appear.
        waitFor("the sign-in answered", () -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertNull(next());
        assertTrue(server.records("youzanSession").isEmpty());

        YouZanActivity shop = Robolectric.buildActivity(YouZanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YouZanActivity.class)).setup().get();
        shop.findViewById(R.id.tv_close).performClick();
        settle();
        assertFalse(shop.isFinishing());
    }
}
