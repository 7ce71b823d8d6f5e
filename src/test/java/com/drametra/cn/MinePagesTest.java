/*
 * Drives the pages reached from the fragment at index 2 of MainActivity under Robolectric: each
 * test clicks a row and checks the intent that click recorded and the page built from it. open()
 * clicks a view, takes the next started intent from the shadow activity, asserts its target class
 * and builds that activity from the same intent, so the page sees whatever extras the click put
 * there. assertWebPage judges a web page by its title text and the URL last loaded into its
 * WebView, and texts() gathers the text of every TextView in a view tree. The feedback test reads
 * the server's stored submissions by reflection to check what was actually posted.
 */
package com.drametra.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametra.cn.page.about.AboutUsActivity;
import com.drametra.cn.page.feedback.FeedbackActivity;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.page.web.WebViewActivity;
import com.drametra.cn.view.LoginDialog;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Web and service pages, feedback, about us: the pages the "mine" tab opens. */
public class MinePagesTest extends AppTest {

    /**
     * Stores the privacy flag as true before the activity is built and signs in a fresh phone,
     * then switches to fragment index 2; the wait holds each test until that fragment's
     * layoutFeedBack is in the activity, because findViewById returns null until then.
     */
    private MainActivity mine() {
        SPUtils.getInstance().put("privacy", true);
        login(newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectedSelectFragment(2);
        waitUntil(() -> main.findViewById(R.id.layoutFeedBack) != null);
        return main;
    }

    /** Taps the view and opens the activity its tap started, as Android would. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> page) {
        view.performClick();
        // Robolectric does not launch activities on a click; the shadow only records the intent,
        // which is why the page is built by hand from it below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click started a different page; an implicit intent with no
        // component would fail here too, so open() suits only explicit page starts.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static void assertWebPage(WebViewActivity page, String title, String url) {
        assertEquals(title, ((TextView) page.findViewById(R.id.txtTitle)).getText().toString());
        // The shadow WebView records the last URL given to loadUrl, so the check needs no network.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Depth-first walk that adds a TextView's own text before its children's, so the list follows
     * layout order; EditText and Button count as well because they extend TextView.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void mineOpensTutorialAgreementsAndService() {
        MainActivity main = mine();
        assertWebPage(open(main, main.findViewById(R.id.layoutTutorial), WebViewActivity.class),
                "使用教程", "http://www.tutorial-docs.example/doc/azxdwsysc.html");
        assertWebPage(open(main, main.findViewById(R.id.layoutUserAgree), WebViewActivity.class),
                "用户协议", "http://www.agreement-docs.example/doc/dingweiyhxy.html");
        // Kept in a variable so its back button can be tested after the URL check.
        WebViewActivity privacy = open(main, main.findViewById(R.id.layoutPrivacy), WebViewActivity.class);
        assertWebPage(privacy, "隐私协议", "http://www.agreement-docs.example/doc/dingweiyszc.html");
        // The back icon finishes this web page instead of starting another activity.
        privacy.findViewById(R.id.imgBack).performClick();
        assertTrue(privacy.isFinishing());

        // The service row starts an ACTION_VIEW intent with no component, so open() cannot be
        // used; only the action and the start of its data URI are checked.
        main.findViewById(R.id.layoutService).performClick();
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertTrue(service.getDataString().startsWith("https://wpa1.qq.com/"));
    }

    @Test
    public void loginDialogOpensThePrivacyPage() {
        // Built without mine(), so no sign-in happens before the dialog is created directly on the
        // main activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginDialog dialog = new LoginDialog(main);
        dialog.show();
        // The privacy link in the login dialog is pinned to a URL that differs from the one the
        // mine tab's privacy row loads.
        assertWebPage(open(main, dialog.findViewById(R.id.txtPrivacy), WebViewActivity.class),
                "隐私协议", "http://www.app-docs.example/doc/dingweiyszc.html");
    }

    @Test
    public void feedbackIsSentAndAnswered() throws Exception {
        MainActivity main = mine();
        FeedbackActivity page = open(main, main.findViewById(R.id.layoutFeedBack), FeedbackActivity.class);
        ((EditText) page.findViewById(R.id.editTextContent)).setText("  ");
        // Whitespace-only content counts as empty: submitting shows the prompt toast and the page
        // stays open.
        page.findViewById(R.id.txtSubmit).performClick();
        assertEquals("请输入反馈内容", toast());
        assertFalse(page.isFinishing());

        // no network: the page says so and stays
        ((EditText) page.findViewById(R.id.editTextContent)).setText("轨迹不准");
        // Inside offline(...) the submit request cannot reach the server; the page shows the
        // network-failure toast and does not finish, so the user can send again.
        offline(() -> {
            page.findViewById(R.id.txtSubmit).performClick();
            waitUntil(() -> toast().startsWith("网络连接失败"));
        });
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.editContact)).setText("me@example.com");
        ((EditText) page.findViewById(R.id.editTextContent)).setText("轨迹不准 ");
        page.findViewById(R.id.txtSubmit).performClick();
        // The page finishes itself after a successful submit, which is what this wait watches for.
        waitUntil(page::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        // Reads the server's feedbacks field by reflection to see the request body the page sent.
        Field f = server.getClass().getDeclaredField("feedbacks");
        f.setAccessible(true);
        List<?> sent = (List<?>) f.get(server);
        // The newest entry is this submission: the trailing space typed into the content is gone
        // and feedbackType arrives as 1.
        JSONObject last = (JSONObject) sent.get(sent.size() - 1);
        assertEquals("me@example.com", last.getString("contact"));
        assertEquals("轨迹不准", last.getString("feedbackContent"));
        assertEquals(1, last.getIntValue("feedbackType"));
    }

    @Test
    public void aboutUsShowsNameVersionAndLines() {
        MainActivity main = mine();
        AboutUsActivity page = open(main, main.findViewById(R.id.layoutAboutUs), AboutUsActivity.class);
        // Searches every text in the window rather than one view id, so the app name is found
        // wherever the layout puts it.
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.contains("好友定位"));
        assertEquals("版本号：V1.0.0", ((TextView) page.findViewById(R.id.txtVersion)).getText().toString());
        assertEquals("ICP备案号：暂无", ((TextView) page.findViewById(R.id.txtBeiAn)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.txtBanQuan)).getText().toString().contains("版权所有"));
    }
}
