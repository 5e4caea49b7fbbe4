/*
 * Shows a three-column grid of recommended bundles fetched through a view model, under a header
 * taken from the launching intent. onCreate reads the intent, builds the views and adapter, and
 * only then subscribes to data, because the title must exist before the header is filled and the
 * adapter must exist before the observer hands it bundles. Two LiveData streams drive the screen:
 * one delivers the bundle list to the adapter, the other shows or hides a loading indicator. A
 * banner ad is requested, and analytics events are sent when the screen opens and closes.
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
import com.syvonia.ultimate.frames.editor.ui.ViewModel.AllRecommendedBundlesViewModel;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.BundlesAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;

import java.util.ArrayList;
import java.util.List;

public class AllRecommendedBundlesActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AllRecommendedBundles";
    /**
     * Both fields point at this instance and are passed wherever a Context or an Activity is asked
     * for.
     */
    private Context context = this;
    private Activity activity = this;

    private String title;
    private CustomLoader customLoader;
    private AllRecommendedBundlesViewModel allRecommendedBundlesViewModel;

    private RecyclerView rv_bundles;
    private GridLayoutManager gridLayoutManager;
    private BundlesAdapter bundlesAdapter;

    /**
     * Starts empty and is given to the adapter in initComponents; the observer later points this
     * field at the fetched list.
     */
    private List<Bundle> bundleList = new ArrayList<>();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_all_bundles);
        // Order matters: the title is read first, the adapter is built second, and the observers
        // that feed the adapter and loader are registered last.
        getIntentData();
        initComponents();
        getData();

        //Show Banner Ad
        FrameLayout flAdaptiveAdView = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(activity, flAdaptiveAdView, shimmerFrameLayout);

        //Analytics
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);
    }

    private void getIntentData() {
        // Null when the intent has no "obj" extra, in which case the header is given null text.
        title = getIntent().getStringExtra("obj");
    }

    private void getData() {
        // create is called directly on the factory, so the view model is not kept in the
        // activity's ViewModelStore and a new instance is built on each call.
        allRecommendedBundlesViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(AllRecommendedBundlesViewModel.class);
        // Observing with this activity as owner means updates arrive only while it is at least
        // started, and the observer is dropped when it is destroyed.
        allRecommendedBundlesViewModel.getRecommendedBundles(activity).observe(this, new Observer<CallbackGetBundles>() {
            @Override
            public void onChanged(CallbackGetBundles callbackGetBundles) {
                // A null callback or an empty list leaves the grid as it was; getContent() is read
                // without a null check, so a non-null callback is expected to carry a list.
                if (callbackGetBundles != null) {
                    if (callbackGetBundles.getContent().size() > 0) {
                        bundleList = callbackGetBundles.getContent();
                        bundlesAdapter.addAll(bundleList);
                    }
                }
            }
        });

        allRecommendedBundlesViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // The Boolean is unboxed here, so the loading stream is expected never to emit
                // null.
                if (isLoading) {
                    customLoader.showIndicator();
                } else {
                    customLoader.hideIndicator();
                }
            }
        });
    }

    private void initComponents() {
        // Created before the observers are registered, since both the loading observer and
        // onBackPressed call into it.
        customLoader = new CustomLoader(activity, true);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        rv_bundles = findViewById(R.id.rv_bundles);
        bundlesAdapter = new BundlesAdapter(context,bundleList);
        // Three items per row: for example 7 bundles fill two rows and put one item on a third.
        gridLayoutManager = new GridLayoutManager(context,3);
        rv_bundles.setLayoutManager(gridLayoutManager);
        rv_bundles.setAdapter(bundlesAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; clicks on any other view do nothing.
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
        // The indicator is dismissed before the activity finishes so it is not left showing over a
        // closing window.
        if (customLoader.isShowing()) {
            customLoader.hideIndicator();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The close event is sent after the framework teardown has run.
        super.onDestroy();
        //Analytics
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }
}
