/*
 * Receives WeChat SDK callbacks for this app. onCreate and onNewIntent hand the incoming intent to
 * an IWXAPI built with WechatUtils.WX_APP_ID, which calls back into onResp. A successful login
 * passes the authorization code to WechatUtils.loginCallBack, and a cancel or denial calls
 * WechatUtils.shareCancel; either way the activity closes itself 200 ms later. MyHandler adds a
 * second path: it turns an access-token result into a user-info request, then turns the user-info
 * result into loginCallBack with openid, unionid, nickname, sex and avatar URL.
 */
package com.drametra.cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drametra.cn.databinding.ActivityWxEntryBinding;
import com.drametra.cn.utils.social.WechatUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    /**
     * Built in onCreate and reused by onNewIntent, which relies on it already existing.
     */
    private IWXAPI api;
    private MyHandler handler;
    private ActivityWxEntryBinding binding;

    /**
     * Compared with the response type in onResp and also used as the message code MyHandler treats
     * as the access-token result; 4 is the user-info result.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    /**
     * Returns the first listed charset through which the text encodes and decodes back to an equal
     * string, or an empty string if none does. For plain ASCII text, GB2312 already round-trips
     * and is returned.
     */
    private static String getCode(String data) {
        String[] langCharSet = {"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        for (String charset : langCharSet) {
            // An unsupported charset name throws inside this try and is skipped, so the loop moves
            // on to the next one.
            try {
                if (data.equals(new String(data.getBytes(charset), charset))) {
                    return charset;
                }
            } catch (Exception exception) {
            }
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new MyHandler();
        api = WXAPIFactory.createWXAPI(this, WechatUtils.WX_APP_ID, false);
        try {
            Intent intent = getIntent();
            // handleIntent reads the WeChat result in the intent and calls onReq or onResp here;
            // an exception is only printed, so onCreate still completes.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent rather than the one that first started
        // the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 处理返回信息的静态内部类
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RETURN_MSG_TYPE_LOGIN:
                    //拿到了access_token,再去请求个人信息
                    Bundle bundle = msg.getData();
                    Log.e(TAG, bundle.keySet().toString());
                    try {
                        // The result string must be JSON holding openid and access_token; a
                        // missing key throws JSONException, which is logged and ends this case.
                        JSONObject response = new JSONObject(bundle.getString("result"));
                        String openId = response.getString("openid");
                        String url = String.format("https://api.weixin.qq.com/sns/userinfo?" + "access_token=%s&openid=%s", response.getString("access_token"), openId);
                        // The 4 passed here matches the case below that parses the user-info
                        // result.
                        WechatUtils.sendWxAPI(this, url, 4);
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                case 4:
                    //拿到了微信返回的个人信息
                    bundle = msg.getData();
                    try {
                        JSONObject response = new JSONObject(bundle.getString("result"));
                        String headImgUrl = response.getString("headimgurl");
                        String openid = response.getString("openid");
                        String unionid = response.getString("unionid");
                        // getCode gives an empty string when no listed charset round-trips the
                        // nickname.
                        String strNickName = getCode(response.getString("nickname"));
                        // Encodes the nickname in the detected charset and decodes the bytes with
                        // the same one, which getCode has checked gives the text back.
                        strNickName = new String(response.getString("nickname").getBytes(strNickName), strNickName);
                        String sex = response.getString("sex");
                        // The sex value is remapped: "1" becomes "0", and any other value, for
                        // example "2" or "0", becomes "1".
                        if (sex.equals("1")) {
                            sex = "0";
                        } else {
                            sex = "1";
                        }
                        WechatUtils.loginCallBack(openid, unionid, strNickName, sex, headImgUrl);
                    } catch (JSONException | UnsupportedEncodingException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }


    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // type comes from the response and is compared with the local constant 1, so
                // ERR_OK responses of any other type do nothing here.
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    //拿到了微信返回的code
                    String code = ((SendAuth.Resp) baseResp).code;
                    // The code goes in the first argument, which the user-info path fills with
                    // openid; the other four arguments are empty strings.
                    WechatUtils.loginCallBack(code, "", "", "", "");
                }
                break;
            // Both cancel and denial go to shareCancel whatever the response type, so a cancelled
            // login also lands there.
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
            case BaseResp.ErrCode.ERR_AUTH_DENIED://授权拒绝
                WechatUtils.shareCancel();
                break;
        }

        // Every response, including error codes not listed above, ends with the activity finishing
        // 200 ms later via a Handler made on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }


}
