/*
 * Starts the ad SDK through init and returns its manager through get, which asks the SDK on each
 * call instead of keeping a copy.
 */
package com.drametra.cn.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK once; get() is null until then.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // A non-null manager means the SDK has already started, so later init calls do nothing.
        if (TTAdSdk.getAdManager() == null) {
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appId("YOUR_AD_APP_ID")
                    .build());
        }
    }
}
