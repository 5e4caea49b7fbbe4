/*
 * Binds the add-watermark screen layout to typed, final references so callers reach its header,
 * frame image, ad slot and action containers without repeated lookups. Callers either inflate the
 * layout through one of the inflate overloads, each of which ends in bind, or hand an already
 * inflated root straight to bind. bind resolves every child by ID, wraps the included header in
 * its own AppHeaderGeneralBinding, and constructs the object only once all six lookups succeed, so
 * none of the looked-up views is null afterwards.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class ActivityAddWaterMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header, built in bind from the view found under R.id.header
   * rather than kept as a raw View.
   */
  @NonNull
  public final AppHeaderGeneralBinding header;

  @NonNull
  public final ImageView imgFrame;

  /**
   * Held as a plain View with no nested binding, so anything inside the ad slot has to be looked
   * up from this view by the caller.
   */
  @NonNull
  public final View includeAd;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llSaveWithWaterMark;

  @NonNull
  public final RelativeLayout llWatchAd;

  private ActivityAddWaterMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppHeaderGeneralBinding header, @NonNull ImageView imgFrame,
      @NonNull View includeAd, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llSaveWithWaterMark, @NonNull RelativeLayout llWatchAd) {
    this.rootView = rootView;
    this.header = header;
    this.imgFrame = imgFrame;
    this.includeAd = includeAd;
    this.linearLayout = linearLayout;
    this.llSaveWithWaterMark = llSaveWithWaterMark;
    this.llWatchAd = llWatchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes have no parent to
    // resolve against and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach it would return parent instead of
    // the layout root; parent here only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_add_water_mark, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWaterMarkBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderGeneralBinding binding_header = AppHeaderGeneralBinding.bind(header);

      id = R.id.img_frame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_save_with_water_mark;
      LinearLayout llSaveWithWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (llSaveWithWaterMark == null) {
        break missingId;
      }

      id = R.id.ll_watch_ad;
      RelativeLayout llWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAd == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityAddWaterMarkBinding((ConstraintLayout) rootView, binding_header, imgFrame,
          includeAd, linearLayout, llSaveWithWaterMark, llWatchAd);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null; for
    // example, if img_frame is absent, the message ends in id/img_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
