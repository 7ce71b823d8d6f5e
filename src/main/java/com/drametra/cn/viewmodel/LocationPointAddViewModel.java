/*
 * Lets a screen upload location points and observe the replies. Uploads are forwarded to one
 * LocationPointAddNetRepository only while the app reports a logged-in user.
 */
package com.drametra.cn.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.drametra.cn.MainApplication;

public class LocationPointAddViewModel extends ViewModel {

    public final MutableLiveData<Integer> fragmentSwitch = new MutableLiveData<>();

    LocationPointAddNetRepository locationPointAddNetRepository = new LocationPointAddNetRepository();

    public LiveData<JSONObject> locationPointAddData(){
        return locationPointAddNetRepository.locationPointAddData;
    }

    public void locationPointAdd(String serviceId,String entityName,String latitude,String longtitude,long locTime,String coordTypeInput) {

        // When no user is logged in, the call returns without sending a request, and
        // locationPointAddData keeps its last value. Observers therefore get no sign that the
        // point was skipped.
        if(MainApplication.getInstance().isLogin()){
            locationPointAddNetRepository.locationPointAdd(serviceId,entityName,latitude,longtitude,locTime,coordTypeInput);
        }
    }
}
