/*
 * Asks a ComponentActivity for location permissions. Both public apply methods build a permission
 * array and pass it to request. request checks each permission with hasPermission and calls
 * success at once when all are granted. Otherwise it registers a single-use launcher under a fresh
 * key and launches the system dialog; the result lambda unregisters the launcher and reports
 * success or failure.
 */
package com.drametra.cn.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runtime permission requests. Permissions already granted answer success at once; otherwise the
 * request goes through the activity's ActivityResultRegistry, so its result reaches the callback
 * without the activity forwarding onRequestPermissionsResult.
 */
public class U_permissions {
    /**
     * Makes each registration key unique, for example "U_permissions#0" and then
     * "U_permissions#1", so requests that overlap do not share a key.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    public interface RequestPermissionCallBack {
        void requestPermissionSuccess();

        void requestPermissionFail(Map<String, Boolean> map);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void applyLocationPermission(ComponentActivity activity, RequestPermissionCallBack callBack) {
        request(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, callBack);
    }

    /**
     * Background location; before Android 10 it comes with the foreground location permission.
     */
    public static void applyLocationOnBackPermission(ComponentActivity activity, RequestPermissionCallBack callBack) {
        // On Q and above only ACCESS_BACKGROUND_LOCATION is requested; below Q,
        // ACCESS_FINE_LOCATION is requested instead.
        request(activity, new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Manifest.permission.ACCESS_BACKGROUND_LOCATION : Manifest.permission.ACCESS_FINE_LOCATION}, callBack);
    }

    private static void request(ComponentActivity activity, String[] permissions, RequestPermissionCallBack callBack) {
        boolean granted = true;
        for (String permission : permissions) {
            // &= keeps checking every entry, and any single permission that is not granted turns
            // granted false.
            granted &= hasPermission(activity, permission);
        }
        if (granted) {
            callBack.requestPermissionSuccess();
            return;
        }
        // The launcher is held in an AtomicReference because the result lambda needs it in order
        // to unregister, but it only exists once register returns.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        // Registering on the registry directly, rather than through registerForActivityResult,
        // does not tie the launcher to the lifecycle, so it must be unregistered by hand. The
        // first line of the callback does that.
        launcher.set(activity.getActivityResultRegistry().register("U_permissions#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    // An interrupted request answers an empty map: a failure.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callBack.requestPermissionSuccess();
                    } else {
                        callBack.requestPermissionFail(result);
                    }
                }));
        launcher.get().launch(permissions);
    }
}
