/*
 * Binds the dialog_download_frame_premium layout, whose root is a CardView, to five typed fields:
 * a LinearLayout, a MaterialCardView, a second CardView, an ImageView and a LottieAnimationView.
 * inflate builds the layout with attaching deferred, optionally adds it to the parent itself, then
 * calls bind. bind looks up the five IDs in a fixed order and builds the instance only when all
 * are present. The first absent ID stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.syvonia.ultimate.R;

public final class DialogDownloadFramePremiumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final MaterialCardView cvPremiumCard;

  @NonNull
  public final CardView cvWatchAdCard;

  @NonNull
  public final ImageView ivCancelIcon;

  @NonNull
  public final LottieAnimationView premiumAnimationView;

  private DialogDownloadFramePremiumBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnLayout, @NonNull MaterialCardView cvPremiumCard,
      @NonNull CardView cvWatchAdCard, @NonNull ImageView ivCancelIcon,
      @NonNull LottieAnimationView premiumAnimationView) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cvPremiumCard = cvPremiumCard;
    this.cvWatchAdCard = cvWatchAdCard;
    this.ivCancelIcon = ivCancelIcon;
    this.premiumAnimationView = premiumAnimationView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFramePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadFramePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when the caller asks for it. An inflate with attaching
    // on would return the parent, not the CardView root that bind expects.
    View root = inflater.inflate(R.layout.dialog_download_frame_premium, parent, false);
    if (attachToParent) {
      // Adding happens after inflation so the returned binding still wraps the layout root; a true
      // flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFramePremiumBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set
    // to the ID that was being searched.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cv_premium_card;
      MaterialCardView cvPremiumCard = ViewBindings.findChildViewById(rootView, id);
      if (cvPremiumCard == null) {
        break missingId;
      }

      id = R.id.cv_watch_ad_card;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this ID throws ClassCastException, not the missing-view error.
      CardView cvWatchAdCard = ViewBindings.findChildViewById(rootView, id);
      if (cvWatchAdCard == null) {
        break missingId;
      }

      id = R.id.iv_cancel_icon;
      ImageView ivCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelIcon == null) {
        break missingId;
      }

      id = R.id.premium_animation_view;
      LottieAnimationView premiumAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (premiumAnimationView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a CardView.
      return new DialogDownloadFramePremiumBinding((CardView) rootView, btnLayout, cvPremiumCard,
          cvWatchAdCard, ivCancelIcon, premiumAnimationView);
    }
    // Converts the failing numeric ID into its resource name, e.g. the name for
    // premium_animation_view if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
