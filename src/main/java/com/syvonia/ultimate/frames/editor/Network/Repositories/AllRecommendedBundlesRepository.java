/*
 * Loads the recommended bundles and publishes them through a LiveData belonging to the single
 * shared instance. Repeated calls therefore hand out the same object, and the newest reply
 * overwrites the previous one. The loading flag is set true before the request is queued and false
 * in both callbacks, so a screen can show progress in between.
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

public class AllRecommendedBundlesRepository {
    private static final String TAG = "AllRecommended";
    private final MutableLiveData<CallbackGetBundles> bundlesMutableLiveData = new MutableLiveData<>();
    private static AllRecommendedBundlesRepository categoryDetailRepository;
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * The first call creates the instance and later calls return it, so the LiveData and the flag
     * live on across screens.
     */
    public static AllRecommendedBundlesRepository getInstance() {
        if (categoryDetailRepository == null) {
            categoryDetailRepository = new AllRecommendedBundlesRepository();
        }
        return categoryDetailRepository;
    }

    public MutableLiveData<CallbackGetBundles> getBundles(Context context) {
        isLoading.setValue(true);
        API api = RestAdapter.createAPI(context);
        api.getAllRecommendedBundles().enqueue(new Callback<CallbackGetBundles>() {
            @Override
            public void onResponse(Call<CallbackGetBundles> call, Response<CallbackGetBundles> response) {
                isLoading.setValue(false);
                // A response without a body, such as an HTTP error, publishes nothing, so the old
                // list stays as the current value.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    bundlesMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CallbackGetBundles> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                // null here means the request itself failed, for example with no network, and
                // observers need to check for it.
                bundlesMutableLiveData.postValue(null);
            }
        });
        return bundlesMutableLiveData;
    }

    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
