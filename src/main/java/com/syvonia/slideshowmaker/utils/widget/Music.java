package com.syvonia.slideshowmaker.utils.widget;

import android.net.Uri;

/** A track for the slideshow; the first row ("add music") has no track and opens the device's. */
public class Music {
    private final String musicName;
    private final Uri uri;

    public Music(String musicName, Uri uri) {
        this.musicName = musicName;
        this.uri = uri;
    }

    public String getMusicName() {
        return musicName;
    }

    /**
     * Null for the "add music" row; setMusic treats null as no track.
     */
    public Uri getUri() {
        return uri;
    }
}
