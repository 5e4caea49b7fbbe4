/*
 * Requests the top bundles and publishes the parsed reply on one LiveData held by the single
 * instance, returning that same object on every call. The shared loading flag goes true when a
 * request is queued and false when either callback runs. Results from overlapping calls land in
 * the same LiveData, so whichever reply arrives last becomes the visible value.
 */
package com.syvonia.ultimate.frames.editor.Network.Repositories;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.API;
import com.syvonia.ultimate.frames.editor.Network.RestAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTopBundlesRepository {
    private static final String TAG = "AllTopBundlesRepo";
    private final MutableLiveData<CallbackGetBundles> bundlesMutableLiveData = new MutableLiveData<>();
    private static AllTopBundlesRepository categoryDetailRepository;
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Lazily built on first use and reused afterwards, which keeps one LiveData for all callers.
     */
    public static AllTopBundlesRepository getInstance() {
        if (categoryDetailRepository == null) {
            categoryDetailRepository = new AllTopBundlesRepository();
        }
        return categoryDetailRepository;
    }

    public MutableLiveData<CallbackGetBundles> getBundles(Context context) {
        isLoading.setValue(true);
        API api = RestAdapter.createAPI(context);
        api.getAllTopBundles().enqueue(new Callback<CallbackGetBundles>() {
            @Override
            public void onResponse(Call<CallbackGetBundles> call, Response<CallbackGetBundles> response) {
                isLoading.setValue(false);
                // An error status brings no body, so only the flag changes and observers keep the
                // earlier bundles.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    bundlesMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CallbackGetBundles> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                // Posts null so that observers can tell a failed call apart from a reply that has
                // not arrived yet.
                bundlesMutableLiveData.postValue(null);
            }
        });
        return bundlesMutableLiveData;
    }

    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
