/*
 * Walks the user through an ordered set of settings before location sharing counts as ready:
 * foreground location, background location, notifications, battery-optimization exemption and, if
 * still needed, the app details screen. The two location steps run from tvOpen1 on
 * permissionLayout1. Once background location is granted, the screen switches to
 * permissionLayout2, whose tvOpen2 tests the remaining steps in order and opens the first unmet
 * one. Each settings screen opens under its own request code, and onActivityResult picks the next
 * step from that code. Finishing stores the permission_location flag and sets RESULT_OK, which
 * MainActivity reads.
 */
package com.drametra.cn.page.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.ray.common.base.BaseActivity;
import com.ray.common.util.ActivityManager;
import com.drametra.cn.MainApplication;
import com.drametra.cn.R;
import com.drametra.cn.databinding.ActivityRequestPermissionBinding;
import com.drametra.cn.utils.ToastUtils;
import com.drametra.cn.utils.baidu.service.Utils;
import com.drametra.cn.utils.permission.U_permissions;
import com.drametra.cn.view.PermissionDialog;

import java.util.Map;

public class PermissionActivity extends BaseActivity {
    private ActivityRequestPermissionBinding binding;
    /**
     * Fetched once in onCreate from the application context and used by the battery checks in the
     * tvOpen2 handler and in onActivityResult.
     */
    private PowerManager powerManager=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        powerManager= (PowerManager) MainApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ActivityManager.getInstance().addActivity(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_permission);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvOpen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission();
            }
        });
        binding.tvOpen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first unmet step: notifications, then battery exemption, then
                // isAppAutoStartup. With notifications on and no exemption, for example, only the
                // power settings screen opens.
                if (NotificationManagerCompat.from(PermissionActivity.this).areNotificationsEnabled()){
                    String packageName = MainApplication.getInstance().getPackageName();
                    //判断是否需要 对电池优化功能忽略
                    if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        openPowerSettings();
                    }else {
                        //判断是否需要 开机自启动
                        boolean isAutoStartup = isAppAutoStartup(getPackageName());
                        if (isAutoStartup){
                            // The flag is stored before RESULT_OK so MainActivity's banner and
                            // location button see the steps as done.
                            Utils.putString(PermissionActivity.this,"permission_location","permission_location");
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            openAutoStart();
                        }
                    }
                }else {
                    openNotificationSettingsForApp();

                }
            }
        });
        // Runs on every create, so the hint dialog appears each time this screen opens while
        // Utils.isOPen returns false.
        onCheckDevicesGpsPermission();
    }

    private void onCheckDevicesGpsPermission() {

        if (!Utils.isOPen(this)) {
            // Both callbacks are empty, so the dialog only gives instructions and the user changes
            // the setting by hand.
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.setTitle("手机定位权限开启方法", "从手机屏幕顶部往下滑出【控制中心】，找到【位置信息】或【定位服务】功能，点击开启。");
            permissionDialog.setOnClick(new PermissionDialog.OnClick() {
                @Override
                public void onConfirm() {
                }
                @Override
                public void onCancel() {
                }
            });
            permissionDialog.show();
        }
    }

    /**
     * On success the background request is posted to the UI thread because it updates views. On
     * failure a dialog offers the app details screen, and its return is handled under code 10089.
     */
    private void requestLocationPermission() {
        U_permissions.applyLocationPermission(this, new U_permissions.RequestPermissionCallBack() {
            @Override
            public void requestPermissionSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        requestBackgroundLocationPermission();
                    }
                });

            }

            @Override
            public void requestPermissionFail(Map<String, Boolean> map) {
                PermissionDialog permissionDialog = new PermissionDialog(PermissionActivity.this);
                permissionDialog.setTitle("请求权限","请将位置权限设置为“始终允许”，否则你将无法和好友持续分享位置。");
                permissionDialog.setOnClick(new PermissionDialog.OnClick() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", PermissionActivity.this.getPackageName(), null);
                        intent.setData(uri);
                        PermissionActivity.this.startActivityForResult(intent, 10089);

                    }
                    @Override
                    public void onCancel() {
                    }
                });
                permissionDialog.show();
            }
        });
    }

    private void requestBackgroundLocationPermission() {
        // The text changes before the request, so if background access is refused the user stays
        // on this layout, and another tap reruns the full location request.
        binding.tvOpen1.setText("下一步");
            U_permissions.applyLocationOnBackPermission(PermissionActivity.this, new U_permissions.RequestPermissionCallBack() {
                @Override
                public void requestPermissionSuccess() {
                    //请求权限成功
                    binding.permissionLayout1.setVisibility(View.GONE);
                    // Showing the second layout is the only way to reach tvOpen2 and the later
                    // steps.
                    binding.permissionLayout2.setVisibility(View.VISIBLE);
                }

                @Override
                public void requestPermissionFail(Map<String, Boolean> map) {
                    ToastUtils.showToast("请同意打开权限设置，保证定位信息的准确性！");
                }
            });

    }

    /**
     * Opens the app details settings screen; its return, code 10088, ends the flow whatever the
     * user did there.
     */
    private void openAutoStart() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 10088);
    }
    //允许应用通知
    private void openNotificationSettingsForApp() {
        // Links to this app's notification settings.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package goes under several extra keys, so settings screens that read either the
        // older names or the standard extra can find this app.
        intent.putExtra("app_package", this.getPackageName());
        intent.putExtra("app_uid", this.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
        // Code 10086 is handled in onActivityResult as the return from notification settings;
        // notifications are not checked again there.
        startActivityForResult(intent, 10086);
    }
    //忽略电池优化设置
    private void openPowerSettings(){
        String packageName =  MainApplication.getInstance().getPackageName();
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + packageName));
        // If no activity handles the request, the exception is printed, nothing opens and the user
        // stays on this screen.
        try {
            startActivityForResult(intent, 10087);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * check app is whitelisted from battery optimizations
     *
     * @param packageName packageName
     * @return true->ignoring battery optimizations
     */
    private boolean isAppAutoStartup(String packageName) {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as not exempt, which sends callers to the app details
        // screen.
        if (pm != null) {
            return pm.isIgnoringBatteryOptimizations(packageName);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from notification settings: the battery exemption is checked next, and if it is
        // missing the power settings screen opens instead of the flow finishing.
        if (10086 == requestCode) {

            //忽略电池优化设置
            String packageName =  MainApplication.getInstance().getPackageName();
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)){
                openPowerSettings();
                return;
            }

            boolean autoStartup = isAppAutoStartup(getPackageName());
            if (autoStartup){
                Utils.putString(PermissionActivity.this,"permission_location","permission_location");
                setResult(RESULT_OK);
                finish();
            }else {
                openAutoStart();
            }
        } else if (10087 == requestCode) {
            boolean autoStartup = isAppAutoStartup(getPackageName());
            if (autoStartup){
                Utils.putString(PermissionActivity.this,"permission_location","permission_location");
                setResult(RESULT_OK);
                finish();
            }
            else {
                openAutoStart();
            }
        } else if (10088 == requestCode) {
            //跳转完成，设置第一次 不再显示定位弹框
            Utils.putString(PermissionActivity.this,"permission_location","permission_location");
                // The result of the app details screen is not checked, so returning from it always
                // finishes with RESULT_OK.
                setResult(RESULT_OK);
                finish();
        } else if (10089 == requestCode) {
            // Back from the app details screen after a refused request, background access is
            // requested only if both coarse and fine location are now granted; otherwise the user
            // stays and can tap tvOpen1 again.
            if (U_permissions.hasPermission(PermissionActivity.this,Manifest.permission.ACCESS_COARSE_LOCATION)&&
                    U_permissions.hasPermission(PermissionActivity.this,Manifest.permission.ACCESS_FINE_LOCATION)){
                requestBackgroundLocationPermission();
            }
        }
    }

}
