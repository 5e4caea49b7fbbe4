/*
 * Fetches home data for a device id and returns a new LiveData per request, which the callback
 * fills with the parsed body, or with null on failure. isLoadingData creates a fresh loading flag
 * each time it is called, and getHomeData uses whichever flag exists when it starts. So
 * isLoadingData must be called before getHomeData; otherwise the flag is still null when
 * setValue(true) runs.
 */
package com.syvonia.ultimate.frames.editor.Network.Repositories;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.API;
import com.syvonia.ultimate.frames.editor.Network.RestAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetHomeData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository {
    private static final String TAG = "HomeRepository";

    /**
     * Replaced by every getHomeData call, so it only ever points at the newest request's LiveData.
     */
    MutableLiveData<CallbackGetHomeData> homeDataMutableLiveData;
    private MutableLiveData<Boolean> isLoading;

    private static HomeRepository homeRepository;
    public static HomeRepository getInstance() {
        if (homeRepository == null) {
            homeRepository = new HomeRepository();
        }
        return homeRepository;
    }

    public MutableLiveData<CallbackGetHomeData> getHomeData(Context context, String androidId) {
        // The callback answers into this call's own LiveData and loading flag, not the fields a
        // later call replaces.
        MutableLiveData<CallbackGetHomeData> homeDataMutableLiveData = this.homeDataMutableLiveData = new MutableLiveData<>();
        // Captured here so that the callbacks keep updating this flag even after a later
        // isLoadingData call replaces the field.
        MutableLiveData<Boolean> isLoading = this.isLoading;
        isLoading.setValue(true);
        API api = RestAdapter.createAPI(context);
        api.getHomeData(androidId).enqueue(new Callback<CallbackGetHomeData>() {
            @Override
            public void onResponse(Call<CallbackGetHomeData> call, Response<CallbackGetHomeData> response) {
                isLoading.setValue(false);
                // An error status leaves the returned LiveData without any value, so observers
                // never hear back.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    homeDataMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CallbackGetHomeData> call, Throwable t) {
                isLoading.setValue(false);
                homeDataMutableLiveData.postValue(null);
            }
        });
        return homeDataMutableLiveData;
    }

    public MutableLiveData<Boolean> isLoadingData() {
        // Each call discards the earlier flag, so observers of an old flag stop getting updates
        // for new requests.
        return isLoading = new MutableLiveData<>();
    }


}
