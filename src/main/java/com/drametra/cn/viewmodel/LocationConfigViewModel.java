/*
 * Wraps one LocationConfigNetRepository so a screen can start the location-config request and
 * observe the reply. The repository is created with the ViewModel, so it and its LiveData survive
 * configuration changes.
 */
package com.drametra.cn.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class LocationConfigViewModel extends ViewModel {

    public final MutableLiveData<Integer> fragmentSwitch = new MutableLiveData<>();

    LocationConfigNetRepository locationConfigNetRepository = new LocationConfigNetRepository();

    public LiveData<JSONObject> locationConfigData(){
        return locationConfigNetRepository.locationConfigData;
    }


    /**
     * Triggers the location config request. The result arrives through locationConfigData().
     */
    public void locationConfig() {
        locationConfigNetRepository.locationConfig();
    }
}
