package com.syvonia.ultimate.frames.editor.Databases;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syvonia.ultimate.frames.editor.Databases.Dao.BundleDao;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;

/**
 * The app's local store of downloaded bundles. The bundle screens read and write it on the main
 * thread, so main-thread queries are allowed.
 */
@Database(entities = {EBundle.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String NAME = "frames_db";
    private static AppDatabase instance;
    // The application context the instance was built for; a different one builds a new instance.
    private static Context instanceContext;

    public abstract BundleDao bundleDao();

    /** One database per application. */
    public static synchronized AppDatabase getInstance(Context context) {
        // Only the application context is held, so the static keeps no activity alive.
        Context app = context.getApplicationContext();
        if (instance == null || instanceContext != app) {
            instance = Room.databaseBuilder(app, AppDatabase.class, NAME)
                    .allowMainThreadQueries()
                    .build();
            instanceContext = app;
        }
        return instance;
    }
}
