package com.syvonia.ultimate.frames.editor.utils.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.io.InputStream;

import photopicker.PhotoPicker;

public class Utils {

    private static final String TAG = "Utils";
    private static final int STORAGE_PERMISSION_REQUEST = 1;
    private static final int MAX_PHOTOS = 9;

    /** The picture at an assets path, or null when it can't be read. */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // A missing file throws. Undecodable data makes decodeStream return null.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "getBitmapFromAsset: " + path, e);
            return null;
        }
    }

    /** The base with the overlay drawn over it, stretched to the base's size. */
    public static Bitmap combineBitmaps(Bitmap base, Bitmap overlay) {
        // Canvas needs a mutable bitmap. Copying leaves base unchanged.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        // A null source rect scales the whole overlay into the base's bounds, ignoring aspect
        // ratio.
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, base.getWidth(), base.getHeight()), null);
        return result;
    }

    /** The slot's picture, its top-left corner at (left, top), under the base, as on screen. */
    public static Bitmap combineBitmapswithMargin(Bitmap slot, int left, int top, Bitmap base) {
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The slot is drawn first, so the base's opaque pixels cover it. The slot shows only
        // through the base's transparent parts, and anything past the base's edges is cut.
        canvas.drawBitmap(slot, left, top, null);
        canvas.drawBitmap(base, 0, 0, null);
        return result;
    }

    /** Opens the crop screen on the picture; its answer comes for CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
    public static void selectCropImageIntent(Activity activity, Fragment fragment, Uri uri) {
        // With a fragment, the crop answer goes to the fragment's activity, not the fragment.
        CropImage.activity(uri).start(fragment != null ? fragment.requireActivity() : activity);
    }

    /** Whether the app may read the device's pictures; asks for it when not. */
    public static boolean isStoragePermissionGranted(Activity activity) {
        // READ_MEDIA_IMAGES applies from API 33. Below that, WRITE_EXTERNAL_STORAGE also grants
        // reading.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, STORAGE_PERMISSION_REQUEST);
        // false doesn't mean denied. The user's answer arrives later in onRequestPermissionsResult
        // with STORAGE_PERMISSION_REQUEST.
        return false;
    }

    /** Opens the photo picker (request 233, answer in "SELECTED_PHOTOS"): one photo, or several. */
    public static void requestPhotos(Activity activity, boolean singlePhoto) {
        // The count caps the selection: 1, or MAX_PHOTOS (9).
        PhotoPicker.start(activity, singlePhoto ? 1 : MAX_PHOTOS);
    }
}
