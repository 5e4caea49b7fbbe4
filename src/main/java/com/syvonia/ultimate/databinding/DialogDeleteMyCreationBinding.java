/*
 * Holds typed references to the views of the dialog_delete_my_creation layout: a LinearLayout root
 * with two buttons, two text views and two plain views. Callers get an instance from inflate,
 * which builds the layout and then hands its root to bind, or from bind directly on a root that is
 * already inflated. bind resolves every field before the constructor runs. So once an instance
 * exists, every field is non-null and needs no further lookup. A layout lacking any of the six IDs
 * fails inside bind with a NullPointerException that names the ID.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class DialogDeleteMyCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView eDialogSubject;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View includeAd;

  @NonNull
  public final View lineee;

  private DialogDeleteMyCreationBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView eDialogSubject, @NonNull TextView headerText,
      @NonNull View includeAd, @NonNull View lineee) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.eDialogSubject = eDialogSubject;
    this.headerText = headerText;
    this.includeAd = includeAd;
    this.lineee = lineee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the inflated root gets no layout params from any
   * container.
   */
  @NonNull
  public static DialogDeleteMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching stays false here. With attaching on, the inflater returns the parent instead of
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_delete_my_creation, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMyCreationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the ID that
    // was not found. For example, if btn_yes is absent, id equals R.id.btn_yes when the name is
    // looked up below.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.e_dialog_subject;
      TextView eDialogSubject = ViewBindings.findChildViewById(rootView, id);
      if (eDialogSubject == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }

      id = R.id.lineee;
      View lineee = ViewBindings.findChildViewById(rootView, id);
      if (lineee == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DialogDeleteMyCreationBinding((LinearLayout) rootView, btnNo, btnYes,
          eDialogSubject, headerText, includeAd, lineee);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
