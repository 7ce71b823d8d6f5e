/*
 * Builds a JSON feedback request from contact, content and type, posts it to the feedback endpoint
 * through the shared HTTP client, and publishes the outcome on one LiveData field. Success posts
 * the server's JSON reply, and failure posts a JSONObject with code and msg keys, so observers
 * read one shape either way. Each call cancels any request still tagged addUserFeedback before
 * starting a new one under that tag. FeedbackViewModel owns one instance and passes this field on
 * to the UI.
 */
package com.drametra.cn.page.feedback.viewmodel;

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

public class FeedbackNetRepository {

    private String TAG = "FeedbackNetRepository";

    /**
     * Holds only the latest result. FeedbackViewModel hands it out as read-only LiveData, so only
     * this class sets it.
     */
    public final MutableLiveData<JSONObject> addUserFeedbackData = new MutableLiveData<>();

    /**
     * Sends one feedback request. The response arrives on addUserFeedbackData through postValue,
     * so this may run off the main thread. A failed request posts its error code and message in the
     * same shape.
     */
    public void addUserFeedback(String contact,String feedbackContent,int feedbackType){
        JSONObject params = new JSONObject();
        params.put("contact", contact);
        params.put("feedbackContent", feedbackContent);
        params.put("feedbackType", feedbackType);

        // The headers below are computed from the same path and JSON string, so body and headers
        // come from identical params.
        RequestBody rb = RequestBody.create(MediaType.parse("application/json"),params.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/public/addUserFeedback",params.toJSONString()).toString());

        // Cancelling first and reusing the tag stops repeated submits from stacking up unfinished
        // requests.
        ViseHttp.cancelTag("addUserFeedback");
        ViseHttp.RETROFIT().tag("addUserFeedback")
                .addHeaders(HeadersUtils.addHeaders("/public/addUserFeedback",params.toJSONString()))
                .create(FeedbackService.class)

                .addUserFeedback(rb)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject data) {
                        addUserFeedbackData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        addUserFeedbackData.postValue(new JSONObject().fluentPut("code", errCode).fluentPut("msg", errMsg));
                    }
                }));


    }
}
