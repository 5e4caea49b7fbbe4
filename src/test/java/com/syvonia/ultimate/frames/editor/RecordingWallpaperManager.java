package com.syvonia.ultimate.frames.editor;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper for a test: it keeps the last picture set. (Robolectric's own shadow of
 * WallpaperManager needs a class of a newer SDK than the tests run on.)
 */
@Implements(WallpaperManager.class)
public class RecordingWallpaperManager {

    /**
     * Static, so the last picture set stays here across tests in the same process until another is
     * set.
     */
    public static Bitmap wallpaper;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        wallpaper = bitmap;
    }
}
