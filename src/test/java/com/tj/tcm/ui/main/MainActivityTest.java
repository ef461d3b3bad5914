/*
 * Opens the main screen under Robolectric and checks its four pager tabs, the home entry that
 * reopens the main screen on a tab, and the empty home feed. The public static helpers are shared
 * view tools: find searches the shown views depth first for an exact text, tapText climbs from
 * that text to the nearest clickable ancestor, and row forces a RecyclerView to bind a position so
 * its holder can be read, which rowKinds, rowTexts and tapRowText build on. tab looks a pager page
 * up by fragment class among the activity's top-level fragments. The tab test expects pager
 * positions 0 to 3 for home, knowledge, interactive and mine.
 */
package com.tj.tcm.ui.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.home.HomeFragment;
import com.tj.tcm.ui.interactive.InteractiveFragment;
import com.tj.tcm.ui.knowledge.KnowledgeFragment;
import com.tj.tcm.ui.mine.MineFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and its four tabs, each showing what the server sends. */
public class MainActivityTest extends AppTestBase {

    /** Logs in member 1 of the seed the way a login leaves the preferences. */
    public static void loggedIn() {
        // Writes user id "1" and the nickname to the shared preferences the app reads as the
        // logged-in member; the mine tab later shows that nickname.
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("1");
        prefs.setUserNickName("张三");
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the head of Robolectric's queue of started intents, so a second call
        // for the same start returns null.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the nearest clickable view around the first shown TextView with exactly this text. */
    public static void tapText(View root, String text) {
        // Text views often carry no listener, so the walk climbs ancestors until one has one; at
        // the top the parent is no longer a View, and the assertion fails there instead of a bad
        // cast.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) {
            assertTrue("nothing to tap around " + text, v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        // A view that is INVISIBLE or GONE ends the search of its whole subtree, so hidden texts
        // are never matched; the match is exact, on getText().toString().
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The holder of the row at the position, scrolled into view and laid out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // scrollToPosition alone only asks for a layout; measuring at the list's present size and
        // laying out at its present bounds binds the row now, so findViewHolderForAdapterPosition
        // can return it. The specs reuse the list's width and height, so the list must already
        // have been laid out with a size.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The kind of holder of every row of the list. */
    public static List<Class<?>> rowKinds(RecyclerView list) {
        // Each row is scrolled into view in turn, so the classes come back in adapter order, one
        // per item.
        List<Class<?>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(row(list, i).getClass());
        }
        return out;
    }

    /** What every row of the list shows, in order. */
    public static String rowTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // The rows' texts are joined with nothing between them, so callers check with contains.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(texts(row(list, i).itemView));
        }
        return out.toString();
    }

    /** Taps the text in the first row of the list that shows it. */
    public static void tapRowText(RecyclerView list, String text) {
        // Rows are searched in adapter order; tapText starts its climb inside the matching row's
        // itemView.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View itemView = row(list, i).itemView;
            if (find(itemView, text) != null) {
                tapText(itemView, text);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view of the main screen's fragment of the class. */
    public static View tab(Activity main, Class<? extends Fragment> type) {
        // Only the activity's top-level fragments are searched, and the first of the class wins;
        // its view is null until the fragment has created it.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void eachTabShowsWhatTheServerSends() {
        loggedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_main).isSelected());
        waitFor("the home feed", () -> texts(tab(main, HomeFragment.class)).contains("春季养生正当时"));

        main.findViewById(R.id.tv_knowledge).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Both a column name and a content title must show, so the check covers the columns and
        // the content loaded for them.
        waitFor("the knowledge columns and their contents", () -> texts(tab(main, KnowledgeFragment.class)).contains("中药")
                && texts(tab(main, KnowledgeFragment.class)).contains("认识常用中药：黄芪"));

        main.findViewById(R.id.tv_interactive).performClick();
        assertEquals(2, pager.getCurrentItem());
        waitFor("the interactive rows", () -> texts(tab(main, InteractiveFragment.class)).contains("王建国"));

        main.findViewById(R.id.tv_mine).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_mine).isSelected());
        assertFalse(main.findViewById(R.id.tv_main).isSelected());
        // Checked without waiting, so the nickname must be on the mine tab by the time the click
        // returns.
        assertTrue(texts(tab(main, MineFragment.class)).contains("张三"));
    }

    @Test
    public void homeGoToTabEntryOpensTheMainScreenOnThatTab() {
        loggedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home entries", () -> texts(tab(main, HomeFragment.class)).contains("视听课堂"));
        // Tapping the home "我的" entry starts MainActivity again rather than moving the pager in
        // place; the main screen built from that intent must open on position 3 with the mine
        // label selected.
        tapText(tab(main, HomeFragment.class), "我的");
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Activity second = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(3, ((ViewPager) second.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertTrue(second.findViewById(R.id.tv_mine).isSelected());
        assertFalse(second.findViewById(R.id.tv_main).isSelected());
    }

    @Test
    public void emptyHomeFeedSaysSoAndOffersAReload() {
        // With the home feed's records cleared and no login, the loading label must end on the
        // empty message, stay shown, and stay enabled so it can be tapped to reload.
        server.clear("homeColumn");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView loading = tab(main, HomeFragment.class).findViewById(R.id.tv_loadingmsg);
        waitFor("the empty message", () -> "暂未找到相关内容，敬请期待……".equals(loading.getText().toString()));
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(loading.isEnabled());
    }
}
