/*
 * Stand-in for Firebase (the service cannot be had here): it only logs to Logcat.
 */
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** No messaging service here: the token request fails as it does offline. */
    public Task<String> getToken() {
        Log.d("FirebaseMessaging", "getToken: service not available");
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
