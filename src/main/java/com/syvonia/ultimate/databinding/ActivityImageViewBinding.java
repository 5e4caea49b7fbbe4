/*
 * Gives typed access to the activity_image_view layout, whose LinearLayout root must contain an
 * ImageView with id img_frame, found by bind after inflate builds the tree.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFrame;

  private ActivityImageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFrame) {
    this.rootView = rootView;
    this.imgFrame = imgFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the layout root is returned for bind, and
    // attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup breaks to the exception on a null result; otherwise the root is cast to
    // LinearLayout, which throws ClassCastException for another root type.
    missingId: {
      id = R.id.img_frame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      return new ActivityImageViewBinding((LinearLayout) rootView, imgFrame);
    }
    // getResourceName turns the missing id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
