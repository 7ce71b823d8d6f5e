/*
 * Uploads one location point. locationPointAdd builds a JSON body from the given service, entity,
 * coordinates, timestamp and coordinate type, sends it as a POST, and posts the server's reply to
 * locationPointAddData. Failures are only logged.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LocationPointAddNetRepository {

    private String TAG = "LocationPointAddNetRepository";

    public final MutableLiveData<JSONObject> locationPointAddData = new MutableLiveData<>();

    /**
     * Coordinates are passed and sent as strings, unchanged. The longtitude parameter is written
     * under the key "longitude".
     */
    public void locationPointAdd(String serviceId,String entityName,String latitude,String longtitude,long locTime,String coordTypeInput){

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("serviceId",serviceId);
        jsonObject.put("entityName",entityName);
        jsonObject.put("latitude",latitude);
        jsonObject.put("longitude",longtitude);
        jsonObject.put("locTime",locTime);
        jsonObject.put("coordTypeInput",coordTypeInput);

        // The body and the request headers are both made from jsonObject.toJSONString(). The
        // object must stay unchanged after this line to keep the two texts identical.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toJSONString());

        ViseHttp.cancelTag("locationPointAdd");

        String url = "/apps/loverLocation/location/point/add";

        Log.d(TAG,HeadersUtils.addHeaders(url).toString());
        ViseHttp.RETROFIT().tag("locationPointAdd")
                .addHeaders(HeadersUtils.addHeaders(url,jsonObject.toJSONString()))
                .create(LocationPointAddService.class)
                .locationPointAdd(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {

                        // Posted whatever the reply's code, so observers must check it; on failure
                        // nothing is posted.
                        locationPointAddData.postValue(jsonObject);

                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Log.d(TAG,errMsg);
                    }
                }));
    }
}
