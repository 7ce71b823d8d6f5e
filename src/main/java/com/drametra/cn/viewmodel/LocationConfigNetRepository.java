/*
 * Requests the location configuration with a bodyless POST and posts each reply that reaches
 * onSuccess, whatever its code, to locationConfigData; failures are only logged.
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

public class LocationConfigNetRepository {

    private String TAG = "LocationConfigNetRepository";

    /**
     * Observers receive the raw reply, so they must check its code themselves. Nothing is posted
     * when the request fails.
     */
    public final MutableLiveData<JSONObject> locationConfigData = new MutableLiveData<>();

    public void locationConfig(){

        String url = "/apps/loverLocation/public/location/config";

        Log.d(TAG,HeadersUtils.addHeaders(url).toString());
        // No cancelTag call precedes this request, unlike the launcher and location-point
        // repositories, so repeated calls each start a new request under the same tag.
        ViseHttp.RETROFIT().tag("locationConfig")
                .addHeaders(HeadersUtils.addHeaders(url))
                .create(LocationConfigService.class)
                .locationConfig()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {
                        locationConfigData.postValue(jsonObject);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Log.d(TAG,errMsg);
                    }
                }));
    }
}
