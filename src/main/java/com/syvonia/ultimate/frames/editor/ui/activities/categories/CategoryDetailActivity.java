/*
 * Shows the bundles of one category in a three-column grid. The category id and name arrive as the
 * "category_id" and "category_name" intent extras. onCreate reads them, builds the title and grid,
 * and then asks the view model for that category's bundles, so the order of those three calls
 * matters. A loader dialog follows the view model's loading flag and is dismissed on back.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.categories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.CategoryDetailViewModel;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.BundlesAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "CategoryDetailActivity";
    private Context context = this;
    private Activity activity = this;
    private RecyclerView rv_frames;
    private TextView tv_title;
    private GridLayoutManager gridLayoutManager;
    private CategoryDetailViewModel categoryDetailViewModel;
    private BundlesAdapter bundlesAdapter;
    private List<Bundle> bundlesList = new ArrayList<>();
    private CustomLoader customLoader;
    /**
     * Both come from intent extras and are null if an extra is absent. In that case the title
     * shows empty text and the request is made with a null id.
     */
    private String categoryId;
    private String categoryName;


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);

        getIntentData();
        initComponents();
        getData();

        FrameLayout frameLayout = findViewById(R.id.adFrame);
        ShimmerFrameLayout mShimmerViewContainer = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(activity, frameLayout, mShimmerViewContainer);

        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, "CategoryDetailActivity");
    }

    private void getData() {
        // A new view model is built on each getData call, because the factory's create does not
        // cache it; onCreate calls getData once.
        categoryDetailViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(CategoryDetailViewModel.class);
        categoryDetailViewModel.getCategoryDetail(categoryId).observe(this, new Observer<CallbackGetBundles>() {
            @Override
            public void onChanged(CallbackGetBundles callbackGetBundles) {
                if (callbackGetBundles != null) {
                    // Only a non-empty content list replaces the field and is appended to the
                    // adapter. A null response or an empty list changes nothing.
                    if (callbackGetBundles.getContent().size() > 0) {
                        bundlesList = callbackGetBundles.getContent();
                        bundlesAdapter.addAll(bundlesList);
                    }
                }
            }
        });

        categoryDetailViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The unboxed flag works the same way here: true shows the loader and false hides
                // it.
                if (aBoolean) {
                    customLoader.showIndicator();
                } else {
                    customLoader.hideIndicator();
                }
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("category_id");
        categoryName = intent.getStringExtra("category_name");
    }

    private void initComponents() {
        customLoader = new CustomLoader(activity, true);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(categoryName);

        rv_frames = findViewById(R.id.rv_frames);
        // Three columns per row; the adapter starts on the empty list and is filled by getData's
        // observer.
        gridLayoutManager = new GridLayoutManager(context, 3);
        rv_frames.setLayoutManager(gridLayoutManager);
        bundlesAdapter = new BundlesAdapter(context, bundlesList);
        rv_frames.setAdapter(bundlesAdapter);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Goes through onBackPressed so the loader is dismissed before the screen closes, and
            // then records the close.
            onBackPressed();
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, "img_back_CategoryDetailActivity");
        }
    }

    @Override
    public void onBackPressed() {
        // A showing loader is dismissed before the default back handling finishes the activity.
        if (customLoader.isShowing()) {
            customLoader.hideIndicator();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, "CategoryDetailActivity");
    }
}
