/*
 * Wraps the private preferences file "app_properties" with typed get and put methods. Each
 * getInstance call builds a new wrapper, but all wrappers read the same file, so every caller sees
 * the same values.
 */
package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import modules.base.common.AppContext;

/**
 * The app's preferences.
 */
public class PropertiesUtil {

    public static class SpKey {
        // the picked media, as JSON
        public static final String SELECT_PIC = "select_pic";
    }

    private final SharedPreferences preferences;

    private PropertiesUtil(Context context) {
        preferences = context.getSharedPreferences("app_properties", Context.MODE_PRIVATE);
    }

    public static PropertiesUtil getInstance() {
        return new PropertiesUtil(AppContext.getContext());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get that follows already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
