package com.drametra.cn.utils.social;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The WeChat API of the app, and the hand-over of WeChat login/share results to the callback of
 * the login or share in progress.
 */
public class WechatUtils {
    private static final String TAG = "WechatUtils";

    public static String WX_APP_ID;
    private static IWXAPI api;
    private static IShareCallBack shareCallBack;

    public static void init(Context context, String appId) {
        WX_APP_ID = appId;
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
    }

    /**
     * Set by whoever starts a login or share; its results go to it.
     */
    public static void setShareCallBack(IShareCallBack callBack) {
        shareCallBack = callBack;
    }

    /**
     * GET on a background thread; the body goes back to the handler as message {@code what} with
     * the bundle key "result". A failed request sends nothing.
     */
    public static void sendWxAPI(Handler handler, String url, int what) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                Message msg = handler.obtainMessage(what);
                Bundle bundle = new Bundle();
                bundle.putString("result", body.toString(StandardCharsets.UTF_8.name()));
                msg.setData(bundle);
                handler.sendMessage(msg);
            } catch (Exception e) {
                Log.e(TAG, "sendWxAPI " + url + ": " + e);
            }
        }).start();
    }

    /**
     * A WeChat login result: the code alone, or the user's openid, unionid, nickname, sex and head
     * image. No token comes with it, and the callback has no slot for sex.
     */
    public static void loginCallBack(String openid, String unionid, String nickname, String sex, String headImgUrl) {
        if (shareCallBack != null) {
            shareCallBack.loginSuccess(openid, "", nickname, headImgUrl, unionid);
        }
    }

    public static void shareCancel() {
        if (shareCallBack != null) {
            shareCallBack.Cancel();
        }
    }
}
