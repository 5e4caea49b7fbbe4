/*
 * Gives typed access to the nav_menu layout: a LinearLayout root holding an ImageView, a ViewPager
 * with a PageIndicatorView, a ConstraintLayout, a LinearLayout and eight TextViews. bind looks up
 * all thirteen required children by ID under the root and only then calls the private constructor,
 * so every public field is non-null once an instance exists. Both inflate overloads build the tree
 * from R.layout.nav_menu and hand it to bind. The three-argument form attaches the root to the
 * parent only when attachToParent is true.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.syvonia.ultimate.R;

public final class NavMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cpAdsView;

  @NonNull
  public final PageIndicatorView cpIndicatorView;

  @NonNull
  public final ImageView imgCloseDrawer;

  @NonNull
  public final LinearLayout llMenuPremium;

  /**
   * The pager and cpIndicatorView are stored as separate references; this class does not connect
   * them to each other.
   */
  @NonNull
  public final ViewPager pagerCpAds;

  @NonNull
  public final TextView tvMenuFavouritesBundles;

  @NonNull
  public final TextView tvMenuMoreApps;

  @NonNull
  public final TextView tvMenuMyCreations;

  @NonNull
  public final TextView tvMenuPremium;

  @NonNull
  public final TextView tvMenuPremiumDes;

  @NonNull
  public final TextView tvMenuPrivacyPolicy;

  @NonNull
  public final TextView tvMenuSavedBundles;

  @NonNull
  public final TextView tvMenuSlideShow;

  private NavMenuBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cpAdsView,
      @NonNull PageIndicatorView cpIndicatorView, @NonNull ImageView imgCloseDrawer,
      @NonNull LinearLayout llMenuPremium, @NonNull ViewPager pagerCpAds,
      @NonNull TextView tvMenuFavouritesBundles, @NonNull TextView tvMenuMoreApps,
      @NonNull TextView tvMenuMyCreations, @NonNull TextView tvMenuPremium,
      @NonNull TextView tvMenuPremiumDes, @NonNull TextView tvMenuPrivacyPolicy,
      @NonNull TextView tvMenuSavedBundles, @NonNull TextView tvMenuSlideShow) {
    this.rootView = rootView;
    this.cpAdsView = cpAdsView;
    this.cpIndicatorView = cpIndicatorView;
    this.imgCloseDrawer = imgCloseDrawer;
    this.llMenuPremium = llMenuPremium;
    this.pagerCpAds = pagerCpAds;
    this.tvMenuFavouritesBundles = tvMenuFavouritesBundles;
    this.tvMenuMoreApps = tvMenuMoreApps;
    this.tvMenuMyCreations = tvMenuMyCreations;
    this.tvMenuPremium = tvMenuPremium;
    this.tvMenuPremiumDes = tvMenuPremiumDes;
    this.tvMenuPrivacyPolicy = tvMenuPrivacyPolicy;
    this.tvMenuSavedBundles = tvMenuSavedBundles;
    this.tvMenuSlideShow = tvMenuSlideShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root rather
    // than the parent, then attaches manually; attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.nav_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thirteen lookups run in declaration order and stop at the first missing view: id is
    // overwritten before each search, so on a break it identifies exactly that view. For example,
    // if tv_menu_premium is absent, the exception names tv_menu_premium and the four views after
    // it are not searched.
    missingId: {
      id = R.id.cpAdsView;
      ConstraintLayout cpAdsView = ViewBindings.findChildViewById(rootView, id);
      if (cpAdsView == null) {
        break missingId;
      }

      id = R.id.cpIndicatorView;
      PageIndicatorView cpIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (cpIndicatorView == null) {
        break missingId;
      }

      id = R.id.img_close_drawer;
      ImageView imgCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDrawer == null) {
        break missingId;
      }

      id = R.id.ll_menu_premium;
      LinearLayout llMenuPremium = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPremium == null) {
        break missingId;
      }

      id = R.id.pager_cpAds;
      ViewPager pagerCpAds = ViewBindings.findChildViewById(rootView, id);
      if (pagerCpAds == null) {
        break missingId;
      }

      id = R.id.tv_menu_favourites_bundles;
      TextView tvMenuFavouritesBundles = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFavouritesBundles == null) {
        break missingId;
      }

      id = R.id.tv_menu_more_apps;
      TextView tvMenuMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMoreApps == null) {
        break missingId;
      }

      id = R.id.tv_menu_my_creations;
      TextView tvMenuMyCreations = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMyCreations == null) {
        break missingId;
      }

      id = R.id.tv_menu_premium;
      TextView tvMenuPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPremium == null) {
        break missingId;
      }

      id = R.id.tv_menu_premium_des;
      TextView tvMenuPremiumDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPremiumDes == null) {
        break missingId;
      }

      id = R.id.tv_menu_privacy_policy;
      TextView tvMenuPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_menu_saved_bundles;
      TextView tvMenuSavedBundles = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSavedBundles == null) {
        break missingId;
      }

      id = R.id.tv_menu_slide_show;
      TextView tvMenuSlideShow = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSlideShow == null) {
        break missingId;
      }

      return new NavMenuBinding((LinearLayout) rootView, cpAdsView, cpIndicatorView, imgCloseDrawer,
          llMenuPremium, pagerCpAds, tvMenuFavouritesBundles, tvMenuMoreApps, tvMenuMyCreations,
          tvMenuPremium, tvMenuPremiumDes, tvMenuPrivacyPolicy, tvMenuSavedBundles,
          tvMenuSlideShow);
    }
    // Converts the numeric ID into its resource name, so the NullPointerException message ends in
    // a readable entry such as id/tv_menu_premium rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
