/*
 * Lets the user fill a photo frame's slots with pictures, decorate it with text, emoji, stickers
 * and brush strokes, and hand the finished picture to a filters screen. The frame image loads
 * asynchronously. Once it is ready, updateSelectedFramesList turns the frame's coordinates into
 * percentage sizes and centres, and addPlusSignToParent lays out one PhotoEditorView slot per
 * coordinate with a tappable plus sign. Picked or edited images come back through onActivityResult
 * and setImageToView, which place them in slot imageIndex via addUserSelectedImage. Overlays go
 * onto photoEditor and are tracked in viewsList. On save, combineBitmapFrontWithBack captures the
 * overlay layer and getBitmapFromBack merges the slot captures from the last slot to the first,
 * passing the result on through FINAL_FRAME.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.databinding.ActivityFrameEditorBinding;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.Databases.Models.FrameCard;
import com.syvonia.ultimate.frames.editor.Databases.Models.FramePoints;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.categories.AllCategoriesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.EditImageActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.EmojiBSFragment;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.PropertiesBSFragment;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.StickerBSFragment;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.FilterListener;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.FilterViewAdapter;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.picker.ActivityImagePicker;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.tools.EditingToolsAdapter;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.tools.ToolModel;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.tools.ToolType;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.text.WriteTextActivity;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;
import com.syvonia.ultimate.frames.editor.utils.Editor.BitmapEditor;
import com.syvonia.ultimate.frames.editor.utils.Editor.MultitouchListener;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;
import com.syvonia.ultimate.frames.editor.utils.Text;
import com.syvonia.ultimate.frames.editor.utils.utils.BitmapUtils;
import com.syvonia.ultimate.frames.editor.utils.utils.Utils;

import org.jetbrains.annotations.NotNull;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity is its own listener for the brush properties sheet, the emoji and sticker sheets,
 * the tool list, view clicks and filter picks, so every user action arrives through a method of
 * this class and works on the fields below.
 */
public class FrameEditorActivity extends AppCompatActivity implements
        PropertiesBSFragment.Properties,
        EmojiBSFragment.EmojiListener,
        StickerBSFragment.StickerListener, EditingToolsAdapter.OnItemSelected, View.OnClickListener, FilterListener {
    private static final String TAG = "FrameEditorActivity";
    /**
     * Request code for the write permission asked by checkPermissionAndSave;
     * onRequestPermissionsResult reacts only to this code.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 123;
    /**
     * Values for the viewType argument taken by updateSelectedFramesList and updateSourceImage.
     */
    private static final int SOURCE_IMAGE = 0;
    private static final int STICKER_IMAGE = 1;
    private static final int BORDER_IMAGE = 2;
    @SuppressLint("StaticFieldLeak")
    public static Bitmap FINAL_FRAME;
    /**
     * Request codes matched in onActivityResult: text from WriteTextActivity and an edited picture
     * from EditImageActivity.
     */
    public static final int REQUEST_CODE_ADD_TEXT = 111;
    public static final int REQUEST_CODE_EDIT_IMAGE = 12234;
    ActivityFrameEditorBinding binding;
    PhotoEditor mPhotoEditor;
    /**
     * Top layer: shows the frame bitmap as its source and hosts the text, emoji and sticker
     * overlays; mPhotoEditor applies brush and filter changes to it.
     */
    PhotoEditorView photoEditor;
    /**
     * Bottom layer holding one PhotoEditorView per frame slot plus the plus-sign views placed over
     * them.
     */
    PhotoEditorView photoEditorBackground;
    ProgressBar progressBar;
    /**
     * One slot view per entry of framePoints, appended in slot order by addPlusSignToParent, so a
     * slot's position here equals its index in framePoints and addedImagesUri.
     */
    ArrayList<PhotoEditorView> editorViews = new ArrayList<>();
    /**
     * Left and top offsets of each slot inside the displayed frame, recorded by the slot's layout
     * listener and read by getBitmapFromBack with the same index as editorViews.
     */
    ArrayList<Integer> LeftMarginList = new ArrayList<>();
    ArrayList<Integer> TopMarginList = new ArrayList<>();
    /**
     * Picked image URI per slot index; setImageToView pads it with null for slots still empty, and
     * a slot's layout listener loads any non-null entry at its index.
     */
    ArrayList<Uri> addedImagesUri = new ArrayList<>();
    /**
     * Per slot, the centre as percentages of the frame bitmap and the view currently shown for it:
     * first the plus sign, then the user's picture.
     */
    ArrayList<FramePoints> framePoints = new ArrayList<>();
    ArrayList<FrameCard> frameCardList;
    /**
     * Holds only framePath after updateSelectedFramesList, so index 0 is the only valid lookup.
     */
    ArrayList<String> pathList;
    String directory;
    /**
     * Both storage permissions, requested together by requestForPermission under EXTERNAL_REQUEST.
     */
    public final String[] EXTERNAL_PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public final int EXTERNAL_REQUEST = 138;
    /**
     * Slot that the next picked image goes into; set by the plus-sign click, the CHANGE_IMAGE and
     * EDIT_IMAGE tools, setEditedImage and the slot layout listener.
     */
    int imageIndex = 0;
    /**
     * Passed as clickPosition to updateSelectedFramesList, where it indexes pathList, so it has to
     * stay 0.
     */
    int ListIndex = 0;
    int frameNumber = 0;
    /**
     * True means the picked image replaces the one already at imageIndex; false means it fills a
     * slot, padding addedImagesUri first.
     */
    boolean isChanged = false;
    SessionManager sessionManager;
    private CustomLoader customLoader;
    private BottomSheetDialog bottomSheetDialog;
    private TextView tv_title;
    private LinearLayout ll_next;
    private String framePath;
    private RecyclerView mRvFilters;
    /**
     * Last state set by showFilter; onBackPressed reads it to close the filter list before
     * anything else.
     */
    private boolean mIsFilterVisible;
    private PropertiesBSFragment mPropertiesBSFragment;
    private Frame frame;
    private StickerBSFragment mStickerBSFragment;

    private ConstraintLayout cl_main_editing;

    private FilterViewAdapter mFilterViewAdapter;
    private EmojiBSFragment mEmojiBSFragment;
    private EditingToolsAdapter mEditingToolsAdapter;
    private LayoutInflater layoutInflater;
    /**
     * Most recent image URI received, whether shared in, restored, picked or edited; the next
     * button needs it non-null, and the CHANGE_FRAME tool carries it to the next editor.
     */
    private Uri editedImageUri;
    /**
     * Overlays added through addViewToParent; viewUndo removes only views listed here.
     */
    private ArrayList<View> viewsList = new ArrayList<>();
    /**
     * Frame image as decoded by Glide; its width and height are the base for every percentage
     * computed in updateSelectedFramesList.
     */
    private Bitmap frameBitmap;
    private String completePath;
    private String borderPath;
    /**
     * Reset to the frame's coordinate count on each rebuild; only the value 1 selects the
     * single-slot sizing.
     */
    private int numberOfImages = 5;
    private ConstraintSet mConstraintSet = new ConstraintSet();
    /**
     * Slot whose picture was last tapped, read from the picture's tag; the CHANGE_IMAGE and
     * EDIT_IMAGE tools and the edit result use it as the target slot.
     */
    private int currentPosition = 0;
    private Bitmap finalImage = null;
    /**
     * True between onStop and onResume; showBottomSheetDialogFragment refuses to show a sheet
     * while it is set.
     */
    private Boolean isStop = false;
    /**
     * Replaced by the category_name extra when present, then passed to the sticker sheet and to
     * EditImageActivity.
     */
    private String categoryName = AppConstants.DEFAULT_CATEGORY_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything up to the PhotoEditor listener runs inside one try, so an exception is only
        // logged and the remaining setup steps are skipped, while the interstitial check after the
        // catch still runs.
        try {
            super.onCreate(savedInstanceState);

            binding = ActivityFrameEditorBinding.inflate(getLayoutInflater());
            sessionManager = new SessionManager(this);
            setContentView(binding.getRoot());
            mEditingToolsAdapter = new EditingToolsAdapter(this, this, true);
            mFilterViewAdapter = new FilterViewAdapter(this);


            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, "FrameEditorActivity");

            // Asked before any image is read; setImageToView checks read permission again and only
            // shows a toast without it.
            requestForPermission();

            binding.header.llNext.setVisibility(View.VISIBLE);

            // A URI saved by the CHANGE_FRAME tool is restored into addedImagesUri, which is still
            // empty here, so it lands at index 0 and slot 0's layout listener loads it; clearing
            // the static stops a later launch from picking it up again.
            if (!AppConstants.ALREADY_EDITED_IMAGE_PATH.equalsIgnoreCase("")) {
                editedImageUri = Uri.parse(AppConstants.ALREADY_EDITED_IMAGE_PATH);
                addedImagesUri.add(editedImageUri);
                AppConstants.ALREADY_EDITED_IMAGE_PATH = "";
            }
            // Has to run before the Glide load and the sticker sheet creation below, which read
            // framePath, frame and categoryName.
            getIntentData();
            initComponents();

            FrameLayout adFrame = findViewById(R.id.adFrame);
            ShimmerFrameLayout shimmerAd = findViewById(R.id.shimmerFbAd);
            AdsManager.getInstance().showBannerAd(this, adFrame, shimmerAd);

            photoEditor = findViewById(R.id.photoEditor);
            photoEditorBackground = findViewById(R.id.photoEditorBackground);
            progressBar = findViewById(R.id.progressBar);
            frameCardList = new ArrayList<>();
            pathList = new ArrayList<>();
            // Until the frame bitmap arrives the progress bar shows and the tool list stays
            // hidden, since the tools act on slots that are only built in the Glide callback.
            progressBar.setVisibility(View.VISIBLE);
            binding.rvConstraintTools.setVisibility(View.GONE);
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Loads the frame asynchronously; the callback keeps the bitmap, builds the slots from
            // the frame's coordinates, then reveals the tool list and gives it its adapter.
            Glide.with(FrameEditorActivity.this)
                    .asBitmap()
                    .load(framePath)
                    .fitCenter()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.ic_dummy)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Log.d("TAG", "onResourceReady: "+resource.getWidth()+resource.getHeight());
                            frameBitmap = resource;
                            updateSelectedFramesList(ListIndex, SOURCE_IMAGE);
                            progressBar.setVisibility(View.GONE);
                            binding.rvConstraintTools.setVisibility(View.VISIBLE);
                            binding.rvConstraintTools.setAdapter(mEditingToolsAdapter);
                        }
                    });


            mPropertiesBSFragment = new PropertiesBSFragment();
            mEmojiBSFragment = new EmojiBSFragment();
            // The sticker sheet receives categoryName, which getIntentData has already set from
            // the intent.
            mStickerBSFragment = new StickerBSFragment(categoryName);

            mStickerBSFragment.setStickerListener(this);
            mEmojiBSFragment.setEmojiListener(this);
            mPropertiesBSFragment.setPropertiesChangeListener(this);

            // mPhotoEditor drives brush, opacity and filter changes on photoEditor and supplies
            // saveAsBitmap for the export; pinch scaling of text is switched on.
            mPhotoEditor = new PhotoEditor.Builder(this, photoEditor)
                    .setPinchTextScalable(true)
                    .build();

            // Every callback of this listener is empty, so editor events cause no extra work here.
            mPhotoEditor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
                @Override
                public void onEditTextChangeListener(@NotNull View rootView, @NotNull String text, int colorCode) {

                }

                @Override
                public void onAddViewListener(@NotNull ViewType viewType, int numberOfAddedViews) {

                }

                @Override
                public void onRemoveViewListener(@NotNull ViewType viewType, int numberOfAddedViews) {

                }

                @Override
                public void onStartViewChangeListener(@NotNull ViewType viewType) {

                }

                @Override
                public void onStopViewChangeListener(@NotNull ViewType viewType) {

                }

                @Override
                public void onTouchSourceImage(@NotNull MotionEvent event) {

                }
            });

        } catch (Exception e) {
            Log.e("EditorException", "" + e.toString());
        }

        if (getIntent().getBooleanExtra("isInterstitialAd", false)) {
            AdsManager.getInstance().showInterstitialAd(this);
        }
    }

    /**
     * Picks the frame to edit: an incoming image share uses the session's default frame and keeps
     * the shared URI in editedImageUri, an obj extra supplies a serialised Frame, and anything
     * else falls back to the default frame.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {

            String action = intent.getType();
            if (action != null && action.startsWith("image/")) {
                Uri image = intent.getData();
                if (image != null) {
                    editedImageUri = image;
                }
                frame = sessionManager.getDefaultFrame();
                framePath = frame.getImage();

            } else if (intent.hasExtra("obj")) {
                frame = (Frame) intent.getSerializableExtra("obj");
            } else {
                frame = sessionManager.getDefaultFrame();
            }


            if (intent.hasExtra("category_name")) {
                categoryName = intent.getStringExtra("category_name");
            }
        } else {
            frame = sessionManager.getDefaultFrame();
        }
        // framePath is taken from the chosen frame at the end of every path, so frame has to be
        // non-null by here.
        framePath = frame.getImage();
    }

    private void initComponents() {
        customLoader = new CustomLoader(this, true);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.edit_frame);
        ll_next = findViewById(R.id.ll_next);
        cl_main_editing = findViewById(R.id.cl_main_editing);
        // Filters setup
        mRvFilters = findViewById(R.id.rvFilterView);
        // Filter thumbnails scroll horizontally; showFilter slides this list in and out.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvFilters.setLayoutManager(layoutManager);
        mRvFilters.setAdapter(mFilterViewAdapter);
    }


    /**
     * Handles a picked image. When isChanged is true it replaces the URI and view at imageIndex,
     * else it stores the URI for slot imageIndex and fills that slot. Without read permission only a toast is
     * shown.
     */
    public void setImageToView(Uri imageUri) {

        editedImageUri = imageUri;
        Log.d(TAG, "setImageToView: " + imageIndex);
        try {
            // Only read permission is checked here; an IOException from decoding the picture is
            // printed and the slot is left unchanged.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Bitmap bitmap;
                if (isChanged) {
                    ll_next.setVisibility(View.VISIBLE);
                    // imageIndex is an int, so remove takes the entry at that position rather than
                    // a matching URI; with add at the same index this swaps the URI in place,
                    // which needs imageIndex below the list size.
                    addedImagesUri.remove(imageIndex);
                    addedImagesUri.add(imageIndex, imageUri);
                    // Clears the old picture from the slot before the new one goes in, so the slot
                    // holds one picture.
                    editorViews.get(imageIndex).removeAllViews();
                    bitmap = BitmapUtils.handleSamplingGalleryBitmap(FrameEditorActivity.this, imageUri);
                    addUserSelectedImage(bitmap);
                } else {
                    ll_next.setVisibility(View.VISIBLE);
                    while (addedImagesUri.size() <= imageIndex) addedImagesUri.add(null);
                    addedImagesUri.set(imageIndex, imageUri);
                    bitmap = BitmapUtils.handleSamplingGalleryBitmap(FrameEditorActivity.this, imageUri);
                    addUserSelectedImage(bitmap);
                }
            } else {
                Toast.makeText(this, R.string.permission_not_granted, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Places editedImageUri into slot 0; it is called from slot 0's layout listener once that slot
     * has its final size.
     */
    private void setEditedImage() {
        Bitmap bitmap;
        imageIndex = 0;
        isChanged = false;
        ll_next.setVisibility(View.VISIBLE);
        // Skips a URI already listed, such as one restored in onCreate, because the slot layout
        // listener has just loaded every listed URI and the slot would otherwise get a second
        // picture.
        if (!addedImagesUri.contains(editedImageUri)) {
            // Adding img to Displayed Images list
            addedImagesUri.add(editedImageUri);
            Log.d("editedImageUri", "setEditedImage");
            Log.d("editedImageUri", "editedImageUri" + editedImageUri);
            Log.d("editedImageUri", "addedImagesUri list: " + addedImagesUri.toString());
            try {
                bitmap = BitmapUtils.handleSamplingGalleryBitmap(FrameEditorActivity.this, editedImageUri);
                addUserSelectedImage(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Turns the slot at imageIndex from its current view into a picture view holding userImage.
     */
    private void addUserSelectedImage(Bitmap userImage) {
        // remove previous image selected
        photoEditorBackground.removeView(framePoints.get(imageIndex).getView());
        View imageRootView = getLayout(ViewType.BRUSH_DRAWING);
        ImageView circleImageView = imageRootView.findViewById(R.id.imgPhotoEditor);
        circleImageView.setImageBitmap(userImage);
        framePoints.get(imageIndex).setView(imageRootView);
        // Overrides the ViewType tag set by getLayout with the slot index; the click handler below
        // casts the tag to int, so this has to come after getLayout.
        imageRootView.setTag(imageIndex);
        addUserSelectedImageToView(imageRootView);
    }

    private void addUserSelectedImageToView(final View rootView) {
        MultitouchListener multiTouchListener = getMultitouchListener();
        // Tapping the picture marks its slot as currentPosition for the change and edit tools.
        multiTouchListener.setOnGestureControl(new MultitouchListener.OnGestureControl() {
            @Override
            public void onClick() {
                currentPosition = (int) rootView.getTag();
                Log.d("multiTouchListener", "onClick: " + currentPosition);
            }

            @Override
            public void onLongClick() {
            }
        });

        // Starts centred in the slot through CENTER_IN_PARENT (-1 is RelativeLayout.TRUE); the
        // layout listener below then adds margins computed from the slot size.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        final int[] loc = new int[2];
        editorViews.get(imageIndex).getLocationInWindow(loc);

        editorViews.get(imageIndex).addView(rootView, params);
        rootView.setOnTouchListener(multiTouchListener);

        //center image as per editor view
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        // Runs after the picture is measured, since the margins need its measured size; removing
        // the listener first makes it run once. It reads the imageIndex field when layout happens,
        // not when it was added.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Centres the image in the slot: half the slot's width, taken as ratio * source
                // height, and half its source height, less half the image's size.
                float cardImageViewRatioWH = (float) editorViews.get(imageIndex).getWidth() / editorViews.get(imageIndex).getHeight(); // Width:Height ratio
                int cardImageViewh = editorViews.get(imageIndex).getSource().getHeight();
                int cardImageViewLeftMargin = (int) (cardImageViewRatioWH * cardImageViewh * 50f) / 100;
                int cardImageViewTopMargin = (editorViews.get(imageIndex).getSource().getHeight() * 50 / 100);

                int childLeftMargin = cardImageViewLeftMargin - (rootView.getMeasuredWidth() / 2);
                int childTopMargin = cardImageViewTopMargin - (rootView.getMeasuredHeight() / 2);
                Log.d("<<margin>>", rootView.getMeasuredWidth() + " : " + rootView.getMeasuredHeight() + "::" + childLeftMargin + ":" + childTopMargin);
                params.setMargins(childLeftMargin, childTopMargin, 0, 0);
                rootView.setLayoutParams(params);
                rootView.requestLayout();
            }
        });

        Log.d("editedImageUri", "addUserSelectedImage");
        Log.d("editedImageUri", "editedImageUri" + editedImageUri);
        Log.d("editedImageUri", "addedImagesUri list: " + addedImagesUri.toString());
    }


    /**
     * Rebuilds every slot from frame's coordinates measured against frameBitmap, then adds a plus
     * sign and slot view for each.
     */
    private void updateSelectedFramesList(int clickPosition, int viewType) {
        // All per-slot state is cleared together so the indexes in editorViews, framePoints and
        // the margin lists start again from 0.
        photoEditorBackground.removeAllViews();
        editorViews.clear();
        LeftMarginList.clear();
        TopMarginList.clear();
        framePoints.clear();
        pathList.clear();
        HashMap<String, Integer> maskMap = new HashMap<>();
        pathList.add(framePath);

        // Only a count of exactly one takes the single-slot branch; zero coordinates fall to the
        // loop, which then adds no slot.
        numberOfImages = frame.getCoordinates().size();

        photoEditor.getSource().setImageBitmap(frameBitmap);

        if (numberOfImages == 1) {
            // The single slot needs a non-empty X and Height; otherwise no point is added and no
            // slot is made.
            if (!frame.getCoordinates().get(0).getX().equals("") && !frame.getCoordinates().get(0).getHeight().equals("")) {
                //portrait
                if (Integer.parseInt(frame.getCoordinates().get(0).getWidth()) < Integer.parseInt(frame.getCoordinates().get(0).getHeight())) {
                    maskMap.put("width" + 1, ((Integer.parseInt(frame.getCoordinates().get(0).getWidth()) * 120) / frameBitmap.getWidth()));
                    maskMap.put("height" + 1, 150);
                    //landscape image
                } else if (Integer.parseInt(frame.getCoordinates().get(0).getWidth()) > Integer.parseInt(frame.getCoordinates().get(0).getHeight())) {
                    maskMap.put("width" + 1, ((Integer.parseInt(frame.getCoordinates().get(0).getWidth()) * 120) / frameBitmap.getWidth()));
                    maskMap.put("height" + 1, 150);
                    //square Image
                } else {
                    maskMap.put("width" + 1, (Integer.parseInt(frame.getCoordinates().get(0).getWidth()) * 100) / frameBitmap.getWidth());
                    maskMap.put("height" + 1, (Integer.parseInt(frame.getCoordinates().get(0).getHeight()) * 100) / frameBitmap.getHeight());
                }

                // x and y are the slot centre in percent; addPlusSignToParent later subtracts half
                // the slot size. Example: a 1000 by 1500 frame with a 400 by 600 slot at 500, 750
                // is portrait, giving width 48, height 150 and centre 50, 50.
                long x = (Integer.parseInt(frame.getCoordinates().get(0).getX()) * 100) / frameBitmap.getWidth();
                long y = (Integer.parseInt(frame.getCoordinates().get(0).getY()) * 100) / frameBitmap.getHeight();
                framePoints.add(new FramePoints((int) x, (int) y));
            }


        } else {

            for (int i = 0; i < frame.getCoordinates().size(); i++) {
                // Coordinates are read in order until the first empty width; that entry and all
                // after it are left out.
                if (!frame.getCoordinates().get(i).getWidth().equals("")) {
                    // Example: width 400 and height 300 on a 1000 by 1500 frame give 40 and 20
                    // percent.
                    maskMap.put("width" + (i + 1), (Integer.parseInt(frame.getCoordinates().get(i).getWidth()) * 100) / frameBitmap.getWidth());
                    maskMap.put("height" + (i + 1), (Integer.parseInt(frame.getCoordinates().get(i).getHeight()) * 100) / frameBitmap.getHeight());

                    long x = (Integer.parseInt(frame.getCoordinates().get(i).getX()) * 100) / frameBitmap.getWidth();
                    long y = (Integer.parseInt( frame.getCoordinates().get(i).getY()) * 100) / frameBitmap.getHeight();

                    framePoints.add(new FramePoints((int) x, (int) y));
                } else {
                    break;
                }
            }
        }

        // pathList has a single entry, so any clickPosition other than 0 throws
        // IndexOutOfBoundsException.
        completePath = directory + "/" + pathList.get(clickPosition);

        // Slots are added in index order, which keeps editorViews lined up with framePoints.
        for (int i = 0; i < framePoints.size(); i++) {
            addPlusImage(framePoints.get(i), i, maskMap);
        }
    }

    private void updateSourceImage(String fileName, int viewType) {
        switch (viewType) {
            case STICKER_IMAGE:
                addImage(Utils.getBitmapFromAsset(FrameEditorActivity.this, fileName));
                break;

            case SOURCE_IMAGE:
                completePath = fileName;
                if (borderPath != null && !borderPath.equals("")) {
                    photoEditor.getSource().setImageBitmap(Utils.combineBitmaps(Utils.getBitmapFromAsset(FrameEditorActivity.this, completePath), Utils.getBitmapFromAsset(FrameEditorActivity.this, borderPath)));
                } else {
                    photoEditor.getSource().setImageBitmap(Utils.getBitmapFromAsset(FrameEditorActivity.this, completePath));
                }
                break;
            case BORDER_IMAGE:

                this.borderPath = fileName;
                if (fileName == null || fileName.equals("")) {
                    photoEditor.getSource().setImageBitmap(Utils.getBitmapFromAsset(FrameEditorActivity.this, completePath));
                } else {
                    photoEditor.getSource().setImageBitmap(Utils.combineBitmaps(Utils.getBitmapFromAsset(FrameEditorActivity.this, completePath), Utils.getBitmapFromAsset(FrameEditorActivity.this, borderPath)));
                }
                break;

            default:
                break;

        }
    }


    /**
     * Makes the placeholder for slot index; tapping it targets that slot in fill mode and opens
     * the picker, using the index captured here rather than the shared imageIndex field.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void addPlusImage(FramePoints currentSelectedFramePoints, int index, HashMap<String, Integer> maskMap) {
        View imageRootView = getLayout(ViewType.BRUSH_DRAWING);
        ImageView circleImageView = imageRootView.findViewById(R.id.imgPhotoEditor);
        circleImageView.setImageDrawable(getResources().getDrawable(R.drawable.plus));

        currentSelectedFramePoints.setView(imageRootView);
        currentSelectedFramePoints.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageIndex = index;
                isChanged = false;
                startImagePickerActivity();

            }
        });

        addPlusSignToParent(currentSelectedFramePoints, index, maskMap);
    }


    /**
     * The picker's answer comes back in onActivityResult under IMAGE_PICKER_RESULT_CODE, with the
     * URI string in the IMAGE_PATH extra.
     */
    private void startImagePickerActivity() {
        Intent intent = new Intent(this, ActivityImagePicker.class);
        startActivityForResult(intent, AppConstants.IMAGE_PICKER_RESULT_CODE);
    }


    /**
     * Creates slot index on photoEditorBackground and places both the slot and its plus sign once
     * their sizes are known.
     */
    private void addPlusSignToParent(final FramePoints userImage, final int index, HashMap<String, Integer> maskMap) {

        RelativeLayout.LayoutParams slotParams;
        // The maskMap values are percentages and serve here only as first sizes; the layout
        // listener below replaces them with pixel sizes from the displayed frame.
        if (!maskMap.isEmpty()) {
            slotParams = new RelativeLayout.LayoutParams(
                    maskMap.get("width" + (index + 1)),
                    maskMap.get("height" + (index + 1)));
        } else {
            slotParams = new RelativeLayout.LayoutParams(500, 500);
        }
        PhotoEditorView editorView = new PhotoEditorView(this);
        if (index == 0) {
            editorView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (index == 1) {
            editorView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            editorView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Appended before layout, so the slot's position in editorViews matches index.
        editorViews.add(editorView);

        userImage.getView().setTag(index);


        editorView.setLayoutParams(slotParams);
        final RelativeLayout.LayoutParams paramsChildView = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int[] loc = new int[2];
        photoEditorBackground.getSource().getLocationInWindow(loc);
        // The slot view is added before the plus sign, so the plus sign is drawn above it.
        photoEditorBackground.addView(editorView);
        photoEditorBackground.getSource().setScaleType(ImageView.ScaleType.FIT_XY);


        editorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                editorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                float cardImageViewRatioWH = (float) photoEditor.getSource().getDrawable().getIntrinsicWidth() / photoEditor.getSource().getDrawable().getIntrinsicHeight(); // Width:Height ratio
                // Displayed width of the frame image at the current view height
                float headersizeforRatio = photoEditor.getSource().getHeight() * cardImageViewRatioWH;
                //Length;
                int cardImageViewLeftMargin = (int) (userImage.getPointX() * headersizeforRatio) / 100;
                //Top;
                int cardImageViewTopMargin = (photoEditor.getSource().getHeight() * (userImage.getPointY())) / 100;
                //Add
                float deductedTopAndBottomSize = (photoEditor.getSource().getWidth() - headersizeforRatio) / 2;

                // The mask percentages are relative to frameBitmap's width and height, so the slot
                // width is scaled by the displayed width and its height by the displayed height.
                slotParams.width = (int) (maskMap.get("width" + (index + 1)) * headersizeforRatio) / 100;
                slotParams.height = (photoEditor.getSource().getHeight() * maskMap.get("height" + (index + 1))) / 100;
                // Example: a 1000 by 1500 frame shown in a 1080 by 1200 source gives ratio 0.667,
                // displayed width 800 and side offset 140; a slot centred at 50, 50 percent with
                // mask 40 by 40 becomes 320 by 480 pixels, left 400 + 140 - 160 = 380, top 600 -
                // 240 = 360.
                int left = (int) (cardImageViewLeftMargin + deductedTopAndBottomSize) - slotParams.width / 2;
                int top = cardImageViewTopMargin - slotParams.height / 2;

                int mMeasuredHeight = photoEditor.getSource().getMeasuredHeight();
                int mMeasuredWidth = photoEditor.getSource().getMeasuredWidth();
                int drawableIntrinsicHeight = photoEditor.getSource().getDrawable().getIntrinsicHeight();
                int drawableIntrinsicWidth = photoEditor.getSource().getDrawable().getIntrinsicWidth();


                int imgwidth = mMeasuredWidth;
                // Both quotients are integer divisions; in the example 1200 / 1500 is 0 and 1080 /
                // 1000 is 1, so imgwidth becomes 1000 * 1200 / 1500 = 800, the displayed frame
                // width.
                if (((mMeasuredHeight / drawableIntrinsicHeight) <= (mMeasuredWidth / drawableIntrinsicWidth))) {
                    imgwidth = drawableIntrinsicWidth * mMeasuredHeight / drawableIntrinsicHeight;
                }

                slotParams.setMargins(left, top, 0, 0);
                // Stores left relative to the displayed frame's left edge for the composite: with
                // photoEditor 1080 wide, 380 - (1080 - 800) / 2 = 240 in the example.
                LeftMarginList.add(left - (photoEditor.getWidth() - imgwidth) / 2);
                TopMarginList.add(top);
                editorView.setLayoutParams(slotParams);
                editorView.requestLayout();
                Log.d("<<margin>>", left + ":" + top);

                // Loads a picture already chosen for this slot, such as the one restored in
                // onCreate, only now that the slot has its final size, because
                // addUserSelectedImageToView centres using the slot's size.
                if (addedImagesUri.size() > index && addedImagesUri.get(index) != null) {
                    Bitmap bitmap = null;
                    try {
                        imageIndex = index;
                        bitmap = BitmapUtils.handleSamplingGalleryBitmap(FrameEditorActivity.this, addedImagesUri.get(index));
                        addUserSelectedImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A picture handed in by another app goes into slot 0 once that slot has its size.
                if (index == 0 && editedImageUri != null) setEditedImage();
            }
        });

        // Wrap-content params; the listener below sets the margins after the plus sign is
        // measured.
        userImage.getView().setLayoutParams(paramsChildView);
        photoEditorBackground.addView(userImage.getView(), paramsChildView);

        ViewTreeObserver vto = userImage.getView().getViewTreeObserver();
        // Centres the plus sign on the slot's centre with the same displayed-width maths as the
        // slot; in the example a 96 by 96 plus sign gets margins 540 - 48 = 492 and 600 - 48 =
        // 552. It removes itself after the work.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                float drawableWidth = (float) photoEditor.getSource().getDrawable().getIntrinsicWidth();
                float drawableHeight = (float) photoEditor.getSource().getDrawable().getIntrinsicHeight();

                float ratio = drawableWidth / drawableHeight;

                float cardImageViewh = (float) photoEditor.getSource().getHeight();
                cardImageViewh = cardImageViewh * ratio;
                int cardImageViewLeftMargin = (int) (cardImageViewh * (userImage.getPointX())) / 100;
                int cardImageViewTopMargin = (photoEditor.getSource().getHeight() * (userImage.getPointY())) / 100;
                float deductedTopAndBottomSize = (photoEditor.getSource().getWidth() - cardImageViewh) / 2;

                paramsChildView.setMargins((int) (cardImageViewLeftMargin + deductedTopAndBottomSize) - userImage.getView().getMeasuredWidth() / 2, cardImageViewTopMargin - userImage.getView().getMeasuredHeight() / 2, 0, 0);
                userImage.getView().setLayoutParams(paramsChildView);
                userImage.getView().requestLayout();
                userImage.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        if (editedImageUri != null) {
            Log.d("editedImageUri", "addPlusSignToParent");
            Log.d("editedImageUri", "editedImageUri" + editedImageUri);
            Log.d("editedImageUri", "addedImagesUri list: " + addedImagesUri.toString());
        }
    }


    /**
     * Builds a draggable text overlay from the model returned by WriteTextActivity.
     */
    public void addText(Text textModel) {
        final View textRootView = getLayout(ViewType.TEXT);
        TextView textInputTv = textRootView.findViewById(R.id.tvPhotoEditorText);
        ImageView imgClose = textRootView.findViewById(R.id.imgPhotoEditorClose);
        textInputTv.setText(textModel.getText());
        textInputTv.setTextColor(textModel.getTextColor());
        textInputTv.setTextSize(textModel.getTextSize());
        // The font is loaded from the Text_Fonts asset folder by the model's font name plus .ttf.
        Typeface face = Typeface.createFromAsset(getAssets(), "Text_Fonts/" + textModel.getFont() + ".ttf");
        textInputTv.setTypeface(face);
        // Fixed shadow radius 1.75, offset by the model's shadow size along both axes.
        textInputTv.setShadowLayer(1.75f, textModel.getShadowSize(), textModel.getShadowSize(), textModel.getShadowColor());

        MultitouchListener multiTouchListener = getMultitouchListener();
        // A tap toggles the close icon; tapping the visible icon removes the overlay through
        // viewUndo, which getLayout wires up.
        multiTouchListener.setOnGestureControl(new MultitouchListener.OnGestureControl() {
            @Override
            public void onClick() {
                imgClose.setVisibility(imgClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onLongClick() {
            }
        });
        textRootView.setOnTouchListener(multiTouchListener);
        addViewToParent(textRootView);
    }


    /**
     * Emoji are plain text in the text overlay layout, shown at size 40 with the default typeface.
     */
    public void addEmoji(String emojiName) {
        final View textRootView = getLayout(ViewType.TEXT);
        TextView textInputTv = textRootView.findViewById(R.id.tvPhotoEditorText);
        ImageView imgClose = textRootView.findViewById(R.id.imgPhotoEditorClose);
        textInputTv.setText(emojiName);
        textInputTv.setTextSize(40);
        MultitouchListener multiTouchListener = getMultitouchListener();
        multiTouchListener.setOnGestureControl(new MultitouchListener.OnGestureControl() {
            @Override
            public void onClick() {
                imgClose.setVisibility(imgClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onLongClick() {
            }
        });
        textRootView.setOnTouchListener(multiTouchListener);
        addViewToParent(textRootView);
    }

    /**
     * Stickers use the image overlay layout; when getLayout returns null because inflation threw,
     * nothing is added.
     */
    public void addImage(Bitmap desiredImage) {
        final View imageRootView = getLayout(ViewType.IMAGE);
        if (imageRootView != null) {
            ImageView imageView = imageRootView.findViewById(R.id.imgPhotoEditorImage);
            ImageView imgClose = imageRootView.findViewById(R.id.imgPhotoEditorClose);
            imageView.setImageBitmap(desiredImage);
            MultitouchListener multiTouchListener = getMultitouchListener();
            multiTouchListener.setOnGestureControl(new MultitouchListener.OnGestureControl() {
                @Override
                public void onClick() {
                    imgClose.setVisibility(imgClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onLongClick() {
                }
            });
            imageRootView.setOnTouchListener(multiTouchListener);
            addViewToParent(imageRootView);
        }
    }

    /**
     * Inflates the layout for the view type with no parent, so layout params come from whoever
     * adds it, tags it with the ViewType and makes any close icon remove the view. An exception is
     * logged and yields null.
     */
    private View getLayout(final ViewType viewType) {
        View rootView = null;
        try {
            switch (viewType) {
                case TEXT:
                    rootView = layoutInflater.inflate(R.layout.view_photo_editor_text, null);
                    TextView txtText = rootView.findViewById(R.id.tvPhotoEditorText);
                    if (txtText != null) {
                        txtText.setGravity(Gravity.CENTER);
                    }
                    break;
                case IMAGE:
                    rootView = layoutInflater.inflate(R.layout.view_photo_editor_image, null);
                    break;
                case BRUSH_DRAWING:
                    // The slot picture and plus-sign views use this case.
                    rootView = layoutInflater.inflate(R.layout.editor_image_border, null);
                    break;
                default:
                    break;
            }

            if (rootView != null) {
                rootView.setTag(viewType);
                ImageView imgClose = rootView.findViewById(R.id.imgPhotoEditorClose);
                if (imgClose != null) {
                    final View finalRootView = rootView;
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewUndo(finalRootView);
                        }
                    });
                }
            }
        } catch (Exception exception) {
            Log.e(TAG, "" + exception);
        }
        return rootView;
    }

    /**
     * Removes the view from photoEditor only when viewsList holds it; views not added through
     * addViewToParent are left alone.
     */
    private void viewUndo(View removedView) {
        if (viewsList.size() > 0) {
            if (viewsList.contains(removedView)) {
                photoEditor.removeView(removedView);
                viewsList.remove(removedView);
            }
        }
    }

    /**
     * A new listener per view, each bound to photoEditor and its source image view.
     */
    private MultitouchListener getMultitouchListener() {
        return new MultitouchListener(null, photoEditor, photoEditor.getSource(), true, null);
    }

    /**
     * Adds overlay views to photoEditor, centred, and tracks them in viewsList so a close tap can
     * remove them.
     */
    private void addViewToParent(View rootView) {
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        photoEditor.addView(rootView, params);
        viewsList.add(rootView);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_next) {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "ll_next_FrameEditorActivity");
            // editedImageUri becomes non-null once any picture is shared in, restored, picked or
            // edited, so the save prompt needs at least one image.
            if (editedImageUri != null) {
                showWarning(this);
            } else {
                Toast.makeText(this, "Please add image !", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.img_back) {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "img_back_FrameEditorActivity");
            onBackPressed();
        } else if (id == R.id.imgClose) {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "imgClose_FrameEditorActivity");

            onBackPressed();
        }
    }

    /**
     * Asks whether to save; on OK the loader covers the asynchronous composite, and only success
     * moves on to the filters screen.
     */
    public void showWarning(Context context) {
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SHOWED, "dialog_changes_FrameEditorActivity");
        Dialog alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialogue_warning);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvText = alertDialog.findViewById(R.id.tv_text);
        tvText.setText(R.string.save_changes);
        alertDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btn_ok_dialog_changes_FrameEditorActivity");
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DISMISSED, "dialog_changes_FrameEditorActivity");
                alertDialog.dismiss();
                if (customLoader != null) {
                    customLoader.showIndicator();
                }
                combineBitmapFrontWithBack(new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        if (customLoader != null) {
                            customLoader.hideIndicator();
                        }
                        // onSuccess runs from an AsyncTask's onPostExecute, so the next activity
                        // starts on the main thread; finish removes this editor from the back
                        // stack.
                        FINAL_FRAME = finalImage;
                        Intent intent = new Intent(FrameEditorActivity.this, ApplyFiltersActivity.class);
                        intent.putExtra(AppConstants.FROM_SCREEN, FrameEditorActivity.class.getName());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        if (customLoader != null) {
                            customLoader.hideIndicator();
                        }
                        exception.printStackTrace();
                    }
                });
            }
        });
        alertDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btn_cancel_dialog_changes_FrameEditorActivity");
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DISMISSED, "dialog_changes_FrameEditorActivity");
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * The three properties-sheet callbacks pass straight to mPhotoEditor, which applies them to
     * brush drawing on photoEditor.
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
        // Exceptions while adding an emoji are logged and the emoji is dropped.
        try {
            Log.d("EmojiName", "" + emojiUnicode);
            addEmoji(emojiUnicode);
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }

    @Override
    public void onStickerClick(Bitmap bitmap) {
        addImage(bitmap);
    }


    @Override
    public void onToolSelected(ToolType toolType) {
        switch (toolType) {
            // Replace mode targets the tapped slot when it holds a URI; otherwise the picker fills
            // slot 0 in add mode. If currentPosition is past the end of addedImagesUri, get throws
            // and the exception goes to Crashlytics instead of opening the picker.
            case CHANGE_IMAGE:
                try {
                    isChanged = true;
                    imageIndex = currentPosition;
                    if (addedImagesUri != null && addedImagesUri.size() > 0 && addedImagesUri.get(imageIndex) != null) {
                        startImagePickerActivity();
                    } else {
                        imageIndex = 0;
                        isChanged = false;
                        startImagePickerActivity();
                    }
                } catch (Exception e) {
                    Log.e("Exception_CHANGE_IMAGE", "" + e.toString());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case CHANGE_FRAME:
                // Carries the current image URI through a static field, which onCreate reads and
                // clears when an editor opens again.
                if (editedImageUri != null) {
                    AppConstants.ALREADY_EDITED_IMAGE_PATH = editedImageUri.toString();
                }
                startActivity(new Intent(FrameEditorActivity.this, AllCategoriesActivity.class));

                break;
            // Sends the tapped slot's URI to EditImageActivity; the result returns under
            // REQUEST_CODE_EDIT_IMAGE and replaces that slot.
            case EDIT_IMAGE:
                imageIndex = currentPosition;
                Log.d("imageIndex", "imageIndex" + imageIndex);
                Log.d("imageIndex", "currentPosition" + currentPosition);
                if (addedImagesUri != null && addedImagesUri.size() > 0 && addedImagesUri.get(imageIndex) != null) {
                   Intent intent = new Intent(FrameEditorActivity.this, EditImageActivity.class);
                    intent.putExtra(AppConstants.IMAGE_PATH, addedImagesUri.get(imageIndex).toString());
                    intent.putExtra("category_name", categoryName);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_IMAGE);
                } else {
                    Toast.makeText(this, "Please Add Image " + imageIndex, Toast.LENGTH_SHORT).show();
                }
                break;
            case BRUSH:
                // Brush mode is turned on before the sheet opens, so its colour, opacity and size
                // changes apply to drawing.
                mPhotoEditor.setBrushDrawingMode(true);
                showBottomSheetDialogFragment(mPropertiesBSFragment);
                break;

            case TEXT:
                Intent intent = new Intent(FrameEditorActivity.this, WriteTextActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD_TEXT);
                break;

            case EMOJI:
                showBottomSheetDialogFragment(mEmojiBSFragment);
                break;

            case STICKER:
                showBottomSheetDialogFragment(mStickerBSFragment);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by requestCode alone; each branch acts only when data carries its
        // extra, and exceptions are logged.
        if (requestCode == REQUEST_CODE_ADD_TEXT) {
            try {
                if (data != null && data.hasExtra(getResources().getString(R.string.text_view_model))) {
                    Text textModel = (Text) data.getSerializableExtra(getResources().getString(R.string.text_view_model));
                    addText(textModel);
                }
            } catch (Exception e) {
                Log.e("OnActivityResult", "" + e.toString());
            }
        } else if (requestCode == AppConstants.IMAGE_PICKER_RESULT_CODE) {
            try {
                if (data != null && data.hasExtra(AppConstants.IMAGE_PATH)) {
                    // Before the first picture, item 0 of the tool list is notified with a
                    // CHANGE_IMAGE ToolModel as payload.
                    if (addedImagesUri.size() == 0) {
                        ToolModel toolModel = new ToolModel(getString(R.string.change_image), R.drawable.ic_change_image, ToolType.CHANGE_IMAGE);
                        mEditingToolsAdapter.notifyItemChanged(0, toolModel);
                    }
                    Uri imageUri = Uri.parse(data.getStringExtra(AppConstants.IMAGE_PATH));
                    Log.d("ImageURI", imageUri.toString());
                    setImageToView(imageUri);
                }
            } catch (Exception e) {
                Log.e("OnActivityResult", "" + e.toString());
            }

        } else if (requestCode == REQUEST_CODE_EDIT_IMAGE) {
            try {
                if (data != null && data.hasExtra(AppConstants.IMAGE_PATH)) {
                    // The edited file replaces the picture in slot currentPosition; isChanged
                    // selects the replace path of setImageToView.
                    editedImageUri = Uri.parse(data.getStringExtra(AppConstants.IMAGE_PATH));
                    imageIndex = currentPosition;
                    isChanged = true;
                    setImageToView(editedImageUri);
                }
            } catch (Exception e) {
                Log.e("OnActivityResult", "" + e.toString());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    /**
     * Skips while stopped, since showing a fragment after the state is saved would throw, and when
     * the sheet is already added, so a double tap opens it once.
     */
    private void showBottomSheetDialogFragment(BottomSheetDialogFragment fragment) {
        if (isStop) {
            return;
        }
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Visible pins the list's start and end to the parent; hidden anchors its start to the
     * parent's end, placing it just off the right edge. The change animates over 350 ms with an
     * overshoot.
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

        // The close button is hidden in both states.
        binding.imgClose.setVisibility(View.GONE);
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        Log.d("filterr", "onFilterSelected: " + photoFilter.name());
        // The filter goes to mPhotoEditor, which applies it to photoEditor's source image.
        mPhotoEditor.setFilterEffect(photoFilter);
    }

    /**
     * Draws the image views one by one, from the last added to the first, onto the previous bitmap
     * at their recorded margins. The result is stored in finalImage.
     */
    public void getBitmapFromBack(int index, Bitmap previousBitmap, PhotoEditor.OnSaveListener onSaveListener) {
        // Example with three slots: the first call passes index 1 and draws slot 2, index 2 draws
        // slot 1 and index 3 draws slot 0, where 3 - 4 is negative so finalImage is set. With no
        // slots the guard fails at once and neither listener method is called.
        if (editorViews.size() - index >= 0) {
            Log.d("<<CombineMulti>>", "index " + index);
            // Reads editorViews.get(size - index) directly; the guard above allows size - index ==
            // 0, so index must never exceed editorViews.size() when this is called.
            // A slot has no source picture to save (its photo is a child view); its drawing cache
            // is what gets composed, so the step runs straight away on the main thread.
            runOnUiThread(() -> new OnSaveBitmap() {
                @SuppressLint("StaticFieldLeak")
                @Override
                public void onBitmapReady(Bitmap bitmap) {

                    // onPreExecute runs on the main thread, where the slot's drawing cache is
                    // read; the merge then happens off the main thread in doInBackground.
                    new AsyncTask<String, String, Exception>() {
                        // The slot capture is held in this field, filled by onPreExecute.
                        Bitmap bitmap;
                        Bitmap generatedBitmap;


                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            editorViews.get(editorViews.size() - index).setDrawingCacheEnabled(true);
                            bitmap = editorViews.get(editorViews.size() - index).getDrawingCache();


                            // A slot mirrored through a scale of -1 is flipped in the bitmap too,
                            // since the drawing cache is taken without the view's own scale.
                            if (editorViews.get(editorViews.size() - index).getScaleX() == -1 && editorViews.get(editorViews.size() - index).getScaleY() == -1)
                                bitmap = BitmapUtils.createFlippedBitmap(bitmap, true, true);

                            else if (editorViews.get(editorViews.size() - index).getScaleX() == -1)
                                bitmap = BitmapUtils.createFlippedBitmap(bitmap, true, false);

                            else if (editorViews.get(editorViews.size() - index).getScaleY() == -1)
                                bitmap = BitmapUtils.createFlippedBitmap(bitmap, false, true);

                        }

                        @Override
                        protected Exception doInBackground(String... strings) {

                            try {
                                if (editorViews.get(editorViews.size() - index) != null) {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    // Transparency is removed first; the slot bitmap is then
                                    // combined with previousBitmap at the slot's recorded left and
                                    // top offsets.
                                    Bitmap b = BitmapEditor.removeTransparency(bitmap);
                                    b.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    generatedBitmap = Utils.combineBitmapswithMargin(b, LeftMarginList.get(editorViews.size() - index), TopMarginList.get(editorViews.size() - index), previousBitmap);

                                    // The next step is started from this background thread; its
                                    // runOnUiThread posts the UI part back to the main thread.
                                    if (editorViews.size() - (index + 1) >= 0) {
                                        getBitmapFromBack(index + 1, generatedBitmap, onSaveListener);
                                    } else {
                                        // Only the step for the first slot (size - index == 0)
                                        // stores the finished composite; FINAL_FRAME is taken from
                                        // finalImage in showWarning's success path.
                                        finalImage = generatedBitmap;

                                    }
                                }
                                Log.d("Tag", "byteArray Saved Successfully");

                            } catch (Exception e) {
                                Log.d("Tag", "Failed to save byte Array");
                                return e;

                            }

                            return null;
                        }

                        @Override
                        protected void onPostExecute(Exception e) {
                            super.onPostExecute(e);
                            Log.d("<<onPost>>", "index " + index);
                            // Success fires once, from the last step of the chain, after
                            // finalImage is set; an exception in any step stops the chain there
                            // and reports the failure.
                            if (e != null) {
                                onSaveListener.onFailure(e);
                            } else if (editorViews.size() - index == 0) {
                                onSaveListener.onSuccess("");
                            }

                        }
                    }.execute();
                }

                public void onFailure(Exception e) {
                    e.printStackTrace();
                }
            }.onBitmapReady(null));
        }
    }


    /**
     * Does nothing when photoEditor is null; otherwise the listener is called when
     * getBitmapFromBack reaches its final step, or when a step fails.
     */
    public void combineBitmapFrontWithBack(PhotoEditor.OnSaveListener onSaveListener) {
        if (photoEditor == null)
            return;
        // saveAsBitmap's callback starts the task; what the task composes is photoEditor's drawing
        // cache, taken in onPreExecute.
        mPhotoEditor.saveAsBitmap(new OnSaveBitmap() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                new AsyncTask<String, String, Exception>() {
                    Bitmap bitmap;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // Helper borders and close icons are cleared before the capture so they do
                        // not appear in it; they stay cleared on screen afterwards.
                        clearHelperBox();
                        photoEditor.setDrawingCacheEnabled(true);
                        bitmap = photoEditor.getDrawingCache();
                    }


                    @Override
                    protected Exception doInBackground(String... strings) {

                        try {

                            if (photoEditor != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                // Starts the back-to-front composite with the overlay layer as the
                                // base bitmap, so text, emoji and stickers on photoEditor stay
                                // over the user image slots in the result, as on screen. Index 1
                                // selects the last slot.
                                getBitmapFromBack(1, bitmap, onSaveListener);

                            }

                            Log.d("Tag", "byteArray Saved Successfully");


                        } catch (Exception e) {

                            Log.d("Tag", "Failed to save byte Array");
                            return e;

                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Exception e) {
                        super.onPostExecute(e);
                        // Only failures of this first step are reported here; success comes from
                        // the last step of the chain.
                        if (e != null) {
                            e.printStackTrace();
                            onSaveListener.onFailure(e);
                        }

                    }
                }.execute();

            }

            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Checks each direct child of photoEditor; children whose layout lacks the border or close
     * icon are skipped for that part.
     */
    public void clearHelperBox() {
        for (int i = 0; i < photoEditor.getChildCount(); i++) {
            View childAt = photoEditor.getChildAt(i);
            FrameLayout frmBorder = childAt.findViewById(R.id.frmBorder);
            if (frmBorder != null)
                frmBorder.setBackgroundResource(0);
            ImageView imageView = childAt.findViewById(R.id.imgPhotoEditorClose);
            if (imageView != null)
                imageView.setVisibility(View.GONE);
        }
    }

    private void checkPermissionAndSave() {
        // On Android 6.0 and later, asks for write permission only when it is missing; older
        // versions grant it at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only WRITE_EXTERNAL_STORAGE_PERMISSION results are handled, and only the first result is
        // checked; the EXTERNAL_REQUEST asked in onCreate reaches only super.
        if (grantResults.length > 0 && requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionAndSave();

                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.ALLOWED, "PERMISSIONSFrameEditorActivity");
            } else {
                Toast.makeText(this, getString(R.string.need_permission), Toast.LENGTH_LONG).show();

                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DENIED, "PERMISSIONSFrameEditorActivity");
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SHOWED, "Setting_ScreenFrameEditorActivity");
                // After a denial the app's settings screen opens so the permission can be granted
                // there.
                goToPermissionSetting();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens this app's details screen in system settings, addressed by a package URI of the app's
     * own package name.
     */
    public void goToPermissionSetting() {
        Intent intent;
        intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Returns true when no request is needed, before Android 6.0 or with write already granted;
     * otherwise asks for both storage permissions and returns false, the answer arriving later in
     * onRequestPermissionsResult.
     */
    public boolean requestForPermission() {

        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.REQUESTED, "PERMISSIONSFrameEditorActivity");

        boolean isgranted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !canAccessExternalSd()) {
            isgranted = false;
            requestPermissions(EXTERNAL_PERMS, EXTERNAL_REQUEST);
        } else {
            isgranted = true;
        }
        return isgranted;
    }

    /**
     * Access is judged by write permission alone.
     */
    public boolean canAccessExternalSd() {
        return (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    private boolean hasPermission(String perm) {
        return (ContextCompat.checkSelfPermission(this,
                perm) == PackageManager.PERMISSION_GRANTED);
    }


    // Back Button Override
    @Override
    public void onBackPressed() {
        // An open filter list is closed first, so back then needs a second press to leave.
        if (mIsFilterVisible) {
            showFilter(false);
        } else {
            // Unsaved overlay edits, the editor's own and the text, emoji and stickers added
            // here, trigger the save prompt instead of leaving.
            if (mPhotoEditor != null && (!mPhotoEditor.isCacheEmpty() || !viewsList.isEmpty())) {
                showWarning(this);
            } else {
                // A loader still showing is hidden before the activity leaves.
                if (customLoader != null && customLoader.isShowing()) {
                    customLoader.hideIndicator();
                }
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, "FrameEditorActivity");
    }
}
