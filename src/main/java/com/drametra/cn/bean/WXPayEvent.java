package com.drametra.cn.bean;

/**
 * A WeChat Pay result posted on LiveEventBus "payResult": 0 paid, -2 cancelled or failed.
 */
public class WXPayEvent {
    private final int code;

    public WXPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
