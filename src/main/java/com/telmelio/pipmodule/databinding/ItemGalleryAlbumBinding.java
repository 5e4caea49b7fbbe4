/*
 * Gives typed access to the views of the item_gallery_album layout, a FrameLayout item with a
 * rounded thumbnail and five TextViews for title, description, item count, permission and price.
 * inflate inflates the layout and passes the root to bind. bind finds the six children in a fixed
 * order and builds the binding through the private constructor, or stops at the first missing one
 * and throws a NullPointerException naming it.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telmelio.pipmodule.R;

public final class ItemGalleryAlbumBinding implements ViewBinding {
  /**
   * Root of the item view, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView itemCountView;

  @NonNull
  public final TextView permissionView;

  @NonNull
  public final TextView priceView;

  /**
   * Typed as RoundedImageView, so the view with id thumbnailView must be of that class or a
   * subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final RoundedImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so a binding exists only after every child has been found.
   */
  private ItemGalleryAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionView, @NonNull TextView itemCountView,
      @NonNull TextView permissionView, @NonNull TextView priceView,
      @NonNull RoundedImageView thumbnailView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.itemCountView = itemCountView;
    this.permissionView = permissionView;
    this.priceView = priceView;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For item rows, the parent is passed so layout params come from the container, and
    // attachToRoot stays false. The branch below adds the view only when attachToParent is true,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order, and the first null leaves the block with id set to that view.
    // For example, with descriptionView and itemCountView present but permissionView missing, the
    // error names permissionView, and priceView, thumbnailView and titleView are never searched.
    missingId: {
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.itemCountView;
      TextView itemCountView = ViewBindings.findChildViewById(rootView, id);
      if (itemCountView == null) {
        break missingId;
      }

      id = R.id.permissionView;
      TextView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      // A view with this id that is not a RoundedImageView causes a ClassCastException, not the
      // missing-view error.
      RoundedImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the item root is not a FrameLayout.
      return new ItemGalleryAlbumBinding((FrameLayout) rootView, descriptionView, itemCountView,
          permissionView, priceView, thumbnailView, titleView);
    }
    // Reached only by a break, with id set to the identifier of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
