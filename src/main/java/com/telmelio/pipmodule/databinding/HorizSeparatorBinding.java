/*
 * Wraps the horiz_separator layout, which exposes only its RelativeLayout root and no child views.
 * bind therefore does no id lookups: it checks the root for null and casts it.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmelio.pipmodule.R;

public final class HorizSeparatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so the only way in is bind, through inflate or directly.
   */
  private HorizSeparatorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.horiz_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizSeparatorBinding bind(@NonNull View rootView) {
    // This is the only validation, since there are no required children. A null root is rejected
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws a ClassCastException here.
    return new HorizSeparatorBinding((RelativeLayout) rootView);
  }
}
