package com.drametra.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.drametra.cn.utils.HeadersUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Base of the job tests: the app runs under Robolectric against the server in stubs/, which one
 * JVM starts once and points the app at through the app.server setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShadowCrashReport.class, instrumentedPackages = "com.tencent.bugly")
public abstract class AppTest {
    /** Bugly would report to its servers, which this machine does not reach: no crash reporting in tests. */
    @Implements(CrashReport.class)
    public static class ShadowCrashReport {
        @Implementation
        protected static void initCrashReport(Context context, String appId, boolean debug) {
        }
    }

    protected static ApiServer server;
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 100000));

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("app.server", "http://127.0.0.1:" + server.getPort());
        }
    }

    /** The picture library's preferences outlive the Application a test gets: start each test clean. */
    @Before
    public void clearPictureLibraryPreferences() {
        SPUtils.getInstance().clear(true);
    }

    /** Runs the main looper until the condition holds, while the I/O threads answer. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the step with the app pointed at a closed port, as when the network is down. */
    protected static void offline(Runnable step) {
        String serverUrl = System.getProperty("app.server");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("app.server", "http://127.0.0.1:" + closed.getLocalPort());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        try {
            step.run();
        } finally {
            System.setProperty("app.server", serverUrl);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return "139" + String.format("%08d", phones.incrementAndGet());
    }

    /**
     * Signs a user in as the login dialog and the main screen do (code from the server's log, token,
     * entity name and user info stored), for tests whose job starts after login.
     */
    protected static String login(String phone) {
        JSONObject sms = new JSONObject();
        sms.put("phoneNumber", phone);
        post("/public/getSmsCode", sms);
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("smsCode", server.lastSmsCode(phone));
        String token = post("/user/public/loginBySMS", body).getJSONObject("data").getString("jwt");
        SharedPreferencesUtils.setParam("token", token);
        SharedPreferencesUtils.setParam("entityName",
                post("/apps/loverLocation/location/entity/register", new JSONObject()).getString("data"));
        SharedPreferencesUtils.setParam("userInfo",
                post("/user/getUserInfo", new JSONObject()).getJSONObject("data").toJSONString());
        return token;
    }

    /**
     * Buys the product as the current user. No pay service exists here, so the order is marked paid
     * by test code, the only place that may.
     */
    protected static void pay(int productId) {
        JSONObject body = new JSONObject();
        body.put("productId", productId);
        server.orderPaid(post("/order/createPreOrder", body).getJSONObject("data").getString("orderNo"));
    }

    /** Calls the server as the app does (signed headers of the stored token). */
    protected static JSONObject post(String path, JSONObject body) {
        try {
            String text = body.toJSONString();
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> e : HeadersUtils.addHeaders(path, text).entrySet()) {
                c.setRequestProperty(e.getKey(), e.getValue());
            }
            c.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
            return JSONObject.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
