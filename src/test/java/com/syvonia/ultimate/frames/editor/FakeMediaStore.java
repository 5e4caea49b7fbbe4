/*
 * Acts as the media store provider under Robolectric. install() fills a static list of paths and
 * registers the provider on the media store authority. Queries give one row per path. Inserts give
 * a URI ending in the display name, whose last segment names a file in the cache that openFile
 * opens and delete removes. call answers every method with a pending intent for the delete-consent
 * action.
 */
package com.syvonia.ultimate.frames.editor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The device's media store for a test: the image files the test names, newest first. */
public class FakeMediaStore extends ContentProvider {

    /**
     * Static so the list set by install() is seen by the provider instance Robolectric creates;
     * install() clears it first, so paths from an earlier test are gone.
     */
    private static final List<String> IMAGES = new ArrayList<>();

    /** Registers the store with these image paths. */
    public static void install(String... paths) {
        IMAGES.clear();
        IMAGES.addAll(List.of(paths));
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < IMAGES.size(); i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.Images.Media.DATA: row[c] = IMAGES.get(i); break;
                    // IDs follow list position starting at 1, so the first path has _ID 1 and the
                    // second has 2.
                    case MediaStore.Images.Media._ID: row[c] = i + 1; break;
                    // Every other requested column is filled with "Pictures".
                    default: row[c] = "Pictures";
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** The platform's consent request for deleting media: a pending intent the app launches. */
    @Override
    public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
        android.content.Intent consent = new android.content.Intent("android.provider.action.MEDIA_DELETE_CONSENT");
        android.os.Bundle result = new android.os.Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT, android.app.PendingIntent.getActivity(getContext(), 0, consent,
                android.app.PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting a display name of a.png under uri gives uri/a.png, whose last segment later
        // picks the cache file a.png.
        return Uri.withAppendedPath(uri, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    /** An inserted picture's bytes: a file named as the picture in the app's cache. */
    public static java.io.File stored(android.content.Context context, Uri uri) {
        return new java.io.File(context.getCacheDir(), uri.getLastPathSegment());
    }

    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return android.os.ParcelFileDescriptor.open(stored(getContext(), uri), android.os.ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports one row deleted only when the cache file existed and was removed, and zero
        // otherwise.
        return stored(getContext(), uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
