/*
 * Declares the two Retrofit POST endpoints, each returning an Observable of the raw JSONObject
 * response. Registration sends no body, while the friend-location call takes a JSON RequestBody
 * built by the caller.
 */
package com.drametra.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EntityService {

    @POST("/apps/loverLocation/location/entity/register")
    Observable<JSONObject> entityRegister();

    @POST("/apps/loverLocation/friend/location/entity")
    Observable<JSONObject> friendLocationEntity(@Body RequestBody body);
}
