// Stand-in for the Baidu map SDK's SDKInitializer: the real one loads the native map engine and checks
// the key with the maker's servers; the stand-in map needs neither, so these calls have nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void setApiKey(String apiKey) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
