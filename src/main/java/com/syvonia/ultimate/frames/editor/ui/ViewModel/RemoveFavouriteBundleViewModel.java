/*
 * Lets a screen remove a bundle from favourites by forwarding a request body, with the calling
 * Activity as context, to the shared remove-favourite repository. It keeps the raw reply LiveData
 * and the loading flag that the repository returns, and adds no checks of its own.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.RemoveFavouriteBundleRepository;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class RemoveFavouriteBundleViewModel extends AndroidViewModel {

    private MutableLiveData<ResponseBody> bundlesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private RemoveFavouriteBundleRepository removeFavouriteBundleRepository;
    private Context context;

    public RemoveFavouriteBundleViewModel(@NonNull Application application) {
        super(application);
        this.removeFavouriteBundleRepository = RemoveFavouriteBundleRepository.getInstance();
        this.context = application;
    }

    /**
     * The request body is passed through unchanged. Each call overwrites the stored field with the
     * repository's LiveData, so observe the returned object.
     */
    public MutableLiveData<ResponseBody> removeFavourite(Activity activity, RequestBody requestBody) {
        bundlesMutableLiveData = loadData(activity, requestBody);
        return bundlesMutableLiveData;
    }

    /**
     * Taken from the repository singleton on each call.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        isLoading = checkIsLoading();
        return isLoading;
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return removeFavouriteBundleRepository.isLoadingData();
    }

    private MutableLiveData<ResponseBody> loadData(Activity activity, RequestBody requestBody) {
        return removeFavouriteBundleRepository.removeFavourite(activity, requestBody);
    }

}
