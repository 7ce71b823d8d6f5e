/*
 * Checks how the main screen handles device location fixes, the background track gathering and the
 * map type panel, using Robolectric's shadow location manager to inject fixes and the test server
 * to read back uploaded points. The @Before method stores the serviceId and records the test's
 * start on both the elapsed-realtime and the wall clock. fix() moves forward from those values so
 * each injected fix lands later than the one before, and latitudes() queries the trace history in
 * a window around that same start. Points are told apart by their radius: 0 for those sent by the
 * home map, and the fix accuracy of 12 for those uploaded by gathering.
 */
package com.drametra.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.viewmodel.EntityViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** Own position on the home map; background track gathering; map type. */
public class LocationTest extends AppTest {

    /**
     * Elapsed-realtime stamp of the most recent injected fix; fix() adds six seconds to it on
     * every call, so within a test it only grows.
     */
    private long elapsedNanos;
    /**
     * Wall-clock second at which the test began; fix times and the history query window are both
     * measured from it.
     */
    private long nowSeconds;

    @Before
    public void launcherStoredTheLocationConfig() {
        // Stores the serviceId that the launcher keeps on a first run; 200001 is also the
        // serviceId sent in the history query below.
        SharedPreferencesUtils.setParam("serviceId", "200001");
        elapsedNanos = SystemClock.elapsedRealtimeNanos();
        nowSeconds = System.currentTimeMillis() / 1000;
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A device fix `seconds` after the test began, spaced beyond the gather interval from the last. */
    private void fix(double latitude, double longitude, long seconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(12);
        location.setTime((nowSeconds + seconds) * 1000);
        // The compound assignment both advances the field and stamps the fix, so the first call
        // gets start plus 6 s and the second start plus 12 s, whatever seconds argument is passed.
        location.setElapsedRealtimeNanos(elapsedNanos += 6_000_000_000L);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        // Idling the main looper delivers the simulated fix to its listeners before the caller
        // asserts on the map.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Latitudes of the entity's points of the last minutes on the trace server, ascending, with the
     * given accuracy: 0 for those the home map sent through /location/point/add (no accuracy
     * there), the fix's accuracy for those the trace gathering uploaded.
     */
    private List<Double> latitudes(String entityName, double radius) {
        JSONObject query = new JSONObject();
        query.put("serviceId", 200001);
        query.put("entityName", entityName);
        // The window runs from one minute before the test start to ten minutes after it: for a
        // start at second 1000 it covers 940 through 1600, so every fix() offset used here falls
        // inside it.
        query.put("startTime", nowSeconds - 60);
        query.put("endTime", nowSeconds + 600);
        query.put("pageIndex", 1);
        query.put("pageSize", 100);
        List<Double> latitudes = new ArrayList<>();
        for (Object point : post("/trace/history", query).getJSONObject("data").getJSONArray("points")) {
            JSONObject p = (JSONObject) point;
            // Exact equality on the radius separates the two upload paths; a point with any other
            // radius is dropped.
            if (p.getDoubleValue("radius") == radius) latitudes.add(p.getDouble("latitude"));
        }
        return latitudes;
    }

    private static BaiduMap map(MainActivity main) {
        return ((MapView) main.findViewById(R.id.bMapView)).getMap();
    }

    @Test
    public void ownFixIsShownAndTheFirstAfterStartOrResumeUploaded() throws Exception {
        login(newPhone());
        // A unique androidId for each run lets the activation check at the end match only this
        // test's report.
        SharedPreferencesUtils.setParam("androidId", "android-" + nowSeconds + "-" + System.nanoTime());
        String entity = (String) SharedPreferencesUtils.getParam("entityName", "");
        grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BaiduMap map = map(controller.get());

        fix(39.915, 116.404, 0);
        MyLocationData shown = map.getLocationData();
        assertEquals(39.915, shown.latitude, 1e-9);
        assertEquals(116.404, shown.longitude, 1e-9);
        assertEquals(12f, shown.accuracy, 0);
        assertEquals(39.915, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(24f, map.getMapStatus().zoom, 0);
        // Only the first fix after start goes through the home map upload, so the count reaches
        // exactly 1.
        waitUntil(() -> latitudes(entity, 0).size() == 1);

        fix(39.916, 116.405, 6);
        assertEquals(39.916, map.getLocationData().latitude, 1e-9);
        assertEquals(116.405, map.getMapStatus().target.longitude, 1e-9);

        // Pausing and resuming makes the next fix the first one after a resume, so the fix at
        // offset 12 is uploaded while the one at offset 6 was not, which gives the list 39.915,
        // 39.917.
        controller.pause().resume();
        fix(39.917, 116.406, 12);
        waitUntil(() -> latitudes(entity, 0).size() == 2);
        // The extra settle lets any further upload arrive before the full list is compared, so a
        // stray third point would fail the check.
        settle(300);
        assertEquals(List.of(39.915, 39.917), latitudes(entity, 0));

        // a closed main screen gets no more fixes
        controller.pause().stop().destroy();
        // After destroy this fix must not reach the map, so the shown latitude stays at the last
        // fix that was delivered.
        fix(39.918, 116.407, 18);
        assertEquals(39.917, map.getLocationData().latitude, 1e-9);

        // the home page reported the activation with the stored device ids (the server keeps them unexposed)
        Field field = ApiServer.class.getDeclaredField("activations");
        field.setAccessible(true);
        List<?> activations = (List<?>) field.get(server);
        String androidId = (String) SharedPreferencesUtils.getParam("androidId", "");
        waitUntil(() -> {
            synchronized (server) {
                return activations.stream().anyMatch(a -> androidId.equals(((JSONObject) a).getString("androidId")));
            }
        });
    }

    @Test
    public void withoutLocationPermissionNoPositionIsShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No permission was granted, so the injected fix finds no listener and the map keeps no
        // location data.
        fix(39.915, 116.404, 0);
        settle(300);
        assertNull(map(main).getLocationData());
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void gatheringStartsAfterEntityRegisterHoldsTheWakeLockAndUploads() {
        login(newPhone());
        String entity = (String) SharedPreferencesUtils.getParam("entityName", "");
        grantLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainApplication app = MainApplication.getInstance();
        // Uploads from gathering need both flags to be set, which happens after entity
        // registration following login; the fixes below are injected only once both are true.
        waitUntil(() -> app.isTraceStarted && app.isGatherStarted);

        fix(31.230, 121.470, 0);
        fix(31.231, 121.471, 6);
        // Gathered points carry the fix accuracy of 12, so filtering by radius 12 counts only
        // these two, listed in ascending latitude.
        waitUntil(() -> latitudes(entity, 12).size() == 2);
        assertEquals(List.of(31.230, 31.231), latitudes(entity, 12));

        // the wake lock is held while the screen is off
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestWakeLock returns the wake lock created most recently, which here is the one the
        // app holds across screen off.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wakeLock.isHeld());

        // while gathering, Home and recent apps warn, back is swallowed
        for (String reason : new String[]{"homekey", "recentapps"}) {
            // The reset runs once for each reason, so toast() reads only the toast that this
            // broadcast produced.
            ShadowToast.reset();
            main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请注意，在静默状态下或在后台运行时，信息采集将会有一定的延迟。", toast());
        }
        // While gathering runs, back must not finish the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void withoutLocationPermissionNothingIsGathered() {
        login(newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EntityViewModel entities = new ViewModelProvider(main).get(EntityViewModel.class);
        // Waiting for the entity register result makes sure the app got past the point where
        // gathering would start, so the false flag below means something.
        waitUntil(() -> entities.entityRegisterData().getValue() != null);
        settle(300);
        assertFalse(MainApplication.getInstance().isTraceStarted);
        assertNull(MainApplication.getInstance().getTraceClient());

        // Without gathering, the home key shows no toast and back finishes the activity as usual.
        main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mapTypePanelSwitchesBetweenStandardAndSatellite() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaiduMap map = map(main);
        View panel = main.findViewById(R.id.layoutMapType);
        // The blue used for the label of the selected map type.
        int blue = Color.parseColor("#ff237eff");
        // The map starts on satellite with the panel hidden.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(View.GONE, panel.getVisibility());

        main.findViewById(R.id.imgMapType).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgSatelliteCheckBox).getVisibility());
        // Choosing a type closes the panel and moves the check mark, select mark and blue label
        // over to the chosen entry.
        main.findViewById(R.id.layoutStandardMap).performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgStandardCheckBox).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgStandardMapSelect).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imgSatelliteCheckBox).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imgSatelliteMapSelect).getVisibility());
        assertEquals(blue, ((TextView) main.findViewById(R.id.txtStandardMap)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.txtSatelliteMap)).getCurrentTextColor());

        // The panel is opened again first, because choosing a type hides it.
        main.findViewById(R.id.imgMapType).performClick();
        main.findViewById(R.id.layoutSatelliteMap).performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(View.GONE, main.findViewById(R.id.imgStandardCheckBox).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgSatelliteCheckBox).getVisibility());
        assertEquals(blue, ((TextView) main.findViewById(R.id.txtSatelliteMap)).getCurrentTextColor());
    }
}
