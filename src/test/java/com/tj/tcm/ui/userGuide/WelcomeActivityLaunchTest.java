package com.tj.tcm.ui.userGuide;

import android.app.Dialog;

import com.tj.tcm.TCMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launcher screen opens through TCMApplication and, on a first start, asks for the agreement. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityLaunchTest {
    @Test
    public void firstStartShowsTheAgreementDialog() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(RuntimeEnvironment.getApplication() instanceof TCMApplication);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
