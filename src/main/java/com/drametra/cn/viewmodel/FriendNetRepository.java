/*
 * Wraps six friend-related POST requests. Each builds a JSON body, calls cancelTag with the tag
 * the new request will carry, and sends the request through ViseHttp with headers that
 * HeadersUtils computes from the URL and body. Each success is posted to that method's own
 * LiveData, and failures are only logged. friendList also works out whether any listed friend is a
 * VIP and stores that flag in shared preferences. In audit mode it replaces an empty list with a
 * single demo entry.
 */
package com.drametra.cn.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.callback.ACallback;
import com.ray.common.net.http.core.ApiTransformer;
import com.ray.common.net.http.subscriber.ApiCallbackSubscriber;
import com.drametra.cn.utils.HeadersUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FriendNetRepository {
    private String TAG = "FriendNetRepository";

    /**
     * Each LiveData holds the latest raw response of one endpoint. postValue lets the network
     * callbacks set it from any thread, but if several posts land before the main thread runs,
     * observers see only the last one.
     */
    public final MutableLiveData<JSONObject> addFriendByPhoneData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> friendRequestListData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> friendRequestDealData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> friendListData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> friendDeleteData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> addFriendRemarkData = new MutableLiveData<>();

    public void addFriendByPhone(String phone){
        JSONObject jsonObject = new JSONObject();
        // Sends the phone string unchanged as the only field.
        jsonObject.put("phone", phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        String url = "/apps/loverLocation/addFriendByPhone";
        // This uses the tag given to the request below, so it targets any earlier add-by-phone
        // request still pending.
        ViseHttp.cancelTag("addFriendByPhone");
        // The logged headers are built from the URL alone, while the sent headers also include the
        // JSON body. Every method in this class follows the same pattern.
        Log.d(TAG, HeadersUtils.addHeaders(url).toString());
        ViseHttp.RETROFIT().tag("addFriendByPhone")
            .addHeaders(HeadersUtils.addHeaders(url, jsonObject.toJSONString()))
            .create(FriendService.class)
            .addFriendByPhone(body)
            .compose(ApiTransformer.norTransformer())
            .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                @Override
                public Object onSuccess(JSONObject jsonObject) {
                    addFriendByPhoneData.postValue(jsonObject);
                    return null;
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    Log.d(TAG, errMsg);
                }
            }));
    }

    public void friendRequestList(int pageNum){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        // The page size is fixed at 20, so pageNum 2 requests the page with pageSize 20, not a
        // range of items.
        jsonObject.put("pageSize", 20);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        String url = "/apps/loverLocation/friend/request/list";
        ViseHttp.cancelTag("friendRequestList");
        Log.d(TAG, HeadersUtils.addHeaders(url).toString());
        ViseHttp.RETROFIT().tag("friendRequestList")
            .addHeaders(HeadersUtils.addHeaders(url, jsonObject.toJSONString()))
            .create(FriendService.class)
            .friendRequestList(requestBody)
            .compose(ApiTransformer.norTransformer())
            .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                @Override
                public Object onSuccess(JSONObject jsonObject) {
                    friendRequestListData.postValue(jsonObject);
                    return null;
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    Log.d(TAG, errMsg);
                }
            }));
    }

    public void friendRequestDeal(String requestId, boolean isAccept){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("requestId", requestId);
        // requestId is sent as a string and isAccept as a JSON boolean.
        jsonObject.put("isAccept", isAccept);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        String url = "/apps/loverLocation/friend/request/deal";
        ViseHttp.cancelTag("friendRequestDeal");
        Log.d(TAG, HeadersUtils.addHeaders(url).toString());
        ViseHttp.RETROFIT().tag("friendRequestDeal")
            .addHeaders(HeadersUtils.addHeaders(url, jsonObject.toJSONString()))
            .create(FriendService.class)
            .friendRequestDeal(requestBody)
            .compose(ApiTransformer.norTransformer())
            .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                @Override
                public Object onSuccess(JSONObject jsonObject) {
                    friendRequestDealData.postValue(jsonObject);
                    return null;
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    Log.d(TAG, errMsg);
                }
            }));
    }

    public void friendList(int pageNum){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        // Uses the same fixed page size of 20 as the friend request list.
        jsonObject.put("pageSize", 20);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        String url = "/apps/loverLocation/friend/list";
        ViseHttp.cancelTag("friendList");
        Log.d(TAG, HeadersUtils.addHeaders(url).toString());
        ViseHttp.RETROFIT().tag("friendList")
            .addHeaders(HeadersUtils.addHeaders(url, jsonObject.toJSONString()))
            .create(FriendService.class)
            .friendList(body)
            .compose(ApiTransformer.norTransformer())
            .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                @Override
                public Object onSuccess(JSONObject jsonObject) {
                    try {
                        // A missing "data" counts as an empty list. An item without "isVip" throws,
                        // because unboxing null throws, and the catch below swallows it, so nothing
                        // is posted.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // toJavaList turns the array into a list of JSONObjects so each item's
                        // "isVip" can be read.
                        List<JSONObject> friendList = jsonArray == null ? new ArrayList<>() : jsonArray.toJavaList(JSONObject.class);
                        boolean isOpenVip = false;
                        // The flag becomes true if any item is a VIP. For example, items with
                        // isVip false, true, false give true, and an empty or missing list gives
                        // false.
                        for (int i = 0; i < friendList.size(); i++) {
                            if(friendList.get(i).getBoolean("isVip")){
                                isOpenVip = true;
                            }
                        }
                        // This is saved before anything is posted, so observers reacting to the
                        // post already find the updated flag. An empty list stores false.
                        SharedPreferencesUtils.setParam("isOpenVip", isOpenVip);

                        if(jsonArray == null || jsonArray.isEmpty()) {
                            // In audit mode an empty list is replaced by a demo account entry
                            boolean isAuditMode = (boolean) SharedPreferencesUtils.getParam("auditSwitch", false);
                            if (isAuditMode) {
                                // Builds a success-shaped response with code 0, a message, and a
                                // data array holding one entry whose locationEntity is "demo". The
                                // server's own response is then discarded.
                                JSONObject new_jsonObject = new JSONObject();
                                new_jsonObject.put("msg", "操作成功");
                                new_jsonObject.put("code", 0);
                                JSONArray new_jsonArray = new JSONArray();
                                JSONObject object = new JSONObject();
                                object.put("locationEntity", "demo");
                                object.put("username", "演示账号（免费体验）");
                                new_jsonArray.add(object);
                                new_jsonObject.put("data", new_jsonArray);
                                friendListData.postValue(new_jsonObject);
                            } else {
                                // Outside audit mode, an empty or missing list is posted
                                // unchanged.
                                friendListData.postValue(jsonObject);
                            }
                        }else{
                            friendListData.postValue(jsonObject);
                        }
                    }catch (Exception e){
                        // Any exception stops the post, so observers keep the previous value. If
                        // the failure happens in the VIP loop, the preference is not updated
                        // either.
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    Log.d(TAG, errMsg);
                }
            }));
    }

    public void friendDelete(int friendId){
        JSONObject jsonObject = new JSONObject();
        // The body carries only the numeric friend id.
        jsonObject.put("friendId", friendId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        String url = "/apps/loverLocation/friend/delete";
        ViseHttp.cancelTag("friendDelete");
        Log.d(TAG, HeadersUtils.addHeaders(url).toString());
        ViseHttp.RETROFIT().tag("friendDelete")
            .addHeaders(HeadersUtils.addHeaders(url, jsonObject.toJSONString()))
            .create(FriendService.class)
            .friendDelete(body)
            .compose(ApiTransformer.norTransformer())
            .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                @Override
                public Object onSuccess(JSONObject jsonObject) {
                    friendDeleteData.postValue(jsonObject);
                    return null;
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    Log.d(TAG, errMsg);
                }
            }));
    }

    public void addFriendRemark(int friendId, String remark){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("friendId", friendId);
        // Sends the friend id together with the remark text exactly as given.
        jsonObject.put("remark", remark);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        String url = "/apps/loverLocation/add/friend/remark";
        ViseHttp.cancelTag("addFriendRemark");
        Log.d(TAG, HeadersUtils.addHeaders(url).toString());
        ViseHttp.RETROFIT().tag("addFriendRemark")
            .addHeaders(HeadersUtils.addHeaders(url, jsonObject.toJSONString()))
            .create(FriendService.class)
            .addFriendRemark(body)
            .compose(ApiTransformer.norTransformer())
            .subscribe(new ApiCallbackSubscriber<>(new ACallback<JSONObject>() {
                @Override
                public Object onSuccess(JSONObject jsonObject) {
                    addFriendRemarkData.postValue(jsonObject);
                    return null;
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    Log.d(TAG, errMsg);
                }
            }));
    }
}
