/*
 * Opens the private "pip_preferences" store from the given context and keeps it for the lifetime
 * of the instance.
 */
package com.telmelio.pipmodule.helper;

import android.content.Context;
import android.content.SharedPreferences;

/** The module's stored preferences. */
public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("pip_preferences", Context.MODE_PRIVATE);
    }
}
