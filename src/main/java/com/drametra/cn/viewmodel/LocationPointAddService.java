/*
 * Retrofit declaration of the location-point upload: a POST carrying a prebuilt JSON RequestBody,
 * replying with an Observable of JSON.
 */
package com.drametra.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LocationPointAddService {

    @POST("/apps/loverLocation/location/point/add")
    Observable<JSONObject> locationPointAdd(@Body RequestBody requestBody);
}
