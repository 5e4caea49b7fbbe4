/*
 * Shows bundles stored in the local database in a three-column grid, swapping to an empty-state
 * layout when none are stored. onCreate inflates the layout through view binding, builds the grid
 * and adapter, then observes the view model's list of stored bundles. Each emission of that list
 * either fills the adapter and shows the grid or hides the grid behind the empty layout. A loader
 * exists only so back navigation can dismiss it, and a banner ad and analytics open and close
 * events round out the screen.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.bundle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.EBundleViewModel;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.MyBundlesAdapter;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;

import java.util.ArrayList;
import java.util.List;

public class SavedBundlesActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SavedBundlesActivity";
    /**
     * Gives direct access to rvBundles and emptyLayout, which the observer toggles; rvBundles is
     * the same RecyclerView that initComponents finds by id rv_bundles.
     */
    private ActivitySavedBundlesBinding binding;
    private Context context = this;
    private Activity activity = this;
    private CustomLoader customLoader;
    private TextView tv_title;

    private EBundleViewModel eBundleViewModel;

    private RecyclerView rv_bundles;
    private GridLayoutManager gridLayoutManager;
    private MyBundlesAdapter myBundlesAdapter;

    /**
     * Passed to the adapter first, then repointed at each non-empty list the database stream
     * delivers.
     */
    private List<EBundle> eBundleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySavedBundlesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponents();
        // Must follow initComponents, because the observer writes into the adapter created there.
        getData();

        //Show Banner Ad
        FrameLayout flAdaptiveAdView = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(activity, flAdaptiveAdView, shimmerFrameLayout);

        //Analytics
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);
    }
    //Local db
    private void getData() {
        // A fresh view model is built through the factory's create instead of being retained by
        // this activity.
        eBundleViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(EBundleViewModel.class);
        // The observer runs on every emission of the stored list while the activity is at least
        // started.
        eBundleViewModel.getAllBundles().observe(this, new Observer<List<EBundle>>() {
            @Override
            public void onChanged(List<EBundle> eBundles) {
                // size() is called directly, so the stream is expected to emit a list, never null;
                // an empty list shows the empty layout instead of the grid.
                if (eBundles.size() > 0) {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.rvBundles.setVisibility(View.VISIBLE);
                    eBundleList = eBundles;
                    // The whole emitted list is handed to the adapter, not just the new entries.
                    myBundlesAdapter.addAll(eBundleList);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.rvBundles.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initComponents() {
        // Nothing in this screen shows the loader; only onBackPressed checks and hides it.
        customLoader = new CustomLoader(this, true);
        tv_title = findViewById(R.id.tv_title);
        // Title text is read from a string resource.
        tv_title.setText(getString(R.string.save_bundle));
        rv_bundles = findViewById(R.id.rv_bundles);
        gridLayoutManager = new GridLayoutManager(context,3);
        // Three spans per row: 4 saved bundles fill one row and put one item on the next.
        rv_bundles.setLayoutManager(gridLayoutManager);
        myBundlesAdapter = new MyBundlesAdapter(context, eBundleList);
        rv_bundles.setAdapter(myBundlesAdapter);
    }

    @Override
    public void onClick(View v) {
        // Back image only; other views are ignored.
        switch (v.getId()) {
            case R.id.img_back: {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"img_back_SavedBundlesActivity");
                onBackPressed();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the loader if showing, then lets the framework handle the back press.
        if (customLoader.isShowing()) {
            customLoader.hideIndicator();
        }
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // The close analytics event follows the framework's destroy call.
        super.onDestroy();
        //Analytics
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }
}
