/*
 * Binds the all-categories screen layout, which holds a NestedScrollView, an included header, two
 * ConstraintLayout sections, a LinearLayout, five RecyclerViews and seven TextViews, into eighteen
 * public final fields plus the private root. Callers get an instance from inflate, which always
 * ends in bind, or from bind on an existing root. bind checks the children one by one in the order
 * the fields are declared, wraps header1 in an AppHeaderGeneralBinding, and calls the private
 * constructor only after the last lookup succeeds. Removing or renaming any of these IDs in the
 * layout makes every bind call throw a NullPointerException naming the first ID not found.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class ActivityAllCategoriesBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and it returns the narrower ConstraintLayout type
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ad;

  @NonNull
  public final ConstraintLayout clCategories;

  @NonNull
  public final ConstraintLayout clYourBundles;

  /**
   * Binding of the included header; on this screen the include carries the ID header1, not header
   * as on the other screens here.
   */
  @NonNull
  public final AppHeaderGeneralBinding header1;

  @NonNull
  public final LinearLayout llAllBundles;

  @NonNull
  public final NestedScrollView mainNestedScroll;

  /**
   * These RecyclerViews are only held here; this class sets no adapter or layout manager on any of
   * them.
   */
  @NonNull
  public final RecyclerView rvCategoriesDetail;

  @NonNull
  public final RecyclerView rvLatestFrames;

  @NonNull
  public final RecyclerView rvMyBundles;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final RecyclerView rvTopFrames;

  @NonNull
  public final TextView tvLatestFrames;

  @NonNull
  public final TextView tvMyBundles;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvSeeRecommended;

  @NonNull
  public final TextView tvSeeTopBundles;

  @NonNull
  public final TextView tvTopFrames;

  /**
   * Private so instances come only from bind, after every argument was found; several parameters
   * share a type, so a swapped argument in the bind call would still compile and silently bind the
   * wrong view.
   */
  private ActivityAllCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull View ad,
      @NonNull ConstraintLayout clCategories, @NonNull ConstraintLayout clYourBundles,
      @NonNull AppHeaderGeneralBinding header1, @NonNull LinearLayout llAllBundles,
      @NonNull NestedScrollView mainNestedScroll, @NonNull RecyclerView rvCategoriesDetail,
      @NonNull RecyclerView rvLatestFrames, @NonNull RecyclerView rvMyBundles,
      @NonNull RecyclerView rvRecommended, @NonNull RecyclerView rvTopFrames,
      @NonNull TextView tvLatestFrames, @NonNull TextView tvMyBundles,
      @NonNull TextView tvNoInternet, @NonNull TextView tvRecommended,
      @NonNull TextView tvSeeRecommended, @NonNull TextView tvSeeTopBundles,
      @NonNull TextView tvTopFrames) {
    this.rootView = rootView;
    this.ad = ad;
    this.clCategories = clCategories;
    this.clYourBundles = clYourBundles;
    this.header1 = header1;
    this.llAllBundles = llAllBundles;
    this.mainNestedScroll = mainNestedScroll;
    this.rvCategoriesDetail = rvCategoriesDetail;
    this.rvLatestFrames = rvLatestFrames;
    this.rvMyBundles = rvMyBundles;
    this.rvRecommended = rvRecommended;
    this.rvTopFrames = rvTopFrames;
    this.tvLatestFrames = tvLatestFrames;
    this.tvMyBundles = tvMyBundles;
    this.tvNoInternet = tvNoInternet;
    this.tvRecommended = tvRecommended;
    this.tvSeeRecommended = tvSeeRecommended;
    this.tvSeeTopBundles = tvSeeTopBundles;
    this.tvTopFrames = tvTopFrames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root whose own layout_ attributes are
    // not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would return parent instead of the
    // layout root when attaching.
    View root = inflater.inflate(R.layout.activity_all_categories, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad;
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.cl_categories;
      ConstraintLayout clCategories = ViewBindings.findChildViewById(rootView, id);
      if (clCategories == null) {
        break missingId;
      }

      id = R.id.cl_your_bundles;
      ConstraintLayout clYourBundles = ViewBindings.findChildViewById(rootView, id);
      if (clYourBundles == null) {
        break missingId;
      }

      id = R.id.header1;
      View header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }
      // header1 is bound mid-sequence, so any failure inside AppHeaderGeneralBinding.bind surfaces
      // before ll_all_bundles and every later ID are checked.
      AppHeaderGeneralBinding binding_header1 = AppHeaderGeneralBinding.bind(header1);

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

      id = R.id.rv_categories_detail;
      RecyclerView rvCategoriesDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesDetail == null) {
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

      // Lookup order, constructor parameters and these arguments all run alphabetically by ID, so
      // a newly added view should be inserted at the same position in all three. The cast requires
      // the layout root to be a ConstraintLayout.
      return new ActivityAllCategoriesBinding((ConstraintLayout) rootView, ad, clCategories,
          clYourBundles, binding_header1, llAllBundles, mainNestedScroll, rvCategoriesDetail,
          rvLatestFrames, rvMyBundles, rvRecommended, rvTopFrames, tvLatestFrames, tvMyBundles,
          tvNoInternet, tvRecommended, tvSeeRecommended, tvSeeTopBundles, tvTopFrames);
    }
    // Example: if only tv_no_internet is missing, the thirteen earlier lookups succeed, id was
    // last set to R.id.tv_no_internet, and the message ends in id/tv_no_internet; the later IDs
    // are never checked, so several missing views surface one per run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
