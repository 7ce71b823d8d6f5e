/*
 * Declares the Retrofit POST call that sends a prebuilt request body to the feedback endpoint and
 * emits the parsed JSON reply.
 */
package com.drametra.cn.page.feedback.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackService {

    @POST("/public/addUserFeedback")
    Observable<JSONObject> addUserFeedback(@Body RequestBody body);
}
