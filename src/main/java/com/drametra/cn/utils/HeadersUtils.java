/*
 * Both addHeaders overloads end in the two-argument one. It reads five stored values from
 * SharedPreferencesUtils, using an empty string when a value is absent, then adds a fresh
 * timestamp and a sign computed over it.
 */
package com.drametra.cn.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request headers: the stored token and device ids, a timestamp, and
 * sign = md5(path + body + timestamp) in lowercase hex, body "" when none is sent.
 */
public class HeadersUtils {

    public static Map<String, String> addHeaders(String path) {
        return addHeaders(path, "");
    }

    public static Map<String, String> addHeaders(String path, String body) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> headers = new HashMap<>();
        for (String key : new String[]{"token", "oaid", "androidId", "imei", "ua"}) {
            headers.put(key, (String) SharedPreferencesUtils.getParam(key, ""));
        }
        headers.put("timestamp", timestamp);
        // The same timestamp string goes into both the header and the signed text. For path "/a",
        // body "{}" and timestamp "123", the hashed text is "/a{}123".
        headers.put("sign", md5(path + body + timestamp));
        return headers;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as a positive number, and %032x pads it
            // with leading zeros. A digest that starts with a zero byte therefore still gives 32
            // hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
