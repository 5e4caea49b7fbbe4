/*
 * Binds the editor_image_border layout, whose root is itself the single ImageView, so no child
 * lookups are made. bind only null-checks and casts the root. Both the root and imgPhotoEditor
 * refer to that same view object.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvonia.ultimate.R;

public final class EditorImageBorderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgPhotoEditor;

  private EditorImageBorderBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgPhotoEditor) {
    this.rootView = rootView;
    this.imgPhotoEditor = imgPhotoEditor;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorImageBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorImageBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so that the ImageView
    // itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.editor_image_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorImageBorderBinding bind(@NonNull View rootView) {
    // The explicit check runs despite the annotation, so a null root fails with a
    // NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView; any other view type throws a ClassCastException here.
    ImageView imgPhotoEditor = (ImageView) rootView;

    return new EditorImageBorderBinding((ImageView) rootView, imgPhotoEditor);
  }
}
