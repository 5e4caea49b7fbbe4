/*
 * Declares the queries Room implements for bundle_frames and adds two upserts built from the
 * inserts and updates. Inserts ignore conflicts and return -1 for a row they skipped, and the
 * upserts update those rows instead, each inside one transaction. getAllBundles and
 * getSpecificBundle return LiveData that Room refreshes when the table changes, while the count
 * and the raw query run at call time.
 */
package com.syvonia.ultimate.frames.editor.Databases.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;

import java.util.List;

/** The downloaded bundles (table bundle_frames); BundleDao_Impl carries the SQL. */
@Dao
public abstract class BundleDao {

    /**
     * With IGNORE, a conflicting row is left as it is and the call returns -1 instead of a new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insert(EBundle obj);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insert(List<EBundle> obj);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insertBundle(EBundle bundle);

    @Delete
    public abstract void delete(EBundle obj);

    /**
     * Matches the row by its id primary key and returns how many rows changed.
     */
    @Update
    public abstract int update(EBundle obj);

    @Update
    public abstract void update(List<EBundle> obj);

    @Update
    public abstract int updateBundle(EBundle bundle);

    /** Inserts the bundle, or updates it when its row is already there. */
    @Transaction
    public void upsert(EBundle obj) {
        // A conflict can only come from the id primary key. A bundle whose id is 0 gets a
        // generated id and is always inserted, so only a bundle with an existing id falls through
        // to update.
        if (insert(obj) == -1) update(obj);
    }

    @Transaction
    public void upsert(List<EBundle> objList) {
        // ids runs parallel to objList: ids [5, -1] means the first bundle was inserted as row 5
        // and only the second one is updated.
        List<Long> ids = insert(objList);
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == -1) update(objList.get(i));
        }
    }

    @Query("DELETE FROM bundle_frames WHERE bundle_id = :bundleId")
    abstract void deleteBundleById(long bundleId);

    @Query("DELETE FROM bundle_frames")
    public abstract void deleteAllBundles();

    /**
     * Sorted by generated id, so bundles appear in the order they were first inserted.
     */
    @Query("SELECT * FROM bundle_frames ORDER BY id ASC")
    public abstract LiveData<List<EBundle>> getAllBundles();

    /**
     * Matches bundle_id exactly; if several rows share it, the LiveData carries the first row
     * returned.
     */
    @Query("SELECT * FROM bundle_frames WHERE bundle_id==:bundleId")
    public abstract LiveData<EBundle> getSpecificBundle(String bundleId);

    @Query("SELECT COUNT(id) from bundle_frames")
    public abstract int getCount();

    /**
     * Runs a SELECT that the caller builds and maps each row to an EBundle.
     */
    @RawQuery(observedEntities = EBundle.class)
    protected abstract List<EBundle> doFindAll(SupportSQLiteQuery query);
}
