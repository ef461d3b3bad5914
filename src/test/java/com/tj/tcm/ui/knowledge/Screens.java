package com.tj.tcm.ui.knowledge;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tcm.sharedPreference.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the content tests share: the logged-in user, finding views by text, list rows, pager pages. */
final class Screens {

    private Screens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The seed's member 1 logged in, as the login screens leave the preferences. */
    static void logIn() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(app());
        prefs.setUserId("1");
        prefs.setUserNickName("张三");
    }

    /** VideoSpUtil keeps the preferences of the first app it saw; each test has a fresh app. */
    static void freshVideoPositions() throws Exception {
        java.lang.reflect.Field instance = com.tj.base.av.utils.VideoSpUtil.class.getDeclaredField("videoSpUtil");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The shown view with exactly this text, or null. */
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the id in the list row that shows the text. */
    static View inRow(View screen, String text, int id) {
        View row = withText(screen, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.getId() == id ? row : row.findViewById(id);
    }

    /** The page of a pager that the user sees, among the activity's fragments and theirs. */
    static Fragment shownPage(FragmentActivity a, Class<?> type) {
        return shownPage(a.getSupportFragmentManager().getFragments(), type);
    }

    private static Fragment shownPage(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                if (type.isInstance(f)) {
                    return f;
                }
                Fragment inner = shownPage(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }
}
