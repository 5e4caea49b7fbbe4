/*
 * Gives typed access to the item_picker layout: its CardView root, the list_item ConstraintLayout
 * and the thumbnailIV ImageView. It makes the same lookups as the gallery photo item, but against
 * its own layout. inflate builds the view tree and hands it to bind, which either returns a
 * complete binding or throws.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.pipmodule.R;

public final class ItemPickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final ImageView thumbnailIV;

  private ItemPickerBinding(@NonNull CardView rootView, @NonNull ConstraintLayout listItem,
      @NonNull ImageView thumbnailIV) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.thumbnailIV = thumbnailIV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params. The view is attached separately below so that
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in place so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_item;
      // If a view with this id exists but is not a ConstraintLayout, the implied cast throws
      // ClassCastException instead of reaching the missing-view report.
      ConstraintLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.thumbnailIV;
      ImageView thumbnailIV = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIV == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a root that is not a CardView fails
      // here.
      return new ItemPickerBinding((CardView) rootView, listItem, thumbnailIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
