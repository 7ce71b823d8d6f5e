// Stand-in for the ad SDK's TTAdManager (com.bytedance.sdk.openadsdk): makes the ad loader. There
// is no ad service here, so every splash request fails: onSplashLoadFail is posted to the main
// thread (never called inside loadSplashAd), and the app goes on without an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    public static final int ERROR_NO_AD = -1;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener, timeout) -> new Handler(Looper.getMainLooper()).post(() ->
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, "no ad for code id " + adSlot.getCodeId())));
    }
}
