/*
 * Sends named analytics events through one lazily created Firebase Analytics instance bound to the
 * application held by AppContainer, so AppContainer must be set up before the first getInstance
 * call.
 */
package com.taldafen.gms.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {

    /**
     * Content-type labels passed as the type argument of sendAnalytics; they are public and
     * non-final, so any caller can reassign them.
     */
    public static String CLICKED = "clicked";
    public static String SHOWED = "showed";
    public static String REQUESTED = "requested";
    public static String DENIED = "denied";
    public static String ALLOWED = "allowed";
    public static String OPENED= "opened";
    public static String CLOSED= "closed";
    public static String FAILED = "failed";
    public static String DISMISSED = "dismissed";
    public static String LOADED = "loaded";
    public static String SEEK = "seek";
    public static String CHECKED = "checked";
    public static String CANCELED = "canceled";

    private static AnalyticsManager manager;
    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticsManager() {
        firebaseAnalytics =
                FirebaseAnalytics.getInstance(AppContainer.getInstance().getApplication());
    }

    public static AnalyticsManager getInstance() {
        if (manager == null)
            manager = new AnalyticsManager();
        return manager;
    }

    /**
     * The action value serves both as the event name and as the action_view parameter; for example
     * sendAnalytics(CLICKED, "x") logs event x with content type clicked.
     */
    public void sendAnalytics(String type, String actionValue) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        bundle.putString("action_view", actionValue);
        this.firebaseAnalytics.logEvent(actionValue, bundle);
    }
}
