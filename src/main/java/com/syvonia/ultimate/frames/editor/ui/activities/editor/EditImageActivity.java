/*
 * Hosts a photo editor. The image comes from an intent Uri or a shared template bitmap, and the
 * user layers brush strokes, text, emoji, stickers, filters, crops, flips and
 * brightness/contrast/saturation changes on it. The final result is either written to a file whose
 * Uri is returned to the caller, or put in the static FINAL_IMAGE before opening the watermark
 * screen. FINAL_IMAGE is also the shared snapshot that the adjustment sliders and the filter
 * screen start from, and it is refreshed each time the editor is flattened for them. Setup order
 * in onCreate matters: views before the PhotoEditor builder, and the intent's category before the
 * sticker sheet is built.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.telmelio.pipmodule.base.BaseTemplateDetailActivity;
import com.telmelio.pipmodule.helper.Constant;
import com.syvonia.ultimate.databinding.ActivityEditImageBinding;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.base.BaseActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.FilterListener;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.FilterViewAdapter;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.picker.ActivityImagePicker;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.tools.EditingToolsAdapter;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.tools.ToolType;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.AddWaterMarkActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.ApplyFiltersActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.FrameEditorActivity;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.utils.BitmapUtils;
import com.syvonia.ultimate.frames.editor.utils.utils.ExtensionsKt;
import com.syvonia.ultimate.frames.editor.utils.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.IOException;

/**
 * Acts as the listener for the editor, the bottom sheets, the tool list and the filter list, so
 * every callback below turns a user choice into a call on mPhotoEditor or mPhotoEditorView.
 */
public class EditImageActivity extends BaseActivity implements OnPhotoEditorListener
        , View.OnClickListener, PropertiesBSFragment.Properties, EmojiBSFragment.EmojiListener,
        StickerBSFragment.StickerListener, EditingToolsAdapter.OnItemSelected, FilterListener {

    private static final String TAG = "EditImageActivity";

    static {
        // Runs once when the class loads, before any slider change can call Filter.processFilter,
        // which the photofilters library performs in this native library.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Owns the overlay views, brush mode, undo/redo history and filter effect for
     * mPhotoEditorView; every tool callback goes through it.
     */
    PhotoEditor  mPhotoEditor;
    private PhotoEditorView mPhotoEditorView;
    private PropertiesBSFragment mPropertiesBSFragment;
    private EmojiBSFragment mEmojiBSFragment;
    private StickerBSFragment mStickerBSFragment;
    private RecyclerView mRvTools, mRvFilters;
    private EditingToolsAdapter mEditingToolsAdapter;
    private FilterViewAdapter mFilterViewAdapter;
    private ConstraintLayout cl_before_editing, cl_main_editing;
    /**
     * Static, so it is visible to other classes and outlives this activity. It is set from the
     * intent image, from Constant.FinalImage, by each flatten before opening the filter screen or
     * a slider panel, and by saveImage in template mode; the slider listener only reads it as its
     * baseline.
     */
    public static Bitmap FINAL_IMAGE;
    /**
     * Set only by saveImage on the return-result path and read right after in
     * moveToFrameEditor(true).
     */
    Uri mSaveImageUri;
    LinearLayout ll_save;
    /**
     * Compared with BaseTemplateDetailActivity's class name to select template mode, which changes
     * the tool adapter, the image source and where saving leads; stays null when the extra is
     * absent, so each comparison checks for null first.
     */
    String fromScreen = "";

    /**
     * Handed to StickerBSFragment's constructor, so handleIntentImage must overwrite it before
     * that fragment is created.
     */
    private String categoryName = AppConstants.DEFAULT_CATEGORY_NAME;

    /**
     * Read by onBackPressed so that back first slides the filter list away before any save prompt
     * or exit.
     */
    private boolean mIsFilterVisible;
    ActivityEditImageBinding binding;
    /**
     * Reused across calls; showFilter clones the live layout into it each time, so constraints on
     * other views are kept.
     */
    private ConstraintSet mConstraintSet = new ConstraintSet();
    private String currentCameraFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An exception anywhere in this setup is only logged: the remaining steps are skipped and
        // the activity stays open, while settingBrightContrast below still runs.
        try {
            super.onCreate(savedInstanceState);
            fromScreen = getIntent().getStringExtra(AppConstants.FROM_SCREEN);
            binding = ActivityEditImageBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Template mode builds the tool list with the four-argument adapter constructor; every
            // other caller gets the three-argument one.
            if (fromScreen != null && fromScreen.equals(BaseTemplateDetailActivity.class.getName())) {
                mEditingToolsAdapter = new EditingToolsAdapter(this, this, false, true);
            } else {
                mEditingToolsAdapter = new EditingToolsAdapter(this, this, false);
            }
            mFilterViewAdapter = new FilterViewAdapter(this);

            // Must run before the builder below, which binds to mPhotoEditorView, and before the
            // RecyclerViews are given layout managers.
            initViews();


            mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                    .setPinchTextScalable(true) // set flag to make text scalable when pinch
                    .build(); // build photo editor sdk
            mPhotoEditor.setOnPhotoEditorListener(this);


            // Runs before the sticker sheet is created because it may replace categoryName.
            handleIntentImage();


            mPropertiesBSFragment = new PropertiesBSFragment();
            mEmojiBSFragment = new EmojiBSFragment();
            mStickerBSFragment = new StickerBSFragment(categoryName);
            mStickerBSFragment.setStickerListener(this);
            mEmojiBSFragment.setEmojiListener(this);
            mPropertiesBSFragment.setPropertiesChangeListener(this);

            // The tool and filter lists each get their own horizontal manager; a LayoutManager can
            // serve only one RecyclerView.
            LinearLayoutManager llmTools = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mRvTools.setLayoutManager(llmTools);
            mRvTools.setAdapter(mEditingToolsAdapter);

            LinearLayoutManager llmFilters = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mRvFilters.setLayoutManager(llmFilters);
            mRvFilters.setAdapter(mFilterViewAdapter);

            FrameLayout adPlaceHolder = findViewById(R.id.adFrame);
            ShimmerFrameLayout shimmerAdLayout = findViewById(R.id.shimmerFbAd);
            // The shimmer layout stands in the ad slot while the banner loads.
            AdsManager.getInstance().showBannerAd(this, adPlaceHolder, shimmerAdLayout);

            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);
        } catch (Exception e) {
            Log.d(TAG, "" + e.toString());
        }
        settingBrightContrast();
    }

    /**
     * The three sliders share one listener, which works out which adjustment to apply from the
     * seek bar's id.
     */
    private void settingBrightContrast() {
        binding.sbBright.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.sbContrast.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.sbSaturation.setOnSeekBarChangeListener(onSeekBarChangeListener);


    }

    /**
     * Renders a view into a new ARGB_8888 bitmap at its measured size. It saves the background
     * drawable and swaps in a transparent color, so view.draw paints only content over the
     * background drawn first, then restores it; layout(0, 0, w, h) moves the view to the origin so
     * the content lands at the bitmap's top-left. A 1080x1080 view takes 1080*1080*4 = 4,665,600
     * bytes. A zero measured size makes Bitmap.createBitmap throw IllegalArgumentException;
     * OutOfMemoryError is printed and rethrown to the caller.
     */
    public static Bitmap loadBitmapFromView(View view) throws OutOfMemoryError {
        try {
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            Drawable bg = view.getBackground();
            view.setBackgroundColor(0);

            view.layout(0, 0, w, h);

            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(bmp);

            if (bg != null) {
                bg.draw(c);
            }
            view.draw(c);
            view.setBackground(bg);
            return bmp;

        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            throw ex;
        }


    }

    /**
     * An IMAGE_PATH extra wins over template mode. With neither, the source image is left as the
     * layout set it. An IOException only prints, leaving bitmap null and FINAL_IMAGE unchanged,
     * and the null is still passed to setImageBitmap.
     */
    private void handleIntentImage() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(AppConstants.IMAGE_PATH)) {
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(intent.getStringExtra(AppConstants.IMAGE_PATH)));
                    FINAL_IMAGE = bitmap;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mPhotoEditorView.getSource().setImageBitmap(bitmap);
                // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect
                // ratio; the crop and slider paths set the same scale type.
                mPhotoEditorView.getSource().setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (fromScreen != null && fromScreen.equals(BaseTemplateDetailActivity.class.getName())) {
                FINAL_IMAGE = Constant.FinalImage;
                mPhotoEditorView.getSource().setImageBitmap(FINAL_IMAGE);
                mPhotoEditorView.getSource().setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // Read regardless of which image branch ran.
            if (intent.hasExtra("category_name")) {
                categoryName = intent.getStringExtra("category_name");
            }
        }
    }

    /**
     * Binds the editor view, the two lists and the header buttons. The editor is given
     * wrap-content params so it sizes to its content, and the save button is made visible.
     */
    private void initViews() {
        mPhotoEditorView = findViewById(R.id.photoEditorView);
        mPhotoEditorView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRvTools = findViewById(R.id.rvConstraintTools);
        mRvFilters = findViewById(R.id.rvFilterView);

        // Undo, redo and close share onClick, which tells them apart by view id.
        findViewById(R.id.imgUndo).setOnClickListener(this);

        findViewById(R.id.imgRedo).setOnClickListener(this);

        findViewById(R.id.imgClose).setOnClickListener(this);


        ll_save = findViewById(R.id.ll_save);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.edit_image));
        cl_main_editing = findViewById(R.id.cl_main_editing);
        ll_save.setVisibility(View.VISIBLE);

    }

    @Override
    public void onEditTextChangeListener(final View rootView, String text, int colorCode) {
        TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show(this, text, colorCode);
        textEditorDialogFragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
            @Override
            public void onDone(String inputText, int colorCode) {
                final TextStyleBuilder styleBuilder = new TextStyleBuilder();
                styleBuilder.withTextColor(colorCode);
                mPhotoEditor.editText(rootView, inputText, styleBuilder);
            }


        });
    }


    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onClick(View v) {
        // Close and back both go through onBackPressed, so the filter-panel and save-prompt checks
        // apply to them; the save button saves at once with no dialog.
        switch (v.getId()) {
            case R.id.imgClose:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "imgClose_" + TAG);
                onBackPressed();
                break;
            case R.id.imgRedo:
                mPhotoEditor.redo();
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "imgRedo_" + TAG);
                break;

            case R.id.imgUndo:
                mPhotoEditor.undo();
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "imgUndo_" + TAG);
                break;

            case R.id.img_back:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "img_back_" + TAG);
                onBackPressed();
                break;

            case R.id.ll_save:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "ll_save_" + TAG);
                saveImage();
                break;
        }
    }

    /**
     * Its result comes back in the second branch of onActivityResult under
     * IMAGE_PICKER_RESULT_CODE.
     */
    private void startImagePickerActivity() {
        Intent intent = new Intent(EditImageActivity.this, ActivityImagePicker.class);
        startActivityForResult(intent, AppConstants.IMAGE_PICKER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results are handled by request code. Picker and filter results need only a data
        // Intent that carries IMAGE_PATH; their result code is not checked.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    // The crop input was the flattened editor, overlays included, so the overlay
                    // views are cleared to avoid drawing them twice over the cropped bitmap.
                    mPhotoEditor.clearAllViews();
                    Uri outputUri = result.getUri();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), outputUri);
                    mPhotoEditorView.getSource().setImageBitmap(bitmap);
                    mPhotoEditorView.getSource().setScaleType(ImageView.ScaleType.FIT_XY);


                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Only the crop library's own error code shows a message; a cancelled crop leaves
                // the editor untouched.
                Toast.makeText(this, String.valueOf(result.getError().getMessage()), Toast.LENGTH_SHORT).show();
            }
        } else if ((requestCode == AppConstants.IMAGE_PICKER_RESULT_CODE || requestCode == AppConstants.IMAGE_FILTER_RESULT_CODE) && data != null && data.hasExtra(AppConstants.IMAGE_PATH)) {
            try {
                // The returned image replaces the source and the overlays are dropped; unlike the
                // crop branch, the scale type is not set here.
                mPhotoEditor.clearAllViews();
                final Uri outputUri = Uri.parse(data.getStringExtra(AppConstants.IMAGE_PATH));
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), outputUri);
                mPhotoEditorView.getSource().setImageBitmap(bitmap);


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The properties sheet's color, opacity and size callbacks go straight to the editor's brush
     * settings.
     */
    @Override
    public void onColorChanged(int colorCode) {
        mPhotoEditor.setBrushColor(colorCode);

    }

    @Override
    public void onOpacityChanged(int opacity) {
        mPhotoEditor.setOpacity(opacity);

    }

    @Override
    public void onBrushSizeChanged(int brushSize) {
        mPhotoEditor.setBrushSize(brushSize);
    }

    @Override
    public void onEmojiClick(String emojiUnicode) {
        // Each tap adds a new overlay; tapping the same emoji twice adds two.
        mPhotoEditor.addEmoji(emojiUnicode);

    }

    @Override
    public void onStickerClick(Bitmap bitmap) {
        // The sticker bitmap is added as a movable image overlay on top of the source.
        mPhotoEditor.addImage(bitmap);


    }

    /**
     * Shown from onBackPressed when the editor has recorded edits. Save runs saveImage, which
     * finishes the activity; Cancel only closes the dialog; Discard finishes without saving.
     */
    private void showSaveDialog() {
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SHOWED, "SaveDialog_" + TAG);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialAlertDialogStyle);
        builder.setMessage(getString(R.string.msg_save_image));
        builder.setPositiveButton(R.string.save,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "Save_SaveDialog_" + TAG);

                        saveImage();
                    }
                });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "Cancel_SaveDialog_" + TAG);
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DISMISSED, "SaveDialog_" + TAG);

                dialog.dismiss();
            }
        });
        builder.setNeutralButton(R.string.discard, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "Discard_SaveDialog_" + TAG);
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DISMISSED, "SaveDialog_" + TAG);

                finish();
            }
        });

        builder.create().show();
    }

    private void saveImage() {
        // Removes the selection frames around overlays so they are not captured in the drawing
        // cache.
        mPhotoEditor.clearHelperBox();
        mPhotoEditorView.setDrawingCacheEnabled(true);
        Bitmap loadBitmapFromView = mPhotoEditorView.getDrawingCache();
        // The flips are scaleX/scaleY transforms, which the drawing cache does not capture, so
        // they are applied to the bitmap here. For example, scaleX -1 with scaleY 1 gives
        // createFlippedBitmap(bitmap, true, false).
        if (mPhotoEditorView.getScaleX() == -1 && mPhotoEditorView.getScaleY() == -1) {
            loadBitmapFromView = BitmapUtils.createFlippedBitmap(loadBitmapFromView, true, true);
        } else if (mPhotoEditorView.getScaleX() == -1) {
            loadBitmapFromView = BitmapUtils.createFlippedBitmap(loadBitmapFromView, true, false);
        } else if (mPhotoEditorView.getScaleY() == -1) {
            loadBitmapFromView = BitmapUtils.createFlippedBitmap(loadBitmapFromView, false, true);
        }
        if (fromScreen != null && fromScreen.equals(BaseTemplateDetailActivity.class.getName())) {
            // Template mode passes the flattened image on through FINAL_IMAGE instead of writing a
            // file.
            FINAL_IMAGE = Bitmap.createBitmap(loadBitmapFromView);
            moveToFrameEditor(false);
        } else {
            // On the result path the image is written as FileNameEdit, and its Uri is returned
            // with REQUEST_CODE_EDIT_IMAGE as the result code.
            mSaveImageUri = ExtensionsKt.decodeBitmapToUriDel(this, loadBitmapFromView, ExtensionsKt.FileNameEdit);
            moveToFrameEditor(true);
        }

    }


    // true: hand the saved image back to the caller; false: continue to the watermark screen
    private void moveToFrameEditor(boolean returnResult) {
        // The interstitial is requested before either handoff and before finish.
        AdsManager.getInstance().showInterstitialAd(this);

        if (returnResult) {

            Intent intent = new Intent();

            // mSaveImageUri was set by saveImage just before this call; the caller gets it as a
            // string under IMAGE_PATH.
            intent.putExtra(AppConstants.IMAGE_PATH, mSaveImageUri.toString());
            // The result code is REQUEST_CODE_EDIT_IMAGE rather than RESULT_OK, so the caller must
            // compare against that value.
            setResult(FrameEditorActivity.REQUEST_CODE_EDIT_IMAGE, intent);

        } else {

            Intent intent = new Intent(EditImageActivity.this, AddWaterMarkActivity.class);

            intent.putExtra(AppConstants.FROM_SCREEN, EditImageActivity.class.getName());
            startActivity(intent);
        }
        // Both paths close this screen; in template mode the watermark screen takes over through
        // FINAL_IMAGE.
        finish();
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        // Applies a PhotoFilter effect to the editor view; slider changes work on FINAL_IMAGE and
        // replace the source bitmap instead.
        mPhotoEditor.setFilterEffect(photoFilter);
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        // Dispatches each tool. Some act on the editor at once, some open a sheet or dialog, and
        // some flatten the editor and leave for another screen whose result returns through
        // onActivityResult.
        switch (toolType) {
            case CHANGE_IMAGE:
                startImagePickerActivity();
                break;
            case BRUSH:
                // Drawing mode is switched on before the properties sheet opens, so strokes can be
                // drawn with the current settings even if the sheet is dismissed.
                mPhotoEditor.setBrushDrawingMode(true);
                showBottomSheetDialogFragment(mPropertiesBSFragment);
                break;
            case TEXT:
                TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show(this);
                textEditorDialogFragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                    @Override
                    public void onDone(String inputText, int colorCode) {
                        final TextStyleBuilder styleBuilder = new TextStyleBuilder();
                        styleBuilder.withTextColor(colorCode);
                        mPhotoEditor.addText(inputText, styleBuilder);
                    }
                });

                break;
            case ERASER:
                // Switches the brush to erasing strokes; overlay views are not removed by it.
                mPhotoEditor.brushEraser();
                break;

            case FILTER2:


                try {
                    // Flattens the editor, overlays included, into FINAL_IMAGE for the filter
                    // screen. The catch covers Exceptions only, so an OutOfMemoryError rethrown by
                    // loadBitmapFromView passes through.
                    FINAL_IMAGE = loadBitmapFromView(mPhotoEditorView);
                    Intent intent = new Intent(this, ApplyFiltersActivity.class);
                    intent.putExtra(AppConstants.FROM_SCREEN, EditImageActivity.class.getName());
                    startActivityForResult(intent, AppConstants.IMAGE_FILTER_RESULT_CODE);
                } catch (Exception e) {
                    Log.e("ErrorInCache", "" + e.toString());
                }


                break;


            case EMOJI:
                showBottomSheetDialogFragment(mEmojiBSFragment);
                break;
            case STICKER:
                showBottomSheetDialogFragment(mStickerBSFragment);
                break;
            case CONTRAST:
                // The argument order is contrast, saturation, brightness, so brightness passes
                // VISIBLE last and saturation passes it second.
                setColorVisibility(View.VISIBLE, View.GONE, View.GONE);
                break;
            case BRIGHTNESS:
                setColorVisibility(View.GONE, View.GONE, View.VISIBLE);
                break;
            case SATURATION:
                setColorVisibility(View.GONE, View.VISIBLE, View.GONE);
                break;
            case CROP:
            case ROTATE:
                // Crop and rotate both go through the crop screen, with the flattened editor saved
                // as FileNameEdit. The result arrives in onActivityResult under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                Uri saveImageUri = ExtensionsKt.decodeBitmapToUriDel(this, loadBitmapFromView(mPhotoEditorView), ExtensionsKt.FileNameEdit);
                Utils.selectCropImageIntent(this, null, saveImageUri);
                break;
            case FLIP_LEFT:
                // Flip left mirrors left to right (scaleX), flip right top to bottom (scaleY),
                // each toggling between -1 and 1. saveImage reads both back when flattening.
                if (mPhotoEditorView.getScaleX() != -1) {
                    mPhotoEditorView.setScaleX(-1);
                } else {
                    mPhotoEditorView.setScaleX(1);
                }
                break;
            case FLIP_RIGHT:
                // Same toggle as the left flip, but on the vertical axis.
                mPhotoEditorView.setScaleY(mPhotoEditorView.getScaleY() != -1 ? -1 : 1);
                break;
        }
    }

    public void setColorVisibility(int contrast, int saturation, int bright) {
        // Takes a fresh snapshot each time a panel opens, so slider changes start from what is on
        // screen now, not from an older image.
        FINAL_IMAGE = loadBitmapFromView(mPhotoEditorView);
        // Each call shows exactly one of the three panels and hides the other two.
        binding.clContrast.setVisibility(contrast);
        binding.clSaturation.setVisibility(saturation);
        binding.clBright.setVisibility(bright);

    }

    private void showBottomSheetDialogFragment(BottomSheetDialogFragment fragment) {
        // The sheets are single instances reused across taps; showing one that is already added
        // would throw, so the call is ignored.
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Slides the filter list in or out by rewriting its horizontal constraints. Showing pins its
     * start and end to the parent's edges. Hiding anchors its start to the parent's end, pushing
     * it off the right edge, and clears its end. The delayed transition must begin before applyTo
     * so the bounds change animates, here over 350 ms with overshoot.
     */
    void showFilter(boolean isVisible) {
        mIsFilterVisible = isVisible;
        mConstraintSet.clone(cl_main_editing);

        if (isVisible) {
            mConstraintSet.clear(mRvFilters.getId(), ConstraintSet.START);
            mConstraintSet.connect(mRvFilters.getId(), ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            mConstraintSet.connect(mRvFilters.getId(), ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            mConstraintSet.connect(mRvFilters.getId(), ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            mConstraintSet.clear(mRvFilters.getId(), ConstraintSet.END);
        }

        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(350);
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        TransitionManager.beginDelayedTransition(cl_main_editing, changeBounds);

        mConstraintSet.applyTo(cl_main_editing);
        // The close button is shown in both cases; onBackPressed hides it again after sliding the
        // list away.
        binding.imgClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back works in three steps: an open filter list is closed first, then recorded edits
        // trigger the save prompt, and only an editor with no edits exits directly.
        if (mIsFilterVisible) {
            showFilter(false);
            binding.imgClose.setVisibility(View.GONE);
        } else if (!mPhotoEditor.isCacheEmpty()) {

            showSaveDialog();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void isPermissionGranted(boolean isGranted, String permission) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logged after super.onDestroy, so it runs for every destroy, including configuration
        // changes.
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }

    // Re-applies the adjustment to a fresh copy of FINAL_IMAGE on every progress change
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener=new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(@NonNull SeekBar seekBar, int i, boolean b) {
            int progress = seekBar.getProgress();

            Filter filter = new Filter();
            if (seekBar.getId() == R.id.sbBright) {
                binding.tvBrightProgress.setText("" + (progress) + "%");
                filter.addSubFilter(new BrightnessSubFilter((progress) - 100));
            } else if (seekBar.getId() == R.id.sbContrast) {
                binding.tvContrast.setText("" + (progress + 10) + "%");
                filter.addSubFilter(new ContrastSubFilter(((progress + 10) * (float) .1)));
            } else if (seekBar.getId() == R.id.sbSaturation) {
                binding.tvSaturationProgress.setText("" + (progress + 10) + "%");
                filter.addSubFilter(new SaturationSubFilter((progress + 10) * (float) .1));
            }

            // With no snapshot yet, only the label changes; the copy keeps FINAL_IMAGE untouched
            // for the next change.
            if (FINAL_IMAGE != null){
                mPhotoEditorView.getSource().setImageBitmap(filter.processFilter(FINAL_IMAGE.copy(Bitmap.Config.ARGB_8888, true)));
            mPhotoEditorView.getSource().setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        // Work happens on every progress change, so the touch start and stop callbacks have
        // nothing to do.
        @Override
        public void onStartTrackingTouch(@NonNull SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(@NonNull SeekBar seekBar) {

        }
    };


    public void onTouchSourceImage(MotionEvent motionEvent) {

    }
}
