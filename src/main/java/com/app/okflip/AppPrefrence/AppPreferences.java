package com.app.okflip.AppPrefrence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The member's stored values (login data, remember-me flag, balance), kept in one private
 * SharedPreferences file. A key that was never set reads as "" or false.
 */
public class AppPreferences {
    private static final String PREFS_NAME = "okflip_prefs";
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
