package com.selnolin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file (login state, token, profile, city history). A missing key reads
 * as "" for strings and 0 for ints, so callers can compare the result directly.
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "app_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }
}
