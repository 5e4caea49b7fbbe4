/*
 * Fetches the full category list and exposes it through one LiveData owned by the single instance,
 * so every call returns the same object and each new reply replaces the last. getAllCategories
 * raises the loading flag and enqueues the request. The callback then lowers the flag and
 * publishes the parsed body, or null when the request itself fails.
 */
package com.syvonia.ultimate.frames.editor.Network.Repositories;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.API;
import com.syvonia.ultimate.frames.editor.Network.RestAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetAllCategories;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCategoriesRepository {

    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private static final String TAG = "AllCategoriesRepository";
    /**
     * Keeps its last value, so an observer that attaches later receives the previous result at
     * once.
     */
    private final MutableLiveData<CallbackGetAllCategories> categoriesMutableLiveData = new MutableLiveData<>();
    private static AllCategoriesRepository allCategoriesRepository;

    public static AllCategoriesRepository getInstance() {
        if (allCategoriesRepository == null) {
            allCategoriesRepository = new AllCategoriesRepository();
        }
        return allCategoriesRepository;
    }

    public MutableLiveData<CallbackGetAllCategories> getAllCategories(Context context) {
        isLoading.setValue(true);
        API api = RestAdapter.createAPI(context);
        api.getAllCategories().enqueue(new Callback<CallbackGetAllCategories>() {
            @Override
            public void onResponse(Call<CallbackGetAllCategories> call, Response<CallbackGetAllCategories> response) {
                isLoading.setValue(false);
                // A reply with no parsed body, such as an error status, lowers the flag but leaves
                // the previous value in place, so observers get no update.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    categoriesMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CallbackGetAllCategories> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                // Observers must handle null, which marks a failed call rather than an empty list.
                categoriesMutableLiveData.postValue(null);
            }
        });
        return categoriesMutableLiveData;
    }

    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
