/*
 * Shows the frame templates of one category in a three-column grid and turns a template tap plus a
 * picked image into a launch of the template detail screen. The category id from the launching
 * intent goes to a view model whose LiveData delivers the category content. On arrival the image
 * and thumbnail paths become TemplateItem objects, filtered by photo count, and a TemplateAdapter
 * is attached. A tap stores the template's index and opens the image picker for a result. The
 * result fills the template's first photo slot and starts TemplateDetailActivity with the path
 * lists, the selected index and the image path. A result that arrives before the templates are
 * reloaded is held in pendingPick and replayed by the data observer.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.effects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.telmelio.pipmodule.activities.TemplateDetailActivity;
import com.telmelio.pipmodule.adaptors.TemplateAdapter;
import com.telmelio.pipmodule.adaptors.TemplateViewHolder;
import com.telmelio.pipmodule.helper.utils.TemplateImageUtils;
import com.telmelio.pipmodule.helper.utils.quickaction.QuickAction;
import com.telmelio.pipmodule.models.PhotoItem;
import com.telmelio.pipmodule.models.TemplateItem;
import com.syvonia.ultimate.frames.editor.Databases.Models.Category;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.EffectsDetailViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.picker.ActivityImagePicker;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;

import java.util.ArrayList;
import java.util.List;

public class EffectsDetailActivity extends AppCompatActivity implements View.OnClickListener, TemplateViewHolder.OnTemplateItemClickListener {
    /**
     * Label for this screen's analytics events when it opens, closes, or its back button is
     * pressed.
     */
    private static final String TAG = "CategoryDetailActivity";
    private Context context = this;
    private Activity activity = this;
    private ViewHolder mViews;
    private TemplateAdapter mAdapter;
    private QuickAction mQuickAction;
    private TextView mFilterView;
    /**
     * Header display mode handed to TemplateAdapter, taken from saved state or from the
     * default_header_display resource.
     */
    private int mHeaderDisplay;
    private boolean mAreMarginsFixed;
    private static final String KEY_HEADER_POSITIONING = "key_header_mode";
    private static final String KEY_MARGINS_FIXED = "key_margins_fixed";
    private RecyclerView rv_frames;
    TextView toolbar_title;
    private String categoryName;
    private String categoryId;
    private TextView tv_title;
    private List<Category> bundlesList = new ArrayList<>();
    private ArrayList<TemplateItem> mTemplateItemList = new ArrayList<>();
    private ArrayList<TemplateItem> mAllTemplateItemList = new ArrayList<>();
    private boolean mFrameImages = false;
    /**
     * Number of photo slots a template must have to be listed; 0 means no filtering. Only
     * restoring saved state changes it.
     */
    private int mImageInTemplateCount = 0;
    /**
     * Index into mTemplateItemList of the last tapped template; it is saved across recreation so
     * that a returning pick can find its template.
     */
    private int mSelectedTemplateIndex = 0;
    public static final String EXTRA_IMAGE_PATHS = "imagePaths";
    private static final int REQUEST_SELECT_PHOTO = 789;
    public static final String EXTRA_SELECTED_TEMPLATE_INDEX = "selectedTemplateIndex";
    public static final String EXTRA_IMAGE_IN_TEMPLATE_COUNT = "imageInTemplateCount";
    public static final String EXTRA_IS_FRAME_IMAGE = "frameImage";
    private int frame_type = 4;
    private CustomLoader customLoader;
    private EffectsDetailViewModel effectsDetailViewModel;
    public static String IMAGE_PATH = "IMAGE_PATH";
    /**
     * Request code for the picker, and also the code under which the observer replays a deferred
     * pick.
     */
    public static int IMAGE_PICKER_RESULT_CODE = 2332;
    /** A picked image that arrived before the templates, handled once they are loaded. */
    private Intent pendingPick;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        customLoader = new CustomLoader(activity,true);
        getIntentData();

        // Subscribing before mViews exists works because LiveData delivers only once the owner is
        // at least started, which is after onCreate has set mViews, mHeaderDisplay and
        // mAreMarginsFixed.
        getData();

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(R.string.select_frame_);



        FrameLayout adFrame = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(activity, adFrame, shimmerFrameLayout);

        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);

        // Restoring also brings back mSelectedTemplateIndex and mImageInTemplateCount, which the
        // data observer and a pending pick depend on.
        if (null != savedInstanceState) {
            restoreInstanceState(savedInstanceState);
        } else {
            mHeaderDisplay = getResources().getInteger(R.integer.default_header_display);
            mAreMarginsFixed = getResources().getBoolean(R.bool.default_margins_fixed);
        }
        mViews = new ViewHolder((RecyclerView) findViewById(R.id.recycler_view));
        mViews.initViews(new GridLayoutManager(this,3));

    }

    private void getData() {
        // The factory instantiates the view model directly instead of getting it from a
        // ViewModelProvider store, so each new instance of the activity builds its own view model
        // and asks getCategoryDetail again.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        effectsDetailViewModel = factory.create(EffectsDetailViewModel.class);
        effectsDetailViewModel.getCategoryDetail(categoryId).observe(this, categories -> {
            // Null or empty content leaves the grid without an adapter and any pending pick still
            // waiting.
            if (categories!=null && categories.getContent().size()>0){
                bundlesList = categories.getContent();
                // Passed to TemplateAdapter as its auto-select flag (1 picks the first template);
                // it defaults to 0 when the intent carries no "ID" extra.
                int autoSelectFirst = getIntent().getIntExtra("ID", 0);
                // Must run before the adapter is built, because the adapter receives
                // mTemplateItemList, which loadFrameImages refills.
                loadFrameImages();
                mAdapter = new TemplateAdapter(this, mHeaderDisplay, mTemplateItemList, this, autoSelectFirst, 4);
                mAdapter.setMarginsFixed(mAreMarginsFixed);
                mAdapter.setHeaderDisplay(mHeaderDisplay);
                mViews.setAdapter(mAdapter);
                // Replays a deferred picker result now that the list is filled. The field is
                // cleared after the call so that a later emission does not start the detail screen
                // a second time.
                if (pendingPick != null) {
                    onActivityResult(IMAGE_PICKER_RESULT_CODE, RESULT_OK, pendingPick);
                    pendingPick = null;
                }
            }
        });

        effectsDetailViewModel.getIsLoading().observe(this, aBoolean -> {
            if (aBoolean){
                customLoader.showIndicator();
            }else{
                customLoader.hideIndicator();
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("category_id");
        categoryName = intent.getStringExtra("category_name");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, "img_back_" + TAG);
        }
    }

    @Override
    public void onBackPressed() {
        // Dismisses the loader first so that it is not left showing over a finishing activity.
        if (customLoader.isShowing()){
            customLoader.hideIndicator();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }

    /**
     * Rebuilds both template lists from bundlesList, pairing each category's image with the
     * thumbnail at the same index. When mImageInTemplateCount is above 0, only templates with
     * exactly that many photo slots are kept. For example, a count of 2 keeps a template with two
     * PhotoItems and drops those with one or three.
     */
    private void loadFrameImages() {
        mAllTemplateItemList.clear();
        ArrayList<String> frameImagePath = new ArrayList<>();
        ArrayList<String> templateThumbnails = new ArrayList<>();


        for(int i=0; i<bundlesList.size(); ++i) {
            frameImagePath.add(bundlesList.get(i).getImage());
            templateThumbnails.add(bundlesList.get(i).getThumbnail());
        }
        mAllTemplateItemList.addAll(TemplateImageUtils.loadSplurgeTemplates(frameImagePath,templateThumbnails));
        mTemplateItemList.clear();
        if (mImageInTemplateCount > 0) {
            for (TemplateItem item : mAllTemplateItemList) {
                if (item.getPhotoItemList().size() == mImageInTemplateCount) {
                    mTemplateItemList.add(item);
                }
            }
        } else {
            mTemplateItemList.addAll(mAllTemplateItemList);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry IMAGE_PATH are handled; resultCode is not checked, so the
        // replay passes RESULT_OK only for form.
        if (requestCode == IMAGE_PICKER_RESULT_CODE && null != data && data.hasExtra(IMAGE_PATH)) {
            // After a recreation the templates may not have arrived yet; the pick waits for them.
            if (mTemplateItemList.size() <= mSelectedTemplateIndex) {
                // Example: after a recreation the list is empty and the saved index is 2, so 0 <=
                // 2 defers the pick until the observer fills the list.
                pendingPick = data;
                return;
            }
            List<String> imagesPath = data.getStringArrayListExtra("selectedImages");
            int position = mSelectedTemplateIndex;
            TemplateItem templateItem = mTemplateItemList.get(position);
            int photoImageCount = templateItem.getPhotoItemList().size();
            List<PhotoItem> photoItemList = templateItem.getPhotoItemList();
            // The picked image fills only the first photo slot of the chosen template.
            photoItemList.get(0).imagePath = data.getStringExtra(IMAGE_PATH);
            Intent intent = new Intent(EffectsDetailActivity.this, TemplateDetailActivity.class);
            intent.putExtra("type", frame_type);
            intent.putExtra(EXTRA_IMAGE_IN_TEMPLATE_COUNT, templateItem.getPhotoItemList().size());
            intent.putExtra(EXTRA_IS_FRAME_IMAGE, mFrameImages);

            // The full, unfiltered path lists of the category are sent so that the detail screen
            // can rebuild its own templates.
            ArrayList<String> frameImagePath = new ArrayList<>();
            ArrayList<String> templateThumbnails = new ArrayList<>();

            for (int i = 0; i < bundlesList.size(); ++i) {
                frameImagePath.add(bundlesList.get(i).getImage());
                templateThumbnails.add(bundlesList.get(i).getThumbnail());
            }

            intent.putExtra("template_list", frameImagePath);
            intent.putExtra("thumbnail_list",templateThumbnails);

            // Without a count filter, the index sent is the template's position among the
            // templates with the same photo count. For example, photo counts [1, 2, 1, 1] with the
            // third template tapped give loadedFrames of the first, third and fourth templates, so
            // 1 is sent.
            if (mImageInTemplateCount == 0) {
                ArrayList<TemplateItem> loadedFrames = new ArrayList<TemplateItem>();
                for (TemplateItem item : mTemplateItemList) {
                    if (item.getPhotoItemList().size() == templateItem.getPhotoItemList().size()) {
                        loadedFrames.add(item);
                    }
                }
                intent.putExtra(EXTRA_SELECTED_TEMPLATE_INDEX, loadedFrames.indexOf(templateItem));
            } else {
                // With the filter active, every listed template already has the same count, so the
                // grid index is used as it is.
                intent.putExtra(EXTRA_SELECTED_TEMPLATE_INDEX, mSelectedTemplateIndex);
            }

            ArrayList<String> selectedImages = new ArrayList<>();
            // The path is parsed as a Uri and turned back into text, then sent as a one-item list.
            selectedImages.add(String.valueOf(Uri.parse(data.getStringExtra(IMAGE_PATH))));
            intent.putExtra(EXTRA_IMAGE_PATHS, selectedImages);
            startActivity(intent);
        }
    }

     @Override
     public void onTemplateItemClick(TemplateItem templateItem, boolean actionMenu) {
         // Records which grid entry the returning picker result belongs to, before the picker
         // opens.
         mSelectedTemplateIndex = mTemplateItemList.indexOf(templateItem);
         Intent intent = new Intent(EffectsDetailActivity.this,ActivityImagePicker.class);
         startActivityForResult(intent, IMAGE_PICKER_RESULT_CODE);
     }
    /**
     * Saves the values that restoreInstanceState reads back; the template lists are not saved and
     * are rebuilt from the view model.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_HEADER_POSITIONING, mHeaderDisplay);
        outState.putBoolean(KEY_MARGINS_FIXED, mAreMarginsFixed);
        outState.putBoolean(EXTRA_IS_FRAME_IMAGE, mFrameImages);
        outState.putInt("mImageInTemplateCount", mImageInTemplateCount);
        outState.putInt("mSelectedTemplateIndex", mSelectedTemplateIndex);
    }

    /**
     * Falls back to the resource defaults for header and margins, to false for the frame flag, and
     * to 0 for the count and the index.
     */
    protected void restoreInstanceState(Bundle savedInstanceState) {
        mHeaderDisplay = savedInstanceState.getInt(KEY_HEADER_POSITIONING, getResources().getInteger(R.integer.default_header_display));
        mAreMarginsFixed = savedInstanceState.getBoolean(KEY_MARGINS_FIXED, getResources().getBoolean(R.bool.default_margins_fixed));
        mFrameImages = savedInstanceState.getBoolean(EXTRA_IS_FRAME_IMAGE, false);
        mImageInTemplateCount = savedInstanceState.getInt("mImageInTemplateCount");
        mSelectedTemplateIndex = savedInstanceState.getInt("mSelectedTemplateIndex");
    }

    /**
     * Thin wrapper that forwards layout-manager, adapter and scroll calls to the grid
     * RecyclerView.
     */
    private class ViewHolder {

        private final RecyclerView mRecyclerView;

        public ViewHolder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        public void initViews(GridLayoutManager glm) {
            mRecyclerView.setLayoutManager(glm);
        }

        public void scrollToPosition(int position) {
            mRecyclerView.scrollToPosition(position);
        }

        public void setAdapter(RecyclerView.Adapter<?> adapter) {
            mRecyclerView.setAdapter(adapter);
        }

        public void smoothScrollToPosition(int position) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }
}
