/*
 * Receives WeChat payment results. The intent from onCreate or onNewIntent is handed to an IWXAPI,
 * whose onResp turns the error code into a WXPayEvent on the LiveEventBus channel "payResult" and
 * then closes the activity.
 */
package com.drametra.cn.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drametra.cn.bean.WXPayEvent;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Log.d("tag", " wxResp onNewIntent:" + intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("WXPayEntryActivity", "wxResp:");
        if (baseResp != null) {
            Log.e("WXPayEntryActivity", "wxResp:" + baseResp.errCode);
            // Cancel and general error both post -2, and success posts 0; any other code posts
            // nothing, so payResult listeners get no event for it.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                case BaseResp.ErrCode.ERR_COMM:// 错误
                    LiveEventBus.get("payResult").post(new WXPayEvent(-2));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    LiveEventBus.get("payResult").post(new WXPayEvent(0));
                    break;
            }
        }
        // Runs even when baseResp is null, so the screen always closes once a response is handled.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the app from this IWXAPI as the activity is destroyed.
        api.unregisterApp();
    }

}
