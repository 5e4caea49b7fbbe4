/*
 * Gives typed access to the header views of the app_header_general layout: a title, back, home,
 * done, download, favourite and picker icons, and next and save controls, each with its own label.
 * inflate inflates the layout and passes the root to bind. bind resolves all eleven children in a
 * fixed order before it builds the object, so a caller never gets a partly filled binding. Each
 * field is final and set once in the private constructor.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.pipmodule.R;

public final class AppHeaderGeneralBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is typed as ConstraintLayout because bind casts the incoming view
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePicker;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgHome;

  /**
   * The next and save controls are each a LinearLayout container plus a separate TextView label,
   * so click targets and text are held apart.
   */
  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private AppHeaderGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePicker, @NonNull ImageView imgBack, @NonNull ImageView imgDone,
      @NonNull ImageView imgDownload, @NonNull ImageView imgFavourite, @NonNull ImageView imgHome,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llSave, @NonNull TextView tvNext,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imagePicker = imagePicker;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.imgDownload = imgDownload;
    this.imgFavourite = imgFavourite;
    this.imgHome = imgHome;
    this.llNext = llNext;
    this.llSave = llSave;
    this.tvNext = tvNext;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHeaderGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHeaderGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false at this call, so attachToParent is handled by adding the view in the
    // branch below. That needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_header_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHeaderGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in order, and the first null leaves this block with id set to that view's
    // identifier. For example, if imagePicker and img_back are present but img_done is absent, the
    // lookups stop there and the error names img_done, even if later views are missing too.
    missingId: {
      id = R.id.imagePicker;
      ImageView imagePicker = ViewBindings.findChildViewById(rootView, id);
      if (imagePicker == null) {
        break missingId;
      }

      // img_back is also used by the template-type binding. Each binding searches only under its
      // own root, so the shared id does not mix up the two layouts.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new AppHeaderGeneralBinding((ConstraintLayout) rootView, imagePicker, imgBack, imgDone,
          imgDownload, imgFavourite, imgHome, llNext, llSave, tvNext, tvSave, tvTitle);
    }
    // Reached only through a break above. id holds the identifier of the first view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
