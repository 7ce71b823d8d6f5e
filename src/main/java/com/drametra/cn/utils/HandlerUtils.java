package com.drametra.cn.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void postUiMessageDelayed(long delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
