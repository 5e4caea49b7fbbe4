/*
 * Applies a photo filter to a bitmap handed over through a static field of the calling screen,
 * then saves the result. getIntentData picks FrameEditorActivity.FINAL_FRAME or
 * EditImageActivity.FINAL_IMAGE into the static finalImage before initComponents shows it in the
 * editor view, so that order in onCreate matters. Picking a filter sets isFilterApplied. Saving
 * opens a confirm dialog, captures the shown bitmap back into finalImage, and checks storage
 * permission on Android 6 through 12. After that, a caller from the frame editor goes on to
 * AddWaterMarkActivity, and any other caller gets a Uri back as the activity result.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.EditImageActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.FilterListener;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.FilterViewAdapter;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;
import com.syvonia.ultimate.frames.editor.utils.utils.ExtensionsKt;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;

public class ApplyFiltersActivity extends AppCompatActivity implements FilterListener, View.OnClickListener {

    private static final String TAG = "ApplyFiltersActivity";
    private PhotoEditorView mPhotoEditorView;
    private PhotoEditor mPhotoEditor;
    private RecyclerView mRvFilters;
    /**
     * Public and static, so it outlives this activity instance and other classes can read it. It
     * holds the incoming image until a save replaces it with the captured bitmap.
     */
    public static Bitmap finalImage = null;
    /**
     * Built at field initialisation with this activity as listener, so each filter tap in the list
     * calls onFilterSelected.
     */
    private FilterViewAdapter mFilterViewAdapter = new FilterViewAdapter(this);
    /**
     * Request code that onRequestPermissionsResult matches to resume the save.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 123;
    /**
     * Chooses the capture path in showWarning: the editor's saveAsBitmap once a filter was picked,
     * the view's drawing cache otherwise.
     */
    private boolean isFilterApplied = false;
    /**
     * Stays empty when the intent has no FROM_SCREEN extra, which matches no class name, so the
     * save then returns a result instead of opening the watermark screen.
     */
    String fromScreen = "";
    private CustomLoader customLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_filters);

        // Must run before initComponents, which puts finalImage into the source view. Without the
        // extra, finalImage keeps whatever value the static field already held.
        getIntentData();
        initComponents();
        FrameLayout loading_ad_frame = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmerFbAd = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(this, loading_ad_frame, shimmerFbAd);
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);
    }

    private void initComponents() {
        customLoader = new CustomLoader(this, true);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.set_frame_filter);
        LinearLayout ll_save_filter = findViewById(R.id.ll_save);
        ll_save_filter.setVisibility(View.VISIBLE);
        mRvFilters = findViewById(R.id.rvFilterView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvFilters.setLayoutManager(layoutManager);
        mRvFilters.setAdapter(mFilterViewAdapter);
        mPhotoEditorView = findViewById(R.id.photoEditorView);
        // Filter effects and saveAsBitmap both go through this editor bound to mPhotoEditorView.
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView).build();
        mPhotoEditorView.getSource().setImageBitmap(finalImage);
        // FIT_XY stretches the bitmap to the view's exact bounds, ignoring its aspect ratio.
        mPhotoEditorView.getSource().setScaleType(ImageView.ScaleType.FIT_XY);

    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(AppConstants.FROM_SCREEN)) {
                fromScreen = intent.getStringExtra(AppConstants.FROM_SCREEN);
                // Compared with the fully qualified class name. Any other string selects
                // EditImageActivity.FINAL_IMAGE.
                if (fromScreen.equals(FrameEditorActivity.class.getName())) {
                    finalImage = FrameEditorActivity.FINAL_FRAME;
                } else {
                    finalImage = EditImageActivity.FINAL_IMAGE;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Only the back arrow and the save row are handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.img_back: {

                onBackPressed();

                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "img_back_" + TAG);
                break;
            }

            case R.id.ll_save:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "ll_save_" + TAG);
                showWarning(ApplyFiltersActivity.this);
                break;

        }
    }

    public void showWarning(Context context) {

        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SHOWED, "dialog_changes_" + TAG);
        // A new dialog is built on each save tap.
        Dialog alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialogue_warning);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_text = alertDialog.findViewById(R.id.tv_text);

        tv_text.setText(R.string.save_changes_);

        alertDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btn_ok_dialog_changes_" + TAG);
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DISMISSED, "dialog_changes_" + TAG);
                alertDialog.dismiss();

                // saveAsBitmap renders the filtered view and delivers it in a callback. The
                // loader, the save and the interstitial all start only after the bitmap arrives.
                if (isFilterApplied) {
                    mPhotoEditor.saveAsBitmap(new OnSaveBitmap() {
                        @Override
                        public void onBitmapReady(Bitmap saveBitmap) {
                            finalImage = saveBitmap;
                            customLoader.showIndicator();
                            checkPermissionAndSave();
                            AdsManager.getInstance().showInterstitialAd(ApplyFiltersActivity.this);
                        }

                        public void onFailure(Exception e) {

                        }
                    });
                } else {
                    // Without a filter, the view's drawing cache is taken directly, with no
                    // callback.
                    mPhotoEditorView.setDrawingCacheEnabled(true);
                    finalImage = mPhotoEditorView.getDrawingCache();
                    customLoader.showIndicator();
                    checkPermissionAndSave();
                }

            }
        });
        alertDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btn_cancel_dialog_changes_" + TAG);
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DISMISSED, "dialog_changes_" + TAG);
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        // Once set, the flag stays true for this instance, so later saves always use saveAsBitmap.
        isFilterApplied = true;
        mPhotoEditor.setFilterEffect(photoFilter);
    }

    @Override
    public void onBackPressed() {
        // Hides the loader first, so it is not left on screen when the activity goes back.
        if (customLoader.isShowing())
            customLoader.hideIndicator();
        super.onBackPressed();
    }

    /**
     * From API 23 up to Android 12, without write permission this only requests it and returns;
     * onRequestPermissionsResult resumes the save once the user answers. From Android 13 on the
     * permission is never granted and this save doesn't need it, so it is not asked for.
     */
    private void checkPermissionAndSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE_PERMISSION);
                return;
            }
        }
        // Both branches hide the loader. The frame-editor caller moves on to AddWaterMarkActivity
        // without finishing this screen. Otherwise decodeBitmapToUriDel turns finalImage into a
        // Uri, which setResult returns to the caller.
        if (fromScreen.equals(FrameEditorActivity.class.getName())) {
            customLoader.hideIndicator();
            startActivity(new Intent(this, AddWaterMarkActivity.class));
        } else {
            customLoader.hideIndicator();
            setResult(ExtensionsKt.decodeBitmapToUriDel(this, finalImage, ExtensionsKt.FileNameFilter));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers for other request codes are ignored.
        if (requestCode != WRITE_EXTERNAL_STORAGE_PERMISSION) return;
        // An empty grantResults counts as denied. When granted, the permission check passes on
        // re-entry and the save proceeds.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissionAndSave();
        } else {
            customLoader.hideIndicator();
            Toast.makeText(this, getString(R.string.need_permission), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wraps the framework's setResult. A non-null Uri goes back as a string under IMAGE_PATH with
     * IMAGE_FILTER_RESULT_CODE; null gives RESULT_CANCELED. Both cases finish the activity.
     */
    private void setResult(Uri result) {
        if (result != null) {
            Intent intent = new Intent();
            intent.putExtra(AppConstants.IMAGE_PATH, result.toString());
            setResult(AppConstants.IMAGE_FILTER_RESULT_CODE, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the close event after the framework teardown.
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }

}
