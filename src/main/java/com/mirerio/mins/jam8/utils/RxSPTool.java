/*
 * Stores and reads single strings and flags in one private SharedPreferences file named config.
 * Every call reopens the file through sp, so callers keep no handle, and any Context of the app
 * reaches the same data.
 */
package com.mirerio.mins.jam8.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value store of the app (login state and profile) in one SharedPreferences file.
 */
public class RxSPTool {

    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory map at once and writes the file in the background, so a get
        // right after this already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns the stored text, or "" when the key was never written.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns the stored flag, false when absent.
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }
}
