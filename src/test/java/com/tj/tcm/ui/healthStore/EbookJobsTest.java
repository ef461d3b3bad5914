/*
 * Robolectric tests for the ebook screens, plus static helpers that AudioVideoJobsTest also
 * imports. logIn writes member 1's login into the shared preferences, with the WeChat binding when
 * asked; next, awaitNext and open follow the app's started intents into the next activity; find
 * and around locate shown text and its enclosing row so tests click what a user would; type
 * focuses the field before typing; awaitDialog waits for the newest dialog showing a text; entries
 * turns a downloaded epub zip into text for assertions. The tests cover listing, searching and
 * collecting books, trial or full download by VIP status, an empty search word, reading without
 * WeChat and the ebook screen's type pager.
 */
package com.tj.tcm.ui.healthStore;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.healthStore.ebook.activity.EbookActivity;
import com.tj.tcm.ui.healthStore.ebook.activity.EbookHomeActivity;
import com.tj.tcm.ui.healthStore.ebook.activity.EbookSearchActivity;
import com.tj.tcm.ui.mine.activity.EbookReadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ebooks from the ebook home screen (HomeFragment's 电子书 entry opens it with no extras). */
public class EbookJobsTest extends AppTestBase {

    /** The seed's member 1, logged in as an ordinary user, with WeChat bound when asked. */
    static SharedPreferencesUtil logIn(boolean weixinBound) {
        // Uses the Robolectric application, so the app reads the same preferences the test writes.
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("1");
        prefs.setUserTypeOrdinary();
        if (weixinBound) {
            // A bound WeChat needs both the platform flag and a union id; the read screen test
            // passes the same union id.
            prefs.setUserPlatformflagFirst("1");
            prefs.setWeixinUnionid("wx-union-1");
        }
        return prefs;
    }

    static Intent next() {
        // Reads from the application's shadow, so it sees activities started from any context;
        // each call takes one intent off Robolectric's list and gives null when none is left.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent awaitNext(String what) {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] found = new Intent[1];
        // The condition both polls and keeps the intent, so the intent taken by the check that
        // succeeds is the one returned.
        waitFor(what, () -> (found[0] = next()) != null);
        return found[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component name, so the intent must be explicit; an
            // implicit intent has no component and getComponent() returns null here.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** The nearest view around the shown text with the id (e.g. the row that holds it). */
    static View around(View root, String text, int id) {
        // Starts at the first shown TextView with exactly this text and walks up the parents until
        // one has the id; gives null if the text is not found or no ancestor has the id.
        View v = find(root, text);
        while (v != null && v.getId() != id) {
            // The walk ends when the parent is not a View, at the top of the hierarchy.
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    static View find(View v, String text) {
        // The text must match in full and the view must be shown, so views on hidden pages or
        // hidden rows are not matched.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Depth-first over children in order; the first match wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The user taps the field (it takes the focus) and types. */
    static void type(Activity activity, EditText field, String text) {
        // Focus is set on the view and on the shadow activity, so the activity's current focus is
        // the field, as after a real tap.
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    static Dialog awaitDialog(String text) {
        // Checks the latest dialog alone; an earlier dialog still showing the text is not found.
        waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        // Returns the latest dialog, the one that matched the wait.
        return ShadowDialog.getLatestDialog();
    }

    /** Each entry of a zip file with its text. */
    static String entries(File zip) throws IOException {
        StringBuilder out = new StringBuilder();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // Entries follow their order in the archive, and each gives one line "name: text".
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Reads until read returns no more bytes; an entry without data gives an empty
                // text.
                for (int n; (n = in.read(buf)) > 0; ) {
                    b.write(buf, 0, n);
                }
                // Every entry's bytes are decoded as UTF-8, which is how the test matches text
                // such as 上古之人.
                out.append(e.getName()).append(": ").append(new String(b.toByteArray(), StandardCharsets.UTF_8)).append('\n');
            }
        }
        return out.toString();
    }

    /** The detail screen as the book rows open it: the book under "ebook". */
    Activity openBookFromSearch(String word, String name) {
        // Opens the search screen directly, types the word and submits it, then opens the detail
        // screen from the book's row.
        EbookSearchActivity search = Robolectric.buildActivity(EbookSearchActivity.class).setup().get();
        type(search, search.findViewById(R.id.et_search), word);
        search.findViewById(R.id.tv_search).performClick();
        waitFor("the book found", () -> find(search.getWindow().getDecorView(), name) != null);
        around(search.getWindow().getDecorView(), name, R.id.ll_parent).performClick();
        // The row click starts the detail screen, and open builds it from that intent with its
        // "ebook" extra.
        return open(next());
    }

    @Test
    public void booksAreListedSearchedCollectedAndTheTrialOpensInTheReader() throws Exception {
        logIn(true);
        Activity home = Robolectric.buildActivity(EbookHomeActivity.class).setup().get();
        waitFor("categories and the first one's books", () -> screen(home).contains("养生保健")
                && screen(home).contains("选取《黄帝内经》精要篇章。"));
        // Clicking a category's ll_type2 row replaces the book list; the wait checks the new book
        // is there and the old one gone.
        around(home.getWindow().getDecorView(), "养生保健", R.id.ll_type2).performClick();
        waitFor("the books of 养生保健", () -> screen(home).contains("按四季讲解养生方法。")
                && !screen(home).contains("选取《黄帝内经》精要篇章。"));
        // iv_right opens the search screen.
        home.findViewById(R.id.iv_right).performClick();
        Activity search = open(next());
        type(search, search.findViewById(R.id.et_search), "黄帝");
        search.findViewById(R.id.tv_search).performClick();
        waitFor("the book found", () -> screen(search).contains("黄帝内经选读"));
        around(search.getWindow().getDecorView(), "黄帝内经选读", R.id.ll_parent).performClick();
        Activity detail = open(next());
        // intro, catalogue and a related book of the same class
        waitFor("the detail", () -> screen(detail).contains("选取《黄帝内经》精要篇章。") && screen(detail).contains("上古天真论")
                && screen(detail).contains("伤寒论浅注"));

        detail.findViewById(R.id.ll_collect).performClick();
        waitFor("collected", () -> screen(detail).contains("取消收藏"));
        // Collecting adds an ebookCollect record for book 1, and a second click removes it.
        assertEquals("1", server.records("ebookCollect").get(0).get("ebookId").getAsString());
        detail.findViewById(R.id.ll_collect).performClick();
        waitFor("collect cancelled", () -> server.records("ebookCollect").isEmpty());

        // not a VIP: the trial is offered, downloaded, unzipped and opened in the reader
        assertTrue(screen(detail).contains("试读"));
        detail.findViewById(R.id.tv_read).performClick();
        // tv_left in the VIP offer dialog declines the package and goes on with the trial.
        awaitDialog("购买电子书VIP套餐").findViewById(R.id.tv_left).performClick();
        Intent reader = awaitNext("the reader");
        // The reader gets the local path of the downloaded book; the trial's file name and
        // contents differ from the full book's.
        File book = new File(reader.getStringExtra("book_path"));
        assertEquals("ebookTrial1.epub", book.getName());
        String epub = entries(book);
        // The mimetype entry comes first, as the epub format requires; the trial holds 上古之人 but
        // not 春三月, which the full book holds, as the VIP test checks.
        assertTrue(epub, epub.startsWith("mimetype: application/epub+zip"));
        assertTrue(epub, epub.contains("上古之人"));
        assertFalse(epub, epub.contains("春三月"));
    }

    @Test
    public void aVipMemberReadsTheWholeBookWhichTheReadScreenThenOpens() throws Exception {
        // A vip record for member 1 on package 2, not ending during the test, makes the member an
        // ebook VIP, so 畅读 is offered instead of 试读.
        server.add("vip", JsonObject.class.cast(com.google.gson.JsonParser.parseString(
                "{\"memberId\":\"1\",\"payPackageId\":\"2\",\"endDate\":\"2099-12-31\"}")));
        logIn(true);
        Activity detail = openBookFromSearch("黄帝", "黄帝内经选读");
        waitFor("full reading offered", () -> screen(detail).contains("畅读"));
        detail.findViewById(R.id.tv_read).performClick();
        Intent reader = awaitNext("the reader");
        File book = new File(reader.getStringExtra("book_path"));
        assertEquals("ebook1.epub", book.getName());
        assertTrue(entries(book).contains("春三月"));

        // The read screen gets the same book name and union id with an empty readUrl.
        Intent read = new Intent(RuntimeEnvironment.getApplication(), EbookReadActivity.class)
                .putExtra("readUrl", "").putExtra("ebookName", "黄帝内经选读").putExtra("unionId", "wx-union-1")
                .putExtra("cId", "1").putExtra("isbn", "9787000000001");
        Activity readScreen = Robolectric.buildActivity(EbookReadActivity.class, read).setup().get();
        assertTrue(screen(readScreen).contains("黄帝内经选读"));
        // The read screen starts the reader again on the same file downloaded above.
        assertEquals(book.getPath(), awaitNext("the reader again").getStringExtra("book_path"));
    }

    @Test
    public void anEmptySearchWordGetsTheAppsMessageAndNoSearch() {
        logIn(false);
        EbookSearchActivity search = Robolectric.buildActivity(EbookSearchActivity.class).setup().get();
        // A word of spaces alone counts as empty for the search button.
        type(search, search.findViewById(R.id.et_search), "   ");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // No list footer appears, so no search ran.
        assertFalse(screen(search).contains("没有更多数据"));
    }

    @Test
    public void readingWithoutWeixinAsksToBindAndACancelledSignInDownloadsNothing() {
        logIn(false);
        Activity detail = openBookFromSearch("黄帝", "黄帝内经选读");
        waitFor("trial offered", () -> screen(detail).contains("试读"));
        detail.findViewById(R.id.tv_read).performClick();
        awaitDialog("购买电子书VIP套餐").findViewById(R.id.tv_left).performClick();
        // Without a bound WeChat the app asks to bind; tv_right goes on to the sign-in, and the
        // test waits for its dialog to close as a cancelled sign-in.
        awaitDialog("此功能需要绑定微信").findViewById(R.id.tv_right).performClick();
        waitFor("the sign-in ends", () -> !ShadowDialog.getLatestDialog().isShowing());
        // No reader starts and no trial zip is left in external storage.
        assertNull(next());
        assertFalse(new File(android.os.Environment.getExternalStorageDirectory(), "ebookTrial1.zip").exists());
    }

    @Test
    public void theEbookScreenSwitchesItsListPageByType() {
        EbookActivity ebooks = Robolectric.buildActivity(EbookActivity.class).setup().get();
        waitFor("the types", () -> screen(ebooks).contains("养生保健"));
        find(ebooks.getWindow().getDecorView(), "养生保健").performClick();
        // Clicking the type moves the pager to that type's page.
        assertEquals(6, ((ViewPager) ebooks.findViewById(R.id.ebook_vp)).getCurrentItem());
    }
}
