/*
 * Supplies the recommended bundles to a screen by delegating to the shared recommended-bundles
 * repository, with the calling Activity as context. The bundles LiveData and the loading flag both
 * come from that singleton, so this view model only forwards calls and stores the returned
 * references.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.AllRecommendedBundlesRepository;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;

public class AllRecommendedBundlesViewModel extends AndroidViewModel {

    /**
     * Replaced by the repository's LiveData on the first getRecommendedBundles call; nothing sets
     * a value on it before that.
     */
    private MutableLiveData<CallbackGetBundles> bundlesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private AllRecommendedBundlesRepository allRecommendedBundlesRepository;
    private Context context;

    public AllRecommendedBundlesViewModel(@NonNull Application application) {
        super(application);
        this.allRecommendedBundlesRepository = AllRecommendedBundlesRepository.getInstance();
        this.context = application;
    }

    public MutableLiveData<CallbackGetBundles> getRecommendedBundles(Activity activity) {
        bundlesMutableLiveData = loadData(activity);
        return bundlesMutableLiveData;
    }

    /**
     * The flag belongs to the repository, so it may also change for requests started elsewhere
     * through the same instance.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        isLoading = checkIsLoading();
        return isLoading;
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return allRecommendedBundlesRepository.isLoadingData();
    }

    private MutableLiveData<CallbackGetBundles> loadData(Activity activity) {
        return allRecommendedBundlesRepository.getBundles(activity);
    }

}
