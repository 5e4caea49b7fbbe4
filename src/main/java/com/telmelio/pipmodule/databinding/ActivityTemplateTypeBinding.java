/*
 * Gives typed access to the views of the activity_template_type layout: an ad view, a back image,
 * the title, the toolbar container and three LinearLayout buttons for single, dual and triple
 * frames. inflate turns the layout into a view tree and hands it to bind. bind looks up each child
 * in a fixed order, stores the results in final fields through the private constructor, and throws
 * as soon as one child is missing. The toolbar here is a plain ConstraintLayout whose title is
 * looked up directly from the root, not through a nested binding.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.pipmodule.R;

public final class ActivityTemplateTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View ad;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llDualFrameBtn;

  @NonNull
  public final LinearLayout llSingleFrameBtn;

  @NonNull
  public final LinearLayout llTripleFrameBtn;

  /**
   * Held only as a container; toolbarTitle is found from the root, not from inside this view.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityTemplateTypeBinding(@NonNull RelativeLayout rootView, @NonNull View ad,
      @NonNull ImageView imgBack, @NonNull LinearLayout llDualFrameBtn,
      @NonNull LinearLayout llSingleFrameBtn, @NonNull LinearLayout llTripleFrameBtn,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.imgBack = imgBack;
    this.llDualFrameBtn = llDualFrameBtn;
    this.llSingleFrameBtn = llSingleFrameBtn;
    this.llTripleFrameBtn = llTripleFrameBtn;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, so attaching happens only in the branch below.
    // That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_template_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateTypeBinding bind(@NonNull View rootView) {
    int id;
    // The order of the seven lookups decides which id is reported when several are missing,
    // because the block is left at the first null.
    missingId: {
      id = R.id.ad;
      // The generic return takes the type of the variable it is assigned to, so a view with this
      // id but a different class fails with a ClassCastException, not with the missing-view error.
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llDualFrameBtn;
      LinearLayout llDualFrameBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDualFrameBtn == null) {
        break missingId;
      }

      id = R.id.llSingleFrameBtn;
      LinearLayout llSingleFrameBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSingleFrameBtn == null) {
        break missingId;
      }

      id = R.id.llTripleFrameBtn;
      LinearLayout llTripleFrameBtn = ViewBindings.findChildViewById(rootView, id);
      if (llTripleFrameBtn == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails if the layout root is some other type.
      return new ActivityTemplateTypeBinding((RelativeLayout) rootView, ad, imgBack,
          llDualFrameBtn, llSingleFrameBtn, llTripleFrameBtn, toolbarLayout, toolbarTitle);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message.
    // It can itself throw if the id does not resolve in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
