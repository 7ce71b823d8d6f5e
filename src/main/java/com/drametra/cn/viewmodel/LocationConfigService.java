/*
 * Retrofit declaration of the bodyless location-config POST, returning its JSON reply as an RxJava
 * Observable.
 */
package com.drametra.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.POST;

public interface LocationConfigService {

    @POST("/apps/loverLocation/public/location/config")
    Observable<JSONObject> locationConfig();

}
