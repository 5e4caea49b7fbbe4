/*
 * Gives Room what it needs to open the bundle database. An open helper's callbacks create or drop
 * the single bundle_frames table and record the schema's identity hash, an invalidation tracker
 * watches that table, and the DAO is built lazily. Room compares the stored hash with
 * IDENTITY_HASH when opening, so the hash and the CREATE statement must change together with
 * EBundle. The DAO is built at most once per database object.
 */
package com.syvonia.ultimate.frames.editor.Databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syvonia.ultimate.frames.editor.Databases.Dao.BundleDao;
import com.syvonia.ultimate.frames.editor.Databases.Dao.BundleDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AppDatabase's implementation in the form Room's annotation processor gives it (written by hand:
 * the processor would regenerate BundleDao_Impl too). Room.databaseBuilder finds it by name.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Written into room_master_table on creation and passed to RoomOpenHelper as both the current
     * and the legacy hash; a database holding a different hash fails to open.
     */
    private static final String IDENTITY_HASH = "6c4e3ba0a8f3b3d1c1f0e5a7d2b9c8e1";

    private volatile BundleDao _bundleDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) carries the schema version, which must equal the version in AppDatabase's
        // @Database annotation.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns mirror EBundle's fields. framesList is TEXT because EFrameConverter
                // turns the frame list into text, and fav is an INTEGER that may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bundle_frames` (`category_id` TEXT, `bundle_id` TEXT, `category_name` TEXT, `bundle_name` TEXT, `framesList` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fav` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on a destructive migration: the table is dropped first, and then the
                // registered callbacks are told.
                _db.execSQL("DROP TABLE IF EXISTS `bundle_frames`");
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) callback.onDestructiveMigration(_db);
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) callback.onCreate(_db);
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised on it and before
                // callbacks see the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) callback.onOpen(_db);
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only bundle_frames is tracked, so LiveData queries on it are refreshed after writes to
        // that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bundle_frames");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are deleted inside a transaction, while the checkpoint and VACUUM run after it
            // ends, because SQLite cannot VACUUM inside a transaction. The inTransaction check
            // skips VACUUM while an outer transaction is still open.
            _db.execSQL("DELETE FROM `bundle_frames`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the converter classes that BundleDao_Impl reports as required for BundleDao.
        _typeConvertersMap.put(BundleDao.class, BundleDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public BundleDao bundleDao() {
        // Double-checked creation: the volatile field lets this fast path skip the lock once the
        // DAO exists, and the second check under the lock keeps two threads from building two
        // DAOs.
        if (_bundleDao != null) {
            return _bundleDao;
        }
        synchronized (this) {
            if (_bundleDao == null) {
                _bundleDao = new BundleDao_Impl(this);
            }
            return _bundleDao;
        }
    }
}
