package com.syvonia.ultimate.frames.editor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvonia.ultimate.frames.editor.Databases.Models.Coordinates;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;

import java.util.Collections;

/** The device's stored session: its id on the server and whether its preferences are sent. */
public class SessionManager {

    private static final String HAS_PREFERENCES = "has_preferences";

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(AppConstants.PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getAndroidId() {
        // This is an empty string until an id is saved.
        return prefs.getString(AppConstants.DEVICE_ID, "");
    }

    public void saveAndroidId(String androidId) {
        // apply writes in the background, but the shared in-memory preferences show the new value
        // to reads at once.
        prefs.edit().putString(AppConstants.DEVICE_ID, androidId).apply();
    }

    public boolean getHasPreferences() {
        // This is false on first launch, so the splash goes to onboarding.
        return prefs.getBoolean(HAS_PREFERENCES, false);
    }

    public void saveHasPreferences(boolean hasPreferences) {
        prefs.edit().putBoolean(HAS_PREFERENCES, hasPreferences).apply();
    }

    /** The frame the editor opens with when it is given none: the app's own, one slot in its middle. */
    public Frame getDefaultFrame() {
        // Coordinates are held as strings. The slot spans 300 to 700 on both axes.
        Coordinates slot = new Coordinates();
        slot.setX("300");
        slot.setY("300");
        slot.setWidth("400");
        slot.setHeight("400");
        Frame frame = new Frame();
        // "default" marks this frame as the app's own rather than one of the server's.
        frame.setId("default");
        frame.setName(AppConstants.DEFAULT_CATEGORY_NAME);
        frame.setImage("file:///android_asset/default_frame.png");
        frame.setThumbnail(frame.getImage());
        frame.setCoordinates(Collections.singletonList(slot));
        frame.setDownloads(0);
        return frame;
    }
}
