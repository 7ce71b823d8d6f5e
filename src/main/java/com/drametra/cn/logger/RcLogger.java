package com.drametra.cn.logger;

import android.util.Log;

import com.dianping.logan.Logan;

/**
 * Logs to logcat and to the Logan log set up in MainApplication.initThirdSdk.
 */
public class RcLogger {
    private static final String TAG = "RcLogger";
    private static final int TYPE_INFO = 1;
    private static final int TYPE_ERROR = 2;

    public static void info(String msg) {
        Log.i(TAG, msg);
        Logan.w(msg, TYPE_INFO);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
        Logan.w(msg, TYPE_ERROR);
    }
}
