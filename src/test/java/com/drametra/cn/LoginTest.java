/*
 * Exercises SMS login through the login dialog, from its input checks and the resend countdown to
 * a stored token, user info and entity name, and checks that each main tab opens the dialog when
 * logged out. fragment() and startMain() are package-level helpers that find a tab fragment by
 * type and build a settled main activity. The countdown advances only as the main looper is idled
 * for set durations, so its label steps with simulated time.
 */
package com.drametra.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.page.main.fragment.HomeFragment;
import com.drametra.cn.page.main.fragment.MineFragment;
import com.drametra.cn.page.main.fragment.NoticeFragment;
import com.drametra.cn.page.main.fragment.TrackFragment;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.view.LoginDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** SMS login through the login dialog. */
public class LoginTest extends AppTest {

    /**
     * Returns the first attached fragment of the requested type; the AssertionError fails the test
     * when none is attached.
     */
    static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settle after setup lets work posted during start finish before the caller touches
        // tabs or dialogs.
        settle(300);
        return activity;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void loginFromHomeStoresTokenUserInfoAndEntity() {
        MainActivity activity = startMain();
        fragment(activity, HomeFragment.class).requireView().findViewById(R.id.imgAddFriend).performClick();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof LoginDialog && dialog.isShowing());
        String phone = newPhone();

        // These three clicks check the order of validation: the phone number first, then the
        // agreement checkbox, then phone and code together.
        click(dialog, R.id.txtGetCode);
        assertEquals("请输入手机号码", toast());
        ((EditText) dialog.findViewById(R.id.editPhone)).setText(phone);
        click(dialog, R.id.txtLogin);
        assertEquals("请勾选用户服务及用户隐私协议", toast());
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        click(dialog, R.id.txtLogin);
        assertEquals("请输入手机号码及验证码", toast());

        TextView getCode = dialog.findViewById(R.id.txtGetCode);
        click(dialog, R.id.txtGetCode);
        waitUntil(() -> "60秒后重发".equals(getCode.getText().toString()));
        // One simulated second moves the label from 60 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重发", getCode.getText().toString());
        String code = server.lastSmsCode(phone);
        assertEquals(6, code.length());
        // a tap while it counts sends no second code
        click(dialog, R.id.txtGetCode);
        settle(300);
        assertEquals("59秒后重发", getCode.getText().toString());
        // The same code on the server shows that no second SMS was requested.
        assertEquals(code, server.lastSmsCode(phone));

        ((EditText) dialog.findViewById(R.id.editPwd)).setText(code.equals("000000") ? "111111" : "000000");
        click(dialog, R.id.txtLogin);
        waitUntil(() -> "验证码错误".equals(toast()));
        // A failed code check leaves the token empty and keeps the dialog open.
        assertEquals("", SharedPreferencesUtils.getParam("token", ""));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.editPwd)).setText(code);
        click(dialog, R.id.txtLogin);
        waitUntil(() -> !dialog.isShowing() && !"".equals(SharedPreferencesUtils.getParam("userInfo", ""))
                && !"".equals(SharedPreferencesUtils.getParam("entityName", "")));
        String token = (String) SharedPreferencesUtils.getParam("token", "");
        assertFalse(token.isEmpty());
        JSONObject user = post("/user/getUserInfo", new JSONObject()).getJSONObject("data");
        assertEquals(user.getString("userId"),
                JSONObject.parseObject((String) SharedPreferencesUtils.getParam("userInfo", "")).getString("userId"));
        // The entity name is user_ followed by the userId the server returns.
        assertEquals("user_" + user.getString("userId"), SharedPreferencesUtils.getParam("entityName", ""));

        // Sixty more simulated seconds end the countdown and restore the original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void everyTabOpensLoginWhenLoggedOut() {
        MainActivity activity = startMain();
        // Each pair is an index into tabs and the id of the view tapped on that tab.
        int[][] entries = {{0, R.id.imgFriendList}, {1, R.id.txtAddFriend}, {2, R.id.tv_make}, {3, R.id.txtName}};
        Class<?>[] tabs = {HomeFragment.class, TrackFragment.class, NoticeFragment.class, MineFragment.class};
        for (int[] entry : entries) {
            Dialog before = latestDialog();
            @SuppressWarnings("unchecked")
            Fragment tab = fragment(activity, (Class<Fragment>) tabs[entry[0]]);
            tab.requireView().findViewById(entry[1]).performClick();
            // Comparing with the dialog captured before the tap proves that a new login dialog
            // opened; the tab's name is used as the failure message.
            assertTrue(tabs[entry[0]].getSimpleName(), latestDialog() != before && latestDialog() instanceof LoginDialog);
            // Closing the dialog before the next tab keeps each check independent.
            latestDialog().findViewById(R.id.imgClose).performClick();
            assertFalse(latestDialog().isShowing());
        }
    }
}
