/*
 * Shows the bundles saved as favourites for this device, requested by the Android ID held in
 * SessionManager, in a three-column grid with an empty-state layout. The layout comes from view
 * binding, and some views are also looked up by id in the same hierarchy. onCreate only builds
 * components and the banner ad; the fetch happens in onResume, so it repeats each time the screen
 * comes to the foreground, and it relies on the SessionManager created earlier in onCreate. A
 * loading stream from the same view model toggles a loader that back navigation also dismisses.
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
import com.syvonia.ultimate.databinding.ActivitySavedBundlesBinding;
import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.SavedBundlesViewModel;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.BundlesAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class FavouriteBundlesActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "FavouriteBundlesActivity";
    /**
     * Holds the inflated layout; its rvBundles and emptyLayoutFav views are toggled in the data
     * observer, and rvBundles is the same view initComponents finds by id rv_bundles.
     */
    private ActivitySavedBundlesBinding binding;

    private String bundleId;
    private String bundleDownloads;
    private String bundleName;

    private Context context = this;
    private Activity activity = this;

    private CustomLoader customLoader;
    private TextView tv_title;
    private SessionManager sessionManager;

    private RecyclerView rv_bundles;
    private GridLayoutManager gridLayoutManager;
    private BundlesAdapter bundlesAdapter;

    private SavedBundlesViewModel savedBundlesViewModel;

    private FrameLayout flAdaptiveAdView;

    /**
     * Given to the adapter at construction and repointed at the fetched list when data arrives.
     */
    private List<Bundle> bundlesList = new ArrayList<>();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySavedBundlesBinding.inflate(getLayoutInflater());
        // The binding root becomes the content view, which is what lets the findViewById calls
        // below resolve.
        setContentView(binding.getRoot());
        // Builds the session manager that getData later needs; onCreate always runs before
        // onResume, so it is set in time.
        initComponents();

        //Show Banner Ad
        FrameLayout flAdaptiveAdView = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(activity, flAdaptiveAdView, shimmerFrameLayout);

        //Analytics
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume requests the list again on a new view model instance and registers a new
        // pair of observers.
        getData();
    }

    private void getData() {
        savedBundlesViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(SavedBundlesViewModel.class);
        // The device's Android ID from the session manager selects whose saved bundles are
        // returned.
        savedBundlesViewModel.getSavedBundles(activity, sessionManager.getAndroidId()).observe(this, new Observer<CallbackGetBundles>() {
            @Override
            public void onChanged(CallbackGetBundles callbackGetBundles) {
                if (callbackGetBundles != null) {
                    // A non-empty list hides the empty layout, shows the grid and passes the
                    // bundles to the adapter.
                    if (callbackGetBundles.getContent().size() > 0) {
                        binding.emptyLayoutFav.setVisibility(View.GONE);
                        binding.rvBundles.setVisibility(View.VISIBLE);
                        bundlesList = callbackGetBundles.getContent();
                        bundlesAdapter.addAll(bundlesList);
                    } else {
                        // An empty list swaps the grid for the empty layout; the adapter keeps
                        // whatever it held, just hidden.
                        binding.emptyLayoutFav.setVisibility(View.VISIBLE);
                        binding.rvBundles.setVisibility(View.GONE);
                    }
                } else {
                    // A null callback is treated like an empty result and shows the empty layout.
                    binding.emptyLayoutFav.setVisibility(View.VISIBLE);
                    binding.rvBundles.setVisibility(View.GONE);
                }
            }
        });

        savedBundlesViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Shows the loader while the view model reports a request in progress and hides it
                // otherwise; a null value would fail on unboxing.
                if (isLoading) {
                    customLoader.showIndicator();
                } else {
                    customLoader.hideIndicator();
                }
            }
        });
    }

    private void initComponents() {
        // Created here so the loading observer and onBackPressed always have an instance.
        customLoader = new CustomLoader(this, true);
        sessionManager = new SessionManager(this);
        tv_title = findViewById(R.id.tv_title);
        // The header comes from a string resource, not from the launching intent.
        tv_title.setText(R.string.fav_bundle);
        rv_bundles = findViewById(R.id.rv_bundles);
        // Three columns per row: 5 favourites give one full row and a second row of two.
        gridLayoutManager = new GridLayoutManager(context,3);
        rv_bundles.setLayoutManager(gridLayoutManager);
        bundlesAdapter = new BundlesAdapter(context, bundlesList);
        rv_bundles.setAdapter(bundlesAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back image triggers anything; its analytics label is suffixed with this
        // screen's tag.
        switch (v.getId()) {
            case R.id.img_back: {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"img_back_" + TAG);
                onBackPressed();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Dismisses a visible loader before leaving so it is not left over the closing screen.
        if (customLoader.isShowing()) {
            customLoader.hideIndicator();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Sends the close event once the framework's destroy work has run.
        super.onDestroy();
        //Analytics
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }
}
