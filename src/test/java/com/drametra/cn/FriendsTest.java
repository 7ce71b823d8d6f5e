/*
 * Covers the friend flows: a friend request by phone, acceptance on the notices tab, the home list
 * and friend list dialog, remarks, checking a friend's marker and deletion. Setup goes through the
 * test server with post and login as the different users. The UI part starts the main screen with
 * location already allowed and follows each click to the dialog it opens, reached through
 * latestDialog. The static helpers row, requestsTo, pull and allowLocation are package-visible, so
 * other tests can scroll to a row, create pending requests, drive the SmartRefreshLayout and skip
 * the permission walk-through. Each test waits for the server answer to show as a toast, a row
 * count or a closed dialog before going on.
 */
package com.drametra.cn;

import static com.drametra.cn.LoginTest.fragment;
import static com.drametra.cn.LoginTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.page.main.fragment.HomeFragment;
import com.drametra.cn.page.main.fragment.NoticeFragment;
import com.drametra.cn.page.main.fragment.TrackFragment;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.baidu.service.Utils;
import com.drametra.cn.view.AddFriendDialog;
import com.drametra.cn.view.AddFriendMaskDialog;
import com.drametra.cn.view.FriendListDialog;
import com.drametra.cn.view.GuideDialog;
import com.drametra.cn.view.VipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Friends (add by phone, list, remark, check, delete). */
public class FriendsTest extends AppTest {

    /**
     * Scrolls so the holder for position is created, then runs the main looper 100 ms so layout
     * happens. If the row is still not laid out, findViewHolderForAdapterPosition returns null and
     * this throws.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** n new users each ask the owner of phone to be friends; their phones, oldest first. */
    static List<String> requestsTo(String phone, int n) {
        // Each requester logs in before posting, so the last requester is still logged in on
        // return; callers log back in as the owner.
        List<String> from = new ArrayList<>();
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        for (int i = 0; i < n; i++) {
            from.add(newPhone());
            login(from.get(i));
            post("/apps/loverLocation/addFriendByPhone", body);
        }
        return from;
    }

    /** Pulls the list up (load more) or down (refresh) and waits until the layout has settled. */
    static void pull(SmartRefreshLayout smart, boolean refresh) {
        // Both auto calls start the layout's own animation, and the listener runs only when it
        // plays.
        if (refresh) smart.autoRefresh();
        else smart.autoLoadMore();
        // The first second lets the animation start and the request go out before polling begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each poll advances the looper 100 ms. State None means the layout has finished, whether
        // the load worked or failed.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return smart.getState() == RefreshState.None;
        });
    }

    /**
     * Leaves the same state as the permission walk-through: location granted, the stored flag and
     * the service id. The main screen then opens with no permission prompt.
     */
    static void allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Utils.putString(app, "permission_location", "permission_location");
        SharedPreferencesUtils.setParam("serviceId", "200001");
    }

    /**
     * The returned dialog may still be open, such as after a refused number, or already closing
     * once a request is sent.
     */
    private static Dialog addFriend(HomeFragment home, String phone) {
        home.requireView().findViewById(R.id.imgAddFriend).performClick();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof AddFriendDialog);
        ((EditText) dialog.findViewById(R.id.editPhone)).setText(phone);
        dialog.findViewById(R.id.txtAdd).performClick();
        return dialog;
    }

    @Test
    public void twoAccountsBecomeFriendsRenameCheckAndDelete() {
        // phoneB gets a fresh point so that it has a latest point today for the check step.
        String phoneA = newPhone(), phoneB = newPhone();
        login(phoneB);
        JSONObject point = new JSONObject();
        point.put("latitude", 39.91);
        point.put("longitude", 116.40);
        point.put("locTime", System.currentTimeMillis() / 1000);
        JSONObject upload = new JSONObject();
        // login has stored B's entity name, and the point goes under that entity.
        upload.put("entityName", SharedPreferencesUtils.getParam("entityName", ""));
        upload.put("points", new JSONArray().fluentAdd(point));
        post("/trace/upload", upload);
        login(phoneA);
        pay(1001);
        allowLocation();

        // A asks B
        MainActivity activity = startMain();
        HomeFragment home = fragment(activity, HomeFragment.class);
        Dialog add = addFriend(home, phoneB);
        // The toast alone is not enough; the add dialog must also close once the request is sent.
        waitUntil(() -> "已请求添加好友".equals(toast()) && !add.isShowing());

        // B accepts on the notices tab
        login(phoneB);
        MainActivity activityB = startMain();
        activityB.findViewById(R.id.action_notify).performClick();
        RecyclerView notices = activityB.findViewById(R.id.recycleView);
        waitUntil(() -> notices.getAdapter().getItemCount() == 1);
        // The notices list has exactly the one request from A, so position 0 is it.
        row(notices, 0).findViewById(R.id.txtAgree).performClick();
        // The list is polled as B until the server shows the friendship, so A's later view does
        // not race the acceptance.
        waitUntil(() -> post("/apps/loverLocation/friend/list", new JSONObject()).getJSONArray("data").size() == 1);

        // A sees B in the home list and the friend list dialog
        login(phoneA);
        activity = startMain();
        home = fragment(activity, HomeFragment.class);
        RecyclerView homeList = home.requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> homeList.getAdapter().getItemCount() == 1);
        // Index 7 onward: for an eleven-digit phone these are the last four digits, which the app
        // shows as the name.
        String shortB = phoneB.substring(7);
        assertEquals(shortB, ((TextView) row(homeList, 0).findViewById(R.id.txtName)).getText().toString());

        home.requireView().findViewById(R.id.imgFriendList).performClick();
        Dialog friends = latestDialog();
        assertTrue(friends instanceof FriendListDialog);
        RecyclerView list = friends.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(shortB, ((TextView) row(list, 0).findViewById(R.id.txtName)).getText().toString());

        // remark
        row(list, 0).findViewById(R.id.tv_edit).performClick();
        Dialog mask = latestDialog();
        assertTrue(mask instanceof AddFriendMaskDialog);
        ((EditText) mask.findViewById(R.id.editPhone)).setText("老王");
        mask.findViewById(R.id.txtAdd).performClick();
        // A successful remark closes both the remark dialog and the friend list dialog.
        waitUntil(() -> "修改成功".equals(toast()) && !mask.isShowing() && !friends.isShowing());
        // The home list picks up the remark without a restart; row finds the row again each poll
        // because the holder may be rebound.
        waitUntil(() -> "老王".equals(((TextView) row(homeList, 0).findViewById(R.id.txtName)).getText().toString()));

        // check: B's latest point of today becomes a marker
        home.requireView().findViewById(R.id.imgFriendList).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.txtCheck).performClick();
        MapView map = home.requireView().findViewById(R.id.bMapView);
        waitUntil(() -> !map.getMap().getOverlays().isEmpty());
        assertFalse(friends.isShowing());
        // B's uploaded latitude appears as the first marker; 1e-6 allows for small rounding in the
        // map's stored position.
        assertEquals(39.91, ((Marker) map.getMap().getOverlays().get(0)).getPosition().latitude, 1e-6);

        // delete
        home.requireView().findViewById(R.id.imgFriendList).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.txtDelete).performClick();
        // The empty view shows at once after deletion, before the server answer closes the dialog.
        assertEquals(View.VISIBLE, friends.findViewById(R.id.layoutNone).getVisibility());
        waitUntil(() -> !friends.isShowing() && homeList.getAdapter().getItemCount() == 0);
        // Still logged in as A, so the empty list is A's own friend list on the server.
        assertTrue(post("/apps/loverLocation/friend/list", new JSONObject()).getJSONArray("data").isEmpty());
        home.requireView().findViewById(R.id.imgFriendList).performClick();
        waitUntil(() -> friends.findViewById(R.id.layoutNone).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void addingIsRefusedForBadNumbersAndForNonVip() {
        String other = newPhone();
        // Logging in once registers other, so adding it later hits the success path and not the
        // unregistered-number path.
        login(other);
        String phone = newPhone();
        login(phone);
        allowLocation();
        HomeFragment home = fragment(startMain(), HomeFragment.class);

        // not VIP: the VIP dialog instead of a request
        Dialog add = addFriend(home, other);
        // Before payment the add click shows the VIP dialog and sends no request.
        assertTrue(latestDialog() instanceof VipDialog);
        latestDialog().dismiss();
        pay(1001);
        // Replaces the cached user info with the server's copy after payment, so the app's VIP
        // check sees the new status.
        SharedPreferencesUtils.setParam("userInfo", post("/user/getUserInfo", new JSONObject()).getJSONObject("data").toJSONString());

        // 10 digits, 12 digits and empty are all refused before any request, with the dialog still
        // open.
        for (String bad : new String[]{"1380013800", "138001380001", ""}) {
            // Clears earlier toasts so toast() reflects only this attempt.
            ShadowToast.reset();
            addFriend(home, bad);
            assertEquals("请输入正确的手机号", toast());
            // The dialog returned by the first call stays showing through every refused number.
            assertTrue(add.isShowing());
        }
        // A well-formed number that no user has registered.
        addFriend(home, "13000000000");
        waitUntil(() -> "该手机号还未注册".equals(toast()));
        addFriend(home, phone);
        waitUntil(() -> "不能添加自己为好友".equals(toast()));
        addFriend(home, other);
        waitUntil(() -> "已请求添加好友".equals(toast()));
        // A second request to the same phone while the first is pending is refused.
        addFriend(home, other);
        waitUntil(() -> "已有待处理的好友请求".equals(toast()));
    }

    /**
     * Counts the entries the request list returns for the logged-in user, up to 100.
     */
    private static int sentRequests() {
        JSONObject page = new JSONObject();
        page.put("pageSize", 100);
        return post("/apps/loverLocation/friend/request/list", page).getJSONArray("data").size();
    }

    /**
     * Fails unless the dialog is an AddFriendDialog and showing. A sent request must close it and
     * add exactly one entry to the request list count.
     */
    private static void send(Dialog dialog, String phone) {
        assertTrue(dialog instanceof AddFriendDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editPhone)).setText(phone);
        int before = sentRequests();
        dialog.findViewById(R.id.txtAdd).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals(before + 1, sentRequests());
    }

    @Test
    public void everyEntrySendsARequest() {
        // Six different targets, one per entry, because a second request to the same phone is
        // refused while the first is pending.
        List<String> targets = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            targets.add(newPhone());
            // Logging in once registers each target so the server accepts requests to it.
            login(targets.get(i));
        }
        login(newPhone());
        pay(1001);
        allowLocation();
        MainActivity activity = startMain();
        View home = fragment(activity, HomeFragment.class).requireView();
        View track = fragment(activity, TrackFragment.class).requireView();

        activity.findViewById(R.id.action_notify).performClick();
        View notice = fragment(activity, NoticeFragment.class).requireView();
        // The notices tab shows its empty state for a user with no notices, and its button opens
        // the add dialog.
        waitUntil(() -> notice.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        notice.findViewById(R.id.tv_make).performClick();
        send(latestDialog(), targets.get(0));

        home.findViewById(R.id.imgAddFriend).performClick();
        send(latestDialog(), targets.get(1));
        track.findViewById(R.id.txtAddFriend).performClick();
        send(latestDialog(), targets.get(2));

        // The location button opens the guide dialog, and its add button leads on to the add
        // dialog.
        activity.findViewById(R.id.imageLocation).performClick();
        assertTrue(latestDialog() instanceof GuideDialog);
        latestDialog().findViewById(R.id.txtAdd).performClick();
        send(latestDialog(), targets.get(3));

        // Both the home and the track page have a friend list dialog with its own add button;
        // targets 4 and 5 keep the phones distinct.
        for (View tab : new View[]{home, track}) {
            tab.findViewById(R.id.imgFriendList).performClick();
            assertTrue(latestDialog() instanceof FriendListDialog);
            latestDialog().findViewById(R.id.txtAddFriend).performClick();
            send(latestDialog(), targets.get(tab == home ? 4 : 5));
        }
    }

    @Test
    public void friendListDialogPagesPastTwenty() {
        String me = newPhone();
        login(me);
        // Twenty-three users each ask me; their phones come back oldest first.
        List<String> friends = requestsTo(me, 23);
        login(me);
        pay(1001);
        // A page size of 100 lets a single call return all 23 pending requests for acceptance.
        JSONObject all = new JSONObject();
        all.put("pageSize", 100);
        for (Object request : post("/apps/loverLocation/friend/request/list", all).getJSONArray("data")) {
            JSONObject deal = new JSONObject();
            deal.put("requestId", ((JSONObject) request).getString("requestId"));
            deal.put("isAccept", true);
            post("/apps/loverLocation/friend/request/deal", deal);
        }
        allowLocation();
        HomeFragment home = fragment(startMain(), HomeFragment.class);
        home.requireView().findViewById(R.id.imgFriendList).performClick();
        Dialog dialog = latestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The first page holds twenty of the twenty-three friends.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // The newest friend, the last requester, comes first in the list.
        assertEquals(friends.get(22).substring(7), ((TextView) row(list, 0).findViewById(R.id.txtName)).getText().toString());
        pull(dialog.findViewById(R.id.smart), false);
        // One load-more fetches the remaining three.
        assertEquals(23, list.getAdapter().getItemCount());
        pull(dialog.findViewById(R.id.smart), false);
        // A second load-more past the end adds nothing and does not duplicate rows.
        assertEquals(23, list.getAdapter().getItemCount());

        // a refused refresh (the session ended) still stops the spinner
        SharedPreferencesUtils.setParam("token", "expired");
        // pull returns only once the layout is back to state None, so a refused refresh that left
        // the spinner running would hang here; the rows also stay as they were.
        pull(dialog.findViewById(R.id.smart), true);
        assertEquals(23, list.getAdapter().getItemCount());
    }
}
