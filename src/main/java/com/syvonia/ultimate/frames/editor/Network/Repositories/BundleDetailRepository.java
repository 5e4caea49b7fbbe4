/*
 * Loads the frames of one bundle for a device and publishes them on a LiveData shared by every
 * call, whatever the bundle id. getFrames raises the loading flag, enqueues the request and
 * returns that LiveData at once. The callback fills it with the parsed body, or with null on
 * failure. Because the LiveData is shared, a caller that asks for bundle A and then bundle B still
 * sees A's frames on the returned object until B's reply lands.
 */
package com.syvonia.ultimate.frames.editor.Network.Repositories;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.API;
import com.syvonia.ultimate.frames.editor.Network.RestAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetFrames;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BundleDetailRepository {
    private static final String TAG = "BundleDetailRepository";
    private final MutableLiveData<CallbackGetFrames> bundlesMutableLiveData = new MutableLiveData<>();
    private static BundleDetailRepository bundleDetailRepository;
    /**
     * One flag covers every getFrames call, so it can read false while a second request is still
     * running.
     */
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();


    public static BundleDetailRepository getInstance() {
        if (bundleDetailRepository == null) {
            bundleDetailRepository = new BundleDetailRepository();
        }
        return bundleDetailRepository;
    }

    public MutableLiveData<CallbackGetFrames> getFrames(Context context, String bundleId, String deviceID) {
        isLoading.setValue(true);
        API api = RestAdapter.createAPI(context);
        api.getFrames(bundleId, deviceID).enqueue(new Callback<CallbackGetFrames>() {
            @Override
            public void onResponse(Call<CallbackGetFrames> call, Response<CallbackGetFrames> response) {
                isLoading.setValue(false);
                // An error status yields no body, so nothing is published and the previous
                // bundle's frames remain.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    bundlesMutableLiveData.setValue(response.body());
                }


            }

            @Override
            public void onFailure(Call<CallbackGetFrames> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                // Observers must treat null as a failed request.
                bundlesMutableLiveData.postValue(null);
            }
        });
        return bundlesMutableLiveData;
    }

    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
