/*
 * Fetches the bundles saved for one device id through the REST API. It exposes the answer and a
 * loading flag as LiveData. getInstance hands out one shared instance, so every getSavedBundles
 * caller receives the same bundles LiveData, and whichever callback runs last sets its value. Each
 * call raises the flag and enqueues an asynchronous Retrofit request. The callback lowers the
 * flag, then publishes the body, or null after a transport failure.
 */
package com.syvonia.ultimate.frames.editor.Network.Repositories;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.RestAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedBundlesRepository {

    private static final String TAG = "SavedBundlesRepository";
    /**
     * Set on the first getInstance call and returned by every later one.
     */
    private static SavedBundlesRepository categoryDetailRepository;
    private final MutableLiveData<CallbackGetBundles> bundlesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public static SavedBundlesRepository getInstance() {
        if (categoryDetailRepository == null) {
            categoryDetailRepository = new SavedBundlesRepository();
        }
        return categoryDetailRepository;
    }

    /**
     * Returns the shared LiveData right away. Until the callback runs, it still holds whatever an
     * earlier request left there.
     */
    public MutableLiveData<CallbackGetBundles> getSavedBundles(Context context, String androidid) {
        isLoading.setValue(true);

        final Call<CallbackGetBundles> action = RestAdapter.createAPI(context).getSavedBundles(androidid);
        action.enqueue(new Callback<CallbackGetBundles>() {
            @Override
            public void onResponse(Call<CallbackGetBundles> call, Response<CallbackGetBundles> response) {
                isLoading.setValue(false);
                // A response without a body, such as one with an error status, lowers the flag but
                // sends observers no new value.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    bundlesMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CallbackGetBundles> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                bundlesMutableLiveData.postValue(null);
            }
        });
        return bundlesMutableLiveData;
    }


    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
