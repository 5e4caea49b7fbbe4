/*
 * Binds the item_bundle layout, a CardView root containing four ImageViews, to typed fields.
 * inflate creates the view tree without attaching, adds it to the parent only when asked, and
 * hands the root to bind. bind searches for the four image IDs in numbered order and constructs
 * the binding once all are found. The first absent image ID is reported in a NullPointerException,
 * so a returned binding always holds four non-null images.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class ItemBundleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgBanner2;

  @NonNull
  public final ImageView imgBanner3;

  @NonNull
  public final ImageView imgBanner4;

  private ItemBundleBinding(@NonNull CardView rootView, @NonNull ImageView imgBanner,
      @NonNull ImageView imgBanner2, @NonNull ImageView imgBanner3, @NonNull ImageView imgBanner4) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgBanner2 = imgBanner2;
    this.imgBanner3 = imgBanner3;
    this.imgBanner4 = imgBanner4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attaching off, so the CardView itself is
    // what reaches bind.
    View root = inflater.inflate(R.layout.item_bundle, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Because id is set before each search, a break leaves the failing ID. For example, if
    // img_banner3 is missing, img_banner and img_banner2 are found and R.id.img_banner3 is
    // reported.
    missingId: {
      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_banner2;
      ImageView imgBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner2 == null) {
        break missingId;
      }

      id = R.id.img_banner3;
      ImageView imgBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner3 == null) {
        break missingId;
      }

      id = R.id.img_banner4;
      ImageView imgBanner4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner4 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a CardView.
      return new ItemBundleBinding((CardView) rootView, imgBanner, imgBanner2, imgBanner3,
          imgBanner4);
    }
    // Converts the numeric ID into its resource name so the exception names the missing image
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
