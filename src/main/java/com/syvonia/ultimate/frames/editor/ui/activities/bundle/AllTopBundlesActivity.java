/*
 * Lists top bundles in a three-column grid, titled by the "obj" string extra of the launching
 * intent. Setup in onCreate runs in a fixed order: read the intent, build the header, grid and
 * adapter, then subscribe to the view model's bundle and loading streams. Bundles delivered by the
 * first stream go to the adapter; the second toggles a loading indicator that is also dismissed on
 * back navigation. A banner ad is shown and analytics events mark opening, the back click and
 * closing.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.bundle;

import android.app.Activity;
import android.content.Context;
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
import com.syvonia.ultimate.frames.editor.ui.ViewModel.AllTopBundlesViewModel;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.BundlesAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;

import java.util.ArrayList;
import java.util.List;

public class AllTopBundlesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Label sent with the open and close analytics events of this screen.
     */
    private static final String TAG = "AllCategoriesActivity";
    private Context context = this;
    private Activity activity = this;

    private String title;
    private CustomLoader customLoader;
    private AllTopBundlesViewModel allTopBundlesViewModel;

    private RecyclerView rv_bundles;
    private GridLayoutManager gridLayoutManager;
    private BundlesAdapter bundlesAdapter;

    /**
     * Shared with the adapter at construction; replaced by the fetched list once data arrives.
     */
    private List<Bundle> bundleList = new ArrayList<>();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the view lookups in initComponents and in the ad setup.
        setContentView(R.layout.activity_all_bundles);
        getIntentData();
        initComponents();
        // Runs after initComponents because the observers use both the adapter and the loader
        // built there.
        getData();

        //Show Banner Ad
        FrameLayout flAdaptiveAdView = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(activity, flAdaptiveAdView, shimmerFrameLayout);

        //Analytics
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);
    }

    private void getIntentData() {
        // Yields null if the caller did not put an "obj" extra.
        title = getIntent().getStringExtra("obj");
    }

    private void getData() {
        // The factory's create builds a fresh view model rather than one retained by this
        // activity.
        allTopBundlesViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(AllTopBundlesViewModel.class);
        // The activity is the lifecycle owner, so callbacks stop after it is destroyed.
        allTopBundlesViewModel.getTopBundles(activity).observe(this, new Observer<CallbackGetBundles>() {
            @Override
            public void onChanged(CallbackGetBundles callbackGetBundles) {
                // Nothing changes on a null callback or an empty content list; a non-null callback
                // must carry a non-null list, since size() is called directly.
                if (callbackGetBundles != null) {
                    if (callbackGetBundles.getContent().size() > 0) {
                        bundleList = callbackGetBundles.getContent();
                        bundlesAdapter.addAll(bundleList);
                    }
                }
            }
        });

        allTopBundlesViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Auto-unboxing means a null emission here would throw.
                if (isLoading) {
                    customLoader.showIndicator();
                } else {
                    customLoader.hideIndicator();
                }
            }
        });
    }

    private void initComponents() {
        // Must exist before getData registers the loading observer and before onBackPressed can
        // run.
        customLoader = new CustomLoader(activity, true);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        rv_bundles = findViewById(R.id.rv_bundles);
        bundlesAdapter = new BundlesAdapter(context,bundleList);
        // Grid of 3 spans: 10 bundles make four rows, the last holding one item.
        gridLayoutManager = new GridLayoutManager(context,3);
        rv_bundles.setLayoutManager(gridLayoutManager);
        rv_bundles.setAdapter(bundlesAdapter);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the back image falls through with no action.
        switch (v.getId()) {
            case R.id.img_back: {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "img_back");
                onBackPressed();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the loader first so it does not outlive the screen as it closes.
        if (customLoader.isShowing()) {
            customLoader.hideIndicator();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Closing analytics follows the framework's own destroy work.
        super.onDestroy();
        //Analytics
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }
}
