/*
 * Wraps one private SharedPreferences file, fetched again on every call through BaseApplication,
 * so the application object must exist before any use. Saves use apply(): later reads in the
 * process see the value at once, while the disk write happens in the background.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltabex.libbasecoreui.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key-value store. MMKV's native library cannot load here, so the values live in
 * SharedPreferences; lists are stored as JSON.
 */
public class MmkvUtils {

    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void save(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void save(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void save(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * Read each key with the type it was saved under; SharedPreferences throws ClassCastException
     * on a mismatch.
     */
    public static String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int get(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long get(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static <T> void saveList(String key, List<T> list) {
        // The list becomes one JSON string under key, and getList with the element class turns it
        // back into a list.
        save(key, new Gson().toJson(list));
    }

    /** The stored list, or a new empty one; always mutable. */
    public static <T> ArrayList<T> getList(String key, Class<T> cls) {
        String json = get(key, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        // getParameterized builds the type ArrayList of cls, so Gson creates cls elements rather
        // than generic maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
