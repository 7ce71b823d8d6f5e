/*
 * Runs the launch sequence. Location config comes first; its keys and intervals are stored and the
 * map SDK key is set, then app initial data is requested, then stored privacy consent is checked.
 * Without consent the privacy dialog appears: confirming initialises third-party SDKs and records
 * device identifiers, and cancelling closes the app. With consent it goes straight to the splash
 * ad. The ad shows in the container only when the ad switch is on and the ad SDK is available;
 * otherwise, or on any load or render failure, MainActivity opens and this activity finishes.
 */
package com.drametra.cn.page.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.SDKInitializer;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.luck.picture.lib.tools.SPUtils;
import com.ray.common.base.BaseActivity;
import com.drametra.cn.MainApplication;
import com.drametra.cn.R;
import com.drametra.cn.ad.SplashClickEyeManager;
import com.drametra.cn.ad.TTAdManagerHolder;
import com.drametra.cn.databinding.ActivityLauncherBinding;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.SystemUtils;
import com.drametra.cn.view.PrivacyDialog;
import com.drametra.cn.viewmodel.LauncherViewModel;
import com.drametra.cn.viewmodel.LocationConfigViewModel;

import java.lang.ref.WeakReference;

public class LauncherActivity extends BaseActivity {
    ActivityLauncherBinding binding;
    LauncherViewModel launcherViewModel;
    LocationConfigViewModel locationConfigViewModel;
    private final String TAG = "LauncherActivity";

    //开屏广告加载超时时间(ms)
    private static final int AD_TIME_OUT = 3000;

    /**
     * Set only in loadSplashAd, before loadTTad reads its size; it is null until then.
     */
    private FrameLayout mSplashContainer;


    public TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the launcher layout draw under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_launcher);


        // Both view models are scoped to this activity, so their LiveData is retained across
        // configuration changes.
        launcherViewModel = new ViewModelProvider(this).get(LauncherViewModel.class);
        locationConfigViewModel = new ViewModelProvider(this).get(LocationConfigViewModel.class);

        observeViewModels();

    }

    /**
     * Each observer starts the next step, and locationConfig() at the end starts the chain.
     */
    private void  observeViewModels(){
        locationConfigViewModel.locationConfigData().observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject result) {
                // Null data or a missing string field throws here and skips the remaining saves.
                // getAppInitialData still runs below, so a failed config never blocks launch.
                try{
                    JSONObject data = result.getJSONObject("data");
                    SharedPreferencesUtils.setParam("androidAk",data.getString("androidAk").toString());
                    SharedPreferencesUtils.setParam("serviceId",data.getString("serviceId").toString());
                    // fastjson getIntValue yields 0 for an absent key, so a missing interval is
                    // stored as 0 rather than throwing.
                    SharedPreferencesUtils.setParam("trackIntervals",data.getIntValue("trackIntervals"));
                    SharedPreferencesUtils.setParam("uploadIntervals",data.getIntValue("uploadIntervals"));
                    SDKInitializer.setApiKey(data.getString("androidAk"));
                }catch (Exception e){

                }
                launcherViewModel.getAppInitialData();
            }
        });

        // The value is ignored; any emission moves the chain on to the consent check.
        launcherViewModel.startData().observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject result) {

                checkPermissionAndPrivacy();
            }
        });
        locationConfigViewModel.locationConfig();
    }

    private void checkPermissionAndPrivacy() {
        // If reading the flag throws, the catch falls through to the splash ad as though consent
        // were given.
        try{
            boolean privacy  = SPUtils.getInstance().getBoolean("privacy");
            if(!privacy){
                showPrivacyDialog();

            }else{
                loadSplashAd();
            }

        }catch (Exception e){
            loadSplashAd();
        }
    }

    /**
     * Finishing drops the launcher from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private  void startMain(){
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

        /**
         * 弹出隐私政策弹窗
         */
        private void showPrivacyDialog(){
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setOnClick(new PrivacyDialog.OnClick() {
                @Override
                public void onConfirm() {
                    // Storing consent first means the next launch skips the dialog even if a later
                    // step fails.
                    SPUtils.getInstance().put("privacy", true);

                    // 初始化第三方SDK
                    MainApplication.getInstance().initThirdSdk();
                    loadSplashAd();
                    // Identifiers are collected only on this confirm path, after the SDKs are
                    // initialised. A user who consented on an earlier launch never reaches these
                    // lines.
                    SharedPreferencesUtils.setParam("oaid", DeviceID.getOAID());
                    SharedPreferencesUtils.setParam("androidId", DeviceID.getAndroidID(MainApplication.getInstance()));
                    SharedPreferencesUtils.setParam("imei", DeviceID.getUniqueID(MainApplication.getInstance()));
                    SharedPreferencesUtils.setParam("ua", SystemUtils.getWebViewUA(MainApplication.getInstance()));
                }

                @Override
                public void onCancel() {
                    // 点击不同意就退出，不进入应用

                    finish();
                }
            });

            dialog.show();
        }

        private void loadSplashAd(){

            // Defaults to true when nothing is stored, so ads are on unless the switch was saved
            // as false.
            boolean advertiseSwitch = (boolean)SharedPreferencesUtils.getParam("advertiseSwitch", true);
            if(!advertiseSwitch){
                startMain();
                return;
            }
            // loadTTad reads this container's width and height for the ad size; before layout both
            // are 0.
            mSplashContainer = findViewById(R.id.yh_splash_container);
            loadTTad();
        }

    private void loadTTad() {
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        if (ttAdManager == null) {
            //穿山甲SDK初始化失败,直接调用MainActivity
            startMain();
            return;
        }

        // A null native ad object is handled like a missing SDK: skip the ad and open
        // MainActivity.
        mTTAdNative = ttAdManager.createAdNative(this);
        if (mTTAdNative == null) {
            startMain();
            return;
        }

        // mIsExpress below is also false, so goToMainActivity never takes its early return and
        // always clears the static data and opens MainActivity.
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);


        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID") //广告代码
                //模板广告需要设置期望个性化模板广告的大小
                .setExpressViewAcceptedSize(mSplashContainer.getWidth(), mSplashContainer.getHeight())
                .setImageAcceptedSize(mSplashContainer.getWidth(), mSplashContainer.getHeight())
                .build();
        //step5:请求广告
        final boolean mIsExpress = false;
        // Built once before the request and attached only on render success, so closing a shown ad
        // leads to startMain.
        CSJSplashAd.SplashAdListener listener = new SplashAdInteractionListener(this,mIsExpress, mSplashContainer);
        // AD_TIME_OUT (3000 ms) is passed as the load timeout for this request.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.i(TAG, "开屏广告请求成功");
                if (ad == null) {
                    startMain();
                    return;
                }
                //获取SplashView
                View splashView = ad.getSplashView();
                // An activity that is already finishing gets no ad view; the launcher goes
                // straight to MainActivity instead.
                if (splashView != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(splashView);
                } else {
                    startMain();
                }

                //设置SplashView的交互监听器
                ad.setSplashAdListener(listener);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.i(TAG, "onSplashRenderFail" + " " + error.getCode() + " " + error.getMsg());
                startMain();
            }

            // Loading alone shows nothing; the ad view is added only in onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.i(TAG, "onSplashLoadFail" + " " + error.getCode() + " " + error.getMsg());
                // Load failure, like render failure, skips the ad rather than leaving the launcher
                // on screen.
                startMain();
            }

        }, AD_TIME_OUT);
    }


    /**
     * Static and holding the activity only weakly, so a listener kept by the ad SDK does not keep
     * a finished activity alive.
     */
    public static class SplashAdInteractionListener implements CSJSplashAd.SplashAdListener{

        public  WeakReference<LauncherActivity> mContextRef ;

        private final boolean mIsSplashClickEye;

        private final ViewGroup mSplashContainer;
        public SplashAdInteractionListener(LauncherActivity activity, boolean isSplashClickEye, ViewGroup boxView) {
            mContextRef = new WeakReference<>(activity);
            mIsSplashClickEye = isSplashClickEye;
            mSplashContainer = boxView;

        }

        /**
         * Every close type ends the splash screen the same way.
         */
        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            //开屏广告关闭
            goToMainActivity( mIsSplashClickEye,   mSplashContainer);
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {


        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
        }
        private void goToMainActivity(boolean isSplashClickEye, ViewGroup container){
            // The activity may already be collected; then there is nothing to open MainActivity
            // from.
            if (mContextRef.get() == null)
                return;

            LauncherActivity activity = mContextRef.get();

            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean isSupportSplashClickEye = manager.isSupportSplashClickEye();
            if (isSplashClickEye && isSupportSplashClickEye) {
                return;
            } else {
                SplashClickEyeManager.getInstance().clearSplashStaticData();
            }

            // Removing the ad view before leaving clears the splash container before MainActivity
            // opens.
            if (container != null) {
                container.removeAllViews();
            }
            activity.startMain();
        }

    }

}
