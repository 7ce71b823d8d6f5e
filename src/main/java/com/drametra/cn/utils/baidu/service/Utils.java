package com.drametra.cn.utils.baidu.service;

import android.content.Context;
import android.location.LocationManager;

/**
 * Flags of the location set-up (e.g. "permission_location") in their own preferences file, and
 * whether the device's location service is on.
 */
public class Utils {
    private static final String FILE_NAME = "location_service";

    public static boolean contains(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).contains(key);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 设备定位服务（GPS 或网络定位）是否开启
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
