/*
 * Binds the item_stories layout, whose root is a LinearLayout, to its three required children: a
 * ConstraintLayout, an ImageView and a TextView. Both inflate overloads pass the new tree to bind,
 * which searches for each child by ID under the root and returns an instance only if all three
 * exist.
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

public final class ItemStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFrame;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final TextView tvName;

  private ItemStoriesBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clFrame,
      @NonNull ImageView imgFrame, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clFrame = clFrame;
    this.imgFrame = imgFrame;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters here; adding the root to it happens in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cl_frame, img_frame, tv_name, and id holds the one being searched,
    // so if img_frame is absent the thrown message names img_frame and tv_name is never checked.
    missingId: {
      id = R.id.cl_frame;
      ConstraintLayout clFrame = ViewBindings.findChildViewById(rootView, id);
      if (clFrame == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemStoriesBinding((LinearLayout) rootView, clFrame, imgFrame, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
