/*
 * Exposes login, SMS code, user info, logout, account cancellation and add-friend operations to
 * the UI. Each call is forwarded to one LoginNetRepository, and that repository's fields are
 * handed back as read-only LiveData. Callers observe the matching stream, such as loginSuccessData
 * for loginByWechat or loginByPhone, and then trigger the action. Results arrive only through
 * those streams, never as return values.
 */
package com.drametra.cn.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class LoginViewModel extends ViewModel {
    /**
     * Created together with the ViewModel, so the repository and every LiveData it owns last as
     * long as this ViewModel does, across configuration changes.
     */
    LoginNetRepository loginNetRepository = new LoginNetRepository();

    public LiveData<JSONObject> loginSuccessData() {
        return loginNetRepository.loginSuccessData;
    }

    public LiveData<JSONObject> smsSuccessData() {
        return loginNetRepository.smsSuccessData;
    }

    public void loginByWechat(final Context context, final String code) {
        loginNetRepository.loginByWechat(context, code);
    }

    public LiveData<JSONObject> userInfoData() {
        return loginNetRepository.userInfoData;
    }

    public void refreshUserInfo() {
        loginNetRepository.refreshUserInfo();
    }

    public void loadLocalUserInfo() {
        loginNetRepository.loadLocalUserInfo();
    }

    public LiveData<JSONObject> logoutData() {
        return loginNetRepository.logoutData;
    }

    public void logout() {
        loginNetRepository.logout();
    }

    public LiveData<JSONObject> cancelAccountData() {
        return loginNetRepository.cancelAccountData;
    }

    public void cancelAccount() {
        loginNetRepository.cancelAccount();
    }

    public void getPhoneCode(String phone) {
        loginNetRepository.getPhoneCode(phone);
    }

    public void loginByPhone(Context context,String phone, String code) {
        loginNetRepository.loginByPhone(context,phone, code);
    }

    public void addFriendByPhone(String phone) {
        loginNetRepository.addFriendByPhone(phone);
    }

    public LiveData<JSONObject> addSuccessData() {
        return loginNetRepository.addSuccessData;
    }
}
