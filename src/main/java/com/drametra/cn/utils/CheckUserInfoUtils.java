package com.drametra.cn.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * VIP and trial checks on what was stored from the user info reply.
 */
public class CheckUserInfoUtils {

    /**
     * A forever VIP, or a membership whose memberExpireTime (ms) is still ahead. No stored user
     * info means no VIP.
     */
    public static boolean checkUserVip() {
        JSONObject userInfo = JSONObject.parseObject((String) SharedPreferencesUtils.getParam("userInfo", ""));
        if (userInfo == null) {
            return false;
        }
        return userInfo.getBooleanValue("isForeverVip")
                || userInfo.getLongValue("memberExpireTime") > System.currentTimeMillis();
    }

    /**
     * Trial time left (remainNum above 0).
     */
    public static boolean checkUserRemainNum() {
        return (int) SharedPreferencesUtils.getParam("remainNum", 0) > 0;
    }
}
