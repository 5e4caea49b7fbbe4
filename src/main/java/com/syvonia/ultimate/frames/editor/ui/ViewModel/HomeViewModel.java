/*
 * Fetches home-screen data for a device id through the shared home repository, with the calling
 * Activity as context, and exposes the repository's loading flag. Unlike the other view models
 * shown, it keeps no LiveData fields and returns the repository's objects directly.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.HomeRepository;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetHomeData;

public class HomeViewModel extends AndroidViewModel {


    private HomeRepository homeRepository;
    private Context context;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        this.homeRepository = HomeRepository.getInstance();
        this.context = application;
    }

    /**
     * Each call starts a fetch for deviceId and returns a new LiveData that gets that fetch's
     * answer.
     */
    public MutableLiveData<CallbackGetHomeData> getHomeData(Activity activity, String deviceId) {
        return loadData(activity, deviceId);
    }

    /**
     * The flag lives in the repository singleton, so it also reflects home requests started
     * through any other holder of it.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        return checkIsLoading();
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return homeRepository.isLoadingData();
    }

    private MutableLiveData<CallbackGetHomeData> loadData(Activity activity, String deviceId) {
        return homeRepository.getHomeData(activity, deviceId);
    }

}
