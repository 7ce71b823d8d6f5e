/*
 * Covers the main screen's bottom bar and permission banner, the free-use dialog in audit mode,
 * and the PermissionActivity walk-through that asks for foreground and background location,
 * notifications and the battery exemption. The main screen starts the walk-through for a result
 * with request code 10086; on RESULT_OK, or when the stored permission_location flag is present on
 * resume, it hides the banner and starts listening for location. answerPermissions() and
 * receiveResult() play the part of the system answering a permission dialog or returning from a
 * settings page. Each answer can trigger the walk-through's next request, so these calls must
 * follow the order in which the activity asks.
 */
package com.drametra.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.page.main.PermissionActivity;
import com.drametra.cn.page.main.fragment.HomeFragment;
import com.drametra.cn.page.main.fragment.MineFragment;
import com.drametra.cn.page.main.fragment.NoticeFragment;
import com.drametra.cn.page.main.fragment.TrackFragment;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.baidu.service.Utils;
import com.drametra.cn.view.FreeUseDialog;
import com.drametra.cn.view.GuideDialog;
import com.drametra.cn.view.PermissionDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The main screen; the location permission walk-through. */
public class MainScreenTest extends AppTest {

    /**
     * Foreground location permissions, in the order the walk-through is expected to request them;
     * tests also grant them directly to skip that step.
     */
    private static final String[] FOREGROUND = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Answers the activity's last permission request the way the system does (through
     * dispatchActivityResult, which also ends the pending request, so a chained request can follow).
     */
    private static void answerPermissions(Activity activity, boolean granted) {
        // Takes the most recent request, so this must be called after the click or result that
        // makes the activity ask.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every permission in the request gets the same answer; a mixed answer is not modelled.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting in the shadow application as well makes later permission checks agree with
            // the answer that is delivered.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Intent data = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // This who string marks the result as a permission answer, which routes it to
        // onRequestPermissionsResult instead of onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, data);
    }

    /**
     * Takes the next intent started for a result and checks its action and request code, failing
     * the test if either differs.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity, String action, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, next.intent.getAction());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void bottomBarSwitchesTabsAndBannerWaitsForTheStoredFlag() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager2 pager = main.findViewById(R.id.fragment_home);
        View banner = main.findViewById(R.id.permissionView);
        int[] items = {R.id.action_facial_analysis, R.id.action_professional_opinions, R.id.action_notify, R.id.action_mine};
        Class<?>[] pages = {HomeFragment.class, TrackFragment.class, NoticeFragment.class, MineFragment.class};
        // Going from index 3 down to 0 makes every click change the page, because the pager starts
        // at 0.
        for (int i = 3; i >= 0; i--) {
            main.findViewById(items[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            // Fragments are looked up by the tag f plus the position, which is how ViewPager2's
            // fragment adapter tags them.
            assertTrue(pages[i].isInstance(main.getSupportFragmentManager().findFragmentByTag("f" + i)));
            // the banner belongs to the map tabs
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, banner.getVisibility());
        }

        // without the flag the location button goes home and opens the walk-through
        main.findViewById(R.id.action_mine).performClick();
        // Tapped from the mine tab to show that the button also switches back to page 0.
        main.findViewById(R.id.imageLocation).performClick();
        assertEquals(0, pager.getCurrentItem());
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(10086, next.requestCode);

        // stored while the main screen was away: no banner on return, the button starts location
        Utils.putString(main, "permission_location", "permission_location");
        shadowOf(main.getApplication()).grantPermissions(FOREGROUND);
        // The banner is checked again on resume, so it hides only after this pause and resume.
        controller.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());
        main.findViewById(R.id.imageLocation).performClick();
        // With the flag stored, no walk-through is started; location listeners are registered and
        // the guide dialog shows instead.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        waitUntil(() -> !shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        assertTrue(latestDialog() instanceof GuideDialog && latestDialog().isShowing());
    }

    @Test
    public void freeUseDialogShowsOnceInAuditMode() {
        login(newPhone());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Without the audit switch the dialog is never expected, so a fixed wait is used instead
        // of waiting on a condition.
        settle(1000);
        assertFalse(latestDialog() instanceof FreeUseDialog);

        SharedPreferencesUtils.setParam("auditSwitch", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> latestDialog() instanceof FreeUseDialog);
        FreeUseDialog dialog = (FreeUseDialog) latestDialog();
        assertEquals("30分钟限时体验", ((TextView) dialog.findViewById(R.id.txtRemainNum)).getText().toString());
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());

        // A third main screen shows nothing new: the latest dialog is still the closed one, so it
        // appears only once.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(1000);
        assertEquals(dialog, latestDialog());
    }

    @Test
    public void walkThroughStoresTheFlagAndReturnsOk() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imageLocation).performClick();
        ShadowActivity.IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        // The walk-through is built from the intent the main screen started, so its result can be
        // fed back to the main screen at the end.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, start.intent).setup().get();

        // foreground location refused: the dialog leads to the app details, where it is granted
        activity.findViewById(R.id.tv_open1).performClick();
        assertEquals(Arrays.asList(FOREGROUND),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Refusing opens the permission dialog, whose confirm leads to the app details page with
        // request code 10089.
        answerPermissions(activity, false);
        assertTrue(latestDialog() instanceof PermissionDialog && latestDialog().isShowing());
        latestDialog().findViewById(R.id.txtConfirm).performClick();
        ShadowActivity.IntentForResult details = nextForResult(activity,
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 10089);
        assertEquals("package:com.drametra.cn", details.intent.getData().toString());
        // The grant happens while the details page is open; it then returns RESULT_CANCELED, as a
        // settings page does, and the walk-through goes on to ask for background location.
        shadowOf(activity.getApplication()).grantPermissions(FOREGROUND);
        shadowOf(activity).receiveResult(details.intent, Activity.RESULT_CANCELED, null);

        // then background location
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answerPermissions(activity, true);
        // A granted background permission moves the page from the first step to the second.
        assertEquals(View.GONE, activity.findViewById(R.id.permission_layout1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_layout2).getVisibility());

        // notifications, then the battery exemption
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Notifications start disabled, so the second step opens the notification settings first.
        shadowOf(notifications).setNotificationsEnabled(false);
        activity.findViewById(R.id.tv_open2).performClick();
        ShadowActivity.IntentForResult notify = nextForResult(activity,
                android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, 10086);
        assertEquals("com.drametra.cn", notify.intent.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // Notifications are enabled before the return, so the next step is the battery exemption
        // request with code 10087.
        shadowOf(notifications).setNotificationsEnabled(true);
        shadowOf(activity).receiveResult(notify.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult battery = nextForResult(activity,
                android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, 10087);
        // Once the exemption is reported, the walk-through stores the flag and finishes with
        // RESULT_OK.
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations("com.drametra.cn", true);
        shadowOf(activity).receiveResult(battery.intent, Activity.RESULT_OK, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(Utils.contains(activity, "permission_location"));

        // the main screen drops the banner and starts location
        shadowOf(main).receiveResult(start.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, main.findViewById(R.id.permissionView).getVisibility());
        waitUntil(() -> !shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void authButtonWalkThroughStartsLocation() {
        login(newPhone());
        // recreated (as after a rotation): the pager restores its pages, and the restored home page answers
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        // imgAuth sits on the restored home page, so the walk-through only starts if the restored
        // fragment answers the tap.
        main.findViewById(R.id.imgAuth).performClick();
        ShadowActivity.IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), start.intent.getComponent().getClassName());
        assertEquals(10086, start.requestCode);

        // the walk-through (as above) ends with location granted, the flag stored and RESULT_OK
        shadowOf(main.getApplication()).grantPermissions(FOREGROUND);
        // Sets up the end state that the walk-through leaves behind, so the receiveResult below
        // acts as its return.
        Utils.putString(main, "permission_location", "permission_location");
        shadowOf(main).receiveResult(start.intent, Activity.RESULT_OK, null);
        // The guide dialog and the location listeners both follow the OK result.
        assertTrue(latestDialog() instanceof GuideDialog && latestDialog().isShowing());
        waitUntil(() -> !shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.66);
        fix.setLongitude(104.06);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        BaiduMap map = ((MapView) main.findViewById(R.id.bMapView)).getMap();
        // The fix is shown as the own position and the map centres on it.
        assertEquals(30.66, map.getLocationData().latitude, 1e-9);
        assertEquals(104.06, map.getMapStatus().target.longitude, 1e-9);
    }

    @Test
    public void walkThroughRefusalsAndItsLastStep() {
        // leaving through back stores nothing and gives no OK
        PermissionActivity left = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        left.findViewById(R.id.imgBack).performClick();
        assertTrue(left.isFinishing());
        // Back leaves RESULT_CANCELED, the default result of an activity.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());

        // background location refused: its toast, the first step stays
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FOREGROUND);
        // Foreground location is already granted, so tv_open1 asks for background location
        // directly.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.tv_open1).performClick();
        answerPermissions(activity, false);
        assertEquals("请同意打开权限设置，保证定位信息的准确性！", toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_layout1).getVisibility());
        assertFalse(Utils.contains(activity, "permission_location"));

        // asked again and granted; the battery exemption refused: the app details page is the last step
        activity.findViewById(R.id.tv_open1).performClick();
        answerPermissions(activity, true);
        // Notifications were not disabled here, so the second step goes straight to the battery
        // exemption request.
        activity.findViewById(R.id.tv_open2).performClick();
        ShadowActivity.IntentForResult battery = nextForResult(activity,
                android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, 10087);
        // A refused exemption keeps the activity open and leads to the app details page with
        // request code 10088, not the 10089 used after a refused location permission.
        shadowOf(activity).receiveResult(battery.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        ShadowActivity.IntentForResult details = nextForResult(activity,
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 10088);
        // Returning from the details page ends the walk-through with RESULT_OK and the stored
        // flag, even though the page returns RESULT_CANCELED.
        shadowOf(activity).receiveResult(details.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(Utils.contains(activity, "permission_location"));
    }
}
