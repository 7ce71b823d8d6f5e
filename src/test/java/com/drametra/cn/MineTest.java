/*
 * Tests the account area of the mine fragment on MainActivity: the name, ID and member state shown
 * for a signed-in user, logging out, cancelling the account, and the share dialog's download
 * links. mineTab() starts a new main activity through LoginTest.startMain, clicks the mine action
 * and returns the fragment's root view after a short settle, so each call shows whatever user is
 * signed in at that moment. tap() sends real touch events to a row's centre instead of
 * performClick, and loginThroughDialog signs in through the UI with the SMS code the test server
 * recorded. Results are checked against the server through post() and against the stored token
 * through SharedPreferencesUtils.
 */
package com.drametra.cn;

import static com.drametra.cn.LoginTest.fragment;
import static com.drametra.cn.LoginTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametra.cn.page.launcher.LauncherActivity;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.page.main.fragment.MineFragment;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.view.CancelAccountDialog;
import com.drametra.cn.view.ShareDownloadDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The account on the mine tab; share download links. */
public class MineTest extends AppTest {

    /**
     * Calling this again after pay(...) is how the tests see the changed member state, since every
     * call builds a fresh activity and fragment.
     */
    private static View mineTab() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.action_mine).performClick();
        View tab = fragment(activity, MineFragment.class).requireView();
        settle(300);
        return tab;
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** A finger on the row: scrolled into view, then a touch down and up at its centre in the window. */
    private static void tap(View tab, int id) {
        View row = tab.findViewById(id);
        // Asks the scrolling parents to bring the whole row on screen, with immediate set to true
        // so there is no scroll animation; settle lets layout move the row before its window
        // position is read.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        settle(50);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Centre in window coordinates: a row at (0, 1200) that is 1080 by 150 is touched at (540,
        // 1275).
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go through the root view, so every parent's hit testing and touch
        // interception applies as for a finger; a row covered by another view would not get the
        // click.
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN by 50 ms of event time, far short of the platform's long-press timeout,
        // so it registers as a click.
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }

    /** Signs in as a user does from the tab: the login dialog, the SMS code from the server's log. */
    private static void loginThroughDialog(View tab) {
        String phone = newPhone();
        // Clicking the name while signed out opens the login dialog read back through
        // latestDialog().
        tab.findViewById(R.id.txtName).performClick();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.editPhone)).setText(phone);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        // Requesting the code makes the server record it for this phone, which the wait polls
        // before typing it in.
        dialog.findViewById(R.id.txtGetCode).performClick();
        waitUntil(() -> server.lastSmsCode(phone) != null);
        ((EditText) dialog.findViewById(R.id.editPwd)).setText(server.lastSmsCode(phone));
        dialog.findViewById(R.id.txtLogin).performClick();
        // Signed in once the tab's name shows the phone from index 7 on, the same form the other
        // assertions compare against.
        waitUntil(() -> phone.substring(7).equals(text(tab, R.id.txtName)));
        settle(100);
    }

    @Test
    public void accountShowsNameIdAndVipStateThenLogsOut() {
        String phone = newPhone();
        login(phone);
        // The userId comes from the server so the tab's ID text can be compared with it.
        String userId = post("/user/getUserInfo", new JSONObject()).getJSONObject("data").getString("userId");
        View tab = mineTab();
        assertEquals(phone.substring(7), text(tab, R.id.txtName));
        assertEquals("ID:" + userId, text(tab, R.id.txtID));
        assertEquals("开通会员", text(tab, R.id.txtTip));
        assertEquals(View.GONE, tab.findViewById(R.id.imageVip).getVisibility());
        // The account rows show while signed in; the logout rounds below expect them hidden.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layoutOtherFunc).getVisibility());

        // After pay(1001) the server reports a memberExpireTime, shown as a yyyy-MM-dd date
        // formatted in the JVM's default time zone, with the open button still visible.
        pay(1001);
        tab = mineTab();
        long expiry = post("/user/getUserInfo", new JSONObject()).getJSONObject("data").getLongValue("memberExpireTime");
        assertEquals("您已开通会员", text(tab, R.id.txtTip));
        assertEquals("会员时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(expiry)), text(tab, R.id.txtTime));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.imageVip).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.txtOpen).getVisibility());

        // After pay(1003) the tip text changes again and the open button is hidden.
        pay(1003);
        tab = mineTab();
        assertEquals("您已是永久会员", text(tab, R.id.txtTip));
        assertEquals(View.GONE, tab.findViewById(R.id.txtOpen).getVisibility());

        // Effectively final copy for the lambda below, since tab was reassigned.
        View mine = tab;
        // Two rounds: the first logs out a user signed in through login(), the second one signed
        // in through the dialog, so logout is checked for both ways in.
        for (int round = 0; round < 2; round++) {
            tap(mine, R.id.layoutLogout);
            waitUntil(() -> "马上登录".equals(text(mine, R.id.txtName)));
            // Logout leaves the stored token as an empty string.
            assertEquals("", SharedPreferencesUtils.getParam("token", ""));
            assertEquals("开通会员", text(tab, R.id.txtTip));
            assertEquals(View.GONE, tab.findViewById(R.id.txtID).getVisibility());
            assertEquals(View.GONE, tab.findViewById(R.id.layoutOtherFunc).getVisibility());
            // signed in again through the dialog (once the last code's countdown has run out), the
            // rows are back with their size
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            loginThroughDialog(mine);
        }
    }

    @Test
    public void cancelAccountAsksFirst() {
        // The test starts signed out, so the account rows stay hidden until the dialog login.
        View tab = mineTab();
        assertEquals(View.GONE, tab.findViewById(R.id.layoutOtherFunc).getVisibility());
        loginThroughDialog(tab);
        // Kept so the end of the test can show the server no longer accepts it.
        String token = (String) SharedPreferencesUtils.getParam("token", "");
        tap(tab, R.id.layoutCancelAccount);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof CancelAccountDialog && dialog.isShowing());
        // Cancel only closes the dialog: after settling, the stored token is unchanged.
        dialog.findViewById(R.id.txtCancel).performClick();
        assertFalse(dialog.isShowing());
        settle(300);
        assertEquals(token, SharedPreferencesUtils.getParam("token", ""));

        tap(tab, R.id.layoutCancelAccount);
        // Confirm signs the tab out and clears the token; putting the old token back shows the
        // server refuses it with the login-prompt message.
        latestDialog().findViewById(R.id.txtConfirm).performClick();
        waitUntil(() -> "马上登录".equals(text(tab, R.id.txtName)));
        assertEquals("", SharedPreferencesUtils.getParam("token", ""));
        SharedPreferencesUtils.setParam("token", token);
        assertEquals("请先登录", post("/user/getUserInfo", new JSONObject()).getString("msg"));
    }

    @Test
    public void shareLinksFromInitialDataAreCopied() {
        // The launcher stores the share links in preferences; waiting for the iOS link means the
        // share dialog finds both stored.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        waitUntil(() -> !"".equals(SharedPreferencesUtils.getParam("shareIosLink", "")));
        View tab = mineTab();
        ClipboardManager clipboard = (ClipboardManager) tab.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String[] links = {"http://www.download.example/app/android", "http://www.download.example/app/ios"};
        int[] copies = {R.id.txtAndroidPathCopy, R.id.txtIosPathCopy};
        // Each round opens a fresh dialog and copies one link: round 0 the Android link, round 1
        // the iOS link; each copy closes the dialog and shows the copied toast.
        for (int i = 0; i < 2; i++) {
            tab.findViewById(R.id.layoutShare).performClick();
            Dialog dialog = latestDialog();
            assertTrue(dialog instanceof ShareDownloadDialog);
            assertEquals(links[0], ((TextView) dialog.findViewById(R.id.txtAndroidPath)).getText().toString());
            assertEquals(links[1], ((TextView) dialog.findViewById(R.id.txtIosPath)).getText().toString());
            dialog.findViewById(copies[i]).performClick();
            // The clip's first item holds exactly the link of the copy button that was clicked.
            assertEquals(links[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已复制到剪切板", toast());
            assertFalse(dialog.isShowing());
        }
    }
}
