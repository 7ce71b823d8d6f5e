/*
 * Declares the two Retrofit POST endpoints for listing and deciding friend requests; each takes a
 * prebuilt RequestBody and emits the parsed JSONObject as an RxJava Observable.
 */
package com.drametra.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NoticeService {

    @POST("/apps/loverLocation/friend/request/list")
    Observable<JSONObject> requestList(@Body RequestBody body);

    @POST("/apps/loverLocation/friend/request/deal")
    Observable<JSONObject> requestDeal(@Body RequestBody body);

}
