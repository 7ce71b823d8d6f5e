/*
 * Handles account and login traffic: WeChat and SMS login, SMS code requests, user-info refresh
 * and local restore, logout, account cancellation and adding a friend by phone. Each method builds
 * an optional JSON body, sends a tagged POST through LoginService, and reports through one of six
 * LiveData fields. The two login paths save the returned jwt as "token" in SharedPreferences and
 * then call refreshUserInfo, which caches the user data and remainNum there. loadLocalUserInfo
 * later replays that cache into userInfoData without a request.
 */
package com.drametra.cn.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.callback.ACallback;
import com.ray.common.net.http.core.ApiTransformer;
import com.ray.common.net.http.subscriber.ApiCallbackSubscriber;
import com.drametra.cn.utils.HeadersUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.ToastUtils;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginNetRepository {

    private String TAG = "LoginNetRepository";

    /**
     * Posted by both login methods, and only for replies with code 0.
     */
    public final MutableLiveData<JSONObject> loginSuccessData = new MutableLiveData<>();
    /**
     * Posted by getPhoneCode, and only for a code-0 reply.
     */
    public final MutableLiveData<JSONObject> smsSuccessData = new MutableLiveData<>();
    /**
     * Shared by refreshUserInfo and loadLocalUserInfo. Observers get server replies, cached copies
     * wrapped in the same shape, and null after a failed refresh.
     */
    public final MutableLiveData<JSONObject> userInfoData = new MutableLiveData<>();
    /**
     * Like cancelAccountData below, receives every reply that reaches onSuccess, whatever its
     * code. Failed requests post nothing.
     */
    public final MutableLiveData<JSONObject> logoutData = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> cancelAccountData = new MutableLiveData<>();
    /**
     * Filled by addFriendByPhone, and only for code-0 replies.
     */
    public final MutableLiveData<JSONObject> addSuccessData = new MutableLiveData<>();

    /**
     * Sends the WeChat authorization code with the stored device identifiers. A non-zero code
     * shows a fixed login-error toast and posts nothing. Code 0 saves the token, starts a
     * user-info refresh and posts the reply.
     */
    public void loginByWechat(final Context context, String code){
        JSONObject uniqueDeviceInfo = new JSONObject();
        JSONObject rootJsonObject = new JSONObject();

        // Each identifier defaults to an empty string when not stored, so the body always carries
        // all four keys.
        uniqueDeviceInfo.put("oaid", SharedPreferencesUtils.getParam("oaid","").toString());
        uniqueDeviceInfo.put("androidId", SharedPreferencesUtils.getParam("androidId","").toString());
        uniqueDeviceInfo.put("imei", SharedPreferencesUtils.getParam("imei","").toString());
        uniqueDeviceInfo.put("ua", SharedPreferencesUtils.getParam("ua","").toString());

        // A new random UUID is made on each call, so two logins from one device send different
        // anonymousDeviceId values.
        rootJsonObject.put("anonymousDeviceId", UUID.randomUUID().toString());
        rootJsonObject.put("code",code);
        rootJsonObject.put("uniqueDeviceInfo",uniqueDeviceInfo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),rootJsonObject.toJSONString());

        String url = "/user/public/loginByWechat";

        Log.d(TAG,HeadersUtils.addHeaders(url,rootJsonObject.toJSONString()).toString());
        // Uses the same tag as the request built below, pairing the cancel with any request an
        // earlier login started.
        ViseHttp.cancelTag("loginByWechat");
        ViseHttp.RETROFIT().tag("loginByWechat")
                .addHeaders(HeadersUtils.addHeaders(url,rootJsonObject.toJSONString()))
                .create(LoginService.class)
                .loginByWechat(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {

                        if(jsonObject.getLong("code")!=0){
                            ToastUtils.showToast("登录异常");
                            return null;
                        }

                        // Always true at this point, since non-zero codes have already returned
                        // above.
                        if(jsonObject.getLong("code")==0){
                            // The token is stored before refreshUserInfo starts its request.
                            // refreshUserInfo only starts the request, so the user info may not
                            // yet be in userInfoData when loginSuccessData fires.
                            SharedPreferencesUtils.setParam("token",jsonObject.getJSONObject("data").getString("jwt"));
                            refreshUserInfo();
                        }

                        loginSuccessData.postValue(jsonObject);

                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Transport failures show the error text, and loginSuccessData stays
                        // unset.
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Fetches the current user's info. For code 0 it caches the whole data object as a JSON string
     * under "userInfo", along with its remainNum, then posts the reply whatever its code.
     */
    public void refreshUserInfo(){
        String url = "/user/getUserInfo";

        Log.d(TAG,HeadersUtils.addHeaders(url).toString());
        ViseHttp.cancelTag("getUserInfo");
        ViseHttp.RETROFIT().tag("getUserInfo")
                .addHeaders(HeadersUtils.addHeaders(url))
                .create(LoginService.class)
                .getUserInfo()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {

                        if(jsonObject.getLong("code") == 0){
                            // If data is missing, the exception is dropped and neither cached
                            // value is rewritten, so the earlier cache stays.
                            try{
                                SharedPreferencesUtils.setParam("userInfo",jsonObject.getJSONObject("data").toJSONString());
                                SharedPreferencesUtils.setParam("remainNum",jsonObject.getJSONObject("data").getInteger("remainNum"));
                            }catch (Exception e){
                            }
                        }

                        userInfoData.postValue(jsonObject);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Posting null lets observers tell a failed refresh from a reply, but they
                        // must null-check before reading a code.
                        userInfoData.postValue(null);
                    }
                }));
    }

    /**
     * Replays the cached user info into userInfoData without a network call, wrapped as {code,
     * data} like a server reply. For example, a cached {"remainNum":3} posts
     * {"code":0,"data":{"remainNum":3}}.
     */
    public void loadLocalUserInfo(){
        JSONObject jsonObject = JSONObject.parseObject(SharedPreferencesUtils.getParam("userInfo","").toString());
        JSONObject jsonObject1 = new JSONObject();
        if(jsonObject!=null){
            jsonObject1.put("code",0);
            jsonObject1.put("data",jsonObject);
            userInfoData.postValue(jsonObject1);
        }else{
            jsonObject1.put("code",-1);
            userInfoData.postValue(jsonObject1);
        }
    }

    /**
     * Posts the logout reply to logoutData. Failures are ignored, so observers get nothing when
     * the request fails.
     */
    public void logout(){
        String url = "/user/logout";

        Log.d(TAG,HeadersUtils.addHeaders(url).toString());
        ViseHttp.cancelTag("logout");
        ViseHttp.RETROFIT().tag("logout")
                .addHeaders(HeadersUtils.addHeaders(url))
                .create(LoginService.class)
                .logout()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {
                        logoutData.postValue(jsonObject);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                }));
    }

    /**
     * Follows the same pattern as logout for account cancellation, reporting through
     * cancelAccountData.
     */
    public void cancelAccount(){
        String url = "/user/cancelAccount";

        Log.d(TAG,HeadersUtils.addHeaders(url).toString());
        ViseHttp.cancelTag("cancelAccount");
        ViseHttp.RETROFIT().tag("cancelAccount")
                .addHeaders(HeadersUtils.addHeaders(url))
                .create(LoginService.class)
                .cancelAccount()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {
                        cancelAccountData.postValue(jsonObject);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                }));
    }

    /**
     * Requests an SMS code for phoneNumber. Only a code-0 reply reaches smsSuccessData. A non-zero
     * code shows a fixed fetch-error toast, and a transport failure shows its error text.
     */
    public void getPhoneCode(String phoneNumber){

        JSONObject rootJsonObject = new JSONObject();
        rootJsonObject.put("phoneNumber",phoneNumber);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),rootJsonObject.toJSONString());

        String url = "/public/getSmsCode";

        Log.d(TAG,HeadersUtils.addHeaders(url,rootJsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("getPhoneCode");
        ViseHttp.RETROFIT().tag("getPhoneCode")
                .addHeaders(HeadersUtils.addHeaders(url,rootJsonObject.toJSONString()))
                .create(LoginService.class)
                .getSmsCode(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {

                        if(jsonObject.getLong("code")!=0){
                            ToastUtils.showToast("获取异常");
                            return null;
                        }

                        smsSuccessData.postValue(jsonObject);

                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Same flow as loginByWechat, with phone and smsCode in place of the WeChat code. The
     * difference is that a non-zero reply shows the server's own msg text instead of a fixed
     * message.
     */
    public void loginByPhone(final Context context, String phone, String smsCode){
        JSONObject uniqueDeviceInfo = new JSONObject();
        JSONObject rootJsonObject = new JSONObject();

        uniqueDeviceInfo.put("oaid", SharedPreferencesUtils.getParam("oaid","").toString());
        uniqueDeviceInfo.put("androidId", SharedPreferencesUtils.getParam("androidId","").toString());
        uniqueDeviceInfo.put("imei", SharedPreferencesUtils.getParam("imei","").toString());
        uniqueDeviceInfo.put("ua", SharedPreferencesUtils.getParam("ua","").toString());

        // A fresh UUID here too, unrelated to the one sent by loginByWechat.
        rootJsonObject.put("anonymousDeviceId", UUID.randomUUID().toString());
        rootJsonObject.put("phone",phone);
        rootJsonObject.put("smsCode",smsCode);
        rootJsonObject.put("uniqueDeviceInfo",uniqueDeviceInfo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),rootJsonObject.toJSONString());

        String url = "/user/public/loginBySMS";

        Log.d(TAG,HeadersUtils.addHeaders(url,rootJsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("loginByPhone");
        ViseHttp.RETROFIT().tag("loginByPhone")
                .addHeaders(HeadersUtils.addHeaders(url,rootJsonObject.toJSONString()))
                .create(LoginService.class)
                .loginByPhone(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {

                        if(jsonObject.getLong("code")!=0){
                            ToastUtils.showToast(jsonObject.getString("msg"));
                            return null;
                        }

                        if(jsonObject.getLong("code")==0){
                            SharedPreferencesUtils.setParam("token",jsonObject.getJSONObject("data").getString("jwt"));
                            refreshUserInfo();
                        }

                        loginSuccessData.postValue(jsonObject);

                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

    /**
     * Asks the server to add the user with this phone as a friend. Code 0 posts to addSuccessData;
     * any other code shows the fixed fetch-error toast and posts nothing.
     */
    public void addFriendByPhone(String phone){

        JSONObject rootJsonObject = new JSONObject();
        rootJsonObject.put("phone",phone);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),rootJsonObject.toJSONString());

        String url = "/apps/loverLocation/addFriendByPhone";

        Log.d(TAG,HeadersUtils.addHeaders(url,rootJsonObject.toJSONString()).toString());
        ViseHttp.cancelTag("addFriendByPhone");
        ViseHttp.RETROFIT().tag("addFriendByPhone")
                .addHeaders(HeadersUtils.addHeaders(url,rootJsonObject.toJSONString()))
                .create(LoginService.class)
                .addFriendByPhone(body)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new ApiCallbackSubscriber<JSONObject>(new ACallback<JSONObject>() {

                    @Override
                    public Object onSuccess(JSONObject jsonObject) {
                        if(jsonObject.getLong("code")!=0){
                            ToastUtils.showToast("获取异常");
                            return null;
                        }
                        addSuccessData.postValue(jsonObject);
                        return null;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                }));
    }

}
