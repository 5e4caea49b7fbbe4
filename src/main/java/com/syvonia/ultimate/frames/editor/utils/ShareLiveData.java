package com.syvonia.ultimate.frames.editor.utils;

import androidx.lifecycle.MutableLiveData;

/** The app-wide connectivity event: true or false on a change, reset to null once handled. */
public class ShareLiveData extends MutableLiveData<Boolean> {

    private static ShareLiveData instance;

    public static ShareLiveData getInstance() {
        // There is one instance for the whole process, so all observers share its last value.
        if (instance == null) instance = new ShareLiveData();
        return instance;
    }
}
