/*
 * Declares the four POST endpoints as Retrofit methods. Each takes a prebuilt JSON RequestBody and
 * returns an RxJava Observable of a JSONObject, and its path must match the one OrderNetRepository
 * passes to HeadersUtils.
 */
package com.drametra.cn.page.order.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderService {

    @POST("/public/getAppProductListV3")
    Observable<JSONObject> getAppProductListV3(@Body RequestBody body);

    @POST("/order/createPreOrder")
    Observable<JSONObject> createPreOrder(@Body RequestBody body);

    @POST("/order/wechat/payOrder")
    Observable<JSONObject> wechatPayOrder(@Body RequestBody body);

    @POST("/order/alipay/payOrder")
    Observable<JSONObject> alipayPayOrder(@Body RequestBody body);

}
