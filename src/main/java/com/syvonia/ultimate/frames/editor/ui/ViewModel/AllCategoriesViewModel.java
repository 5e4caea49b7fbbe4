/*
 * Gives screens the full category list by delegating to the shared all-categories repository,
 * passing the calling Activity as the context. Both the categories LiveData and the loading flag
 * are whatever the repository returns. The view model keeps only those references and no state of
 * its own.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvonia.ultimate.frames.editor.Network.Repositories.AllCategoriesRepository;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetAllCategories;

public class AllCategoriesViewModel extends AndroidViewModel {

    private MutableLiveData<CallbackGetAllCategories> categoriesMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private AllCategoriesRepository allCategoriesRepository;
    private Context context;

    public AllCategoriesViewModel(@NonNull Application application) {
        super(application);
        this.allCategoriesRepository = AllCategoriesRepository.getInstance();
        this.context = application;
    }

    /**
     * Each call asks the repository again. Observe the returned object, because it replaces the
     * field initialised above.
     */
    public MutableLiveData<CallbackGetAllCategories> getAllCategories(Activity activity) {
        categoriesMutableLiveData = loadData(activity);
        return categoriesMutableLiveData;
    }

    /**
     * Taken from the repository each time, so it reflects requests started by any holder of that
     * repository.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        isLoading = checkIsLoading();
        return isLoading;
    }

    private MutableLiveData<Boolean> checkIsLoading() {
        return allCategoriesRepository.isLoadingData();
    }

    private MutableLiveData<CallbackGetAllCategories> loadData(Activity activity) {
        return allCategoriesRepository.getAllCategories(activity);
    }

}
