/*
 * Sends two POST requests through ViseHttp, with headers built by HeadersUtils, and publishes each
 * parsed response through a LiveData. Registration saves the returned "data" string as
 * "entityName" in shared preferences when "code" is 0. It posts the response only if it differs
 * from the value already held. The friend-location request is tagged and preceded by cancelTag on
 * that tag, and every response it gets is posted. Failures are only logged, so observers see no
 * change.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EntityNetRepository {
    private String TAG = "EntityNetRepository";

    public final MutableLiveData<JSONObject> entityRegisterData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> friendLocationEntityData = new MutableLiveData<>();

    public void entityRegister(){
        String url = "/apps/loverLocation/location/entity/register";
        // The logged headers come from the URL alone, the same input the request below uses.
        Log.d(TAG, HeadersUtils.addHeaders(url).toString());
        ViseHttp.RETROFIT().tag("entityRegister")
            .addHeaders(HeadersUtils.addHeaders(url))
            .create(EntityService.class)
            .entityRegister()
            .compose(ApiTransformer.norTransformer())
            .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                @Override
                public Object onSuccess(JSONObject jsonObject) {
                    // The response must contain "code", because a missing code makes getLong
                    // return null and longValue then throws. Other codes skip saving but still
                    // reach the post step below.
                    if(jsonObject.getLong("code").longValue() == 0){
                        SharedPreferencesUtils.setParam("entityName", jsonObject.getString("data"));
                    }
                    // Posts when nothing is held yet or when the new response differs from the
                    // held one, so an identical repeat does not notify observers again. getValue
                    // only reflects posts already delivered on the main thread.
                    if(!(entityRegisterData.getValue() != null && entityRegisterData.getValue().equals(jsonObject))){
                        entityRegisterData.postValue(jsonObject);
                    }
                    return null;
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    Log.d(TAG, errMsg);
                }
            }));
    }

    public void friendLocationEntity(int friendId){
        JSONObject jsonObject = new JSONObject();
        // The body carries only the friend id, for example {"id":7}.
        jsonObject.put("id", friendId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        String url = "/apps/loverLocation/friend/location/entity";
        // These logged headers are built without the body, while the request's headers below also
        // use the JSON body.
        Log.d(TAG, HeadersUtils.addHeaders(url).toString());
        // Called with the tag the next request receives, so it targets any earlier friend-location
        // request still pending under that tag.
        ViseHttp.cancelTag("friendLocationEntity");
        ViseHttp.RETROFIT().tag("friendLocationEntity")
            .addHeaders(HeadersUtils.addHeaders(url, jsonObject.toJSONString()))
            .create(EntityService.class)
            .friendLocationEntity(body)
            .compose(ApiTransformer.norTransformer())
            .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                @Override
                public Object onSuccess(JSONObject jsonObject) {
                    friendLocationEntityData.postValue(jsonObject);
                    return null;
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    Log.d(TAG, errMsg);
                }
            }));
    }

}
