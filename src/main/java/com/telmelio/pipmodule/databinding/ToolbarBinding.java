/*
 * Binds the toolbar layout: a ConstraintLayout root with an img_back ImageView, an ll_next
 * LinearLayout, and the toolbar_title and tv_next TextViews. inflate creates the tree and bind
 * checks the four children in field order. A layout missing any of them therefore fails at binding
 * time rather than on first use.
 */
package com.telmelio.pipmodule.databinding;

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

import com.telmelio.pipmodule.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNext;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llNext, @NonNull TextView toolbarTitle, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llNext = llNext;
    this.toolbarTitle = toolbarTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root as the toolbar's own top view. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in place so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_back;
      // The resource id img_back maps to the field imgBack, and the other underscore ids follow
      // the same camel-case rule.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // toolbar_title and tv_next are both TextViews, so swapping their ids in the layout would
      // still bind without error.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all four children were found.
      return new ToolbarBinding((ConstraintLayout) rootView, imgBack, llNext, toolbarTitle, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
