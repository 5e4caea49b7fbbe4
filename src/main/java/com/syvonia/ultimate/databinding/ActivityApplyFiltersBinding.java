/*
 * Binds the filter-application screen layout, an ad slot, a header included under the ID include2,
 * a PhotoEditorView from the ja.burhanrashid52.photoeditor library, the RecyclerView rvFilterView
 * and a ScrollView, into final fields. inflate produces the view tree and hands its root to bind,
 * which resolves each child by ID and builds the object only when all five are present. Because
 * the fields are final, an instance stays tied to the one view tree it was bound to.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityApplyFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ad;

  @NonNull
  public final AppHeaderGeneralBinding include2;

  /**
   * The generic lookup result is cast to this library type on assignment, so the element carrying
   * this ID in the layout must be a PhotoEditorView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RecyclerView rvFilterView;

  @NonNull
  public final ScrollView scrollView;

  private ActivityApplyFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull View ad,
      @NonNull AppHeaderGeneralBinding include2, @NonNull PhotoEditorView photoEditorView,
      @NonNull RecyclerView rvFilterView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ad = ad;
    this.include2 = include2;
    this.photoEditorView = photoEditorView;
    this.rvFilterView = rvFilterView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root, not parent, is what reaches bind; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_apply_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFiltersBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad;
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Nested header binding is created before photoEditorView and the later IDs are looked up,
      // so errors from AppHeaderGeneralBinding.bind come first.
      AppHeaderGeneralBinding binding_include2 = AppHeaderGeneralBinding.bind(include2);

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.rvFilterView;
      RecyclerView rvFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityApplyFiltersBinding((ConstraintLayout) rootView, ad, binding_include2,
          photoEditorView, rvFilterView, scrollView);
    }
    // id is the ID whose lookup failed; e.g. a missing scrollView gives a message ending in
    // id/scrollView, after all four earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
