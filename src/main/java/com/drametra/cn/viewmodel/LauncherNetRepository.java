/*
 * Fetches the app's startup data. getStart posts to /public/getAppInitialData, copies the config
 * switches and share links from a code-0 reply into SharedPreferences, and then posts the whole
 * reply to startData for observers.
 */
package com.drametra.cn.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.callback.ACallback;
import com.ray.common.net.http.core.ApiTransformer;
import com.ray.common.net.http.subscriber.ApiCallbackSubscriber;
import com.drametra.cn.utils.HeadersUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;

public class LauncherNetRepository {

    private String TAG = "LauncherNetRepository";

    /**
     * Receives every reply that reaches onSuccess, whatever its code. Nothing is posted when the
     * request fails, so observers get no value in that case.
     */
    public final MutableLiveData<JSONObject> startData = new MutableLiveData<>();

    public void getStart(){

        // Uses the same "getStart" tag that the request below is given, so the cancel matches
        // requests started by earlier calls.
        ViseHttp.cancelTag("getStart");

        String url = "/public/getAppInitialData";

        Log.d(TAG,HeadersUtils.addHeaders(url).toString());
        ViseHttp.RETROFIT().tag("getStart")
                .addHeaders(HeadersUtils.addHeaders(url))
                .create(LauncherService.class)
                .getStartInfo()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {

                        // Only a code of 0 updates the stored settings; the reply is posted below
                        // either way.
                        if(jsonObject.getLong("code") == 0){
                            // Each setting is read from data.appConfig. The first missing object
                            // throws, the catch drops the error, and the settings after it stay
                            // unwritten. For example, with no extensionConfig the five switches
                            // are saved but neither share link is.
                            try{
                                SharedPreferencesUtils.setParam("hasNewVersion",jsonObject.getJSONObject("data").getJSONObject("appConfig").getBoolean("hasNewVersion"));
                                SharedPreferencesUtils.setParam("paySwitch",jsonObject.getJSONObject("data").getJSONObject("appConfig").getBoolean("paySwitch"));
                                SharedPreferencesUtils.setParam("advertiseSwitch",jsonObject.getJSONObject("data").getJSONObject("appConfig").getBoolean("advertiseSwitch"));
                                SharedPreferencesUtils.setParam("auditSwitch",jsonObject.getJSONObject("data").getJSONObject("appConfig").getBoolean("auditSwitch"));
                                SharedPreferencesUtils.setParam("aliPaySwitch",jsonObject.getJSONObject("data").getJSONObject("appConfig").getBoolean("aliPaySwitch"));

                                SharedPreferencesUtils.setParam("shareLink",jsonObject.getJSONObject("data").getJSONObject("appConfig").getJSONObject("extensionConfig").getString("androidShareLink"));
                                SharedPreferencesUtils.setParam("shareIosLink",jsonObject.getJSONObject("data").getJSONObject("appConfig").getJSONObject("extensionConfig").getString("iosShareLink"));
                            }catch (Exception e){
                            }
                        }

                        // postValue may be called off the main thread. If several replies are
                        // posted before the main thread runs, observers see only the last one.
                        startData.postValue(jsonObject);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Log.d(TAG,errMsg);
                    }
                }));
    }
}
