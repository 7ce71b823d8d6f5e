/*
 * Tests the friend-request list on the notices tab of MainActivity, with FriendsTest helpers to
 * send requests, read rows and pull the SmartRefreshLayout; from the counts asserted here, a pull
 * with false loads the next page and a pull with true reloads page 1. Pages hold 20 requests, so
 * 22 senders give 20 rows, then 22 after one load-more, and a further load-more adds none. The
 * first test also blocks RxJava scheduling with a latch so two button clicks queue their requests
 * before either goes out, then checks the list after the reloads the two actions cause.
 */
package com.drametra.cn;

import static com.drametra.cn.FriendsTest.pull;
import static com.drametra.cn.FriendsTest.requestsTo;
import static com.drametra.cn.FriendsTest.row;
import static com.drametra.cn.LoginTest.fragment;
import static com.drametra.cn.LoginTest.startMain;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.page.main.fragment.NoticeFragment;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Friend requests on the notices tab. */
public class NoticeTest extends AppTest {

    /**
     * Returns the NoticeFragment's root view right after the tab click; the callers wait on its
     * list because it fills asynchronously.
     */
    private static View noticesTab(MainActivity activity) {
        activity.findViewById(R.id.action_notify).performClick();
        return fragment(activity, NoticeFragment.class).requireView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void requestsPageAndAreAcceptedOrRejected() {
        String me = newPhone();
        login(me);
        // login(me) is repeated before the tab opens, so the list is loaded for me.
        List<String> senders = requestsTo(me, 22);
        login(me);
        View tab = noticesTab(startMain());
        RecyclerView list = tab.findViewById(R.id.recycleView);
        SmartRefreshLayout smart = tab.findViewById(R.id.smart);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_empty).getVisibility());
        // Newest first: row 0 is the last sender (index 21), named by its phone from index 7 on,
        // and still offers its accept and reject buttons.
        assertEquals(senders.get(21).substring(7), text(row(list, 0), R.id.txtName));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.layoutBtn).getVisibility());

        pull(smart, false);
        assertEquals(22, list.getAdapter().getItemCount());
        // A second load-more past the last page keeps 22 rows.
        pull(smart, false);
        assertEquals(22, list.getAdapter().getItemCount());

        // accept the newest and reject the next before either is sent: both are sent, and the list
        // reloads from page 1 with their states
        View newest = row(list, 0), next = row(list, 1);
        // While the handler is set, every RxJava task scheduled runs only after the latch opens,
        // so both clicks below queue their requests and countDown releases them together.
        CountDownLatch held = new CountDownLatch(1);
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            try {
                held.await();
            } catch (InterruptedException ignored) {
            }
            task.run();
        });
        newest.findViewById(R.id.txtAgree).performClick();
        next.findViewById(R.id.txtReject).performClick();
        held.countDown();
        // Clearing the handler restores normal scheduling for new tasks; tasks already wrapped
        // pass straight through the now-open latch.
        RxJavaPlugins.setScheduleHandler(null);
        // The count alone is not enough, since it is 20 right after either reload; the wait also
        // needs both rows to show their final states.
        waitUntil(() -> list.getAdapter().getItemCount() == 20
                && row(list, 0).findViewById(R.id.txtAgreeStatus).getVisibility() == View.VISIBLE
                && row(list, 1).findViewById(R.id.txtRejectStatus).getVisibility() == View.VISIBLE);
        assertEquals("已通过", text(row(list, 0), R.id.txtAgreeStatus));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.layoutBtn).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layoutBtn).getVisibility());
        // Exactly one friend on the server: the accepted sender, matched by comparing the username
        // from index 5 with the phone from index 7.
        JSONArray friends = post("/apps/loverLocation/friend/list", new JSONObject()).getJSONArray("data");
        assertEquals(1, friends.size());
        assertEquals(senders.get(21).substring(7), friends.getJSONObject(0).getString("username").substring(5));
        // each deal reloads page 1; the later reload's answer lands before the list is pulled
        settle(1000);

        // refresh goes back to page 1
        pull(smart, false);
        // Load-more after the reload brings the list back to 22 rows, and the refresh that follows
        // drops it to page 1's 20.
        assertEquals(22, list.getAdapter().getItemCount());
        pull(smart, true);
        assertEquals(20, list.getAdapter().getItemCount());

        // a refused refresh (the session ended) still stops the spinner
        SharedPreferencesUtils.setParam("token", "expired");
        // With a token the server refuses, the list keeps its 20 rows rather than being emptied.
        pull(smart, true);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListAndTheSendersView() {
        String target = newPhone();
        // target only needs to exist; the test then signs in as a new user whose notice list is
        // empty.
        login(target);
        login(newPhone());
        View tab = noticesTab(startMain());
        // Empty state: the empty view shows and the refresh layout is hidden.
        waitUntil(() -> tab.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.smart).getVisibility());

        JSONObject body = new JSONObject();
        body.put("phone", target);
        // The current user sends a request to target; on a new main activity the sender's own list
        // holds that one request, waiting, with no buttons.
        post("/apps/loverLocation/addFriendByPhone", body);
        View again = noticesTab(startMain());
        RecyclerView list = again.findViewById(R.id.recycleView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.smart).getVisibility());
        assertEquals("等待同意", text(row, R.id.txtAgreeStatus));
        assertEquals(View.GONE, row.findViewById(R.id.layoutBtn).getVisibility());
    }
}
