/*
 * Loads the bundles of one category by handing its id, together with the application context kept
 * in the constructor, to the shared category-detail repository. The bundles LiveData and the
 * loading flag are the repository's own objects, so the view model just forwards calls and stores
 * references.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.CategoryDetailRepository;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;

public class CategoryDetailViewModel extends AndroidViewModel {

    private MutableLiveData<CallbackGetBundles> bundlesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private CategoryDetailRepository categoryDetailRepository;
    /**
     * Kept from the constructor because getCategoryDetail takes no Activity; loadData passes it to
     * the repository.
     */
    private Context context;

    public CategoryDetailViewModel(@NonNull Application application) {
        super(application);
        this.categoryDetailRepository = CategoryDetailRepository.getInstance();
        this.context = application;
    }

    public MutableLiveData<CallbackGetBundles> getCategoryDetail(String categoryId) {
        bundlesMutableLiveData = loadData(categoryId);
        return bundlesMutableLiveData;
    }

    /**
     * Returns the repository's flag, which every holder of that instance shares.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        isLoading = checkIsLoading();
        return isLoading;
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return categoryDetailRepository.isLoadingData();
    }

    private MutableLiveData<CallbackGetBundles> loadData(String categoryId) {
        return categoryDetailRepository.getBundles(context, categoryId);
    }

}
