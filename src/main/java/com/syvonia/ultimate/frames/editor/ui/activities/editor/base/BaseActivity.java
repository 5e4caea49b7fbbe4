/*
 * Turns each permission result into one isPermissionGranted call per permission, granted only for
 * PERMISSION_GRANTED; subclasses implement the callback, and requestCode is ignored.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor.base;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/** An editor screen that hears the answer to each permission it asks for. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract void isPermissionGranted(boolean isGranted, String permission);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The two arrays are index-aligned; an empty result makes no call.
        for (int i = 0; i < permissions.length; i++) {
            isPermissionGranted(grantResults[i] == PackageManager.PERMISSION_GRANTED, permissions[i]);
        }
    }
}
