/*
 * Wraps one LocationClient whose options are set once in the constructor: bd09ll coordinates and a
 * fix every 1000 ms. Callers register listeners on it, and start and stop turn the stream of fixes
 * on and off.
 */
package com.drametra.cn.utils.baidu.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装LocationClient，bd09ll坐标，连续定位
 */
public class LocService {

    private final LocationClient client;

    public LocService(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        // 连续定位，间隔1秒
        option.setScanSpan(1000);
        client.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unregisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
