/*
 * Drives the launcher activity through Robolectric in three start-up cases: a first run where the
 * privacy dialog is accepted, a first run where it is declined, and a later run with the privacy
 * flag already stored. Each test builds the activity with launch() and then checks stored
 * preferences, whether the activity is finishing and which activity it started next. The privacy
 * flag is read from the SPUtils store while the other values go through SharedPreferencesUtils, so
 * putting the flag there before launching changes which path the activity takes.
 */
package com.drametra.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.drametra.cn.page.launcher.LauncherActivity;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.view.PrivacyDialog;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app start. */
public class LauncherTest extends AppTest {

    /**
     * setup() moves the activity through its creation and resume callbacks, so whatever it shows
     * on start has been asked for once this returns.
     */
    private ActivityController<LauncherActivity> launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    @Test
    public void firstRunAgreeingStoresPrivacyAndDeviceIdsThenOpensMain() {
        LauncherActivity activity = launch().get();
        // The tests wait for the dialog rather than asserting right after launch; the two asserts
        // that follow check values that are already stored before the user answers.
        waitUntil(() -> latestDialog() instanceof PrivacyDialog && latestDialog().isShowing());
        assertEquals("200001", SharedPreferencesUtils.getParam("serviceId", ""));
        assertTrue((Boolean) SharedPreferencesUtils.getParam("advertiseSwitch", false));

        // Confirming is what writes the privacy flag and the ua value, so those are only checked
        // after this click.
        latestDialog().findViewById(R.id.txtConfirm).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("privacy"));
        assertFalse(((String) SharedPreferencesUtils.getParam("ua", "")).isEmpty());
        waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningFinishes() {
        LauncherActivity activity = launch().get();
        waitUntil(() -> latestDialog() instanceof PrivacyDialog && latestDialog().isShowing());
        latestDialog().findViewById(R.id.txtCancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("privacy"));
        // A null next intent shows that declining starts no other screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterRunShowsNoDialog() {
        SPUtils.getInstance().put("privacy", true);
        // Capturing the latest dialog before launch lets the equality check below prove that no
        // new dialog was shown on this run.
        Dialog before = latestDialog();
        LauncherActivity activity = launch().get();
        waitUntil(activity::isFinishing);
        assertEquals(before, latestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
