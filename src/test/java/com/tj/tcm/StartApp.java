/*
 * Drives the app from its welcome screen through each screen it starts, printing the text every
 * screen shows. After the agreement dialog is clicked, a loop takes the next started intent and
 * builds that activity. It runs the looper three seconds, prints the screen, and then skips the ad
 * or submits the login form. It stops after six screens, or once no activity starts within eight
 * seconds.
 */
package com.tj.tcm;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.tj.tcm.ui.userGuide.AdvertisingListActivity;
import com.tj.tcm.ui.userGuide.UserLoginActivity;
import com.tj.tcm.ui.userGuide.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the app launched from WelcomeActivity against stubs/server,
 * printing what each screen shows as it moves on: agreement, start ad, login, main screen.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen shows its agreement dialog during setup, so it is the latest dialog
        // at this point.
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("WelcomeActivity, agreement dialog", texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.tv_right).performClick();
        // A cap of six screens keeps a chain of activity starts from looping forever.
        for (int step = 0; step < 6; step++) {
            Intent next = awaitNext();
            if (next == null) {
                break;
            }
            // Robolectric only records started intents and does not open them, so each activity is
            // built here from its intent, extras included.
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // Three seconds of looper time let callbacks from the stub server post back before the
            // screen text is read.
            ShadowLoopers.idle(3);
            print(activity.getClass().getSimpleName(), screen(activity));
            if (activity instanceof AdvertisingListActivity) {
                System.out.println("(skipping the ad)");
                activity.findViewById(R.id.tv_jump).performClick();
            }
            // Fills the phone and password fields and taps login, sending those credentials to the
            // stub server.
            if (activity instanceof UserLoginActivity) {
                ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
                ((EditText) activity.findViewById(R.id.et_pwd)).setText("123456");
                System.out.println("(logging in as 13800000001)");
                activity.findViewById(R.id.tv_login).performClick();
            }
        }
    }

    /**
     * Polls the application's recorded activity starts and runs the looper one second of app time
     * between checks. It returns null after eight seconds of wall time with none.
     */
    private static Intent awaitNext() {
        long end = System.currentTimeMillis() + 8000;
        Application app = RuntimeEnvironment.getApplication();
        while (System.currentTimeMillis() < end) {
            // getNextStartedActivity removes the intent it returns, so each start is handled once.
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            ShadowLoopers.idle(1);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Works only for explicit intents; one without a component would make getComponent()
            // null.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String title, String text) {
        System.out.println("===== " + title + " =====");
        System.out.println(text);
    }

    /** Runs the main looper for the given seconds of app time, in small real-time steps. */
    static final class ShadowLoopers {
        /**
         * Runs seconds * 10 steps of 100 ms of looper time each, with a 20 ms real sleep after
         * each step so work on other threads can post back. idle(3) makes 30 steps, about 600 ms
         * of real time.
         */
        static void idle(int seconds) {
            for (int i = 0; i < seconds * 10; i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
