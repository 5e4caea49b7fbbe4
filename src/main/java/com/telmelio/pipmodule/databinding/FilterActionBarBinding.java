/*
 * Binds the filter_action_bar layout, a LinearLayout root whose one required child is the frame
 * count text. inflate and bind work the same way as in the other bindings, but bind has a single
 * check, so it throws directly with no labeled block.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.pipmodule.R;

public final class FilterActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView frameCountView;

  private FilterActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView frameCountView) {
    this.rootView = rootView;
    this.frameCountView = frameCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the branch below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterActionBarBinding bind(@NonNull View rootView) {
    // A single lookup, so a plain if is enough to report the missing id.
    int id = R.id.frameCountView;
    TextView frameCountView = ViewBindings.findChildViewById(rootView, id);
    if (frameCountView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails if the root is not a LinearLayout.
    return new FilterActionBarBinding((LinearLayout) rootView, frameCountView);
  }
}
