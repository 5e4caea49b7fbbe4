/*
 * Passes the preferences request straight to the SetPreferencesRepository singleton and keeps no
 * state of its own, so each call to setPreferences returns whatever LiveData the repository gives
 * for that request, and the loading flag comes from the same singleton.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.SetPreferencesRepository;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Sends the device's chosen categories to the server. */
public class SetPreferencesViewModel extends AndroidViewModel {

    public SetPreferencesViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ResponseBody> setPreferences(Activity activity, RequestBody requestBody) {
        return SetPreferencesRepository.getInstance().setPreferences(activity, requestBody);
    }

    /** The request's loading flag, shared by all calls. */
    public LiveData<Boolean> getIsLoading() {
        return SetPreferencesRepository.getInstance().isLoadingData();
    }
}
