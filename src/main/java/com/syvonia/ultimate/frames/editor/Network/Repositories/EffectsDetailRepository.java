/*
 * Loads the effects list for an id and publishes it on one LiveData owned by the single instance,
 * parsed into the same type the category list uses. getBundles passes its categoryId argument to
 * the endpoint's bundleId query, raises the loading flag and returns the shared LiveData. The
 * callback then lowers the flag and publishes the body, or null on failure.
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

public class EffectsDetailRepository {
    /**
     * Log lines from here carry the same tag as CategoryDetailRepository's, so filtering by tag
     * shows both.
     */
    private static final String TAG = "CategoryDetailRepo";
    private final MutableLiveData<CallbackGetAllCategories> bundlesMutableLiveData = new MutableLiveData<>();
    private static EffectsDetailRepository categoryDetailRepository;
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public static EffectsDetailRepository getInstance() {
        if (categoryDetailRepository == null) {
            categoryDetailRepository = new EffectsDetailRepository();
        }
        return categoryDetailRepository;
    }

    /**
     * Every call returns the same LiveData, so results for different ids overwrite one another and
     * the last reply to arrive wins.
     */
    public MutableLiveData<CallbackGetAllCategories> getBundles(Context context, String categoryId) {
        isLoading.setValue(true);
        API api = RestAdapter.createAPI(context);
        api.getAllEffects(categoryId).enqueue(new Callback<CallbackGetAllCategories>() {
            @Override
            public void onResponse(Call<CallbackGetAllCategories> call, Response<CallbackGetAllCategories> response) {
                isLoading.setValue(false);
                // An error status gives no body, so nothing is published and the previous list
                // stays in place.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    bundlesMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CallbackGetAllCategories> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                // Observers must treat null as a failed request, not as an empty list.
                bundlesMutableLiveData.postValue(null);
            }
        });
        return bundlesMutableLiveData;
    }

    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
