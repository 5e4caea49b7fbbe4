/*
 * Lets a screen add a bundle to favourites by forwarding a request body, with the calling Activity
 * as context, to the shared add-favourite repository. The reply LiveData and the loading flag are
 * that repository's own objects, so other users of the singleton see the same values.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.AddFavouriteBundleRepository;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AddFavouriteBundleViewModel extends AndroidViewModel {

    /**
     * Starts as an empty LiveData and is replaced by the repository's LiveData on each
     * addToFavourite call, so callers should observe the returned object.
     */
    private MutableLiveData<ResponseBody> bundlesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private AddFavouriteBundleRepository addFavouriteBundleRepository;
    private Context context;

    public AddFavouriteBundleViewModel(@NonNull Application application) {
        super(application);
        this.addFavouriteBundleRepository = AddFavouriteBundleRepository.getInstance();
        this.context = application;
    }

    public MutableLiveData<ResponseBody> addToFavourite(Activity activity, RequestBody  requestBody) {
        bundlesMutableLiveData = loadData(activity, requestBody);
        return bundlesMutableLiveData;
    }

    /**
     * Looks up the repository's flag on every call and stores that reference in the field.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        isLoading = checkIsLoading();
        return isLoading;
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return addFavouriteBundleRepository.isLoadingData();
    }

    private MutableLiveData<ResponseBody> loadData(Activity activity, RequestBody requestBody) {
        return addFavouriteBundleRepository.addToFavourite(activity, requestBody);
    }

}
