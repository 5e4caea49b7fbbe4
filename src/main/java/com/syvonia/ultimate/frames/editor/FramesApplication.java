package com.syvonia.ultimate.frames.editor;

import android.app.Application;

import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AppContainer;

/** The app: sets up the ads/billing module before any activity runs. */
public class FramesApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // AnalyticsManager and SharedPrefHelper read the application from AppContainer.
        AppContainer.getInstance(this);
        // Runs once per process, so every activity finds the ads module ready.
        AdsManager.getInstance().initialize(this);
    }
}
