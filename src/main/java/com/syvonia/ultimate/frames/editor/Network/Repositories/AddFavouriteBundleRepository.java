/*
 * Sends a favourite request and reports the outcome through LiveData. addToFavourite raises the
 * shared loading flag, enqueues the call and returns a new LiveData that the callback later fills
 * with the response body, or with null on failure. Only one instance exists, reached through
 * getInstance, so isLoadingData gives every caller the same flag for every request.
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

public class AddFavouriteBundleRepository {
    private static final String TAG = "SaveBundleRepository";
    private static AddFavouriteBundleRepository addFavouriteBundleRepository;
    private MutableLiveData<ResponseBody> saveBundleResponse;
    /**
     * Shared by overlapping requests, so the first one to finish sets it false while others may
     * still be running.
     */
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();


    /**
     * Created on the first call; every later call returns that same object.
     */
    public static AddFavouriteBundleRepository getInstance() {
        if (addFavouriteBundleRepository == null) {
            addFavouriteBundleRepository = new AddFavouriteBundleRepository();
        }
        return addFavouriteBundleRepository;
    }

    public MutableLiveData<ResponseBody> addToFavourite(Context context, RequestBody requestBody) {
        // The callback answers into this call's own LiveData, not the field a later call replaces.
        MutableLiveData<ResponseBody> saveBundleResponse = this.saveBundleResponse = new MutableLiveData<>();
        // setValue must run on the main thread, so callers have to start the request from there.
        isLoading.setValue(true);
        API api = RestAdapter.createAPI(context);
        api.saveBundle(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isLoading.setValue(false);
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response);
                    saveBundleResponse.setValue(response.body());
                } else {
                    // An error status emits null too, so observers learn that the request failed.
                    saveBundleResponse.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                // Unlike setValue, postValue may be called from any thread and delivers the null
                // afterwards.
                saveBundleResponse.postValue(null);
            }
        });
        return saveBundleResponse;
    }

    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
