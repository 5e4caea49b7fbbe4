/*
 * Looks up data for one category id through the shared effects-detail repository, using the
 * application context kept in the constructor. It returns the result typed as
 * CallbackGetAllCategories. Both the result LiveData and the loading flag belong to the
 * repository, and the view model only forwards calls.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.EffectsDetailRepository;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetAllCategories;

public class EffectsDetailViewModel extends AndroidViewModel {

    private MutableLiveData<CallbackGetAllCategories> bundlesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private EffectsDetailRepository effectsDetailRepository;
    /**
     * The application context, which loadData needs because the public methods take no Activity.
     */
    private Context context;

    public EffectsDetailViewModel(@NonNull Application application) {
        super(application);
        this.effectsDetailRepository = EffectsDetailRepository.getInstance();
        this.context = application;
    }

    /**
     * Replaces the stored field with the repository's LiveData, so callers should observe the
     * returned object.
     */
    public MutableLiveData<CallbackGetAllCategories> getCategoryDetail(String categoryId) {
        bundlesMutableLiveData = loadData(categoryId);
        return bundlesMutableLiveData;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        isLoading = checkIsLoading();
        return isLoading;
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return effectsDetailRepository.isLoadingData();
    }

    private MutableLiveData<CallbackGetAllCategories> loadData(String categoryId) {
        return effectsDetailRepository.getBundles(context, categoryId);
    }

}
