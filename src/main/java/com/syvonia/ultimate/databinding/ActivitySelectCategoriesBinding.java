/*
 * Wraps the select-categories screen's layout and hands out typed references to its four required
 * child views, so callers need no id lookups of their own. Both inflate overloads create the view
 * tree and route it through bind, which looks up each child by id in a fixed order. An instance is
 * built only once all four children are found. A missing child stops the build with a
 * NullPointerException naming that id, so no instance ever holds a null view.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syvonia.ultimate.R;

public final class ActivitySelectCategoriesBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ConstraintLayout nextCL;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView textView;

  private ActivitySelectCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ConstraintLayout nextCL,
      @NonNull RecyclerView rvCategories, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.nextCL = nextCL;
    this.rvCategories = rvCategories;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater without attaching so it can supply matching layout params. The
   * view is added by hand only when attachToParent is true, and that case needs a non-null parent,
   * since addView on null throws.
   */
  @NonNull
  public static ActivitySelectCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.nextCL;
      ConstraintLayout nextCL = ViewBindings.findChildViewById(rootView, id);
      if (nextCL == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivitySelectCategoriesBinding((ConstraintLayout) rootView, btnDone, nextCL,
          rvCategories, textView);
    }
    // Example: if both btnDone and textView are absent, the first check breaks out, so the message
    // names btnDone. getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
