package com.tj.tcm.ui.userGuide;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Scanner;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: follow the screen the app opens, type, tap, read toasts. */
abstract class AccountTestBase extends AppTestBase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(app());
    }

    /** Waits until the app starts an activity of the class and returns its intent. */
    static Intent awaitStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the screen the app asked for, with the intent (and its initValues bundle) it built. */
    static <T extends Activity> T follow(Class<T> cls) {
        return Robolectric.buildActivity(cls, awaitStarted(cls)).setup().get();
    }

    /** The activity the app started since the last check, or null. */
    static String started() {
        String last = null;
        Intent i;
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            last = i.getComponent().getClassName();
        }
        return last;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private final Map<View, Long> lastTap = new HashMap<>();

    /**
     * Taps a view. OnClickLimitListener passes one tap a second on a view (by the wall clock), so
     * a second tap on the same view waits as a user would.
     */
    void tap(Activity a, int id) {
        View v = a.findViewById(id);
        Long last = lastTap.get(v);
        long wait = last == null ? 0 : last + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        lastTap.put(v, System.currentTimeMillis());
        v.performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** Asks the screen for an SMS code (its get-code view) and returns the code the server sent. */
    String requestCode(Activity a, int getCodeId, String phone) {
        String before = server.lastAuthCode(phone);
        tap(a, getCodeId);
        TextView getCode = a.findViewById(getCodeId);
        waitFor("the countdown after the code was sent", () -> getCode.getText().toString().endsWith("s后重试"));
        String code = server.lastAuthCode(phone);
        if (code == null || code.equals(before) && before != null) {
            throw new AssertionError("no new code for " + phone);
        }
        return code;
    }

    /** Lets replies arrive for a moment (for checks that nothing moved on). */
    static void settle() {
        for (int k = 0; k < 10; k++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The visible TextView in the tree showing exactly the text, or null. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                TextView t = find(((ViewGroup) v).getChildAt(k), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Calls the Java service as another client would, to put an account in a given state. */
    String post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int k = 0; k < kv.length; k += 2) {
            form.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "/zyy" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            String reply = s.useDelimiter("\\A").next();
            if (!reply.contains("\"suc\":\"1\"")) {
                throw new AssertionError(reply);
            }
            return reply;
        }
    }

    /** Registers a member through the server (code and all) and returns its id. */
    String registerElsewhere(String phone, String password) throws Exception {
        post("/client/getAuthCode", "mobilephone", phone, "type", "register");
        String reply = post("/client/memberRegister", "mobilephone", phone, "password", password,
                "authCode", server.lastAuthCode(phone));
        return reply.replaceAll("(?s).*?\"id\":\"(\\d+)\".*", "$1");
    }
}
