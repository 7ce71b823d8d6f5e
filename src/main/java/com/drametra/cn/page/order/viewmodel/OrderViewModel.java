/*
 * Forwards each order request to a single OrderNetRepository created with the ViewModel and
 * exposes that repository's results. Because the repository lives as long as the ViewModel,
 * results that are in flight or already posted survive configuration changes.
 */
package com.drametra.cn.page.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class OrderViewModel extends ViewModel {

    /**
     * Public and mutable, so any holder of this ViewModel can post and observe it.
     */
    public final MutableLiveData<Integer> fragmentSwitch = new MutableLiveData<>();

    OrderNetRepository orderNetRepository;

    public OrderViewModel() {
        orderNetRepository = new OrderNetRepository();
    }

    /**
     * Returned as LiveData so observers receive results but are not offered a setter through this
     * accessor.
     */
    public LiveData<JSONObject> appProductListV3Data() {
        return orderNetRepository.appProductListV3Data;
    }
    public void getAppProductListV3(int productType, int showPlaceType) {
        orderNetRepository.getAppProductListV3(productType, showPlaceType);
    }

    public LiveData<JSONObject> createPreOrderData() {
        return orderNetRepository.createPreOrderData;
    }
    public void createPreOrder(String productId) {
        orderNetRepository.createPreOrder(productId);
    }

    public LiveData<JSONObject> wechatPayOrderData() {
        return orderNetRepository.wechatPayOrderData;
    }
    public void wechatPayOrder(String orderNo) {
        orderNetRepository.wechatPayOrder(orderNo);
    }

    public LiveData<JSONObject> alipayPayOrderData() {
        return orderNetRepository.alipayPayOrderData;
    }
    public void alipayPayOrder(String orderNo) {
        orderNetRepository.alipayPayOrder(orderNo);
    }

}
