/*
 * Gives typed access to the views of the activity_frame_editor layout: two PhotoEditorView
 * instances, a ProgressBar, two RecyclerViews, three ImageViews and an included header. inflate
 * builds the tree and passes the root to bind, which checks thirteen ids in a fixed order and
 * wraps the header in its own binding. bind reuses the root for the public rootView field and
 * returns a complete instance or throws naming the first missing id.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityFrameEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clMainEditing;

  @NonNull
  public final ConstraintLayout editor;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppHeaderGeneralBinding header;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final View includeAd;

  /**
   * photoEditor and photoEditorBackground share a type, so only their position in the constructor
   * call decides which view each field receives.
   */
  @NonNull
  public final PhotoEditorView photoEditor;

  @NonNull
  public final PhotoEditorView photoEditorBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvConstraintTools;

  @NonNull
  public final RecyclerView rvFilterView;

  /**
   * Arguments are positional; besides the two PhotoEditorViews there are four ConstraintLayouts
   * and three ImageViews, and a swap between same-typed ones would compile unnoticed.
   */
  private ActivityFrameEditorBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clMainEditing, @NonNull ConstraintLayout editor,
      @NonNull Guideline guideline, @NonNull AppHeaderGeneralBinding header,
      @NonNull ImageView imgClose, @NonNull ImageView imgRedo, @NonNull ImageView imgUndo,
      @NonNull View includeAd, @NonNull PhotoEditorView photoEditor,
      @NonNull PhotoEditorView photoEditorBackground, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvConstraintTools,
      @NonNull RecyclerView rvFilterView) {
    this.rootView_ = rootView_;
    this.clMainEditing = clMainEditing;
    this.editor = editor;
    this.guideline = guideline;
    this.header = header;
    this.imgClose = imgClose;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.includeAd = includeAd;
    this.photoEditor = photoEditor;
    this.photoEditorBackground = photoEditorBackground;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.rvConstraintTools = rvConstraintTools;
    this.rvFilterView = rvFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFrameEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returns detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; with attachToRoot false the
    // layout's own root comes back for bind, and it is added only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_frame_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameEditorBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the exception after this block, so the return is reached only when
    // all thirteen exist; if editor and progressBar are both absent, editor is named because it is
    // checked first.
    missingId: {
      id = R.id.cl_main_editing;
      ConstraintLayout clMainEditing = ViewBindings.findChildViewById(rootView, id);
      if (clMainEditing == null) {
        break missingId;
      }

      id = R.id.editor;
      ConstraintLayout editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header lookup is turned into its own binding at once, and that wrapper is what gets
      // stored.
      AppHeaderGeneralBinding binding_header = AppHeaderGeneralBinding.bind(header);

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

      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }

      id = R.id.photoEditor;
      PhotoEditorView photoEditor = ViewBindings.findChildViewById(rootView, id);
      if (photoEditor == null) {
        break missingId;
      }

      id = R.id.photoEditorBackground;
      PhotoEditorView photoEditorBackground = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorBackground == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not looked up by id; casting it here supplies the public rootView field, and a
      // root of another type throws ClassCastException before the remaining lookups run.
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

      // The cast root fills both the private root and, through rootView_, the public rootView
      // field.
      return new ActivityFrameEditorBinding((ConstraintLayout) rootView, clMainEditing, editor,
          guideline, binding_header, imgClose, imgRedo, imgUndo, includeAd, photoEditor,
          photoEditorBackground, progressBar, rootView_, rvConstraintTools, rvFilterView);
    }
    // Only reached after a break, so id is the failed lookup's id; getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
