/*
 * Loads the frames of one bundle for a given device id by passing both ids and the calling
 * Activity to the shared bundle-detail repository. The view model stores the frames LiveData and
 * the loading flag that the repository returns, and adds no logic of its own.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.BundleDetailRepository;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetFrames;

public class BundleDetailViewModel extends AndroidViewModel {

    private MutableLiveData<CallbackGetFrames> bundlesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private BundleDetailRepository bundleDetailRepository;
    private Context context;

    public BundleDetailViewModel(@NonNull Application application) {
        super(application);
        this.bundleDetailRepository = BundleDetailRepository.getInstance();
        this.context = application;
    }

    /**
     * bundleId selects the bundle and androidId the device. Both go to getFrames unchanged, with
     * no check here for null or empty values.
     */
    public MutableLiveData<CallbackGetFrames> getBundlesDetail(Activity activity, String bundleId, String androidId) {
        bundlesMutableLiveData = loadData(activity, bundleId, androidId);
        return bundlesMutableLiveData;
    }

    /**
     * Shared with all users of the repository singleton.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        isLoading = checkIsLoading();
        return isLoading;
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return bundleDetailRepository.isLoadingData();
    }

    private MutableLiveData<CallbackGetFrames> loadData(Activity activity, String bundleId, String androidId) {
        return bundleDetailRepository.getFrames(activity, bundleId, androidId);
    }

}
