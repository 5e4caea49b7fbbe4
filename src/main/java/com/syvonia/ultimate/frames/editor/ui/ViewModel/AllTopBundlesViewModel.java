/*
 * Supplies the top bundles to a screen by forwarding each request, with the calling Activity as
 * context, to the shared top-bundles repository. It keeps only the LiveData references that
 * repository returns for the answer and for the loading flag.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.AllTopBundlesRepository;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;

public class AllTopBundlesViewModel extends AndroidViewModel {

    private MutableLiveData<CallbackGetBundles> bundlesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private AllTopBundlesRepository allTopBundlesRepository;
    private Context context;

    public AllTopBundlesViewModel(@NonNull Application application) {
        super(application);
        this.allTopBundlesRepository = AllTopBundlesRepository.getInstance();
        this.context = application;
    }

    /**
     * Overwrites the stored field with whatever the repository returns, so observers must use the
     * return value.
     */
    public MutableLiveData<CallbackGetBundles> getTopBundles(Activity activity) {
        bundlesMutableLiveData = loadData(activity);
        return bundlesMutableLiveData;
    }

    /**
     * Reads the flag from the repository on each call instead of keeping one of its own.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        isLoading = checkIsLoading();
        return isLoading;
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return allTopBundlesRepository.isLoadingData();
    }

    private MutableLiveData<CallbackGetBundles> loadData(Activity activity) {
        return allTopBundlesRepository.getBundles(activity);
    }

}
