// Stand-in for the device-id library's DeviceID (com.github.gzuliyujiang.oaid): the ids the
// platform gives. getOAID, getAndroidID and getUniqueID only, as the app calls them.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceID {

    private DeviceID() {
    }

    /**
     * The OAID comes from a vendor service the platform does not have: empty.
     */
    public static String getOAID() {
        return "";
    }

    /**
     * Settings.Secure.ANDROID_ID, "" when the platform has none.
     */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The Android ID; where the platform has none, a random id made once and kept for this app.
     */
    public static String getUniqueID(Context context) {
        String id = getAndroidID(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = sp.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("unique_id", id).apply();
        }
        return id;
    }
}
