/*
 * Takes the port from the port system property (0 when unset) and puts the server's base URL into
 * the app.server property before any activity is built. start() then builds LauncherActivity and
 * alternates main-looper idling with short sleeps until a dialog appears, the launcher finishes or
 * the round limit runs out, so responses from background threads can reach the screen. Finally it
 * paints the window, plus any showing dialog over a dimmed background, into an ARGB bitmap and
 * writes it as target/screens/start.png.
 */
package com.drametra.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.drametra.cn.page.launcher.LauncherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.ApiServer;

/**
 * The README's start command (not one of the tests): starts the server in stubs/, then the app as
 * Android does from its manifest (MainApplication, then the launcher activity) under Robolectric,
 * saves a PNG of the screen it shows, and stops.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(Integer.getInteger("port", 0));
        System.setProperty("app.server", "http://127.0.0.1:" + server.getPort());
        System.out.println("server: " + System.getProperty("app.server"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // At most 300 rounds of idle plus a 10 ms sleep, about 3 s of waiting, so background
        // responses get posted back to the main thread between rounds.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View root = activity.getWindow().getDecorView();
        // Native graphics mode makes draw() paint real pixels; the bitmap takes the decor view's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Dims the screen with black at alpha 0x80, then centres the dialog: a 1080 by 1920
            // window and a 900 by 600 dialog give an offset of (90, 660).
            canvas.drawColor(0x80000000);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
