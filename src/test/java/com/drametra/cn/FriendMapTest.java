/*
 * Drives the app under Robolectric against a test server to check what a VIP sees for a friend:
 * the latest marker on the home map, the track line on the track tab, and the stay list. Each test
 * creates fresh phone users, makes them friends through the server and uploads points for today or
 * earlier days. It then logs in as the viewer, pays, launches the main screen and clicks through
 * pages and dialogs. Waits poll until the asynchronous answers show up as map overlays, list rows
 * or toasts. The private helpers below locate the pages, rows and dialogs and turn a day offset
 * plus clock time into upload timestamps.
 */
package com.drametra.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.page.main.fragment.HomeFragment;
import com.drametra.cn.page.main.fragment.TrackFragment;
import com.drametra.cn.utils.CheckUserInfoUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.baidu.service.Utils;
import com.drametra.cn.view.FriendListDialog;
import com.drametra.cn.view.StayListDialog;
import com.drametra.cn.view.VipDialog;
import com.drametra.cn.viewmodel.FriendViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A friend's latest position, a friend's track, a friend's stays. */
public class FriendMapTest extends AppTest {

    // ---- A friend's latest position on the home map

    @Test
    public void vipSeesEachFriendsLatestPointOfTodayAsNamedMarker() {
        // Each call to newPhone gives a separate user, so the three friends' points cannot mix.
        String me = newPhone(), ann = newPhone(), bob = newPhone(), cid = newPhone();
        // befriend leaves the friend logged in and returns its entity, so the points go under the
        // friend. Ann's latest point today is 09:00 at 30.2; her 20:00 point is from yesterday and
        // must not win.
        upload(befriend(me, ann), 30.1, 120.1, at(0, 8, 0, 0), 30.2, 120.2, at(0, 9, 0, 0), 30.9, 120.9, at(-1, 20, 0, 0));
        // Bob's only point is from yesterday, so he has nothing for today.
        upload(befriend(me, bob), 32.1, 122.1, at(-1, 22, 0, 0));
        // Cid's latest point today is 07:30 at 31.2.
        upload(befriend(me, cid), 31.1, 121.1, at(0, 7, 0, 0), 31.2, 121.2, at(0, 7, 30, 0));
        // befriend ended logged in as the last friend, so the viewer logs back in before paying.
        login(me);
        pay(1001);
        MainActivity activity = launch();
        // The queries below need VIP, so this waits until the app's own check sees the payment.
        waitUntil(CheckUserInfoUtils::checkUserVip);
        View home = page(activity, HomeFragment.class);
        BaiduMap map = map(home);

        // from the home list (its panel shows the first two rows)
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // row searches only attached children, so this also waits until Ann's and Bob's rows are
        // laid out, not just counted.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2);
        row(list, name(ann)).performClick();
        waitUntil(() -> map.getOverlays().size() == 1);
        assertMarker(map.getOverlays().get(0), 30.2, 120.2, name(ann));

        // a friend with no point today
        row(list, name(bob)).performClick();
        // The toast is the only sign that no marker was made; the next line checks that Ann's
        // marker is still the only overlay.
        waitUntil(() -> "正在获取好友最新定位信息".equals(toast()));
        assertEquals(1, map.getOverlays().size());

        // no service id stored yet (the launcher's config did not arrive): the loading closes
        SharedPreferencesUtils.setParam("serviceId", "");
        row(list, name(ann)).performClick();
        // latestDialog is the loading dialog this click opened; with an empty service id it must
        // already be closed.
        assertFalse(latestDialog().isShowing());
        // The id is restored so the later queries reach the trace service again.
        SharedPreferencesUtils.setParam("serviceId", "200001");

        // from the friend list dialog
        Dialog dialog = checkInFriendList(activity, home, name(cid));
        assertFalse(dialog.isShowing());
        // Ann's marker stays on the map, so Cid's marker becomes the second overlay, index 1.
        waitUntil(() -> map.getOverlays().size() == 2);
        assertMarker(map.getOverlays().get(1), 31.2, 121.2, name(cid));
        // The map's camera target has moved to Cid's latest point.
        assertEquals(31.2, map.getMapStatus().target.latitude, 1e-9);
    }

    /**
     * A non-VIP must get the VIP dialog from every friend query entry: home list row, home friend
     * list dialog, track button and stay button.
     */
    @Test
    public void withoutVipEveryFriendQueryOpensTheVipDialog() {
        String me = newPhone(), ann = newPhone();
        upload(befriend(me, ann), 30.1, 120.1, at(0, 8, 0, 0), 30.2, 120.2, at(0, 8, 5, 0));
        login(me);
        MainActivity activity = launch();
        View home = page(activity, HomeFragment.class);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // One friend gives one row.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertVipDialog();
        checkInFriendList(activity, home, name(ann));
        assertVipDialog();
        // Gives any pending query time to finish, so an empty map means no marker arrived, not
        // that one is still on its way.
        settle(300);
        assertTrue(map(home).getOverlays().isEmpty());

        View track = trackTab(activity);
        // The track page is ready once it shows Ann as its selected friend.
        waitUntil(() -> name(ann).equals(text(track, R.id.tvName)));
        track.findViewById(R.id.view_tracks).performClick();
        assertVipDialog();
        track.findViewById(R.id.view_route).performClick();
        assertVipDialog();
        settle(300);
        assertTrue(map(track).getOverlays().isEmpty());
    }

    /** Audit mode turns an empty friend list into the demo entry, which needs no VIP. */
    @Test
    public void demoEntryShowsItsMarkerTrackAndStopsWithoutVip() {
        // No friends at all; with the audit switch set, the home list shows only the demo entry.
        login(newPhone());
        SharedPreferencesUtils.setParam("auditSwitch", true);
        MainActivity activity = launch();
        View home = page(activity, HomeFragment.class);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 1);
        row(list, "演示账号（免费体验）").performClick();
        waitUntil(() -> map(home).getOverlays().size() == 1);
        // The demo entry's marker has fixed coordinates that come from no upload.
        assertMarker(map(home).getOverlays().get(0), 39.887646, 116.417348, "演示账号（免费体验）");

        View track = trackTab(activity);
        waitUntil(() -> "演示账号（免费体验）".equals(text(track, R.id.tvName)));
        track.findViewById(R.id.view_tracks).performClick();
        // The demo track has four fixed points, checked in order.
        assertTrack(map(track), 39.880878, 116.419756, 39.886909, 116.419356, 39.888598, 116.414271, 39.887408, 116.407480);
        track.findViewById(R.id.view_route).performClick();
        // stays waits until the stay dialog shows and all its rows are bound.
        List<View> stops = stays();
        assertEquals(2, stops.size());
        assertEquals("北京市东城区天坛路甲1号天坛公园昭亨门", text(stops.get(0), R.id.tv_address));
        assertEquals("北京市东城区天坛路甲1号天坛公园西天门", text(stops.get(1), R.id.tv_address));
    }

    // ---- A friend's track

    @Test
    public void vipSeesFriendsTrackOfThePickedDay() {
        // Ann has no points and is first in the track page's selection; Bob's points cover today
        // and yesterday.
        String me = newPhone(), ann = newPhone(), bob = newPhone();
        befriend(me, ann);
        upload(befriend(me, bob), 31.1, 121.1, at(0, 8, 0, 0), 31.2, 121.15, at(0, 9, 0, 0), 31.3, 121.2, at(0, 10, 0, 0),
                30.5, 120.5, at(-1, 18, 0, 0), 30.6, 120.4, at(-1, 19, 0, 0));
        login(me);
        pay(1001);
        MainActivity activity = launch();
        waitUntil(CheckUserInfoUtils::checkUserVip);
        View track = trackTab(activity);
        waitUntil(() -> name(ann).equals(text(track, R.id.tvName)));

        // switch to the second friend
        checkInFriendList(activity, track, name(bob));
        // endsWith, not equals, because the shown name may carry text before it.
        assertTrue(text(track, R.id.tvName).endsWith(name(bob)));

        track.findViewById(R.id.view_tracks).performClick();
        BaiduMap map = map(track);
        // Three overlays means a line plus its start and end markers.
        waitUntil(() -> map.getOverlays().size() == 3);
        // Only today's three points count under the default range; yesterday's two do not.
        assertTrack(map, 31.1, 121.1, 31.2, 121.15, 31.3, 121.2);

        // confirming the time pop with no day picked is refused
        track.findViewById(R.id.tv_start_time).performClick();
        // Robolectric keeps the most recent popup window, which is the time pop that this click
        // opened.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先选择日期", toast());

        Calendar yesterday = day(-1);
        pickDay(track, yesterday);
        // %tF formats as yyyy-MM-dd, the prefix the page puts before the times.
        String date = String.format("%tF", yesterday);
        // Picking a day spans the whole day, from 00:00 to 23:59.
        assertEquals(date + " 00:00", text(track, R.id.tv_start_time));
        assertEquals(date + " 23:59", text(track, R.id.tv_end_time));
        track.findViewById(R.id.view_tracks).performClick();
        // The overlay count stays at three when the track is replaced, so the wait is on the
        // line's point count. It changes from three points to two.
        waitUntil(() -> ((Polyline) map.getOverlays().get(0)).getPoints().size() == 2);
        assertTrack(map, 30.5, 120.5, 30.6, 120.4);
    }

    @Test
    public void emptyOrFailedTrackAnswerClearsTheMapWithItsToast() {
        String me = newPhone(), ann = newPhone();
        upload(befriend(me, ann), 31.1, 121.1, at(0, 8, 0, 0), 31.2, 121.2, at(0, 9, 0, 0));
        login(me);
        pay(1001);
        MainActivity activity = launch();
        waitUntil(CheckUserInfoUtils::checkUserVip);
        View track = trackTab(activity);
        waitUntil(() -> name(ann).equals(text(track, R.id.tvName)));
        BaiduMap map = map(track);
        track.findViewById(R.id.view_tracks).performClick();
        // A loaded track first, so the later empty map shows that the map was cleared, not that
        // nothing was ever drawn.
        waitUntil(() -> map.getOverlays().size() == 3);

        // Inside offline the trace request fails; the old track must be removed and the failure
        // toast shown.
        offline(() -> {
            track.findViewById(R.id.view_tracks).performClick();
            waitUntil(() -> map.getOverlays().isEmpty());
            assertTrue(toast().startsWith("轨迹服务连接失败"));
        });

        track.findViewById(R.id.view_tracks).performClick();
        // Back online the track loads again, so the empty-day case below also starts from a full
        // map.
        waitUntil(() -> map.getOverlays().size() == 3);
        // Nothing was uploaded two days back, so that day's answer is empty.
        pickDay(track, day(-2));
        track.findViewById(R.id.view_tracks).performClick();
        waitUntil(() -> map.getOverlays().isEmpty());
        assertEquals("正在收集好友当天的轨迹信息", toast());
    }

    // ---- A friend's stays

    /**
     * A stay is 100 s or more within 20 m of where it began: 99 s is too short, and a point 24 m away
     * ends a run and begins the next. Stays are listed latest first, each with its address.
     */
    @Test
    public void vipListsFriendsStaysOfTheDayEachWithItsAddress() {
        // Ann's points form three runs today and one yesterday. Run one: 30.00009 is about 10 m
        // and 30.00017 about 19 m from 30.0, ending at 10:01:40, which is 100 s, so it is a stay
        // at 10:00. Run two lasts 99 s, 10:10:00 to 10:11:39, so it is no stay. Run three:
        // 30.02022 is about 24 m from 30.02, so it begins a new run; 30.0202 is about 2 m away,
        // 120 s later, so it is a stay at 10:21.
        String me = newPhone(), ann = newPhone();
        // Yesterday's 30.5005 is about 55 m from 30.5, so it gives no stay.
        upload(befriend(me, ann),
                30.0, 120.0, at(0, 10, 0, 0), 30.00009, 120.0, at(0, 10, 1, 0), 30.00017, 120.0, at(0, 10, 1, 40),
                30.01, 120.0, at(0, 10, 10, 0), 30.01005, 120.0, at(0, 10, 11, 39),
                30.02, 120.0, at(0, 10, 20, 0), 30.02022, 120.0, at(0, 10, 21, 40), 30.0202, 120.0, at(0, 10, 23, 40),
                30.5, 120.5, at(-1, 9, 0, 0), 30.5005, 120.5, at(-1, 9, 5, 0));
        login(me);
        pay(1001);
        MainActivity activity = launch();
        waitUntil(CheckUserInfoUtils::checkUserVip);
        View track = trackTab(activity);
        waitUntil(() -> name(ann).equals(text(track, R.id.tvName)));

        track.findViewById(R.id.view_route).performClick();
        List<View> stops = stays();
        // The stay rows show time as MM-dd HH:mm, so only month and day are formatted here.
        String today = String.format("%tm-%<td", day(0));
        assertEquals(2, stops.size());
        // Latest first: the 10:21 stay comes before the 10:00 stay.
        assertEquals(today + " 10:21", text(stops.get(0), R.id.tv_time));
        // The expected address text is the stay's start point as latitude,longitude with six
        // decimals.
        assertEquals("30.020220,120.000000", text(stops.get(0), R.id.tv_address));
        assertEquals(today + " 10:00", text(stops.get(1), R.id.tv_time));
        assertEquals("30.000000,120.000000", text(stops.get(1), R.id.tv_address));
        // Closes the stay dialog so that latestDialog and clicks reach the track page again.
        latestDialog().dismiss();

        // yesterday the friend kept moving: no stay
        pickDay(track, day(-1));
        BaiduMap map = map(track);
        // Loading yesterday's track first proves the day has points, so the empty stay answer
        // comes from the stay rule.
        track.findViewById(R.id.view_tracks).performClick();
        waitUntil(() -> map.getOverlays().size() == 3);
        track.findViewById(R.id.view_route).performClick();
        waitUntil(() -> "正在收集好友当天的路线信息".equals(toast()));
        // An empty stay answer also clears the track from the map.
        assertTrue(map.getOverlays().isEmpty());
    }

    // ---- helpers

    /** Opens the main screen with location granted and the service id stored, as the app start and the permission walk-through leave them. */
    private static MainActivity launch() {
        // The permission grant and stored flag match what the permission walk-through leaves, so
        // the activity will not stop to ask.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Utils.putString(app, "permission_location", "permission_location");
        SharedPreferencesUtils.setParam("serviceId", "200001");
        // setup runs the activity through create, start and resume, so its fragments and views
        // exist on return.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home map asks the trace client that entity registration starts
        waitUntil(() -> MainApplication.getInstance().getTraceClient() != null);
        return activity;
    }

    /** Makes other a friend of me (request and acceptance through the server); returns other's entity. */
    private static String befriend(String me, String other) {
        // Logging in as the friend first reads its entity name from the stored preferences.
        login(other);
        String entity = (String) SharedPreferencesUtils.getParam("entityName", "");
        login(me);
        JSONObject add = new JSONObject();
        add.put("phone", other);
        // A nonzero code fails the test at once, so a setup failure is not confused with an app
        // failure later.
        assertEquals(0, post("/apps/loverLocation/addFriendByPhone", add).getIntValue("code"));
        // The friend's request list is read as the friend; the fresh user's only request is index
        // 0.
        login(other);
        JSONObject page = new JSONObject();
        page.put("pageNum", 1);
        page.put("pageSize", 20);
        JSONObject deal = new JSONObject();
        deal.put("requestId", post("/apps/loverLocation/friend/request/list", page).getJSONArray("data").getJSONObject(0).getString("requestId"));
        deal.put("isAccept", true);
        assertEquals(0, post("/apps/loverLocation/friend/request/deal", deal).getIntValue("code"));
        // The friend is still logged in on return, so callers must log in again as the viewer.
        return entity;
    }

    /** Uploads points (latitude, longitude, epoch seconds, ...) under the entity, as its gathering does. */
    private static void upload(String entity, double... points) {
        // points holds triples. A length that is not a multiple of three throws when index i+1 or
        // i+2 runs past the end.
        JSONArray list = new JSONArray();
        for (int i = 0; i < points.length; i += 3) {
            JSONObject point = new JSONObject();
            point.put("latitude", points[i]);
            point.put("longitude", points[i + 1]);
            // Epoch seconds are far below 2^53, so the double holds them exactly and the cast
            // loses nothing.
            point.put("locTime", (long) points[i + 2]);
            list.add(point);
        }
        JSONObject body = new JSONObject();
        // Matches the service id that launch stores, so the app queries the same service that
        // holds these points.
        body.put("serviceId", 200001L);
        body.put("entityName", entity);
        body.put("points", list);
        assertEquals(0, post("/trace/upload", body).getIntValue("code"));
    }

    /**
     * Today's date and current clock time, moved by offset days; the month and year roll over as
     * needed.
     */
    private static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return day;
    }

    /**
     * Epoch seconds for day offset dayOffset at hour:minute:second local time.
     * Calendar.getInstance keeps the current milliseconds, and dividing by 1000 drops them.
     * Example: at(-1, 20, 0, 0) is yesterday at 20:00:00.
     */
    private static long at(int dayOffset, int hour, int minute, int second) {
        Calendar time = day(dayOffset);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, second);
        return time.getTimeInMillis() / 1000;
    }

    /** The name the app shows for a phone user (its nickname without the prefix). */
    private static String name(String phone) {
        // The last four characters: for a phone ending in 5678 the shown name is "5678".
        return phone.substring(phone.length() - 4);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the root view of the first attached fragment of the given type. If there is none, it
     * throws with the type's name.
     */
    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Opens the track tab from the bottom bar. */
    private static View trackTab(MainActivity activity) {
        // The track tab sits behind this bottom-bar item; the page is looked up after the click so
        // its fragment is in the list.
        activity.findViewById(R.id.action_professional_opinions).performClick();
        return page(activity, TrackFragment.class);
    }

    /**
     * Opens the page's friend list dialog and checks the named friend once the dialog's own list
     * answer is in (every list answer reselects the track page's first friend).
     */
    private static Dialog checkInFriendList(MainActivity activity, View page, String name) {
        // Counts every friend list answer that reaches the shared FriendViewModel. The observer is
        // never removed.
        AtomicInteger answers = new AtomicInteger();
        new ViewModelProvider(activity).get(FriendViewModel.class).friendListData().observeForever(r -> answers.incrementAndGet());
        // Only answers after this point count, so one left over from an earlier load cannot
        // satisfy the wait.
        int before = answers.get();
        page.findViewById(R.id.imgFriendList).performClick();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof FriendListDialog);
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // Checking before the dialog's own answer arrives would let that answer reselect the first
        // friend and undo the pick. All rows must also be attached for row to find the name.
        waitUntil(() -> answers.get() > before && rows.getChildCount() == rows.getAdapter().getItemCount());
        row(rows, name).findViewById(R.id.txtCheck).performClick();
        return dialog;
    }

    /**
     * Every page keeps its map view under the same id.
     */
    private static BaiduMap map(View page) {
        return ((MapView) page.findViewById(R.id.bMapView)).getMap();
    }

    /**
     * Searches attached children only, so callers must wait for layout first; an unknown name
     * throws with that name.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.txtName))) return list.getChildAt(i);
        }
        throw new AssertionError(name);
    }

    /**
     * The dialog is dismissed after the check, so the next query starts with no VIP dialog on top.
     */
    private static void assertVipDialog() {
        assertTrue(latestDialog() instanceof VipDialog && latestDialog().isShowing());
        latestDialog().dismiss();
    }

    /**
     * The marker's name is read from the custom view its icon was built from, not from a title.
     */
    private static void assertMarker(Overlay overlay, double latitude, double longitude, String name) {
        Marker marker = (Marker) overlay;
        assertEquals(latitude, marker.getPosition().latitude, 1e-9);
        assertEquals(longitude, marker.getPosition().longitude, 1e-9);
        assertEquals(name, text(marker.getIcon().getView(), R.id.tvName));
    }

    /** A line through the points (latitude, longitude, ...) with the start and end markers. */
    private static void assertTrack(BaiduMap map, double... points) {
        List<Overlay> overlays = map.getOverlays();
        assertEquals(3, overlays.size());
        Polyline line = (Polyline) overlays.get(0);
        // points holds latitude and longitude pairs, so four values mean a line of two points.
        assertEquals(points.length / 2, line.getPoints().size());
        for (int i = 0; i < points.length; i += 2) {
            assertEquals(points[i], line.getPoints().get(i / 2).latitude, 1e-9);
            assertEquals(points[i + 1], line.getPoints().get(i / 2).longitude, 1e-9);
        }
        Marker start = (Marker) overlays.get(1), end = (Marker) overlays.get(2);
        assertEquals(R.mipmap.icon_start, start.getIcon().getResourceId());
        assertEquals(points[0], start.getPosition().latitude, 1e-9);
        assertEquals(R.mipmap.icon_end, end.getIcon().getResourceId());
        assertEquals(points[points.length - 2], end.getPosition().latitude, 1e-9);
    }

    /** The rows of the stay list dialog once it shows. */
    private static List<View> stays() {
        // Waits for the stay dialog itself, since the stay query answers after the click.
        waitUntil(() -> latestDialog() instanceof StayListDialog && latestDialog().isShowing());
        RecyclerView list = latestDialog().findViewById(R.id.recyclerView);
        // Rows are read only after every adapter item has a child, so a list that is still binding
        // is not counted short.
        waitUntil(() -> list.getChildCount() == list.getAdapter().getItemCount());
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Picks a day in the track page's time pop (calendar, then the time wheel's OK) and confirms it. */
    private static void pickDay(View track, Calendar day) {
        // The start time text begins yyyy-MM, which gives the calendar's current month before the
        // pop opens.
        String shown = text(track, R.id.tv_start_time);
        // Month distance from the shown month to the target. MONTH is 0-based and the shown month
        // is 1-based, hence the +1. Example: shown month 03, target month index 1 in the same
        // year, gives -1, so one click on iv_last.
        int months = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) + 1
                - (Integer.parseInt(shown.substring(0, 4)) * 12 + Integer.parseInt(shown.substring(5, 7)));
        track.findViewById(R.id.tv_start_time).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (; months < 0; months++) pop.findViewById(R.id.iv_last).performClick();
        for (; months > 0; months--) pop.findViewById(R.id.iv_next).performClick();
        // dayCell returns null if no matching cell exists, and the click then throws.
        dayCell(pop.findViewById(R.id.calendarView), day.get(Calendar.DAY_OF_MONTH)).performClick();
        // rl_time opens the time wheel as a dialog; its tv_sure accepts the wheel, and then the
        // pop's own tv_sure confirms the day.
        pop.findViewById(R.id.rl_time).performClick();
        latestDialog().findViewById(R.id.tv_sure).performClick();
        pop.findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Depth-first search for the first clickable TextView whose text is the day number. Matches
     * inside a child group come before the child itself and before later siblings, and null means
     * no match. Text without a click listener is skipped even when it shows the same number.
     */
    private static View dayCell(ViewGroup group, int day) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View cell = child instanceof ViewGroup ? dayCell((ViewGroup) child, day) : null;
            if (cell != null) return cell;
            if (child instanceof TextView && child.hasOnClickListeners()
                    && String.valueOf(day).equals(((TextView) child).getText().toString())) return child;
        }
        return null;
    }
}
