/*
 * Declares the six friend endpoints as Retrofit POSTs, each taking a JSON RequestBody and
 * returning an Observable of the raw JSONObject. These paths match the URL strings
 * FriendNetRepository passes to HeadersUtils, so if a path changes, that string must change too.
 */
package com.drametra.cn.viewmodel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FriendService {

    @POST("/apps/loverLocation/addFriendByPhone")
    Observable<JSONObject> addFriendByPhone(@Body RequestBody body);

    @POST("/apps/loverLocation/friend/request/list")
    Observable<JSONObject> friendRequestList(@Body RequestBody body);

    @POST("/apps/loverLocation/friend/request/deal")
    Observable<JSONObject> friendRequestDeal(@Body RequestBody body);

    @POST("/apps/loverLocation/friend/list")
    Observable<JSONObject> friendList(@Body RequestBody body);

    @POST("/apps/loverLocation/friend/delete")
    Observable<JSONObject> friendDelete(@Body RequestBody body);

    @POST("/apps/loverLocation/add/friend/remark")
    Observable<JSONObject> addFriendRemark(@Body RequestBody body);
}
