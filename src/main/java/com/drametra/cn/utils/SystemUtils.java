/*
 * Screen metrics and the WebView user agent, all read from the context that is passed in.
 */
package com.drametra.cn.utils;

import android.content.Context;
import android.webkit.WebSettings;

public class SystemUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * WebView 默认的 User-Agent
     */
    public static String getWebViewUA(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
