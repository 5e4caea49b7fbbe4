/*
 * Builds a screen of frame and bundle sections: saved bundles from the local store, plus stories,
 * latest categories, top bundles, recommended bundles and category details that all arrive in one
 * home-data response. onCreate wires views and adapters in initComponents, then checkData picks
 * the online or offline path from a one-time connection check. Both paths fill adapters through
 * LiveData observers bound to this activity. A shared LiveData signal re-runs checkData whenever a
 * non-null value is posted to it. A connectivity receiver is registered at startup and
 * unregistered in onDestroy, and a loader dialog follows the view model's loading flag.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.categories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.databinding.ActivityAllCategoriesBinding;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.Databases.Models.Category;
import com.syvonia.ultimate.frames.editor.Databases.Models.CategoryDetailContent;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.Network.CheckConnectivity;
import com.syvonia.ultimate.frames.editor.Network.NetworkManager;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.EBundleViewModel;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.HomeViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.AllRecommendedBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.AllTopBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.adapters.LatestFramesAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.RecommendedAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.StoriesAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.MyBundlesAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.TopBundlesAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.categories.CategoryDetailsAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetHomeData;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;
import com.syvonia.ultimate.frames.editor.utils.ShareLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener; onCreate attaches it to the header's back image, and onClick
 * dispatches on the view id.
 */
public class AllCategoriesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself is kept both as Context and as Activity, so the adapters, loader and
     * intents can take whichever type they need.
     */
    private final Context context = this;
    private final Activity activity = this;
    private CustomLoader customLoader;
    private HomeViewModel homeViewModel;
    private EBundleViewModel eBundleViewModel;
    /**
     * Held so that getMyOffline can drop its earlier observer from this same LiveData before it
     * adds a new one.
     */
    private LiveData<List<EBundle>> allBundles;
    /**
     * Connectivity receiver created in initComponents and unregistered in onDestroy.
     */
    BroadcastReceiver mNetworkReceiver;
    private static final String TAG = "AllCategoriesActivity";
    private ActivityAllCategoriesBinding binding;
    private RecyclerView rv_latest_frames, rv_top_frames, rv_recommended, rv_my_bundles;
    private RecommendedAdapter recommendedAdapter;
    private TextView tv_top_frames, tv_recommended, tv_latest_frames, tv_no_internet;
    private MyBundlesAdapter myBundlesAdapter;
    private StoriesAdapter storiesAdapter;
    private LatestFramesAdapter latestFramesAdapter;
    private TopBundlesAdapter topBundlesAdapter;
    private LinearLayoutManager layoutManagerLatestFrames, layoutManagerTopFrames, layoutManagerRecommended, layoutManagerMyBundles;
    private SessionManager sessionManager;
    private ConstraintLayout cl_your_bundles;
    private LinearLayout ll_all_bundles;
    private NestedScrollView main_nested_scroll;
    private RecyclerView rv_categories_detail;
    private LinearLayoutManager layoutManagerCategoryDetail;
    private CategoryDetailsAdapter categoryDetailsAdapter;
    private AlertDialog exitDialog;

    /**
     * Backing lists handed to the adapters in initComponents. The observers later point these
     * fields at each non-empty response list and push that list to the matching adapter with
     * addAll.
     */
    private List<Frame> storiesList = new ArrayList<>();
    private List<Category> latestList = new ArrayList<>();
    private List<Bundle> topFramesList = new ArrayList<>();
    private List<Bundle> recommendedList = new ArrayList<>();
    private List<EBundle> eBundleList = new ArrayList<>();
    private List<CategoryDetailContent> categoryDetailsList = new ArrayList<>();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding supplies the header views; the other views are fetched with findViewById
        // from the same inflated root.
        binding = ActivityAllCategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initComponents must run first, because checkData touches tv_no_internet, ll_all_bundles
        // and the adapters, and these are null until initComponents assigns them.
        initComponents();
        // This first online or offline choice is a one-time check. Later re-checks in this class
        // come from the ShareLiveData signal below.
        Boolean isConnect = NetworkManager.isConnectToInternet(this);
        checkData(isConnect);
        binding.header1.tvTitle.setText(R.string.select_frames);
        binding.header1.imgBack.setOnClickListener(this);

        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, "AllCategoriesActivity");

        FrameLayout frameLayout = findViewById(R.id.adFrame);
        ShimmerFrameLayout mShimmerViewContainer = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(this, frameLayout, mShimmerViewContainer);
        // Any non-null value re-runs checkData with a fresh connection check. Setting the value
        // back to null marks it as handled: the observer is called again with null and ignores it,
        // and a later re-observe does not replay the old value.
        ShareLiveData.getInstance().observe(this, aBoolean -> {
            if (aBoolean != null) {
                checkData(NetworkManager.isConnectToInternet(AllCategoriesActivity.this));
                ShareLiveData.getInstance().setValue(null);
            }
        });
    }

    /**
     * Online, the remote sections are shown and loaded, and getData also loads the saved bundles.
     * Offline, only the saved bundles are loaded and the remote sections are hidden behind the
     * no-internet message. Each call adds new home data observers tied to this activity's
     * lifecycle.
     */
    public void checkData(Boolean isConnected) {
        if (isConnected) {
            tv_no_internet.setVisibility(View.GONE);
            ll_all_bundles.setVisibility(View.VISIBLE);
            getData();
        } else {
            getMyOffline();
            tv_no_internet.setVisibility(View.VISIBLE);
            ll_all_bundles.setVisibility(View.GONE);
        }
    }

    /**
     * Saved bundles come from the local store and do not need a connection. The "your bundles"
     * block stays hidden when the list is empty. The screen keeps one view model and one query,
     * and each call registers its observer in place of the earlier one.
     */
    private void getMyOffline() {
        // AndroidViewModelFactory.create builds a new instance on every call and does not store it
        // for the activity, so this null check is what keeps one instance for the screen's
        // lifetime.
        if (eBundleViewModel == null) eBundleViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(EBundleViewModel.class);
        if (allBundles == null) allBundles = eBundleViewModel.getAllBundles();
        // Without this removal, each checkData call would stack another observer, and each change
        // would then add the same bundles to the adapter once per observer.
        allBundles.removeObservers(this);
        allBundles.observe(this, eBundles -> {
            // An empty list hides the block but leaves the adapter's earlier items in place.
            if (eBundles.size() > 0) {
                cl_your_bundles.setVisibility(View.VISIBLE);
                eBundleList = eBundles;
                myBundlesAdapter.addAll(eBundles);
            } else {
                cl_your_bundles.setVisibility(View.GONE);
            }
        });
    }

    private void getData() {
        getMyOffline();
        // Created lazily, so repeated getData calls reuse one view model and its loading flag.
        if (homeViewModel == null) homeViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(HomeViewModel.class);
        // The loader dialog follows the flag: true shows it and false hides it. The Boolean is
        // unboxed, so a null value would throw here.
        homeViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    customLoader.showIndicator();
                } else {
                    customLoader.hideIndicator();
                }
            }
        });

        // The request is keyed by the device's Android id from SessionManager. The single response
        // carries every remote section, and each section below is handled on its own.
        homeViewModel.getHomeData(AllCategoriesActivity.this, sessionManager.getAndroidId()).observe(this, new Observer<CallbackGetHomeData>() {
            @Override
            public void onChanged(CallbackGetHomeData callbackGetHomeData) {
                // A null response leaves every section as it was.
                if (callbackGetHomeData != null) {

                    // Each section goes through the same three checks: the wrapper is present, its
                    // list is present and the list is non-empty. Only then is the field replaced
                    // and the list appended to its adapter; a missing or empty section keeps
                    // whatever the adapter already shows.
                    if (callbackGetHomeData.getTop() != null) {
                        if (callbackGetHomeData.getTop().getFrame() != null) {
                            if (callbackGetHomeData.getTop().getFrame().size() > 0) {
                                storiesList = callbackGetHomeData.getTop().getFrame();
                                storiesAdapter.addAll(storiesList);
                            }
                        }
                    }

                    if (callbackGetHomeData.getLatest() != null) {
                        if (callbackGetHomeData.getLatest().getCategory() != null) {
                            if (callbackGetHomeData.getLatest().getCategory().size() > 0) {
                                latestList = callbackGetHomeData.getLatest().getCategory();
                                latestFramesAdapter.addAll(latestList);
                            }
                        }
                    }

                    if (callbackGetHomeData.getTopBundles() != null) {
                        if (callbackGetHomeData.getTopBundles().getBundle() != null) {
                            if (callbackGetHomeData.getTopBundles().getBundle().size() > 0) {
                                topFramesList = callbackGetHomeData.getTopBundles().getBundle();
                                topBundlesAdapter.addAll(topFramesList);
                            }
                        }
                    }

                    if (callbackGetHomeData.getRecommended() != null) {
                        if (callbackGetHomeData.getRecommended().getContent() != null) {
                            if (callbackGetHomeData.getRecommended().getContent().size() > 0) {
                                recommendedList = callbackGetHomeData.getRecommended().getContent();
                                recommendedAdapter.addAll(recommendedList);
                            }
                        }
                    }

                    if (callbackGetHomeData.getCategoryDetail() != null) {
                        if (callbackGetHomeData.getCategoryDetail().getDetailContentList() != null) {
                            if (callbackGetHomeData.getCategoryDetail().getDetailContentList().size() > 0) {
                                categoryDetailsList = callbackGetHomeData.getCategoryDetail().getDetailContentList();
                                if (categoryDetailsList.size() > 0) {
                                    // An empty item is placed before every pair of entries
                                    List<CategoryDetailContent> temp = new ArrayList<>();
                                    // Three entries A, B, C: i=0 adds an empty item and then A,
                                    // i=1 adds B, and i=2 adds an empty item and then C, giving
                                    // [empty, A, B, empty, C]. n entries become n + ceil(n/2)
                                    // items, so five become eight.
                                    for (int i = 0; i < categoryDetailsList.size(); i++) {
                                        if (i % 2 == 0) {
                                            temp.add(new CategoryDetailContent());
                                        }
                                        temp.add(categoryDetailsList.get(i));
                                    }
                                    // temp was built as a new list, so clearing the response list
                                    // here does not empty the padded copy that replaces it.
                                    categoryDetailsList.clear();
                                    categoryDetailsList = temp;
                                }
                                // The adapter gets the padded list, so its positions include the
                                // empty items: position 0 and every third position after it (3, 6,
                                // ...) hold them.
                                categoryDetailsAdapter.addAll(categoryDetailsList);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initComponents() {
        AnalyticsManager.getInstance().sendAnalytics("AllCategoriesActivity", "init_components");
        mNetworkReceiver = new CheckConnectivity();
        // The receiver is registered only on API level N and above, where the manifest receiver no
        // longer gets connectivity changes. Below that, unregisterNetworkChanges takes the
        // IllegalArgumentException path.
        registerNetworkBroadcastForNougat();
        // The loader is created here so that getData's loading observer and onBackPressed have one
        // to call.
        customLoader = new CustomLoader(activity, true);
        sessionManager = new SessionManager(context);
        Log.d(TAG, "4" + sessionManager.getAndroidId());

        rv_latest_frames = findViewById(R.id.rv_latest_frames);
        rv_top_frames = findViewById(R.id.rv_top_frames);
        rv_recommended = findViewById(R.id.rv_recommended);
        rv_categories_detail = findViewById(R.id.rv_categories_detail);
        rv_my_bundles = findViewById(R.id.rv_my_bundles);

        // Nested scrolling is turned off on these four lists so that scroll gestures are handled
        // by the enclosing scroll view rather than by the lists themselves.
        rv_latest_frames.setNestedScrollingEnabled(false);
        rv_top_frames.setNestedScrollingEnabled(false);
        rv_recommended.setNestedScrollingEnabled(false);
        rv_categories_detail.setNestedScrollingEnabled(false);

        // Four sections scroll sideways; the category detail list uses the default vertical
        // orientation.
        layoutManagerLatestFrames = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        layoutManagerTopFrames = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        layoutManagerRecommended = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        layoutManagerMyBundles = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        layoutManagerCategoryDetail = new LinearLayoutManager(context);

        rv_latest_frames.setLayoutManager(layoutManagerLatestFrames);
        rv_top_frames.setLayoutManager(layoutManagerTopFrames);
        rv_recommended.setLayoutManager(layoutManagerRecommended);
        rv_categories_detail.setLayoutManager(layoutManagerCategoryDetail);
        rv_my_bundles.setLayoutManager(layoutManagerMyBundles);


        // Each adapter starts with its empty field list and is filled later through addAll from
        // the observers.
        storiesAdapter = new StoriesAdapter(context, storiesList);
        latestFramesAdapter = new LatestFramesAdapter(context, latestList);
        topBundlesAdapter = new TopBundlesAdapter(context, topFramesList);
        recommendedAdapter = new RecommendedAdapter(context, recommendedList);
        categoryDetailsAdapter = new CategoryDetailsAdapter(context, categoryDetailsList);
        myBundlesAdapter = new MyBundlesAdapter(context, eBundleList);

        rv_latest_frames.setAdapter(latestFramesAdapter);
        rv_top_frames.setAdapter(topBundlesAdapter);
        rv_recommended.setAdapter(recommendedAdapter);
        rv_categories_detail.setAdapter(categoryDetailsAdapter);
        rv_my_bundles.setAdapter(myBundlesAdapter);

        tv_latest_frames = findViewById(R.id.tv_latest_frames);
        tv_top_frames = findViewById(R.id.tv_top_frames);
        tv_recommended = findViewById(R.id.tv_recommended);
        tv_no_internet = findViewById(R.id.tv_no_internet);

        ll_all_bundles = findViewById(R.id.ll_all_bundles);
        cl_your_bundles = findViewById(R.id.cl_your_bundles);
        main_nested_scroll = findViewById(R.id.main_nested_scroll);
    }

    private void registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Called from onDestroy. On API levels below N nothing was registered, so unregisterReceiver
     * throws IllegalArgumentException. The exception is caught and logged so that onDestroy can
     * carry on to its analytics call.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration made in initComponents during onCreate.
        unregisterNetworkChanges();
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, "AllCategoriesActivity");
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id: the back image finishes the screen, and the two "see all" ids
        // each open a list screen.
        switch (v.getId()) {
            case R.id.img_back:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "img_back_AllCategoriesActivity");
                finish();
                break;
            case R.id.tv_see_recommended:
                Intent recommendedIntent = new Intent(activity, AllRecommendedBundlesActivity.class);
                // The section title's current text is passed to the opened screen as the "obj"
                // extra.
                recommendedIntent.putExtra("obj", tv_recommended.getText().toString());
                startActivity(recommendedIntent);
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_see_recommended_AllCategoriesActivity");
                break;
            case R.id.tv_see_top_bundles:
                Intent intent = new Intent(activity, AllTopBundlesActivity.class);
                intent.putExtra("obj", tv_top_frames.getText().toString());
                startActivity(intent);
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_see_top_bundles_AllCategoriesActivity");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The loader dialog is dismissed before the activity closes. finish() is then called
        // directly instead of super.onBackPressed().
        if (customLoader.isShowing()) {
            customLoader.hideIndicator();
        }
        finish();
    }
}
