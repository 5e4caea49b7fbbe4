package com.taldafen.gms.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's stored flags. Reads the application context from AppContainer, so
 * AppContainer.getInstance(Application) has to have run first (the Application does it).
 */
public class SharedPrefHelper {

    private static final String PREFS_NAME = "gms_prefs";

    /**
     * Looked up on every call. The platform keeps one SharedPreferences per file name.
     */
    private static SharedPreferences prefs() {
        return AppContainer.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean readBoolean(String key) {
        // A missing key reads as false.
        return prefs().getBoolean(key, false);
    }

    public static void writeBoolean(String key, boolean value) {
        // apply changes the in-memory value at once and writes to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }
}
