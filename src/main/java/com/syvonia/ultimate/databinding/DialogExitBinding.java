/*
 * Wraps the dialog_exit layout: a LinearLayout root holding two buttons, two text views and a
 * FrameLayout. Instances come from inflate, which inflates detached and then calls bind, or from
 * bind on an existing root. bind checks the five IDs in declaration order and stops at the first
 * one missing, throwing a NullPointerException with its resource name. So a successfully returned
 * binding always has all five references filled.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogNo;

  @NonNull
  public final Button dialogYes;

  @NonNull
  public final TextView exitHeading;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final FrameLayout nativeAd;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull Button dialogNo,
      @NonNull Button dialogYes, @NonNull TextView exitHeading, @NonNull TextView exitText,
      @NonNull FrameLayout nativeAd) {
    this.rootView = rootView;
    this.dialogNo = dialogNo;
    this.dialogYes = dialogYes;
    this.exitHeading = exitHeading;
    this.exitText = exitText;
    this.nativeAd = nativeAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches. With attaching on, it
    // would return the parent, and bind would then be searching the wrong view.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // Adding here keeps the returned binding rooted at the dialog layout; a true flag with a null
    // parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, a layout without exit_text reports R.id.exit_text even though the two buttons and
    // the heading were found.
    missingId: {
      id = R.id.dialog_no;
      Button dialogNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_yes;
      Button dialogYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogYes == null) {
        break missingId;
      }

      id = R.id.exit_heading;
      TextView exitHeading = ViewBindings.findChildViewById(rootView, id);
      if (exitHeading == null) {
        break missingId;
      }

      id = R.id.exit_text;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new DialogExitBinding((LinearLayout) rootView, dialogNo, dialogYes, exitHeading,
          exitText, nativeAd);
    }
    // getResourceName maps the numeric ID back to its name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
