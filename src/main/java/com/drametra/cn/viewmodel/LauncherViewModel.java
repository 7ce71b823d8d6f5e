/*
 * Lets the launcher screen start the startup request with getAppInitialData and observe its reply
 * through startData. Both go through one LauncherNetRepository kept for the ViewModel's lifetime.
 */
package com.drametra.cn.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class LauncherViewModel extends ViewModel {

    public final MutableLiveData<Integer> fragmentSwitch = new MutableLiveData<>();

    LauncherNetRepository launcherNetRepository = new LauncherNetRepository();

    public LiveData<JSONObject> startData(){
        return launcherNetRepository.startData;
    }

    public void getAppInitialData() {
        launcherNetRepository.getStart();
    }
}
