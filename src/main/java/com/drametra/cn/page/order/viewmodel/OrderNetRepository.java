/*
 * Builds a small JSON body for each of four order endpoints and attaches headers computed from the
 * endpoint path and that same body string. It sends the request through OrderService and routes
 * each result into one of four public LiveData fields. Each method first cancels any in-flight
 * request with the same tag, so repeated calls keep only the newest request. Results are delivered
 * with postValue, so callbacks may run off the main thread while observers still receive values on
 * the main thread.
 */
package com.drametra.cn.page.order.viewmodel;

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

/**
 * Sends order and payment requests and publishes each response on its own LiveData. A failed
 * order or payment request posts its error code and message in the same shape; a failed product
 * list leaves its LiveData at its last value.
 */
public class OrderNetRepository {

    /**
     * Used only to log the computed header maps before each request.
     */
    private String TAG = "LauncherNetRepository";

    /**
     * These fields are the objects OrderViewModel hands out as LiveData, so anything posted here
     * reaches the UI observers.
     */
    public final MutableLiveData<JSONObject> appProductListV3Data = new MutableLiveData<>();

    public final MutableLiveData<JSONObject> createPreOrderData = new MutableLiveData<>();

    public final MutableLiveData<JSONObject> wechatPayOrderData = new MutableLiveData<>();

    public final MutableLiveData<JSONObject> alipayPayOrderData = new MutableLiveData<>();

    /**
     * Both parameters are sent as JSON integers under their own names.
     */
    public void getAppProductListV3(int productType, int showPlaceType) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productType", productType);
        jsonObject.put("showPlaceType", showPlaceType);

        RequestBody body  = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        // The headers are computed twice, once for the log and once for the request, both from the
        // same path and body string.
        Log.d(TAG, HeadersUtils.addHeaders("/public/getAppProductListV3",jsonObject.toJSONString()).toString());
        // Cancelling first means a slower earlier response cannot post over the result of a newer
        // call.
        ViseHttp.cancelTag("getAppProductListV3");
        ViseHttp.RETROFIT().tag("getAppProductListV3")
                .addHeaders(HeadersUtils.addHeaders("/public/getAppProductListV3", jsonObject.toJSONString()))
                .create(OrderService.class)
                .getAppProductListV3(body)
                .compose(ApiTransformer.<JSONObject>norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject data) {
                        appProductListV3Data.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }

                }));

    }

    /**
     * productId is sent as a JSON string value, not a number.
     */
    public void createPreOrder(String productId) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", productId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/createPreOrder", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("createPreOrder");
        ViseHttp.RETROFIT().tag("createPreOrder")
                .addHeaders(HeadersUtils.addHeaders("/order/createPreOrder", jsonObject.toJSONString()))
                .create(OrderService.class)
                .createPreOrder(body)
                .compose(ApiTransformer.<JSONObject>norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject data) {
                        createPreOrderData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // On failure observers get an object holding only code and msg, e.g.
                        // errCode 401 becomes {"code":401,"msg":errMsg}, and they must check these
                        // keys to tell it from a success.
                        createPreOrderData.postValue(new JSONObject().fluentPut("code", errCode).fluentPut("msg", errMsg));
                    }

                }));

    }


    /**
     * Follows the same flow as createPreOrder, keyed by orderNo. Its own tag means it never
     * cancels a pending Alipay request, and the reverse holds too.
     */
    public void wechatPayOrder(String orderNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", orderNo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/wechat/payOrder", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("wechatPayOrder");
        ViseHttp.RETROFIT().tag("wechatPayOrder")
                .addHeaders(HeadersUtils.addHeaders("/order/wechat/payOrder", jsonObject.toJSONString()))
                .create(OrderService.class)
                .wechatPayOrder(body)
                .compose(ApiTransformer.<JSONObject>norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject data) {
                        wechatPayOrderData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        wechatPayOrderData.postValue(new JSONObject().fluentPut("code", errCode).fluentPut("msg", errMsg));
                    }

                }));
    }

    /**
     * Same shape as wechatPayOrder, with results and failures posted to alipayPayOrderData.
     */
    public void alipayPayOrder(String orderNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", orderNo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Log.d(TAG, HeadersUtils.addHeaders("/order/alipay/payOrder", jsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("alipayPayOrder");
        ViseHttp.RETROFIT().tag("alipayPayOrder")
                .addHeaders(HeadersUtils.addHeaders("/order/alipay/payOrder", jsonObject.toJSONString()))
                .create(OrderService.class)
                .alipayPayOrder(body)
                .compose(ApiTransformer.<JSONObject>norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject data) {
                        alipayPayOrderData.postValue(data);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        alipayPayOrderData.postValue(new JSONObject().fluentPut("code", errCode).fluentPut("msg", errMsg));
                    }

                }));
    }

}
