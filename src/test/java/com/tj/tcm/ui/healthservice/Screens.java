package com.tj.tcm.ui.healthservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.net.OkHttpUtil;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the health service and store screens: opening, reading and tapping them. */
public final class Screens extends AppTestBase {

    private Screens() {
    }

    /** The intent the app's BaseActivity.enterPage builds: extras in a bundle under "initValues". */
    public static Intent page(Class<? extends Activity> screen, String... keyValues) {
        Bundle bundle = new Bundle();
        for (int k = 0; k + 1 < keyValues.length; k += 2) {
            bundle.putString(keyValues[k], keyValues[k + 1]);
        }
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("initValues", bundle);
    }

    /** Opens the screen the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the activity started. */
    public static Intent next(Activity from) {
        waitFor("a screen opened from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** What the screen shows, laid out on a phone-sized window first. */
    public static String shown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return texts(decor);
    }

    /** Waits until the screen shows the text. */
    public static void shows(Activity activity, String text) {
        waitFor(activity.getClass().getSimpleName() + " showing " + text, () -> shown(activity).contains(text));
    }

    /** The first list row on the screen whose text contains the given text. */
    public static View row(Activity activity, String text) {
        waitFor("a row with " + text, () -> {
            shown(activity);
            return find(activity.getWindow().getDecorView(), text) != null;
        });
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view and lets the main loop run (ButterKnife takes one tap per pass of the loop). */
    public static void tap(View view) {
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Taps the list row showing the text, where the row takes taps (its ll_parent, or itself). */
    public static void tapRow(Activity activity, String text) {
        View row = row(activity, text);
        View parent = row.findViewById(com.tj.tcm.R.id.ll_parent);
        tap(parent != null ? parent : row);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = view instanceof RecyclerView ? (texts(child).contains(text) ? child : null) : find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns the pager to the tab and waits until the tab's page shows the text; returns the page. */
    public static View tab(Activity activity, int pagerId, int index, String text) {
        android.support.v4.view.ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(index);
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        waitFor("tab " + index + " showing " + text, () -> {
            shown(activity);
            View page = adapter.getItem(index).getView();
            return page != null && texts(page).contains(text);
        });
        return adapter.getItem(index).getView();
    }

    /** Pulls the screen's list down to refresh it, as the user's swipe does. */
    public static void pullToRefresh(View swipeRefresh) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipeRefresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Holds the app's calls of the PHP command back (the server answers them late) until the
     * returned task runs, which lets them go and puts the app's own client back.
     */
    public static Runnable holdBack(String command) {
        try {
            CountDownLatch open = new CountDownLatch(1);
            Field f = OkHttpUtil.class.getDeclaredField("client");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) f.get(OkHttpUtil.getInstance());
            f.set(OkHttpUtil.getInstance(), client.newBuilder().addInterceptor(chain -> {
                FormBody form = (FormBody) chain.request().body();
                for (int i = 0; i < form.size(); i++) {
                    if ("commend".equals(form.name(i)) && command.equals(form.value(i))) {
                        try {
                            open.await(10, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            throw new InterruptedIOException();
                        }
                    }
                }
                return chain.proceed(chain.request());
            }).build());
            return () -> {
                open.countDown();
                try {
                    f.set(OkHttpUtil.getInstance(), client);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            };
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for a toast with the text. */
    public static void toast(String text) {
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** The member 13800000001 (张三, id 1 in the seed) as the app keeps them after logging in. */
    public static void loggedInMember() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("1");
        prefs.setUserName("张三");
        prefs.setUserPhone("13800000001");
        prefs.setUserPhoto("");
        prefs.setUserTypeOrdinary();
    }
}
