/*
 * Retrofit declaration of the bodyless startup POST, returning the JSON reply as an Observable.
 */
package com.drametra.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.POST;

public interface LauncherService {

    @POST("/public/getAppInitialData")
    Observable<JSONObject> getStartInfo();
}
