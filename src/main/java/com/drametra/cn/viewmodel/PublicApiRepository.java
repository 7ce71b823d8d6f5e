/*
 * Reports an app activation to the promotion endpoint. It reads four stored device values from
 * SharedPreferencesUtils and sends them as a JSON POST through ViseHttp, with headers built over
 * the same JSON string. The reply is ignored and nothing is published or returned, so callers get
 * no signal of success or failure.
 */
package com.drametra.cn.viewmodel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.callback.ACallback;
import com.ray.common.net.http.core.ApiTransformer;
import com.ray.common.net.http.subscriber.ApiCallbackSubscriber;
import com.drametra.cn.utils.HeadersUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublicApiRepository {
    private final String TAG = "PublicApiRepository";

    public PublicApiRepository() {
    }

    public void reportActivate() {
        JSONObject jsPost = new JSONObject();
        // Each value defaults to an empty string when its key was never stored, so the request is
        // still sent with those fields empty.
        jsPost.put("oaid", SharedPreferencesUtils.getParam("oaid", "").toString());
        jsPost.put("androidId", SharedPreferencesUtils.getParam("androidId", "").toString());
        jsPost.put("imei", SharedPreferencesUtils.getParam("imei", "").toString());
        jsPost.put("ua", SharedPreferencesUtils.getParam("ua", "").toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsPost.toJSONString());
        String postInfo = jsPost.toJSONString();

        String methodName = "/promote/douyin/public/reportActivate";
        Log.d(TAG, HeadersUtils.addHeaders(methodName, postInfo).toString());

        // Cancelling the tag first keeps at most one activation report in flight; an earlier
        // unfinished one is dropped.
        ViseHttp.cancelTag("reportActivate");

        ViseHttp.RETROFIT().tag("reportActivate")
                .addHeaders(HeadersUtils.addHeaders(methodName, postInfo))
                .create(PublicApiService.class).reportActivate(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject responseObj) {
                        return null;
                    }

                    // Failures are swallowed without even a log line, unlike the notice
                    // repository.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                }));
    }

}
