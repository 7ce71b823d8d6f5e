/*
 * Application entry point that sets up global UI defaults, gates third-party SDK start-up on a
 * stored privacy flag, configures the HTTP client, and drives Baidu location and trace (eagle-eye)
 * tracking. Location and trace start requests are posted to one background HandlerThread created
 * in onCreate, so onCreate must run before startLocation or startTraceLocation. The class is
 * itself the OnTraceListener: a successful start-trace callback registers the screen/GPS broadcast
 * receiver and starts gathering, and a successful stop-trace callback clears the flags and
 * unregisters it. The public boolean flags are the shared state that these callbacks and the
 * helper guards read and write.
 */
package com.drametra.cn;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.luck.picture.lib.tools.SPUtils;
import com.ray.common.base.BaseApplication;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.interceptor.HttpLogInterceptor;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.drametra.cn.ad.TTAdManagerHolder;
import com.drametra.cn.logger.RcLogger;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.receiver.TrackReceiver;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.ToastUtils;
import com.drametra.cn.utils.baidu.service.LocService;
import com.drametra.cn.utils.permission.U_permissions;
import com.drametra.cn.utils.social.WechatUtils;

import java.io.File;

/**
 * Singleton application that also receives every trace SDK callback; the static instance is set in
 * onCreate and read through getInstance.
 */
public class MainApplication extends BaseApplication implements OnTraceListener {

    private final static String NOTIFICATION_CHANNEL_NAME = "locationdemoBackgroundLocation";

    private NotificationManager notificationManager;
    private BDLocation latestLocation;
    private boolean isCreateChannel;
    private LocService locService;
    // 轨迹服务
    private LBSTraceClient mTraceClient;
    /**
     * Handler bound to mThread's looper; location and trace start work runs on that thread, not on
     * the main thread.
     */
    private Handler mHandler;
    private HandlerThread mThread;
    /**
     * Set in onCreate, so getInstance returns null if called before the application object is
     * created.
     */
    private static MainApplication app;

    // 设置屏幕的宽高
    public static int screenHeight;
    /**
     * Filled once by getScreenSize during onCreate and kept static so any class can read the size
     * without holding the application instance.
     */
    public static int screenWidth;

    public SharedPreferences trackConf = null; // 轨迹配置文件
    /**
     * Notification id counter used by onPushCallback; post-increment gives each fence alarm a new
     * id (0, then 1, ...), so earlier alarms are not replaced.
     */
    private int notifyId = 0;
    private TrackReceiver trackReceiver = null; // 广播接受者
    /**
     * Obtained in onCreate; registerPowerLockReceiver needs it to create the wake lock.
     */
    private PowerManager powerManager = null; // 电源管理
    private PowerManager.WakeLock wakeLock = null;
    public boolean isRegisterReceiver = false; // 是否已经注册了接受者
    public boolean isTraceStarted = false; // 轨迹服务是否开启
    public boolean isGatherStarted = false; // 采集服务是否开启
    /**
     * Guards startLocation so a LocService is created only on the first successful call;
     * stopLocation resets it so the next start builds a new service.
     */
    private boolean locateStarted = false; // 定位服务是否开启
    /**
     * Guards startTraceLocation; it becomes true only on the handler thread once a non-empty
     * service id and entity name are found.
     */
    private boolean locateTracked = false; // 鹰眼轨迹服务是否开启

    static {
        // Runs when the class is loaded, before any SmartRefreshLayout is inflated, so every
        // layout in the app gets this header and footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置
                layout.setPrimaryColorsId(R.color.main_color, android.R.color.white);
                // The header creator also sets the layout's primary colours to main_color with
                // white as the accent.
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static MainApplication getInstance() {
        return app;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code run by later steps, including SDK init, can already reach the
        // instance via getInstance.
        app = this;
        // The suffix is Math.random()*10 cast to int, so the thread is named Thread_location_0
        // through Thread_location_9.
        mThread = new HandlerThread("Thread_location_" + (int) (Math.random() * 10));
        // The thread must be started before getLooper, otherwise the Handler below would have no
        // looper to bind to.
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // The privacy flag is read from the shared preferences helper; when false, initThirdSdk is
        // skipped here and only the network client is set up.
        boolean isPrivacy = SPUtils.getInstance().getBoolean("privacy");
        trackConf = getSharedPreferences("track_conf", MODE_PRIVATE);
        // 动态获取屏幕宽高
        getScreenSize();
        // 隐私已同意时才初始化三方SDK
        if (isPrivacy) {
            initThirdSdk();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Network set-up runs whether or not privacy has been agreed.
        initNet();
    }


    /**
     * Public so it can also be run after the user agrees to the privacy terms; onCreate calls it
     * only when the stored privacy flag is already true.
     */
    public void initThirdSdk() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        DeviceIdentifier.register(this);
        WechatUtils.init(this, "YOUR_WECHAT_APP_ID");
        // The privacy consent flags for map, location and trace are set before the API key and
        // SDKInitializer.initialize below, keeping that order for the map SDKs.
        initMapPrivacy();

        //鉴权
        String key = (String) SharedPreferencesUtils.getParam("androidAk", "");
        // The same stored key is handed to both the map SDK and the trace client so they
        // authenticate together.
        SDKInitializer.setApiKey(key);
        LBSTraceClient.setDynamicAk(this,key);
        SDKInitializer.initialize(this);
        // Map coordinates are set to BD09LL, the coordinate type the map SDK will use for this
        // app.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        /* next 三方 */
        //穿山甲
        TTAdManagerHolder.init(this);
        //bugly + logan
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_LOGAN_APP_ID", false);
        // Logan writes its cache under the internal cache dir and its log files under a logan_v1
        // folder in the app's external files dir.
        LoganConfig config = new LoganConfig.Builder().setCachePath(getCacheDir().getAbsolutePath()).
                setPath(getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "logan_v1")
                .setEncryptKey16("0123456789012345".getBytes())
                .setEncryptIV16("0123456789012345".getBytes()).build();
        Logan.init(config);
    }

    /**
     * ViseHttp.init must run before CONFIG so the config applies to the initialised client;
     * logging is set to NONE so no request or response is logged.
     */
    private void initNet() {
        ViseHttp.init(this);
        HttpLogInterceptor.Level level = HttpLogInterceptor.Level.NONE;
        ViseHttp.CONFIG()
                //配置请求主机地址
                .baseUrl("https://apps-api.example")
                //配置连接超时时间
                .connectTimeout(25000)
                .setCookie(true)
                .interceptor(new HttpLogInterceptor().setLevel(level));
    }


    /**
     * 动态获取屏幕大小
     */
    private void getScreenSize() {
        // Sizes are in pixels from the application resources at creation time; they are not
        // refreshed elsewhere in this class, for example on rotation.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    /**
     * Records consent for the map, location and trace SDKs in one place; only initThirdSdk calls
     * it.
     */
    private void initMapPrivacy() {
        SDKInitializer.setAgreePrivacy(this, true);
        LocationClient.setAgreePrivacy(true);
        LBSTraceClient.setAgreePrivacy(this, true);
    }


    /**
     * Requires both coarse and fine location permission; without them and with no service started,
     * the call does nothing.
     */
    public void startLocation() {
        boolean granted = U_permissions.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean permission = granted && U_permissions.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // First start: create the LocService once and start it on the background handler thread.
        if (!locateStarted && permission) {
            locateStarted = true;
            locService = new LocService(this);
            RcLogger.info("startLocation");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    locService.start();// 定位SDK start之后会默认发起一次定位请求，开发者无须判断isStart并主动调用request
                }
            });
        } else {
            // Already started: reuse the existing service and post start again on the same thread,
            // without re-checking permissions.
            if (locateStarted && locService != null) {
                RcLogger.info("startLocation");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        locService.start();// 定位SDK start之后会默认发起一次定位请求，开发者无须判断isStart并主动调用request
                    }
                });
            }
        }
    }


    /**
     * Stops synchronously on the caller's thread, unlike start, and only if a start happened;
     * clearing the flag makes the next startLocation create a new LocService.
     */
    public void stopLocation() {
        if (locateStarted) {
            locateStarted = false;
            locService.stop();
        }
    }

    /**
     * Silently ignored until startLocation has created the service, so listeners must be
     * registered after a successful start.
     */
    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (locService != null) {
            locService.registerListener(listener);
        }
    }


    public void unregisterLocationListener(BDAbstractLocationListener listener) {
        if (locService != null) {
            locService.unregisterListener(listener);
        }
    }

    /**
     * Logged in means a non-empty token is stored; null or empty both count as logged out via
     * TextUtils.isEmpty.
     */
    public boolean isLogin() {
        String token = (String) SharedPreferencesUtils.getParam("token", "");
        return !TextUtils.isEmpty(token);
    }


    // 构建通知
    public Notification buildNotification() {
        // Builds the foreground notification the trace service shows and that onPushCallback
        // reuses for fence alarms; tapping it opens MainActivity.
        Notification.Builder builder = new Notification.Builder(this);
        // 设置通知跳转页面
        Intent nfIntent = new Intent(this, MainActivity.class);
        // 获取图标
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        // 前台服务构建
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with the same intent means every call resolves to the same PendingIntent.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent,
                        PendingIntent.FLAG_MUTABLE))
                // 设置通知跳转的页面
                .setLargeIcon(bitmap) // 设置通知的大图标
                .setContentTitle(getString(R.string.app_name)) // 设置通知的标题
                .setSmallIcon(R.mipmap.ic_launcher) // 设置通知的小图标
                .setContentText("清除通知消息可能会导致无法后台运行，请谨慎操作") // 通知内容
                .setWhen(System.currentTimeMillis()); // 设置通知开始时间
        // On Android O and later a notification must belong to a channel; the trace channel is
        // created with high importance, and creating it again on later calls keeps the existing
        // channel with that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (nm != null) {
                String id = "trace";
                CharSequence channelName = "trace_channel";
                NotificationChannel notificationChannel = new NotificationChannel(id,
                        channelName, NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(notificationChannel);
                builder.setChannelId(id); //必须传一个跟Channel的id一样的
            }
        }
        return builder.build(); // 获取构建好的通知
    }


    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * Starts eagle-eye tracking only once, only when logged in and both location permissions are
     * granted.
     */
    public void startTraceLocation() {
        boolean granted = U_permissions.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean permission = granted && U_permissions.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locateTracked && isLogin() && permission) {
            try {
                String serviceId = (String) SharedPreferencesUtils.getParam("serviceId", "");
                String entityName = (String) SharedPreferencesUtils.getParam("entityName", "");
                // Stored intervals default to 5 for gathering and 10 for packing when the settings
                // are absent.
                int gatherIntervals = (int) SharedPreferencesUtils.getParam("trackIntervals", 5);
                int packIntervals = (int) SharedPreferencesUtils.getParam("uploadIntervals", 10);
                // A new client is created on the caller thread; getTraceClient returns null until
                // this line has run.
                mTraceClient = new LBSTraceClient(this);
                // The start runs later on the handler thread; an empty service id or entity name
                // leaves tracking off, so a later call can try again.
                mHandler.post(() -> {
                    if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(entityName)) {
                        locateTracked = false;
                    } else {
                        locateTracked = true;
                        // 设置定位和打包周期
                        mTraceClient.setInterval(gatherIntervals, packIntervals);
                        // 轨迹服务
                        Trace trace = new Trace(Long.parseLong(serviceId), entityName, false);
                        // 基于通知，提升服务优先级
                        trace.setNotification(buildNotification());
                        // Passing this makes the application receive the bind, start and gather
                        // callbacks below.
                        mTraceClient.startTrace(trace, this);
                    }
                });
            } catch (Exception e) {
                // Catches failures while reading settings, creating the client or posting, and
                // leaves tracking off so it can be retried.
                e.printStackTrace();
                locateTracked = false;
            }
        }
    }


    /**
     * 绑定服务回调接口
     *
     * @param errorNo 全局状态码。详情参考StatusCodes
     * @param message 错误信息
     */
    @Override
    public void onBindServiceCallback(int errorNo, String message) {
        RcLogger.info("onBindServiceCallback, errorNo=" + errorNo + ", message=" + message);
        // Every bind result is logged; the user sees a toast only for code 1.
        if (errorNo == 1) {
            ToastUtils.showToast("定位绑定异常，请联系客服: " + message);
        }
    }


    /**
     * 开启轨迹服务回调接口
     *
     * @param errorNo 全局状态码。详情参考StatusCodes
     * @param message 错误信息
     */
    @Override
    public void onStartTraceCallback(int errorNo, String message) {
        RcLogger.info("onStartTraceCallback, errorNo=" + errorNo + ", message=" + message);
        // Codes 0 and anything from 10003 up are treated as started: the screen/GPS receiver is
        // registered and gathering begins; any other code leaves the trace flag false.
        if (errorNo == 0 || 10003 <= errorNo) {
            isTraceStarted = true;
            registerPowerLockReceiver();
            startGather();
        } else {
            isTraceStarted = false;
        }
    }

    /**
     * 停止轨迹服务回调接口
     *
     * @param errorNo 全局状态码。详情参考StatusCodes
     * @param message 错误信息
     */
    @Override
    public void onStopTraceCallback(int errorNo, String message) {
        RcLogger.info("onStopTraceCallback, errorNo=" + errorNo + ", message=" + message);
        // Codes 0 and 11004 are treated as stopped, so both flags are cleared and the receiver is
        // removed; other codes leave the state unchanged.
        if (errorNo == 0 || 11004 == errorNo) {
            isTraceStarted = false;
            isGatherStarted = false;
            unregisterPowerLockReceiver();
        }
    }

    /**
     * 开启采集回调接口
     *
     * @param errorNo 全局状态码。详情参考StatusCodes
     * @param message 错误信息
     */
    @Override
    public void onStartGatherCallback(int errorNo, String message) {
        RcLogger.info("onStartGatherCallback, errorNo=" + errorNo + ", message=" + message);
        // Codes 0 and 12003 count as gathering; any other code clears the flag.
        if (errorNo == 0 || 12003 == errorNo) {
            isGatherStarted = true;
            startGather();
        } else {
            isGatherStarted = false;
        }
    }


    /**
     * 停止采集回调接口
     *
     * @param errorNo 全局状态码。详情参考StatusCodes
     * @param message 错误信息
     */
    @Override
    public void onStopGatherCallback(int errorNo, String message) {
        RcLogger.info("onStopGatherCallback, errorNo=" + errorNo + ", message=" + message);
        // Codes 0 and 13003 count as stopped; other codes leave the gather flag as it was.
        if (errorNo == 0 || 13003 == errorNo) {
            isGatherStarted = false;
        }
    }


    /**
     * 推送消息回调接口
     *
     * @param messageType 消息类型
     * @param message     消息内容
     */
    @Override
    public void onPushCallback(byte messageType, PushMessage message) {
        // Message types 3 and 4 are handled as fence alarms; every other type is shown as a toast
        // with its text.
        if (messageType >= 0x03 && messageType <= 0x04) {
            // A fence-type message without alarm info is only logged, and no notification is
            // posted.
            if (message.getFenceAlarmPushInfo() == null) {
                RcLogger.info(String.format("onPushCallback, messageType:%d, messageContent:%s ", messageType, message));
                return;
            }
            // Posts the trace notification with a new id from notifyId, so alarms stack instead of
            // replacing each other.
            getNotificationManager().notify(notifyId++, buildNotification());
        } else {
            ToastUtils.showToast(message.getMessage());
        }
    }

    @Override
    public void onInitBOSCallback(int errorNo, String message) {
        RcLogger.info("onInitBOSCallback, errorNo=" + errorNo + ", message=" + message);
    }


    @Override
    public void onTraceDataUploadCallBack(int status, String message, int length, int time) {
        RcLogger.info("onTraceDataUploadCallBack: " + String.format("onTraceDataUploadCallBack, status:%d, message:%s, length:%d, time:%d ",status, message, length, time));
    }


    /**
     * Idempotent: the flag check stops double registration, and the wake lock and receiver are
     * created once and reused across later registrations.
     */
    private void registerPowerLockReceiver() {
        // 注册锁屏广播监听器
        if (isRegisterReceiver) {
            return;
        }
        // 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
        if (null == wakeLock) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
        }
        if (null == trackReceiver) {
            // The receiver is given the wake lock so it can hold or release the CPU as screen
            // broadcasts arrive.
            trackReceiver = new TrackReceiver(wakeLock);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Listens for screen off, screen on, unlock and the trace SDK's GPS status broadcast.
        filter.addAction("com.baidu.trace.action.GPS_STATUS");

        // 注册锁屏、解锁广播及GPS状态广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(trackReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(trackReceiver, filter);
        }

        isRegisterReceiver = true;
    }

    /**
     * Only unregisters when registered, since unregistering a receiver that is not registered
     * throws an IllegalArgumentException; the wake lock and receiver objects are kept for later
     * reuse.
     */
    private void unregisterPowerLockReceiver() {
        // 移除"电源锁定"广播和GPS状态广播广播接收器
        if (!isRegisterReceiver) {
            return;
        }
        if (null != trackReceiver) {
            unregisterReceiver(trackReceiver);
        }
        isRegisterReceiver = false;
    }

    private void startGather() {
        // Skipped when gathering is already on or no trace client exists; the log shows the flag
        // and whether the client is null.
        if (isGatherStarted || null == mTraceClient) {
            RcLogger.error("开启采集异常, isGatherStarted=" + isGatherStarted + ", mTraceClient=" + (mTraceClient == null));
            return;
        }
        mTraceClient.startGather(this);
    }

    /**
     * Mirror of startGather: only asks the client to stop when gathering is on and a client
     * exists.
     */
    private void stopGather() {
        if (!isGatherStarted || null == mTraceClient) {
            RcLogger.error("停止采集异常, isGatherStarted=" + isGatherStarted + ", mTraceClient=" + (mTraceClient == null));
            return;
        }
        mTraceClient.stopGather(this);
    }

    /**
     * Null until startTraceLocation has created the client.
     */
    public LBSTraceClient getTraceClient() {
        return mTraceClient;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        RcLogger.info("Application is being trimmed with level: " + level);
    }
}
