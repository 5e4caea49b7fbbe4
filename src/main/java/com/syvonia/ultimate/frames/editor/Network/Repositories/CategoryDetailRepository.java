/*
 * Fetches the bundles of a category and exposes them on one LiveData that the single instance
 * returns for every category id. The loading flag is raised before the request and lowered in both
 * callbacks, and the parsed reply or a null on failure is then published. For example, after
 * viewing category 1 and then asking for category 2, observers see category 1's bundles until the
 * new reply arrives.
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

public class CategoryDetailRepository {
    private static final String TAG = "CategoryDetailRepo";
    private final MutableLiveData<CallbackGetBundles> bundlesMutableLiveData = new MutableLiveData<>();
    private static CategoryDetailRepository categoryDetailRepository;
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Created on the first call and shared afterwards, so its LiveData outlives any one screen.
     */
    public static CategoryDetailRepository getInstance() {
        if (categoryDetailRepository == null) {
            categoryDetailRepository = new CategoryDetailRepository();
        }
        return categoryDetailRepository;
    }

    public MutableLiveData<CallbackGetBundles> getBundles(Context context, String categoryId) {
        isLoading.setValue(true);
        API api = RestAdapter.createAPI(context);
        api.getBundles(categoryId).enqueue(new Callback<CallbackGetBundles>() {
            @Override
            public void onResponse(Call<CallbackGetBundles> call, Response<CallbackGetBundles> response) {
                isLoading.setValue(false);
                // Without a body, as with an error status, only the flag changes and the old
                // bundles stay current.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                    bundlesMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CallbackGetBundles> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                isLoading.setValue(false);
                // null marks a failed call, and observers need to handle it.
                bundlesMutableLiveData.postValue(null);
            }
        });
        return bundlesMutableLiveData;
    }

    public MutableLiveData<Boolean> isLoadingData() {
        return isLoading;
    }


}
