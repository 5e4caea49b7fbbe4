/*
 * Sends a preferences request body to the REST API and exposes the raw server reply and a loading
 * flag as LiveData. One shared instance, created on first use, owns both LiveData objects, so all
 * callers of setPreferences watch the same reply LiveData. A call raises the flag and enqueues an
 * asynchronous Retrofit request. Its callback lowers the flag and stores the body, or null after a
 * transport failure.
 */
package com.syvonia.ultimate.frames.editor.Network.Repositories;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.RestAdapter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPreferencesRepository {

    private static final String TAG = "SetPreferences";
    private static SetPreferencesRepository categoryDetailRepository;
    private final MutableLiveData<ResponseBody> preferencesResponse = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public static SetPreferencesRepository getInstance() {
        if (categoryDetailRepository == null) {
            categoryDetailRepository = new SetPreferencesRepository();
        }
        return categoryDetailRepository;
    }

    /**
     * Hands back the shared LiveData before the request finishes, so an observer may first see the
     * reply from an earlier call.
     */
    public MutableLiveData<ResponseBody> setPreferences(Context context,RequestBody requestBody) {
        isLoading.setValue(true);

        final Call<ResponseBody> action = RestAdapter.createAPI(context).setPreferences(requestBody);
        action.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isLoading.setValue(false);
                // A response without a body lowers the flag but leaves the reply LiveData
                // unchanged.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    preferencesResponse.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                preferencesResponse.postValue(null);
            }
        });
        return preferencesResponse;
    }


    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
