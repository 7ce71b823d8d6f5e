/*
 * Retrofit declarations of the account endpoints used by LoginNetRepository; each is a POST
 * returning the reply as an RxJava Observable of JSON. Methods taking a RequestBody send the
 * prebuilt JSON as the body, while getUserInfo, logout and cancelAccount send none.
 */
package com.drametra.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {

    @POST("/user/public/loginByWechat")
    Observable<JSONObject> loginByWechat(@Body RequestBody requestBody);

    @POST("/public/getSmsCode")
    Observable<JSONObject> getSmsCode(@Body RequestBody requestBody);

    @POST("/user/public/loginBySMS")
    Observable<JSONObject> loginByPhone(@Body RequestBody requestBody);

    @POST("/user/getUserInfo")
    Observable<JSONObject> getUserInfo();

    @POST("/user/logout")
    Observable<JSONObject> logout();

    @POST("/user/cancelAccount")
    Observable<JSONObject> cancelAccount();

    @POST("/apps/loverLocation/addFriendByPhone")
    Observable<JSONObject> addFriendByPhone(@Body RequestBody requestBody);
}
