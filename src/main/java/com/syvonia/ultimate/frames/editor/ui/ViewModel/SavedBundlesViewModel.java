/*
 * Gives a screen the bundles saved for one device id by passing the id and the calling Activity to
 * SavedBundlesRepository.getSavedBundles. That repository returns the same LiveData on every call,
 * so repeated calls hand back one object whose value the latest finished request sets.
 * getIsLoading exposes the repository's shared flag.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.SavedBundlesRepository;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;

public class SavedBundlesViewModel extends AndroidViewModel {

    private MutableLiveData<CallbackGetBundles> bundlesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private SavedBundlesRepository savedBundlesRepository;
    private Context context;

    public SavedBundlesViewModel(@NonNull Application application) {
        super(application);
        this.savedBundlesRepository = SavedBundlesRepository.getInstance();
        this.context = application;
    }

    /**
     * Returns before the request ends, so the object may still hold a previous answer, or null
     * after a failed request.
     */
    public MutableLiveData<CallbackGetBundles> getSavedBundles(Activity activity, String deviceId) {
        bundlesMutableLiveData = loadData(activity, deviceId);
        return bundlesMutableLiveData;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        isLoading = checkIsLoading();
        return isLoading;
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return savedBundlesRepository.isLoadingData();
    }

    private MutableLiveData<CallbackGetBundles> loadData(Activity activity, String deviceId) {
        return savedBundlesRepository.getSavedBundles(activity, deviceId);
    }

}
