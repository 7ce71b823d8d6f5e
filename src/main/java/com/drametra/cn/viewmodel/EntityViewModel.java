/*
 * Forwards requests to the EntityNetRepository it owns and exposes that repository's results as
 * read-only LiveData. Results come only through those LiveData, never as return values.
 */
package com.drametra.cn.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class EntityViewModel extends ViewModel {
    public final MutableLiveData<Integer> fragmentSwitch = new MutableLiveData<>();
    /**
     * One repository per ViewModel instance, so its LiveData lasts as long as the ViewModel does.
     */
    EntityNetRepository entityNetRepository = new EntityNetRepository();

    public LiveData<JSONObject> entityRegisterData(){
        return entityNetRepository.entityRegisterData;
    }

    public void entityRegister(){
        entityNetRepository.entityRegister();
    }

    public LiveData<JSONObject> friendLocationEntityData(){
        return entityNetRepository.friendLocationEntityData;
    }

    public void friendLocationEntity(int friendId){
        entityNetRepository.friendLocationEntity(friendId);
    }
}
