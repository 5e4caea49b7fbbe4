/*
 * Binds the item_template layout: a RelativeLayout root with a RoundedImageView and the tvPro
 * TextView. Each inflate overload inflates the layout and delegates to bind, which checks that
 * both children exist and then wraps them together with the root.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telmelio.pipmodule.R;

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView tvPro;

  private ItemTemplateBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView imageView,
      @NonNull TextView tvPro) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the root's layout_ attributes are not applied
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the layout's own top view. With attachToParent
    // true, the caller must pass a real parent.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in place so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      // A view with this id whose type is not RoundedImageView fails with ClassCastException here,
      // not with the missing-view message.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvPro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a wrong root type surfaces as
      // ClassCastException here.
      return new ItemTemplateBinding((RelativeLayout) rootView, imageView, tvPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
