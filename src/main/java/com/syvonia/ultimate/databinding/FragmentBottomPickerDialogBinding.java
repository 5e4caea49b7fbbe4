/*
 * Holds references to the fragment_bottom_picker_dialog layout: a ConstraintLayout root containing
 * an ImageView, two LinearLayouts and a title TextView. inflate creates the tree without
 * attaching, adds it to the parent only on request, and passes the root to bind. bind resolves the
 * four IDs in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class FragmentBottomPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final TextView titleTextView;

  private FragmentBottomPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llCamera, @NonNull LinearLayout llGallery,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llCamera = llCamera;
    this.llGallery = llGallery;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater size the root from it, while attaching stays off. bind
    // must receive the ConstraintLayout root, which an attaching inflate would not return.
    View root = inflater.inflate(R.layout.fragment_bottom_picker_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPickerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup records its ID first, so a break leaves id at the missing view. For example,
    // without ll_gallery it reports R.id.ll_gallery after imgClose and ll_camera succeed.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentBottomPickerDialogBinding((ConstraintLayout) rootView, imgClose, llCamera,
          llGallery, titleTextView);
    }
    // The numeric ID is turned into its resource name so the message identifies the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
