package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.syvonia.ultimate.frames.editor.Databases.AppDatabase;
import com.syvonia.ultimate.frames.editor.Databases.Dao.BundleDao;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;

import java.util.List;

/** The downloaded bundles in the local store. */
public class EBundleViewModel extends AndroidViewModel {

    private final BundleDao bundleDao;

    public EBundleViewModel(@NonNull Application application) {
        super(application);
        // There is one database for the app; this view model holds only its DAO.
        bundleDao = AppDatabase.getInstance(application).bundleDao();
    }

    /**
     * This LiveData comes from Room and updates itself after each insert or update, so observers
     * need not query again.
     */
    public LiveData<List<EBundle>> getAllBundles() {
        return bundleDao.getAllBundles();
    }

    public LiveData<EBundle> getSpecificBundle(String bundleId) {
        return bundleDao.getSpecificBundle(bundleId);
    }

    /** Stores the bundle; its row id, or -1 when a row with its id is already there. */
    public long insertBundle(EBundle bundle) {
        // Runs on the calling thread and returns only once the row is written.
        return bundleDao.insertBundle(bundle);
    }

    /** Writes the bundle's row again; the number of rows changed. */
    public int updateBundle(EBundle bundle) {
        return bundleDao.updateBundle(bundle);
    }
}
