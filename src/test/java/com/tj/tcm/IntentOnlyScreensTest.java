/*
 * Opens screens straight from an intent inside the stubbed app and checks what they show. A helper
 * builds each screen with its extras, and the test polls the screen text until the expected names
 * appear.
 */
package com.tj.tcm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tj.tcm.ui.mine.activity.MineSetActivity;
import com.tj.tcm.ui.specialistRole.activity.SpecialRegistLevelListActivity;
import com.tj.tcm.ui.specialistRole.activity.SpecialRegistOtherNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

/** Screens that nothing in the app opens still open by an intent and show their data. */
public class IntentOnlyScreensTest extends AppTestBase {

    /**
     * The extras go in as one Bundle under "initValues". setup() runs the activity through create,
     * start and resume before it is returned.
     */
    static Activity open(Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("initValues", extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theTitleAndDepartmentListsShowTheServersNamesAndTheSetScreenOpens() {
        Bundle level = new Bundle();
        level.putString("selectLevel", "主治医师");
        Activity levels = open(SpecialRegistLevelListActivity.class, level);
        // The list fills after setup, so the screen text is polled until a title other than the
        // preselected one shows up.
        waitFor("the titles", () -> screen(levels).contains("副主任医师"));

        Bundle room = new Bundle();
        room.putString("selectRoom", "内科");
        Activity rooms = open(SpecialRegistOtherNameActivity.class, room);
        waitFor("the departments", () -> screen(rooms).contains("针灸科"));

        // For the set screen, it is enough that opening it with an empty bundle does not make it
        // finish itself.
        assertFalse(open(MineSetActivity.class, new Bundle()).isFinishing());
    }
}
