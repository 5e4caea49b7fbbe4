/*
 * Wraps one inflated item_slider_main view tree and holds direct references to its eight required
 * child views, so callers read fields instead of searching by ID. Both inflate overloads lead to
 * bind, which looks up each child under the root in a fixed order and builds an instance only when
 * all of them are found. The one-argument inflate creates a detached tree, while the
 * three-argument form lets a parent supply layout parameters and attaches only when asked. Every
 * field is final and set once in the private constructor, so a binding always reflects the tree it
 * was built from.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvonia.ultimate.R;

public final class ItemSliderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final ConstraintLayout imageCL;

  @NonNull
  public final ImageView imgSlider;

  @NonNull
  public final ImageView imgSliderSmall;

  @NonNull
  public final TextView tvDesSlider;

  @NonNull
  public final TextView tvTitleSlider;

  private ItemSliderMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btnSelect,
      @NonNull ConstraintLayout imageCL, @NonNull ImageView imgSlider,
      @NonNull ImageView imgSliderSmall, @NonNull TextView tvDesSlider,
      @NonNull TextView tvTitleSlider) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.animationView = animationView;
    this.btnSelect = btnSelect;
    this.imageCL = imageCL;
    this.imgSlider = imgSlider;
    this.imgSliderSmall = imgSliderSmall;
    this.tvDesSlider = tvDesSlider;
    this.tvTitleSlider = tvTitleSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent provide layout parameters for
    // the root, and attaching is done separately below; when attachToParent is true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_slider_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id names the
    // first missing view in this order; if adFrame exists but animationView does not, the message
    // reports animationView even if later views are also absent.
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.imageCL;
      ConstraintLayout imageCL = ViewBindings.findChildViewById(rootView, id);
      if (imageCL == null) {
        break missingId;
      }

      id = R.id.img_slider;
      ImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      id = R.id.img_slider_small;
      ImageView imgSliderSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderSmall == null) {
        break missingId;
      }

      id = R.id.tv_des_slider;
      TextView tvDesSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvDesSlider == null) {
        break missingId;
      }

      id = R.id.tv_title_slider;
      TextView tvTitleSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSlider == null) {
        break missingId;
      }

      return new ItemSliderMainBinding((ConstraintLayout) rootView, adFrame, animationView,
          btnSelect, imageCL, imgSlider, imgSliderSmall, tvDesSlider, tvTitleSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
