// Stand-in for the ad SDK's CSJSplashAd (com.bytedance.sdk.openadsdk): the splash ad type and its
// listener, as LauncherActivity uses them. This stand-in never delivers an ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {

    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
