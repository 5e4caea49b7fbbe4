/*
 * Holds typed references to the photo_editor_activity_view_image layout: a ConstraintLayout root
 * with a topBar, back and delete icons, a ScrollView, an ImageView and three LinearLayouts.
 * inflate creates the tree and passes its top view to bind. bind performs eight lookups in field
 * order and stops at the first one that finds nothing. A binding is built only when every lookup
 * succeeds, so all nine final fields are non-null for the life of the instance.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.pipmodule.R;

public final class PhotoEditorActivityViewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout homeView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final ConstraintLayout topBar;

  private PhotoEditorActivityViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout homeView, @NonNull ImageView icBack, @NonNull ImageView icDelete,
      @NonNull ImageView imageView, @NonNull LinearLayout llBtns, @NonNull ScrollView scrollView,
      @NonNull LinearLayout shareView, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.homeView = homeView;
    this.icBack = icBack;
    this.icDelete = icDelete;
    this.imageView = imageView;
    this.llBtns = llBtns;
    this.scrollView = scrollView;
    this.shareView = shareView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditorActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditorActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so root is this layout's top view,
    // which bind casts to ConstraintLayout. When attachToParent is true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.photo_editor_activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditorActivityViewImageBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in place so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both homeView and topBar are absent, the
      // message names homeView and topBar is never searched.
      id = R.id.homeView;
      LinearLayout homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      // The resource ids ic_back and ic_delete surface as the camel-cased fields icBack and
      // icDelete.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The same R.id.imageView constant appears in the template item bindings, where it is read
      // as a RoundedImageView. Here only an ImageView is required, and the search covers only this
      // root's tree.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareView;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up as ClassCastException only after
      // all eight children were found.
      return new PhotoEditorActivityViewImageBinding((ConstraintLayout) rootView, homeView, icBack,
          icDelete, imageView, llBtns, scrollView, shareView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
