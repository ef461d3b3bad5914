/*
 * Opens the user-table screen from an intent, taps add twice, delete once and query once, and
 * checks the table through DbMgr after each step. names lists the table's rows in loadAll order,
 * and queried gathers the messages logged under the tag "TAG", which is how the query's output is
 * observed.
 */
package com.tj.tcm.ui.main;

import android.content.Intent;

import com.tj.tcm.AppTestBase;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.vo.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The user-table screen, opened by an intent, adds, deletes and lists rows of the user table. */
public class TestDbActivityTest extends AppTestBase {

    private static List<String> names() {
        List<String> out = new ArrayList<>();
        for (UserBean b : DbMgr.getInstance().getUserTblMgr().loadAll()) {
            out.add(b.getName());
        }
        return out;
    }

    private static List<String> queried() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void addDeleteAndQueryActOnTheUserTable() {
        TestDbActivity activity = Robolectric.buildActivity(TestDbActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestDbActivity.class)).setup().get();

        activity.findViewById(R.id.btn_add).performClick();
        activity.findViewById(R.id.btn_add).performClick();
        // Two taps give two different names, and the delete tap removes the one added first.
        assertEquals("[张三, 小铁匠]", names().toString());

        activity.findViewById(R.id.btn_delete).performClick();
        assertEquals("[小铁匠]", names().toString());

        // The log is cleared first, so only the lines the query tap writes under "TAG" are
        // compared.
        ShadowLog.clear();
        activity.findViewById(R.id.btn_query).performClick();
        assertEquals("[小铁匠]", queried().toString());
    }
}
