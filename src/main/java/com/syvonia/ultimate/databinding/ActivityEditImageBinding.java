/*
 * Gives typed access to the views of the activity_edit_image layout, including a PhotoEditorView,
 * three SeekBars, three TextViews, two RecyclerViews and an included header. inflate builds the
 * tree and passes the root to bind, which looks up nineteen children by id in a fixed order and
 * wraps include3 in its own binding. bind reuses the root itself for the public rootView field,
 * then returns a complete instance or throws naming the first id it could not find.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityEditImageBinding implements ViewBinding {
  /**
   * Backs getRoot; it refers to the same ConstraintLayout object as the public rootView field,
   * since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clBright;

  @NonNull
  public final ConstraintLayout clContrast;

  @NonNull
  public final ConstraintLayout clMainEditing;

  @NonNull
  public final ConstraintLayout clSaturation;

  /**
   * A ConstraintLayout guideline; bind still requires it by id like any visible child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  /**
   * A binding for the included layout, not a raw view, so its children are reached through it.
   */
  @NonNull
  public final AppHeaderGeneralBinding include3;

  @NonNull
  public final View includeAd;

  /**
   * Holds the photo editor library's view; bind checks that it exists but configures nothing on
   * it.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  /**
   * Same object as getRoot(); bind supplies the root itself here instead of doing a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvConstraintTools;

  @NonNull
  public final RecyclerView rvFilterView;

  @NonNull
  public final SeekBar sbBright;

  @NonNull
  public final SeekBar sbContrast;

  @NonNull
  public final SeekBar sbSaturation;

  @NonNull
  public final TextView tvBrightProgress;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvSaturationProgress;

  /**
   * Parameters are positional, and five are ConstraintLayouts, three ImageViews, three SeekBars
   * and three TextViews; swapping two of one type in the call from bind would still compile but
   * attach fields to the wrong views.
   */
  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clBright, @NonNull ConstraintLayout clContrast,
      @NonNull ConstraintLayout clMainEditing, @NonNull ConstraintLayout clSaturation,
      @NonNull Guideline guideline, @NonNull ImageView imgClose, @NonNull ImageView imgRedo,
      @NonNull ImageView imgUndo, @NonNull AppHeaderGeneralBinding include3,
      @NonNull View includeAd, @NonNull PhotoEditorView photoEditorView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvConstraintTools,
      @NonNull RecyclerView rvFilterView, @NonNull SeekBar sbBright, @NonNull SeekBar sbContrast,
      @NonNull SeekBar sbSaturation, @NonNull TextView tvBrightProgress,
      @NonNull TextView tvContrast, @NonNull TextView tvSaturationProgress) {
    this.rootView_ = rootView_;
    this.clBright = clBright;
    this.clContrast = clContrast;
    this.clMainEditing = clMainEditing;
    this.clSaturation = clSaturation;
    this.guideline = guideline;
    this.imgClose = imgClose;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.include3 = include3;
    this.includeAd = includeAd;
    this.photoEditorView = photoEditorView;
    this.rootView = rootView;
    this.rvConstraintTools = rvConstraintTools;
    this.rvFilterView = rvFilterView;
    this.sbBright = sbBright;
    this.sbContrast = sbContrast;
    this.sbSaturation = sbSaturation;
    this.tvBrightProgress = tvBrightProgress;
    this.tvContrast = tvContrast;
    this.tvSaturationProgress = tvSaturationProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attachToRoot stays false so it returns
    // the layout's root, not parent, which is what bind must receive. attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks here to the exception below, so the return runs only when all
    // nineteen children exist; with sbBright and tvContrast both absent, the message names
    // sbBright because it is checked first.
    missingId: {
      id = R.id.clBright;
      ConstraintLayout clBright = ViewBindings.findChildViewById(rootView, id);
      if (clBright == null) {
        break missingId;
      }

      id = R.id.clContrast;
      ConstraintLayout clContrast = ViewBindings.findChildViewById(rootView, id);
      if (clContrast == null) {
        break missingId;
      }

      id = R.id.cl_main_editing;
      ConstraintLayout clMainEditing = ViewBindings.findChildViewById(rootView, id);
      if (clMainEditing == null) {
        break missingId;
      }

      id = R.id.clSaturation;
      ConstraintLayout clSaturation = ViewBindings.findChildViewById(rootView, id);
      if (clSaturation == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // The included header is converted to its own binding right after its lookup succeeds, so
      // the outer binding stores the wrapper.
      AppHeaderGeneralBinding binding_include3 = AppHeaderGeneralBinding.bind(include3);

      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      // The root needs no lookup; casting it here mid-sequence affects none of the lookups after
      // it, and a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvConstraintTools;
      RecyclerView rvConstraintTools = ViewBindings.findChildViewById(rootView, id);
      if (rvConstraintTools == null) {
        break missingId;
      }

      id = R.id.rvFilterView;
      RecyclerView rvFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.sbBright;
      SeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
      if (sbBright == null) {
        break missingId;
      }

      id = R.id.sbContrast;
      SeekBar sbContrast = ViewBindings.findChildViewById(rootView, id);
      if (sbContrast == null) {
        break missingId;
      }

      id = R.id.sbSaturation;
      SeekBar sbSaturation = ViewBindings.findChildViewById(rootView, id);
      if (sbSaturation == null) {
        break missingId;
      }

      id = R.id.tvBrightProgress;
      TextView tvBrightProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightProgress == null) {
        break missingId;
      }

      id = R.id.tvContrast;
      TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvContrast == null) {
        break missingId;
      }

      id = R.id.tvSaturationProgress;
      TextView tvSaturationProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturationProgress == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast root, filling the private root and the
      // public rootView field alike.
      return new ActivityEditImageBinding((ConstraintLayout) rootView, clBright, clContrast,
          clMainEditing, clSaturation, guideline, imgClose, imgRedo, imgUndo, binding_include3,
          includeAd, photoEditorView, rootView_, rvConstraintTools, rvFilterView, sbBright,
          sbContrast, sbSaturation, tvBrightProgress, tvContrast, tvSaturationProgress);
    }
    // id still holds the failed lookup's id here; getResourceName resolves it to the resource's
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
