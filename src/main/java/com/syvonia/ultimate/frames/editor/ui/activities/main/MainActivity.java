/*
 * Runs the app's home screen. It builds its section lists once, then fills them from a home-data
 * view model while a connection is reported, or from the local bundle database otherwise. onCreate
 * wires the views and adapters before the first load, because the loaders write into them. A
 * swipe, or a connectivity change pushed through a shared live value, runs refreshData, which
 * stops both auto-scrolling timers and loads again. Two timers page the top slider and the
 * drawer's pagerCpAds pager by posting to the main thread, and back shows an exit dialog built
 * once.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.ui.PremiumLatestActivity;
import com.taldafen.gms.utils.AnalyticsManager;
import com.taldafen.gms.utils.SharedPrefHelper;
import com.rd.PageIndicatorView;
import com.syvonia.slideshowmaker.ui.SlideShowEditorActivity;
import com.syvonia.ultimate.databinding.ActivityMainBinding;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.Databases.Models.Category;
import com.syvonia.ultimate.frames.editor.Databases.Models.CategoryDetailContent;
import com.syvonia.ultimate.frames.editor.Databases.Models.Content;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.Network.CheckConnectivity;
import com.syvonia.ultimate.frames.editor.Network.NetworkManager;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.EBundleViewModel;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.HomeViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.AllRecommendedBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.AllTopBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.FavouriteBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.SavedBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.creations.MyCreationsActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.FrameEditorActivity;
import com.syvonia.ultimate.frames.editor.ui.adapters.LatestFramesAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.RecommendedAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.StoriesAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.EffectsAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.MyBundlesAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.TopBundlesAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.categories.CategoryDetailsAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.pager.SliderMainPager;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetHomeData;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;
import com.syvonia.ultimate.frames.editor.utils.ShareLiveData;
import com.syvonia.ultimate.frames.editor.utils.cpAd.CpAdPagerAdapter;
import com.syvonia.ultimate.frames.editor.utils.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import photopicker.PhotoPicker;

/**
 * Acts as its own click listener; onClick picks the action by the clicked view's id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";
    /**
     * Both fields alias this activity for calls that need a Context or an Activity, including
     * inside anonymous classes where this would mean the listener.
     */
    private final Context context = this;
    private final Activity activity = this;

    /**
     * Connectivity receiver; initComponents registers it only on Android N and above, and
     * onDestroy unregisters it.
     */
    BroadcastReceiver mNetworkReceiver;

    private RecyclerView rv_latest_frames, rv_top_frames, rv_effects_frames, rv_recommended, rv_categories_detail, rv_my_bundles;

    private LinearLayoutManager layoutManagerLatestFrames, layoutManagerTopFrames, layoutManagerEffectsFrames, layoutManagerRecommended, layoutManagerCategoryDetail, layoutManagerMyBundles;

    private StoriesAdapter storiesAdapter;
    private LatestFramesAdapter latestFramesAdapter;
    private TopBundlesAdapter topBundlesAdapter;
    private EffectsAdapter effectsAdapter;
    private RecommendedAdapter recommendedAdapter;
    private CategoryDetailsAdapter categoryDetailsAdapter;
    private MyBundlesAdapter myBundlesAdapter;

    /**
     * Each list starts empty and is handed to its adapter in initComponents; getData later points
     * the field at the received list and passes that to addAll, so after a load the field no
     * longer refers to the list given to the adapter's constructor.
     */
    private List<Frame> storiesList = new ArrayList<>();
    private List<Category> latestList = new ArrayList<>();
    private List<Bundle> topFramesList = new ArrayList<>();
    private List<Bundle> effectsFramesList = new ArrayList<>();
    private List<Bundle> recommendedList = new ArrayList<>();
    private List<EBundle> eBundleList = new ArrayList<>();
    private List<CategoryDetailContent> categoryDetailsList = new ArrayList<>();

    private EBundleViewModel eBundleViewModel;
    private LiveData<List<EBundle>> allBundles;
    /**
     * Created on the first online load in getData and kept here; the factory's create builds a new
     * instance on each call, so this field is what lets later loads reuse one instance.
     */
    private HomeViewModel homeViewModel;

    private DrawerLayout drawer_layout;

    private SessionManager sessionManager;
    private ActivityMainBinding binding;

    private TextView tv_top_frames, tv_recommended;

    private ConstraintLayout cl_your_bundles;

    private AlertDialog exitDialog;

    CpAdPagerAdapter cpAdsPager;

    Timer timer, timerCp;
    /**
     * Time of the last accepted connectivity refresh, in epoch milliseconds; events within 2000 ms
     * of it are dropped.
     */
    long lastInternetCheckTime = 0;

    /**
     * Next page index for the top slider, advanced by the slider's runnable on the main thread and
     * reset to 0 by refreshData.
     */
    private int currentFragment = 0;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 4000; // time in milliseconds between successive task executions.

    /**
     * Same role for the drawer pager, whose counter wraps at 3.
     */
    private int cp_currentFragment = 0;
    final long CP_DELAY_MS = 500;
    final long CP_PERIOD_MS = 4000;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /** Analytics **/
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, "MainActivity");

        // initComponents must run before checkData, because the loaders use the adapters,
        // cl_your_bundles and sessionManager that it sets up.
        initComponents();

        /** check if connect to internet **/
        checkData(NetworkManager.isConnectToInternet(this));

        // The exit dialog is built once here and only shown later from onBackPressed.
        prepareExitDialog();

        setupCpAdViewPager();

        // Pull-to-refresh reloads everything; showShimmer stops the spinner when loading ends, and
        // checkData stops it when offline.
        binding.appBar.swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        /** check internet connection **/
        ShareLiveData.getInstance().observe(this, isConnectToInternet -> {
            // Each non-null value is a connectivity event. An event within 2000 ms of the last
            // accepted one is only logged; an accepted one schedules refreshData 1000 ms later on
            // the main thread. Example: events at 0 and 1500 ms give one refresh at 1000 ms; a
            // third at 2500 ms is accepted again.
            if (isConnectToInternet != null) {
                Log.d("ShareLiveData__", "onCreate: -> ShareLiveData-> isConnectToInternet: " + isConnectToInternet);
                if (lastInternetCheckTime + 2000L < System.currentTimeMillis()) {
                    lastInternetCheckTime = System.currentTimeMillis();
                    new Handler(Looper.getMainLooper()).postDelayed(this::refreshData, 1000L);
                    Log.d("ShareLiveData__", "onCreate: -> ShareLiveData-> refreshData: ");
                }
                // Resetting the shared value to null consumes the event, so a reattached observer
                // does not receive it again; the null emission this causes is skipped by the check
                // above.
                ShareLiveData.getInstance().setValue(null);
            }
        });
    }

    /** refresh page **/
    public void refreshData() {
        // Both timers are cancelled and their counters reset to page 0, because a cancelled Timer
        // can't be rescheduled and the setup methods start new ones. The top slider's timer
        // restarts only if the reload returns top frames.
        if (timer != null) {
            currentFragment = 0;
            timer.cancel();
        }
        if (timerCp != null) {
            cp_currentFragment = 0;
            timerCp.cancel();
        }
        checkData(NetworkManager.isConnectToInternet(this));
        setupCpAdViewPager();
    }

    /** check internet connection and get data **/
    public void checkData(boolean isConnectToInternet) {
        // Online: the sections and the ad container are shown and getData loads them; showShimmer
        // hides them again while the loading flag is true.
        if (isConnectToInternet) {
            binding.animationViewMain.setVisibility(View.VISIBLE);
            binding.appBar.shimmerFb.setVisibility(View.VISIBLE);
            binding.appBar.tvNoInternet.setVisibility(View.GONE);
            binding.appBar.llAllBundles.setVisibility(View.VISIBLE);
            binding.appBar.clCategories.setVisibility(View.VISIBLE);
            binding.appBar.clEffects.setVisibility(View.VISIBLE);
            binding.appBar.topSliderLayout.setVisibility(View.VISIBLE);

            FrameLayout nativeAdLayout = findViewById(R.id.adFrame);
            nativeAdLayout.setVisibility(View.VISIBLE);
            // A native ad is requested into adFrame on every online check, so each refresh asks
            // for a new one.
            AdsManager.getInstance().showNativeAd(nativeAdLayout, getLayoutInflater(), R.layout.ad_app_media_large_video);

            getData();
        } else {
            // Offline: the sections and the ad are hidden, and the spinner is stopped because no
            // load will end it. Only the stored bundles from the local database are shown.
            binding.animationViewMain.setVisibility(View.GONE);
            binding.appBar.shimmerFb.setVisibility(View.GONE);
            binding.appBar.tvNoInternet.setVisibility(View.VISIBLE);
            binding.appBar.llAllBundles.setVisibility(View.GONE);
            binding.appBar.clCategories.setVisibility(View.GONE);
            binding.appBar.clEffects.setVisibility(View.GONE);
            binding.appBar.topSliderLayout.setVisibility(View.GONE);
            binding.appBar.swipeRefreshLayout.setRefreshing(false);

            FrameLayout nativeAdLayout = findViewById(R.id.adFrame);
            nativeAdLayout.setVisibility(View.GONE);

            getMyOffline();
        }

    }

    /**
     * Shows the stored bundles section only while the database holds at least one bundle. An empty
     * list hides it. The screen keeps one view model and one query; each call registers its
     * observer again, in place of the earlier one, so that it reapplies the section's visibility.
     */
    private void getMyOffline() {
        if (eBundleViewModel == null) eBundleViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(EBundleViewModel.class);
        if (allBundles == null) allBundles = eBundleViewModel.getAllBundles();
        allBundles.removeObservers(this);
        allBundles.observe(this, eBundleList -> {
            // An empty list only hides the section and leaves the adapter and eBundleList as they
            // were.
            if (eBundleList.size() > 0) {
                Log.d(TAG, "getMyOffline: Called");
                cl_your_bundles.setVisibility(View.VISIBLE);
                this.eBundleList = eBundleList;
                myBundlesAdapter.addAll(eBundleList);
            } else cl_your_bundles.setVisibility(View.GONE);
        });
    }

    private void getData() {
        if (homeViewModel == null) homeViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(HomeViewModel.class);
        // The loading flag drives showShimmer: true hides the sections behind the shimmer, false
        // shows them again.
        homeViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                showShimmer(isLoading);
            }
        });
        // The request carries the device id from SessionManager. Each section is filled only when
        // its part of the response and its list are non-null and non-empty; otherwise its adapter
        // keeps what it had. A null response fills nothing but still reaches getMyOffline below.
        homeViewModel.getHomeData(activity,sessionManager.getAndroidId()).observe(this, new Observer<CallbackGetHomeData>() {
            @Override
            public void onChanged(CallbackGetHomeData callbackGetHomeData) {
                if (callbackGetHomeData != null) {
                    Log.d("callbackGetHomeData", "onChanged: callbackGetHomeData " +sessionManager.getAndroidId());
                    if (callbackGetHomeData.getRecommended() != null) {
                        Log.d("callbackGetHomeData", "onChanged: callbackGetHomeData " + callbackGetHomeData.getRecommended().getTitle());
                        Log.d("callbackGetHomeData", "onChanged: callbackGetHomeData " + callbackGetHomeData.getRecommended().toString());
                    }
                    if (callbackGetHomeData.getLatest() != null && callbackGetHomeData.getLatest().getCategory() != null && callbackGetHomeData.getLatest().getCategory().size() > 0) {
                        latestList = callbackGetHomeData.getLatest().getCategory();
                        latestFramesAdapter.addAll(latestList);
                    }
                    if (callbackGetHomeData.getTopFrames() != null && callbackGetHomeData.getTopFrames().getContent() != null && callbackGetHomeData.getTopFrames().getContent().size() > 0) {
                        // The top slider gets a new adapter and a new timer every time top frames
                        // arrive.
                        setupMainSliderViewPager(callbackGetHomeData.getTopFrames().getContent());
                    }
                    if (callbackGetHomeData.getTopBundles() != null && callbackGetHomeData.getTopBundles().getBundle() != null && callbackGetHomeData.getTopBundles().getBundle().size() > 0) {
                        topFramesList = callbackGetHomeData.getTopBundles().getBundle();
                        topBundlesAdapter.addAll(topFramesList);
                    }
                    if (callbackGetHomeData.getEffects() != null && callbackGetHomeData.getEffects().getBundle() != null && callbackGetHomeData.getEffects().getBundle().size() > 0) {
                        effectsFramesList = callbackGetHomeData.getEffects().getBundle();
                        effectsAdapter.addAll(effectsFramesList);
                    }
                    if (callbackGetHomeData.getRecommended() != null && callbackGetHomeData.getRecommended().getContent() != null && callbackGetHomeData.getRecommended().getContent().size() > 0) {
                        recommendedList = callbackGetHomeData.getRecommended().getContent();
                        recommendedAdapter.addAll(recommendedList);
                    }
                    if (callbackGetHomeData.getCategoryDetail() != null && callbackGetHomeData.getCategoryDetail().getDetailContentList() != null && callbackGetHomeData.getCategoryDetail().getDetailContentList().size() > 0) {
                        categoryDetailsList = callbackGetHomeData.getCategoryDetail().getDetailContentList();
                        if (categoryDetailsList.size() > 0) {
                            // an empty placeholder item goes before every second entry
                            List<CategoryDetailContent> temp_list = new ArrayList<>();
                            // Example with entries A, B, C, D, E: the result is blank, A, B,
                            // blank, C, D, blank, E. A blank goes before each even index 0, 2, 4,
                            // so n entries give n + ceil(n/2) items, 8 here.
                            for (int i = 0; i < categoryDetailsList.size(); i++) {
                                if (i % 2 == 0) {
                                    temp_list.add(new CategoryDetailContent());
                                }
                                temp_list.add(categoryDetailsList.get(i));
                            }
                            // The list object taken from the response is emptied before the field
                            // is pointed at the interleaved copy.
                            categoryDetailsList.clear();
                            categoryDetailsList = temp_list;
                        }
                        categoryDetailsAdapter.addAll(categoryDetailsList);
                    }
                }
                // The stored bundles section is checked again after every home-data emission,
                // including a null one, so its visibility follows the database after each load.
                getMyOffline();
            }
        });
    }

    /**
     * True hides every section, the toolbar, the ad and tvPipCamera and shows the shimmer; false
     * does the reverse. On false, clYourBundles is shown even when no bundles are stored, and only
     * getMyOffline's observer hides it again.
     */
    public void showShimmer(Boolean isLoading) {
        Log.d("MainActivity", "showShimmer: " + isLoading);
        if (isLoading) {
            binding.appBar.llAllBundles.setVisibility(View.GONE);
            binding.appBar.clCategories.setVisibility(View.GONE);
            binding.appBar.clEffects.setVisibility(View.GONE);
            binding.appBar.topSliderLayout.setVisibility(View.GONE);
            binding.appBar.shimmerFb.setVisibility(View.VISIBLE);
            binding.appBar.clYourBundles.setVisibility(View.GONE);
            binding.animationViewMain.setVisibility(View.GONE);
            binding.appBar.topRlToolbar.setVisibility(View.GONE);
            FrameLayout nativeAdLayout = findViewById(R.id.adFrame);
            nativeAdLayout.setVisibility(View.GONE);
            binding.appBar.tvPipCamera.setVisibility(View.GONE);
        } else {
            binding.appBar.shimmerFb.setVisibility(View.GONE);
            binding.appBar.llAllBundles.setVisibility(View.VISIBLE);
            binding.appBar.topSliderLayout.setVisibility(View.VISIBLE);
            binding.appBar.clCategories.setVisibility(View.VISIBLE);
            binding.appBar.clEffects.setVisibility(View.VISIBLE);
            binding.appBar.clYourBundles.setVisibility(View.VISIBLE);
            binding.animationViewMain.setVisibility(View.VISIBLE);
            binding.appBar.topRlToolbar.setVisibility(View.VISIBLE);

            FrameLayout nativeAdLayout = findViewById(R.id.adFrame);
            binding.appBar.tvPipCamera.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.VISIBLE);
        }
        // The swipe spinner follows the same flag, so a finished load also ends a pull-to-refresh.
        binding.appBar.shimmerFb.showShimmer(isLoading);
        binding.appBar.swipeRefreshLayout.setRefreshing(isLoading);
    }

    private void initComponents() {

        mNetworkReceiver = new CheckConnectivity();
        registerNetworkBroadcastForNougat();

        sessionManager = new SessionManager(context);
        Log.d(TAG, "initComponents: "+sessionManager.getAndroidId());
        drawer_layout = findViewById(R.id.drawer_layout);

        rv_latest_frames = findViewById(R.id.rv_latest_frames);
        rv_effects_frames = findViewById(R.id.rv_effects_frames);
        rv_top_frames = findViewById(R.id.rv_top_frames);
        rv_recommended = findViewById(R.id.rv_recommended);
        rv_categories_detail = findViewById(R.id.rv_categories_detail);
        rv_my_bundles = findViewById(R.id.rv_my_bundles);

        // Nested scrolling is turned off for five of the lists; rv_my_bundles keeps the default.
        rv_latest_frames.setNestedScrollingEnabled(false);
        rv_effects_frames.setNestedScrollingEnabled(false);
        rv_top_frames.setNestedScrollingEnabled(false);
        rv_recommended.setNestedScrollingEnabled(false);
        rv_categories_detail.setNestedScrollingEnabled(false);

        // Five lists scroll horizontally; the category details list uses the default vertical
        // orientation.
        layoutManagerLatestFrames = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManagerEffectsFrames = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManagerTopFrames = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManagerRecommended = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManagerMyBundles = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManagerCategoryDetail = new LinearLayoutManager(context);

        rv_latest_frames.setLayoutManager(layoutManagerLatestFrames);
        rv_effects_frames.setLayoutManager(layoutManagerEffectsFrames);
        rv_top_frames.setLayoutManager(layoutManagerTopFrames);
        rv_recommended.setLayoutManager(layoutManagerRecommended);
        rv_categories_detail.setLayoutManager(layoutManagerCategoryDetail);
        rv_my_bundles.setLayoutManager(layoutManagerMyBundles);

        // Adapters are built around the still-empty field lists, and content arrives later through
        // addAll.
        storiesAdapter = new StoriesAdapter(context, storiesList);
        latestFramesAdapter = new LatestFramesAdapter(context, latestList);
        topBundlesAdapter = new TopBundlesAdapter(context, topFramesList);
        effectsAdapter = new EffectsAdapter(context, effectsFramesList);
        recommendedAdapter = new RecommendedAdapter(context, recommendedList);
        categoryDetailsAdapter = new CategoryDetailsAdapter(context, categoryDetailsList);
        myBundlesAdapter = new MyBundlesAdapter(context, eBundleList);

        rv_latest_frames.setAdapter(latestFramesAdapter);
        rv_effects_frames.setAdapter(effectsAdapter);
        rv_top_frames.setAdapter(topBundlesAdapter);
        rv_recommended.setAdapter(recommendedAdapter);
        rv_categories_detail.setAdapter(categoryDetailsAdapter);
        rv_my_bundles.setAdapter(myBundlesAdapter);

        tv_top_frames = findViewById(R.id.tv_top_frames);
        tv_recommended = findViewById(R.id.tv_recommended);
        cl_your_bundles = findViewById(R.id.cl_your_bundles);
        // When the stored no-ads flag is true, the premium menu entry and the payment animation
        // are hidden.
        if (SharedPrefHelper.readBoolean(AppConstants.IS_NO_ADS_ENABLED)) {
            binding.nav.llMenuPremium.setVisibility(View.GONE);
            binding.appBar.paymentAnimationView.setVisibility(View.GONE);
        } else {
            binding.nav.llMenuPremium.setVisibility(View.VISIBLE);
            binding.appBar.paymentAnimationView.setVisibility(View.VISIBLE);
        }

        // The native ad container starts hidden; checkData shows it only when online.
        FrameLayout nativeAdLayout = findViewById(R.id.adFrame);
        nativeAdLayout.setVisibility(View.GONE);
    }


    /**
     * Registers the connectivity receiver at runtime on Android N and above.
     */
    private void registerNetworkBroadcastForNougat() {
        // From Android N on the manifest receiver no longer gets connectivity changes, so it is
        // registered at runtime there. On older versions nothing is registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterNetworkChanges() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, such as below Android N. That exception is caught so onDestroy can continue.
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkChanges();
        // The slider timers' threads would go on posting page changes to this destroyed screen.
        if (timer != null) timer.cancel();
        if (timerCp != null) timerCp.cancel();

        /** Analytics **/
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, "MainActivity");
    }

    @Override
    public void onClick(View v) {
        Intent mainIntent;
        // Drawer entries close the drawer before starting their screen or link.
        switch (v.getId()) {
            case R.id.animationViewMain:
                startActivity(new Intent(activity, FrameEditorActivity.class));
                break;
            case R.id.img_close_drawer:
                drawer_layout.closeDrawer(Gravity.LEFT);
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, "menu_drawer_MainActivity");
                break;
            case R.id.img_menu:
                drawer_layout.openDrawer(Gravity.LEFT);
                AnalyticsManager.getInstance().sendAnalytics("opened_drawer_left", "drawer_menu_MainActivity");
                break;
            case R.id.payment_animation_view:
            case R.id.tv_menu_premium:
                drawer_layout.closeDrawer(Gravity.LEFT);
                /** Analytics **/
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_menu_premium_MainActivity");
                mainIntent = new Intent(activity, PremiumLatestActivity.class);
                startActivity(mainIntent);
                break;
            case R.id.tv_menu_favourites_bundles:
                drawer_layout.closeDrawer(Gravity.LEFT);
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_menu_favourites_bundles_MainActivity");
                mainIntent = new Intent(activity, FavouriteBundlesActivity.class);
                startActivity(mainIntent);
                break;
            case R.id.tv_menu_more_apps:
                drawer_layout.closeDrawer(Gravity.LEFT);

                /** Analytics **/
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_menu_more_apps_MainActivity");
                try {
                    // The market: link is tried first; if no activity can handle it, the
                    // ActivityNotFoundException branch opens the web page for the same developer
                    // listing.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=Sample+Developer")));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
                }
                break;
            case R.id.tv_menu_my_creations:
                drawer_layout.closeDrawer(Gravity.LEFT);

                mainIntent = new Intent(activity, MyCreationsActivity.class);
                startActivity(mainIntent);
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "menu_my_creation_MainActivity");
                break;
            case R.id.tv_menu_privacy_policy:
                /** Analytics **/
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_menu_privacy_policy_MainActivity");
                drawer_layout.closeDrawer(Gravity.LEFT);
                mainIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/PrivacyPolicy.htm"));
                // The policy page opens through ACTION_VIEW in a new task, as a separate document.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(mainIntent);
                break;
            case R.id.tv_menu_saved_bundles:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_menu_saved_bundles_MainActivity");
                drawer_layout.closeDrawer(Gravity.LEFT);
                mainIntent = new Intent(activity, SavedBundlesActivity.class);
                startActivity(mainIntent);
                break;
            case R.id.tv_menu_slide_show:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "menu_slide_show_MainActivity");
                drawer_layout.closeDrawer(Gravity.LEFT);
                // Without storage permission nothing more happens here; with it,
                // Utils.requestPhotos is asked to open the photo picker.
                if (Utils.isStoragePermissionGranted(MainActivity.this)) {
                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, "picker_screen_MainActivity");
                    Utils.requestPhotos(MainActivity.this, false);
                }
                break;
            case R.id.tv_see_recommended:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_see_recommended_MainActivity");
                mainIntent = new Intent(activity, AllRecommendedBundlesActivity.class);
                // The section title shown on screen goes to the list screen as the "obj" extra, as
                // for top bundles below.
                mainIntent.putExtra("obj", tv_recommended.getText().toString());
                startActivity(mainIntent);
                break;
            case R.id.tv_see_top_bundles:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_see_top_bundles_MainActivity");
                mainIntent = new Intent(activity, AllTopBundlesActivity.class);
                mainIntent.putExtra("obj", tv_top_frames.getText().toString());
                startActivity(mainIntent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A running shimmer is stopped before back is handled.
        if (binding.appBar.shimmerFb.isShimmerVisible()) {
            binding.appBar.shimmerFb.showShimmer(false);
        }
        // Back never finishes the activity directly: it closes an open drawer, or else shows the
        // exit dialog, whose yes button finishes.
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        } else {
            /** Analytics */
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SHOWED, "exit_dialog_MainActivity");
            showExitDialog();
        }
    }

    private void prepareExitDialog() {
        // Inflated without a parent because the dialog supplies the container through setView.
        View customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        FrameLayout exitNativeAdLayout = customLayout.findViewById(R.id.native_ad);
        Button bt_yes = customLayout.findViewById(R.id.dialog_yes);
        Button bt_no = customLayout.findViewById(R.id.dialog_no);
        // The banner is loaded only when the layout has a native_ad container.
        if (exitNativeAdLayout != null)
            AdsManager.getInstance().showAdaptiveBannerAd(activity, exitNativeAdLayout);
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setView(customLayout);
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** Analytics */
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DISMISSED, "exit_dialog_MainActivity");
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btn_no_exit_dialog_MainActivity");
                exitDialog.dismiss();
            }
        });
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** Analytics */
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DISMISSED, "exit_dialog_MainActivity");
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btn_yes_exit_dialog_MainActivity");
                exitDialog.dismiss();
                // The dialog is dismissed before finish so its window does not stay attached to
                // the finishing activity.
                finish();
            }
        });

    }

    private void showExitDialog() {
        if (exitDialog != null) {
            // The buttons are styled after show(), because AlertDialog creates them only when
            // first shown; a null transformation method shows their text without the default
            // all-caps.
            exitDialog.show();
            exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTransformationMethod(null);
            exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTransformationMethod(null);
            exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTransformationMethod(null);
        }
    }


    private void setupMainSliderViewPager(List<Content> list) {
        Log.d("setupMainSliderViewPager", "List : size" + list.size());
        // NUM_PAGES is at least 1, since getData calls this only with a non-empty list.
        int NUM_PAGES = list.size();
        // The handler is bound to the calling thread, the main thread here because LiveData
        // observers run there; the Timer thread posts through it because the ViewPager must be
        // changed on that thread.
        final Handler handler = new Handler();
        SliderMainPager sliderPagerAdapter = new SliderMainPager(this, list);
        final ViewPager pager = findViewById(R.id.slideViewPager);
        // The offscreen limit equals the page count, so every page stays created.
        pager.setOffscreenPageLimit(NUM_PAGES);
        PageIndicatorView mPageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        pager.setAdapter(sliderPagerAdapter);
        mPageIndicatorView.setViewPager(pager);

        // Example with 3 pages: ticks at 500, 4500 and 8500 ms select pages 0, 1 and 2; at 12500
        // ms the counter equals 3, wraps to 0, and page 0 is shown again. The first tick selects
        // the page already shown, so the first visible move is at 4500 ms.
        final Runnable Update = () -> {
            if (currentFragment == NUM_PAGES) {
                currentFragment = 0;
            }
            pager.setCurrentItem(currentFragment++, true);
        };

        // Each call starts a new Timer and stores it in the shared field; refreshData and
        // onDestroy cancel the one stored there.
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }

    private void setupCpAdViewPager() {
        // A new adapter is set on the drawer pager each time this runs, from onCreate and from
        // refreshData.
        cpAdsPager = new CpAdPagerAdapter(this);
        binding.nav.pagerCpAds.setAdapter(cpAdsPager);
        binding.nav.cpIndicatorView.setViewPager(binding.nav.pagerCpAds);
        final Handler handler = new Handler();
        final Runnable Update = () -> {
            // The counter wraps at 3, so the pager cycles through items 0, 1 and 2 every 4000 ms
            // after a 500 ms start.
            if (cp_currentFragment == 3) {
                cp_currentFragment = 0;
            }
            binding.nav.pagerCpAds.setCurrentItem(cp_currentFragment++, true);
        };
        timerCp = new Timer(); // This will create a new Thread
        timerCp.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, CP_DELAY_MS, CP_PERIOD_MS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the photo picker's request code that carries data starts
        // the slideshow editor. The selected photo paths are passed on as "imagesArray".
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {

            /** Analytics */
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, "slide_show_screen_MainActivity");

            // The selected paths are passed on as read, even if the picker put none under that
            // key.
            ArrayList<String> images = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            Intent intentSlideShow = new Intent(this, SlideShowEditorActivity.class);
            intentSlideShow.putExtra("imagesArray", images);
            startActivity(intentSlideShow);

        }
    }
}
