/*
 * Wraps the item_selected_photo layout, a FrameLayout root holding the deleteView ImageView and
 * the selectedImage RoundedImageView. Callers either inflate a new tree or pass an existing one to
 * bind. Both paths run the same two lookups and yield a binding whose views are all non-null.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telmelio.pipmodule.R;

public final class ItemSelectedPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final RoundedImageView selectedImage;

  private ItemSelectedPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteView,
      @NonNull RoundedImageView selectedImage) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedPhotoBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in place so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteView;
      // deleteView is checked first, so when both children are absent the error names deleteView.
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      RoundedImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new ItemSelectedPhotoBinding((FrameLayout) rootView, deleteView, selectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, the type a caller must catch to handle a layout that lacks
    // either child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
