/*
 * Gives typed access to the views of the fragment_select_gallery_photo layout: a GridView of
 * photos, a progress bar and a title. inflate inflates the layout and calls bind. bind resolves
 * the three children in order, and either returns a binding whose fields are all non-null or
 * throws a NullPointerException with the missing id's resource name.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.pipmodule.R;

public final class FragmentSelectGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Grid of items. Like the other fields, it is final and set once in the private constructor.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The lookup assigns to AppCompatTextView, so a view with this id of a plain TextView class
   * fails the cast.
   */
  @NonNull
  public final AppCompatTextView title;

  private FragmentSelectGalleryPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the branch below attaches the view only when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_select_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGalleryPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The first null of gridView, progressBar or title leaves the block. If the grid is missing,
    // the other two are never looked up.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentSelectGalleryPhotoBinding((RelativeLayout) rootView, gridView, progressBar,
          title);
    }
    // The resource name of the failing id is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
