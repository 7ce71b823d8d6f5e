/*
 * Declares the single Retrofit POST for the activation report, taking a prebuilt JSON RequestBody
 * and emitting the reply as a JSONObject Observable.
 */
package com.drametra.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PublicApiService {
    @POST("/promote/douyin/public/reportActivate")
    Observable<JSONObject> reportActivate(@Body RequestBody body);
}
