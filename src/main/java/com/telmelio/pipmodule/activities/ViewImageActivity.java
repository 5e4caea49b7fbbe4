/*
 * Shows one saved picture whose path or URI arrives in the starting intent under IMAGE_FILE_KEY,
 * and offers sharing, deletion, going back and returning home. onCreate wires each button, and the
 * share and delete handlers both read mImagePath, which is set once from the intent and never
 * changed afterward. Sharing picks a URI form from the platform level and the shape of the path
 * before handing it to a chooser. Each button press, and the opening and closing of the screen,
 * sends an analytics event tagged with the class name held in TAG.
 */
package com.telmelio.pipmodule.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.taldafen.gms.utils.AnalyticsManager;
import com.telmelio.pipmodule.R;

import java.io.File;

public class ViewImageActivity extends AppCompatActivity {

    public static final String IMAGE_FILE_KEY = "imageFile";
    /**
     * Holds the runtime class name, so analytics event names end with it, as in "btnShareImage"
     * followed by that name.
     */
    public String TAG = getClass().getName();
    private String mImagePath;
    private ImageView mImageView;
    private View mDeleteView, mEditView;
    private LinearLayout mShareView;

    @Override
    protected void onStart() {
        super.onStart();
        // Passing 0 for both animations turns off the transition each time the screen becomes
        // visible.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_editor_activity_view_image);

        // Null when the extra is absent; the share handler then does nothing and no image is
        // loaded into the view.
        mImagePath = getIntent().getStringExtra(IMAGE_FILE_KEY);

        mShareView = findViewById(R.id.shareView);
        mShareView.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btnShareImage" + TAG);
            // A null or empty path skips sharing without any message to the user.
            if (mImagePath != null && mImagePath.length() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        Intent myIntent = new Intent(Intent.ACTION_SEND);
                        Uri uri;

                        Log.d("Alex", "onClick: Share button clicked" + mImagePath);
                        // A path under an app-specific folder is a raw file, so it is wrapped by
                        // FileProvider to give other apps a content URI; any other string is taken
                        // to be a URI already.
                        if (mImagePath.contains("Android/data")) {
                            File file = new File(mImagePath);
                            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                        } else {
                            uri = Uri.parse(mImagePath);
                        }
                        myIntent.setType("image/*");
                        myIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Lets the receiving app read the content URI without holding storage
                        // permission of its own.
                        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        myIntent.putExtra(Intent.EXTRA_TEXT, "This amazing photo is created in: https://play.google.com/store/apps/details?id=com.las.pip.camera");
                        startActivity(Intent.createChooser(myIntent, "Share image using"));

                    } catch (Exception e) {
                        // Any failure, such as FileProvider rejecting a file outside its
                        // configured paths, is only logged, and no chooser appears.
                        Log.d("Alex", "shareIntentError: " + e.getMessage());
                    }
                } else {
                    try {
                        // A saved picture comes as a content URI, a file URI or a plain path; only
                        // a file goes through FileProvider, inside a folder the provider exposes.
                        File file = new File(Uri.parse(mImagePath).getPath());
                        Uri uri = mImagePath.startsWith("content://") ? Uri.parse(mImagePath) : FileProvider.getUriForFile(
                                this,
                                getPackageName() + ".provider", // authority is the package name plus ".provider"
                                file);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.putExtra(Intent.EXTRA_TEXT, "This amazing photo is created in: https://play.google.com/store/apps/details?id=com.las.pip.camera");
                        startActivity(Intent.createChooser(intent, "Share image using"));
                    } catch (Exception e) {
                        // A failure is only printed, so the tap has no visible effect.
                        e.printStackTrace();
                    }
                }
            }
        });
        mDeleteView = findViewById(R.id.ic_delete);
        mDeleteView.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btnDeleteImage" + TAG);
            // The tap only opens a confirmation dialog; the deletion itself runs in the positive
            // button callback.
            new AlertDialog.Builder(this, R.style.Theme_MyAppTheme)
                    .setTitle(R.string.delete_pic)
                    .setMessage(R.string.are_you_sure_to_delete)
                    .setPositiveButton(R.string.yes, (dialog, whichButton) -> {
                        // Runs only after the user confirms; the result of delete is ignored, so
                        // the screen closes even when nothing was removed. A saved picture comes as
                        // its media store entry, which the content resolver removes.
                        Uri saved = Uri.parse(mImagePath);
                        if ("content".equals(saved.getScheme())) getContentResolver().delete(saved, null, null);
                        else new File(mImagePath).delete();
                        finish();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, whichButton) -> dialog.dismiss()).create().show();
        });
        mImageView = findViewById(R.id.imageView);
        // Without a path the image view stays empty, but the buttons are still wired.
        if (mImagePath != null) {
            Log.d("Alex", "onCreate: " + mImagePath);
            mImageView.setImageURI(Uri.parse(mImagePath));
        }
        findViewById(R.id.ic_back).setOnClickListener(view -> {
            finish();
        });
        findViewById(R.id.homeView).setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btnHome" + TAG);
            Intent intent = new Intent(ViewImageActivity.this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
            // task, this screen included, instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the event is still passed on to the
        // superclass afterward.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the OPENED event sent at the end of onCreate.
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);

    }
}
