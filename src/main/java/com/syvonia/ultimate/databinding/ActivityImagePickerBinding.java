/*
 * Gives typed access to the views of the activity_image_picker layout: two LinearLayouts, an
 * ImageView, a RecyclerView and an included header. inflate builds the tree and passes the root to
 * bind, which checks six ids in a fixed order and wraps the header in its own binding. bind
 * returns a complete instance or throws naming the first missing id.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class ActivityImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppHeaderGeneralBinding header;

  @NonNull
  public final ImageView imagePickerMain;

  @NonNull
  public final View includeAd;

  @NonNull
  public final LinearLayout rvLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Parameters are positional, and emptyLayout and rvLayout share a type, so swapping them would
   * compile but bind the wrong views.
   */
  private ActivityImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull AppHeaderGeneralBinding header,
      @NonNull ImageView imagePickerMain, @NonNull View includeAd, @NonNull LinearLayout rvLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.header = header;
    this.imagePickerMain = imagePickerMain;
    this.includeAd = includeAd;
    this.rvLayout = rvLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params while attachToRoot false still returns
    // the layout root that bind expects; adding happens only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the exception below, so the return is reached only when all six
    // children exist; with emptyLayout and rvList both absent, emptyLayout is named.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderGeneralBinding binding_header = AppHeaderGeneralBinding.bind(header);

      id = R.id.imagePickerMain;
      ImageView imagePickerMain = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerMain == null) {
        break missingId;
      }

      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      LinearLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException.
      return new ActivityImagePickerBinding((ConstraintLayout) rootView, emptyLayout,
          binding_header, imagePickerMain, includeAd, rvLayout, rvList);
    }
    // id still holds the failed id; getResourceName gives the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
