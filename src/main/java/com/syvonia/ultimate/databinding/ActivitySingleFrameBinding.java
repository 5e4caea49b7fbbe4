/*
 * Binds the single-frame screen's layout, holding typed references to eleven required child views
 * plus the header child, which is kept as a nested binding. Inflating goes through bind, which
 * resolves each id in turn and converts the header child into an AppHeaderGeneralBinding. The
 * instance is constructed only after every lookup has succeeded, and the first missing id ends the
 * build with a NullPointerException that names it. Fields are final and set once in the private
 * constructor, so the views a caller gets stay the ones found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvonia.ultimate.R;

public final class ActivitySingleFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the header wrapped as its own binding rather than as the raw view; it is built from the
   * child found under R.id.header.
   */
  @NonNull
  public final AppHeaderGeneralBinding header;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView imgFramePro;

  /**
   * Typed only as View, so the lookup accepts whatever view type sits under includeAd.
   */
  @NonNull
  public final View includeAd;

  /**
   * Despite its name, this child must be a RelativeLayout. The lookup result is assigned to a
   * RelativeLayout variable in bind, so another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout llUseThisFrame;

  @NonNull
  public final ConstraintLayout rlImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLoadingAd;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDownloadCounts;

  @NonNull
  public final TextView tvUseFrame;

  private ActivitySingleFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull AppHeaderGeneralBinding header, @NonNull ImageView imgFrame,
      @NonNull ImageView imgFramePro, @NonNull View includeAd,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout llUseThisFrame,
      @NonNull ConstraintLayout rlImage, @NonNull ShimmerFrameLayout shimmerLoadingAd,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvDownloadCounts, @NonNull TextView tvUseFrame) {
    this.rootView = rootView;
    this.header = header;
    this.imgFrame = imgFrame;
    this.imgFramePro = imgFramePro;
    this.includeAd = includeAd;
    this.linearLayout = linearLayout;
    this.llUseThisFrame = llUseThisFrame;
    this.rlImage = rlImage;
    this.shimmerLoadingAd = shimmerLoadingAd;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDownloadCounts = tvDownloadCounts;
    this.tvUseFrame = tvUseFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params and never attaches. Attaching is done by
   * addView when requested, and that path needs a non-null parent.
   */
  @NonNull
  public static ActivitySingleFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is converted right after its own null check and before any other lookup.
      // The nested binding is therefore built even when a later required view turns out to be
      // missing and the method throws.
      AppHeaderGeneralBinding binding_header = AppHeaderGeneralBinding.bind(header);

      id = R.id.img_frame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.img_frame_pro;
      ImageView imgFramePro = ViewBindings.findChildViewById(rootView, id);
      if (imgFramePro == null) {
        break missingId;
      }

      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_use_this_frame;
      LinearLayout llUseThisFrame = ViewBindings.findChildViewById(rootView, id);
      if (llUseThisFrame == null) {
        break missingId;
      }

      id = R.id.rlImage;
      ConstraintLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.shimmerLoadingAd;
      ShimmerFrameLayout shimmerLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingAd == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_download_counts;
      TextView tvDownloadCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCounts == null) {
        break missingId;
      }

      id = R.id.tvUseFrame;
      TextView tvUseFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFrame == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have passed. The cast to RelativeLayout matches the
      // type getRoot returns.
      return new ActivitySingleFrameBinding((RelativeLayout) rootView, binding_header, imgFrame,
          imgFramePro, includeAd, linearLayout, llUseThisFrame, rlImage, shimmerLoadingAd, textView2,
          textView3, tvDownloadCounts, tvUseFrame);
    }
    // Example: with header present but img_frame_pro absent, id was last set to
    // R.id.img_frame_pro, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
