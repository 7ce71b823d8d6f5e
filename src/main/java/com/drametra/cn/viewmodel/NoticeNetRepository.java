/*
 * Sends the friend-request list and friend-request decision calls as JSON POST bodies through
 * ViseHttp's Retrofit client. Each successful response is published on a public MutableLiveData.
 * Each call builds its JSON once and uses that string for both the body and the headers from
 * HeadersUtils. It then cancels any in-flight call under its tag and subscribes. Failures are only
 * logged, so the LiveData keeps whatever value it last held.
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

public class NoticeNetRepository {
    private String TAG = "LauncherNetRepository";
    /**
     * Holds the latest successful list response; postValue lets the network callback set it from
     * any thread, and observers receive it on the main thread.
     */
    public final MutableLiveData<JSONObject> listData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> dealData = new MutableLiveData<>();

    public NoticeNetRepository() {

    }

    /**
     * For pageNum 2 the body sent is {"pageNum":2}.
     */
    public void getList(int pageNum) {
        JSONObject jsPost = new JSONObject();
        jsPost.put("pageNum", pageNum);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsPost.toJSONString());
        // The header builder gets the same JSON string that goes into the body, so the headers are
        // computed over exactly what is sent.
        String postInfo = jsPost.toJSONString();

        String methodName = "/apps/loverLocation/friend/request/list";
        Log.d(TAG, HeadersUtils.addHeaders(methodName, postInfo).toString());

        // Cancelling the shared tag first means only the most recent page request can reach
        // listData, so a slow earlier page cannot overwrite a later one.
        ViseHttp.cancelTag("requestList");

        ViseHttp.RETROFIT().tag("requestList")
                .addHeaders(HeadersUtils.addHeaders(methodName, postInfo))
                .create(NoticeService.class).requestList(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject responseObj) {
                        listData.postValue(responseObj);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Nothing is posted on failure, so observers are not notified and the
                        // error code is dropped.
                        Log.d(TAG, errMsg);
                    }
                }));
    }


    public void deal(String requestId, boolean isAccept) {
        JSONObject jsPost = new JSONObject();
        jsPost.put("requestId", requestId);
        // isAccept is sent as a JSON boolean next to the requestId string.
        jsPost.put("isAccept", isAccept);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsPost.toJSONString());
        String postInfo = jsPost.toJSONString();

        String methodName = "/apps/loverLocation/friend/request/deal";
        Log.d(TAG, HeadersUtils.addHeaders(methodName, postInfo).toString());

        // The tag holds the requestId, so a second deal call cancels only one for the same request.
        ViseHttp.cancelTag("requestDeal" + requestId);

        ViseHttp.RETROFIT().tag("requestDeal" + requestId)
                .addHeaders(HeadersUtils.addHeaders(methodName, postInfo))
                .create(NoticeService.class).requestDeal(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {
                    @Override
                    public Object onSuccess(JSONObject responseObj) {
                        // Every deal response lands in the same dealData, whichever requestId it
                        // answered, so the LiveData alone does not say which request a value
                        // belongs to.
                        dealData.postValue(responseObj);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Log.d(TAG, errMsg);
                    }
                }));
    }


}
