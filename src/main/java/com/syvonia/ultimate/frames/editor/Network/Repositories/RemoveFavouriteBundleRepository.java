/*
 * Sends a request to remove a bundle from the favourites. It returns a new LiveData per call,
 * which the callback fills with the response body or with null. The single instance holds one
 * loading flag for all requests, raised before the call is queued and lowered when either callback
 * runs. Callers observe isLoadingData for progress and the returned LiveData for the result.
 */
package com.syvonia.ultimate.frames.editor.Network.Repositories;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.API;
import com.syvonia.ultimate.frames.editor.Network.RestAdapter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveFavouriteBundleRepository {
    private static final String TAG = "RemoveFavouriteRepo";

    /**
     * Shared by every request, so overlapping removals clear it as soon as the first one finishes.
     */
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private MutableLiveData<ResponseBody> removeBundleResponse;


    private static RemoveFavouriteBundleRepository removeFavouriteBundleRepository;

    /**
     * Built on the first call; every later call gets the same instance and therefore the same
     * flag.
     */
    public static RemoveFavouriteBundleRepository getInstance() {
        if (removeFavouriteBundleRepository == null) {
            removeFavouriteBundleRepository = new RemoveFavouriteBundleRepository();
        }
        return removeFavouriteBundleRepository;
    }

    public MutableLiveData<ResponseBody> removeFavourite(Context context, RequestBody requestBody) {
        // setValue requires the main thread, so removeFavourite must be called from there.
        isLoading.setValue(true);
        // The callback answers into this call's own LiveData, not the field a later call replaces.
        MutableLiveData<ResponseBody> removeBundleResponse = this.removeBundleResponse = new MutableLiveData<>();
        API api = RestAdapter.createAPI(context);
        api.dislikeBundle(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isLoading.setValue(false);
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    removeBundleResponse.setValue(response.body());
                } else {
                    // An error status emits null too, so observers learn that the remove failed.
                    removeBundleResponse.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                // postValue works from any thread and delivers the null afterwards, so observers
                // see the failure.
                removeBundleResponse.postValue(null);
            }
        });
        return removeBundleResponse;
    }

    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
