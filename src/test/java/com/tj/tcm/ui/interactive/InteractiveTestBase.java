package com.tj.tcm.ui.interactive;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the interactive jobs' tests share: a signed-in member, following started screens, finding texts.
 * A tall screen, so lists lay out every row.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class InteractiveTestBase extends AppTestBase {

    /** Signs in as the seed's member 1 the way the login screen leaves it. */
    protected static SharedPreferencesUtil signIn() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserAgreementAndPrivacy();
        prefs.setUserTypeOrdinary();
        prefs.setUserId("1");
        prefs.setUserName("13800000001");
        prefs.setUserNickName("张三");
        prefs.setUserPhone("13800000001");
        return prefs;
    }

    /** The user allows the location prompt. */
    protected static void allowLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next screen the app started, taken off the queue; fails after 10 s. */
    protected static Intent started(Class<? extends Activity> screen) {
        final Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " to be started", () -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Drops the screens started so far. */
    protected static void forgetStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** Opens the screen with the intent the app built. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Follows the app to the screen it started and opens it. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, started(screen));
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void waitForText(Activity a, String text) {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> screen(a).contains(text));
    }

    protected static void waitForText(View v, String text) {
        waitFor("\"" + text + "\"", () -> texts(v).contains(text));
    }

    /** The shown view whose text is exactly the text. */
    protected static View viewWithText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", v);
        return v;
    }

    protected static View viewWithText(Activity a, String text) {
        return viewWithText(a.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view and lets the main loop run, which also re-arms ButterKnife's click guard (one
     * click per frame, shared by every screen).
     */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps the view showing the text, or the nearest clickable parent. */
    protected static void tapText(View root, String text) {
        View v = viewWithText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    protected static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    /** Taps the item view of the list that holds the view showing the text. */
    protected static void tapItem(RecyclerView list, String text) {
        View v = viewWithText(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
