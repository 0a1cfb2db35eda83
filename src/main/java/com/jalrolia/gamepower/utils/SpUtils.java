/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. put chooses the
 * typed editor call from the value's runtime class, and the getters read with a default from the
 * caller. The file is fetched from the application context on every call.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrolia.gamepower.base.MyApplication;

/**
 * 本地键值存储：应用的 SharedPreferences（文件 "gamepower_sp"）。
 */
public class SpUtils {
    private static final String FILE_NAME = "gamepower_sp";
    /**
     * volatile, together with the double check below, ensures that a second thread never sees a
     * half-built instance.
     */
    private static volatile SpUtils instance;

    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        // Fetched on every call rather than kept; the platform returns the same SharedPreferences
        // object for a given name, so repeat calls are cheap.
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float under its own type; null removes the key,
     * anything else is stored as its toString().
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Removing the key means a later read returns the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings and every other type end up here; for example, a Double 1.5 is saved as
            // "1.5" and can only be read back with getString.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after already sees the new value.
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Throws ClassCastException if the key holds a value of another type, for example one
        // saved as a String.
        return sp().getBoolean(key, defValue);
    }
}
