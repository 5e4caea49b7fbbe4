/*
 * Binds the item_preview_template_hor layout, whose ConstraintLayout root holds a
 * RoundedImageView, a selectedView and the tvPro TextView. inflate creates the tree and bind looks
 * up the three children in field order. It returns a binding only when all three are present and
 * throws otherwise.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telmelio.pipmodule.R;

public final class ItemPreviewTemplateHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView tvPro;

  private ItemPreviewTemplateHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull View selectedView, @NonNull TextView tvPro) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectedView = selectedView;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewTemplateHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewTemplateHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the inflated layout itself, which bind and the root cast below
    // depend on. Attaching to a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_preview_template_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewTemplateHorBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in place so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById returns the type the variable asks for, so a view with this id of
      // another class throws ClassCastException here rather than being reported as missing.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selectedView;
      // Declared as plain View, so any widget with this id passes.
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvPro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      return new ItemPreviewTemplateHorBinding((ConstraintLayout) rootView, imageView, selectedView,
          tvPro);
    }
    // Lookups stop at the first gap: if both selectedView and tvPro are absent, only selectedView
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
