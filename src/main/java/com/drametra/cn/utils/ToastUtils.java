package com.drametra.cn.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.drametra.cn.MainApplication;

/**
 * Toasts from any thread: on the main thread they show at once, elsewhere they are posted to it.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(String msg, int duration) {
        Runnable toast = () -> Toast.makeText(MainApplication.getInstance(), msg, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
