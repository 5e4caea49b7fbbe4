/*
 * Gives typed access to the views of the activity_template_detail layout, so callers can reach
 * them without repeated id lookups. An instance comes either from inflate, which inflates the
 * layout and then calls bind, or from bind on a root view that already exists. bind checks each
 * required child in a fixed order and either builds the object or throws. The toolbar child is
 * wrapped in its own ToolbarBinding, so this binding holds another binding inside it.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.pipmodule.R;

public final class ActivityTemplateDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View adBanner;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final RecyclerView templateView;

  /**
   * A nested binding built from the toolbarLayout child, not a plain view reference.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances are created only through bind, and only once every child has been found.
   */
  private ActivityTemplateDetailBinding(@NonNull RelativeLayout rootView, @NonNull View adBanner,
      @NonNull RelativeLayout containerLayout, @NonNull LinearLayout templateLayout,
      @NonNull RecyclerView templateView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.containerLayout = containerLayout;
    this.templateLayout = templateLayout;
    this.templateView = templateView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from a container, and the result is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while
    // attachToRoot stays false so the view is added at most once, by the branch below. A null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out of this block with id still holding its identifier. For
    // example, if ad_banner is found but containerLayout is not, the exception names
    // containerLayout.
    missingId: {
      id = R.id.ad_banner;
      View adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.templateLayout;
      LinearLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.templateView;
      RecyclerView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind passes straight out of this method.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new ActivityTemplateDetailBinding((RelativeLayout) rootView, adBanner, containerLayout,
          templateLayout, templateView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
