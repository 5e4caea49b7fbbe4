/*
 * Wraps the app_bar_main layout, whose root is a SwipeRefreshLayout, in an object exposing 29
 * typed, final view references: toolbar and slider containers, several RecyclerViews, section
 * headings, a page indicator, a Lottie animation, a shimmer layout and an included ad view. The
 * inflate overloads inflate R.layout.app_bar_main and pass the root to bind. bind resolves each
 * child by id in a fixed order and builds the binding through the private constructor. If any
 * required child is missing, bind throws a NullPointerException naming the first one not found, so
 * a returned binding always has every field set.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rd.PageIndicatorView;
import com.syvonia.ultimate.R;

public final class AppBarMainBinding implements ViewBinding {
    /**
     * Private and read through getRoot. It is the same SwipeRefreshLayout instance stored in the
     * public swipeRefreshLayout field.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout bundlesLayout;

    @NonNull
    public final ConstraintLayout clCategories;

    @NonNull
    public final ConstraintLayout clEffects;

    @NonNull
    public final ConstraintLayout clYourBundles;

    @NonNull
    public final ImageView imgMenu;

    /**
     * Declared as a plain View, so only View methods are available without a cast. bind accepts a
     * view of any class carrying the includeAd id.
     */
    @NonNull
    public final View includeAd;

    @NonNull
    public final LinearLayout llAllBundles;

    @NonNull
    public final NestedScrollView mainNestedScroll;

    @NonNull
    public final PageIndicatorView pageIndicatorView;

    @NonNull
    public final LottieAnimationView paymentAnimationView;

    @NonNull
    public final RecyclerView rvCategoriesDetail;

    @NonNull
    public final RecyclerView rvEffectsFrames;

    @NonNull
    public final RecyclerView rvLatestFrames;

    @NonNull
    public final RecyclerView rvMyBundles;

    @NonNull
    public final RecyclerView rvRecommended;

    @NonNull
    public final RecyclerView rvTopFrames;

    @NonNull
    public final ShimmerFrameLayout shimmerFb;

    @NonNull
    public final ViewPager slideViewPager;

    /**
     * Not a child of the root but the root itself, cast from the view given to bind, so it refers
     * to the same object as getRoot().
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RelativeLayout topRlToolbar;

    @NonNull
    public final RelativeLayout topSliderLayout;

    @NonNull
    public final TextView tvLatestFrames;

    @NonNull
    public final TextView tvMyBundles;

    @NonNull
    public final TextView tvNoInternet;

    @NonNull
    public final TextView tvPipCamera;

    @NonNull
    public final TextView tvRecommended;

    @NonNull
    public final TextView tvSeeRecommended;

    @NonNull
    public final TextView tvSeeTopBundles;

    @NonNull
    public final TextView tvTopFrames;

    private AppBarMainBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayout bundlesLayout, @NonNull ConstraintLayout clCategories,
            @NonNull ConstraintLayout clEffects, @NonNull ConstraintLayout clYourBundles,
            @NonNull ImageView imgMenu, @NonNull View includeAd,
            @NonNull LinearLayout llAllBundles, @NonNull NestedScrollView mainNestedScroll,
            @NonNull PageIndicatorView pageIndicatorView,
            @NonNull LottieAnimationView paymentAnimationView,
            @NonNull RecyclerView rvCategoriesDetail, @NonNull RecyclerView rvEffectsFrames,
            @NonNull RecyclerView rvLatestFrames, @NonNull RecyclerView rvMyBundles,
            @NonNull RecyclerView rvRecommended, @NonNull RecyclerView rvTopFrames,
            @NonNull ShimmerFrameLayout shimmerFb, @NonNull ViewPager slideViewPager,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout topRlToolbar,
            @NonNull RelativeLayout topSliderLayout, @NonNull TextView tvLatestFrames,
            @NonNull TextView tvMyBundles, @NonNull TextView tvNoInternet,
            @NonNull TextView tvPipCamera, @NonNull TextView tvRecommended,
            @NonNull TextView tvSeeRecommended, @NonNull TextView tvSeeTopBundles,
            @NonNull TextView tvTopFrames) {
        this.rootView = rootView;
        this.bundlesLayout = bundlesLayout;
        this.clCategories = clCategories;
        this.clEffects = clEffects;
        this.clYourBundles = clYourBundles;
        this.imgMenu = imgMenu;
        this.includeAd = includeAd;
        this.llAllBundles = llAllBundles;
        this.mainNestedScroll = mainNestedScroll;
        this.pageIndicatorView = pageIndicatorView;
        this.paymentAnimationView = paymentAnimationView;
        this.rvCategoriesDetail = rvCategoriesDetail;
        this.rvEffectsFrames = rvEffectsFrames;
        this.rvLatestFrames = rvLatestFrames;
        this.rvMyBundles = rvMyBundles;
        this.rvRecommended = rvRecommended;
        this.rvTopFrames = rvTopFrames;
        this.shimmerFb = shimmerFb;
        this.slideViewPager = slideViewPager;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topRlToolbar = topRlToolbar;
        this.topSliderLayout = topSliderLayout;
        this.tvLatestFrames = tvLatestFrames;
        this.tvMyBundles = tvMyBundles;
        this.tvNoInternet = tvNoInternet;
        this.tvPipCamera = tvPipCamera;
        this.tvRecommended = tvRecommended;
        this.tvSeeRecommended = tvSeeRecommended;
        this.tvSeeTopBundles = tvSeeTopBundles;
        this.tvTopFrames = tvTopFrames;
    }

    /**
     * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use its refresh
     * methods without casting.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the inflated tree is detached
        // and gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A parent, when given, only supplies layout params,
        // and the explicit addView that follows does the attaching. Passing attachToParent true
        // with a null parent reaches addView on null and throws NullPointerException.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. The labeled block below exits with it still set,
        // and the code after the block uses it to name the failing view.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null. For example, with
            // bundlesLayout present but cl_categories absent, id stays at cl_categories, none of
            // the remaining 26 ids are searched, and the thrown message names cl_categories.
            id = R.id.bundlesLayout;
            // Each lookup assigns the generic result of findChildViewById to a typed local. A view
            // that has the right id but a different class therefore fails with ClassCastException
            // rather than the missing-view message.
            LinearLayout bundlesLayout = ViewBindings.findChildViewById(rootView, id);
            if (bundlesLayout == null) {
                break missingId;
            }

            id = R.id.cl_categories;
            ConstraintLayout clCategories = ViewBindings.findChildViewById(rootView, id);
            if (clCategories == null) {
                break missingId;
            }

            id = R.id.cl_effects;
            ConstraintLayout clEffects = ViewBindings.findChildViewById(rootView, id);
            if (clEffects == null) {
                break missingId;
            }

            id = R.id.cl_your_bundles;
            ConstraintLayout clYourBundles = ViewBindings.findChildViewById(rootView, id);
            if (clYourBundles == null) {
                break missingId;
            }

            id = R.id.img_menu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.includeAd;
            View includeAd = ViewBindings.findChildViewById(rootView, id);
            if (includeAd == null) {
                break missingId;
            }

            id = R.id.ll_all_bundles;
            LinearLayout llAllBundles = ViewBindings.findChildViewById(rootView, id);
            if (llAllBundles == null) {
                break missingId;
            }

            id = R.id.main_nested_scroll;
            NestedScrollView mainNestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (mainNestedScroll == null) {
                break missingId;
            }

            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = R.id.payment_animation_view;
            LottieAnimationView paymentAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (paymentAnimationView == null) {
                break missingId;
            }

            id = R.id.rv_categories_detail;
            RecyclerView rvCategoriesDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvCategoriesDetail == null) {
                break missingId;
            }

            id = R.id.rv_effects_frames;
            RecyclerView rvEffectsFrames = ViewBindings.findChildViewById(rootView, id);
            if (rvEffectsFrames == null) {
                break missingId;
            }

            id = R.id.rv_latest_frames;
            RecyclerView rvLatestFrames = ViewBindings.findChildViewById(rootView, id);
            if (rvLatestFrames == null) {
                break missingId;
            }

            id = R.id.rv_my_bundles;
            RecyclerView rvMyBundles = ViewBindings.findChildViewById(rootView, id);
            if (rvMyBundles == null) {
                break missingId;
            }

            id = R.id.rv_recommended;
            RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommended == null) {
                break missingId;
            }

            id = R.id.rv_top_frames;
            RecyclerView rvTopFrames = ViewBindings.findChildViewById(rootView, id);
            if (rvTopFrames == null) {
                break missingId;
            }

            id = R.id.shimmerFb;
            ShimmerFrameLayout shimmerFb = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFb == null) {
                break missingId;
            }

            id = R.id.slideViewPager;
            ViewPager slideViewPager = ViewBindings.findChildViewById(rootView, id);
            if (slideViewPager == null) {
                break missingId;
            }

            // The root is cast here, between the slider lookups and the toolbar lookup, not at the
            // end. If the root is not a SwipeRefreshLayout but the first 18 children are found,
            // bind fails here with ClassCastException before checking topRlToolbar or any later
            // id.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.topRlToolbar;
            RelativeLayout topRlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (topRlToolbar == null) {
                break missingId;
            }

            id = R.id.topSliderLayout;
            RelativeLayout topSliderLayout = ViewBindings.findChildViewById(rootView, id);
            if (topSliderLayout == null) {
                break missingId;
            }

            // Every TextView below is required like the other children; none is optional, so
            // removing any of them from the layout makes bind throw.
            id = R.id.tv_latest_frames;
            TextView tvLatestFrames = ViewBindings.findChildViewById(rootView, id);
            if (tvLatestFrames == null) {
                break missingId;
            }

            id = R.id.tv_my_bundles;
            TextView tvMyBundles = ViewBindings.findChildViewById(rootView, id);
            if (tvMyBundles == null) {
                break missingId;
            }

            id = R.id.tv_no_internet;
            TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (tvNoInternet == null) {
                break missingId;
            }

            id = R.id.tv_pip_camera;
            TextView tvPipCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvPipCamera == null) {
                break missingId;
            }

            id = R.id.tv_recommended;
            TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommended == null) {
                break missingId;
            }

            id = R.id.tv_see_recommended;
            TextView tvSeeRecommended = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeRecommended == null) {
                break missingId;
            }

            id = R.id.tv_see_top_bundles;
            TextView tvSeeTopBundles = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeTopBundles == null) {
                break missingId;
            }

            id = R.id.tv_top_frames;
            TextView tvTopFrames = ViewBindings.findChildViewById(rootView, id);
            if (tvTopFrames == null) {
                break missingId;
            }

            // Reached only when all 28 lookups returned a view. rootView is cast a second time for
            // the private root field, so that field and swipeRefreshLayout hold the same object.
            return new AppBarMainBinding((SwipeRefreshLayout) rootView, bundlesLayout,
                    clCategories, clEffects, clYourBundles, imgMenu, includeAd, llAllBundles,
                    mainNestedScroll, pageIndicatorView, paymentAnimationView, rvCategoriesDetail,
                    rvEffectsFrames, rvLatestFrames, rvMyBundles, rvRecommended, rvTopFrames,
                    shimmerFb, slideViewPager, swipeRefreshLayout, topRlToolbar, topSliderLayout,
                    tvLatestFrames, tvMyBundles, tvNoInternet, tvPipCamera, tvRecommended,
                    tvSeeRecommended, tvSeeTopBundles, tvTopFrames);
        }
        // Converts the saved numeric id into its full resource name in package:type/entry form,
        // for example ending in id/tv_top_frames when the last lookup failed. getResourceName
        // instead throws Resources.NotFoundException if the id is unknown to the view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, which keeps the @NonNull contract on bind and both
        // inflate overloads. The message carries the resource name, not the number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
