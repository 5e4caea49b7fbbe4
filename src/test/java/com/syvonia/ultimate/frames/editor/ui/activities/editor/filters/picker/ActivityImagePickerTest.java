/*
 * Robolectric tests cover the picker screen, which lists the device's pictures and answers with
 * the one tapped. Before each test, two blank 8x8 PNGs are written to the external files directory
 * and registered with FakeMediaStore, with the write permission granted. startPicker then builds
 * the screen. The tests check the answer on a tap, the answer on back, and that the list reloads
 * after permission is given.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.picker;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.ultimate.frames.editor.FakeMediaStore;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ActivityImagePickerTest {

    /**
     * Kept from setup so the tap test can compare the answered path with it.
     */
    private File first;

    @Before
    public void deviceHasTwoPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        first = new File(dir, "first.png");
        File second = new File(dir, "second.png");
        for (File f : new File[]{first, second}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Both absolute paths go into the fake store, in the order first, second.
        FakeMediaStore.install(first.getAbsolutePath(), second.getAbsolutePath());
    }

    private Activity startPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImagePicker.class);
        return Robolectric.buildActivity(ActivityImagePicker.class, intent).setup().get();
    }

    @Test
    public void thePickedPictureIsAnsweredAsImagePath() {
        Activity activity = startPicker();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // Both items must be counted and both rows laid out, or the view holder lookup for
        // position 0 could return null.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // A tap answers with IMAGE_PICKER_RESULT_CODE, not RESULT_OK, and with the picture's file
        // URI string under IMAGE_PATH.
        assertEquals(AppConstants.IMAGE_PICKER_RESULT_CODE, shadowOf(activity).getResultCode());
        String answered = shadowOf(activity).getResultIntent().getStringExtra(AppConstants.IMAGE_PATH);
        assertEquals(Uri.fromFile(first).toString(), answered);
    }

    @Test
    public void backAnswersCancelled() {
        Activity activity = startPicker();
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void theListLoadsAgainOnceStorageIsAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        // This denial overrides the grant from setup. The empty store stands for a device whose
        // pictures cannot be read yet.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FakeMediaStore.install(); // nothing can be read before access is given
        ActivityImagePicker activity = (ActivityImagePicker) startPicker();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing readable, the picker shows its empty layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());

        // The store is refilled with one picture before the grant, so a reload must show exactly
        // one item.
        FakeMediaStore.install(first.getAbsolutePath());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The callback is replayed with a single granted result for the request the screen made.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = activity.findViewById(R.id.rvList);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
