/*
 * Keeps one SPUtils bound to the running application's "sp" preferences file; getInstance hands it
 * out, and every put, get and clear goes to that file, with writes applied asynchronously.
 */
package com.guanghe.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.guanghe.base.base.BaseApplication;

/**
 * The session values, kept in the app's shared preferences.
 */
public class SPUtils {
    private static SPUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    /** The values of the running application (a new application gets its own). */
    public static SPUtils getInstance() {
        // Rebuilds the instance when none exists or when BaseApplication.getInstance() returns a
        // different object than the stored context.
        if (instance == null || instance.context != BaseApplication.getInstance()) {
            instance = new SPUtils(BaseApplication.getInstance());
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Missing keys read as the empty string, so the request map builder gets "" for an absent uid
     * or token, not null.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
