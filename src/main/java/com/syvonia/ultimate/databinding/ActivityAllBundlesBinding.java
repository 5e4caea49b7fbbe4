/*
 * Binds the all-bundles screen layout, an ad slot, an included header and a RecyclerView of
 * bundles, into final fields. Both inflate overloads end in bind, which finds each view under the
 * root and builds the object only when all three exist; otherwise it throws, naming the first ID
 * it could not find.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class ActivityAllBundlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ad;

  @NonNull
  public final AppHeaderGeneralBinding header;

  @NonNull
  public final RecyclerView rvBundles;

  private ActivityAllBundlesBinding(@NonNull ConstraintLayout rootView, @NonNull View ad,
      @NonNull AppHeaderGeneralBinding header, @NonNull RecyclerView rvBundles) {
    this.rootView = rootView;
    this.ad = ad;
    this.header = header;
    this.rvBundles = rvBundles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater so the layout root itself is always what
    // reaches bind; passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_all_bundles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBundlesBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad;
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped in its own binding before rv_bundles is checked, so any failure
      // inside that nested bind surfaces ahead of a missing rv_bundles.
      AppHeaderGeneralBinding binding_header = AppHeaderGeneralBinding.bind(header);

      id = R.id.rv_bundles;
      RecyclerView rvBundles = ViewBindings.findChildViewById(rootView, id);
      if (rvBundles == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityAllBundlesBinding((ConstraintLayout) rootView, ad, binding_header,
          rvBundles);
    }
    // id is the ID whose lookup came back null; getResourceName turns it into a readable
    // package:type/name string, e.g. one ending in id/rv_bundles when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
