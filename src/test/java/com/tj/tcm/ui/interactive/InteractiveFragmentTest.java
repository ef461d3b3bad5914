/*
 * Checks the interactive tab of the main screen. openTab starts MainActivity on position 2, takes
 * the list from its InteractiveFragment and waits for the map section before either test reads the
 * rows. The first test checks every section heading and a sample item, then taps each heading. The
 * second signs in first and taps one item per section, checking the id each started screen
 * receives. Each started() call takes intents off the queue until it reaches its class, so each
 * tap must be checked before the next.
 */
package com.tj.tcm.ui.interactive;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussActivity;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussDetialActivity;
import com.tj.tcm.ui.interactive.circle.activity.WantSendContentActivity;
import com.tj.tcm.ui.interactive.expert.ExpertDetailsActivity;
import com.tj.tcm.ui.interactive.healthMap.activity.HospitalDetailsActivity;
import com.tj.tcm.ui.interactive.qa.QaDetailActivity;
import com.tj.tcm.ui.interactive.circle.activity.HealthyCircleActivity;
import com.tj.tcm.ui.interactive.circle.activity.MoreCircleActivity;
import com.tj.tcm.ui.interactive.expert.ExpertHomeActivity;
import com.tj.tcm.ui.interactive.healthMap.activity.HealthyMapActivity;
import com.tj.tcm.ui.interactive.qa.QaHomeActivity;
import com.tj.tcm.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The interactive tab lists the sections of /client/getInteractionHomePage and opens each. */
public class InteractiveFragmentTest extends InteractiveTestBase {

    /**
     * Walks every attached fragment and keeps the rv_list of the last InteractiveFragment it
     * finds; list stays null if there is none.
     */
    static RecyclerView openTab() {
        Intent intent = new Intent(app(), MainActivity.class);
        // Position 2 selects the interactive tab when MainActivity is opened.
        intent.putExtra("selectPosition", 2);
        MainActivity main = open(MainActivity.class, intent);
        RecyclerView list = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InteractiveFragment) {
                list = f.getView().findViewById(R.id.rv_list);
            }
        }
        final RecyclerView rows = list;
        // Rows load asynchronously, so this blocks until the map heading is shown before callers
        // read or tap anything.
        waitForText(rows, "中医地图");
        return rows;
    }

    @Test
    public void rowsShowEverySectionAndOpenItsScreen() {
        RecyclerView rows = openTab();
        String shown = texts(rows);
        // Each string is searched for in the combined text of all rows, and the failure message
        // carries that whole text.
        for (String s : new String[]{"专家介绍", "王建国", "常见问答", "热门圈子", "自由讨论区", "春季养生有什么讲究？", "中医地图", "北京中医医院"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        tapText(rows, "专家介绍");
        started(ExpertHomeActivity.class);
        tapText(rows, "常见问答");
        started(QaHomeActivity.class);
        tapText(rows, "热门圈子");
        started(MoreCircleActivity.class);
        tapText(rows, "自由讨论区");
        started(FreedomDiscussActivity.class);
        // Location permissions are granted only before the map heading is tapped, not for the
        // other sections.
        allowLocation();
        tapText(rows, "中医地图");
        started(HealthyMapActivity.class);
        // The circle entry is clicked through its view id rather than by text.
        click(rows.findViewById(R.id.ll_circle));
        started(HealthyCircleActivity.class);
    }

    @Test
    public void eachRowOpensItsItem() {
        signIn();
        RecyclerView rows = openTab();
        tapText(rows, "王建国");
        // The expert id comes inside the "initValues" bundle, as the question id does below, while
        // the circle, discussion and hospital ids are plain string extras.
        assertEquals("1", started(ExpertDetailsActivity.class).getBundleExtra("initValues").getString("expertId"));
        tapText(rows, "艾灸多久做一次合适？");
        assertEquals("9", started(QaDetailActivity.class).getBundleExtra("initValues").getString("id"));
        tapText(rows, "+养生交流圈");
        assertEquals("1", started(WantSendContentActivity.class).getStringExtra("circleId"));
        tapText(rows, "#春季养生有什么讲究？#大家春天都怎么养生？");
        assertEquals("2", started(FreedomDiscussDetialActivity.class).getStringExtra("discussId"));
        tapText(rows, "北京中医医院");
        assertEquals("1", started(HospitalDetailsActivity.class).getStringExtra("hospitalId"));
    }
}
