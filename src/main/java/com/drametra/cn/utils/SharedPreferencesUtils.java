/*
 * Wraps the "app_data" preferences file. setParam and getParam always open it through
 * MainApplication.getInstance(), while clearAll uses the context it is given. setParam picks the
 * put method by the runtime type of the value and writes with apply. getParam picks the getter by
 * the type of the default, so a caller must pass a default of the same type the value was stored
 * with.
 */
package com.drametra.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.drametra.cn.MainApplication;

/**
 * The app's one preferences file. Values are stored and read back by the type of the value or
 * default given: Integer, Boolean, Long, Float, else String. Storing null removes the key.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "app_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSp(MainApplication.getInstance()).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, such as Double or a JSON object, is stored as its toString() and
            // reads back only as a String.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSp(MainApplication.getInstance());
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null or String default lands here. Reading a key stored as another type through
        // getString throws ClassCastException from SharedPreferences.
        return sp.getString(key, (String) defaultObject);
    }

    public static void clearAll(Context context) {
        getSp(context).edit().clear().apply();
    }
}
