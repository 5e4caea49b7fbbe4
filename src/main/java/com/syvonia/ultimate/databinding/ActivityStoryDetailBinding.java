/*
 * Binds the story-detail screen's layout, giving typed access to its eleven required child views,
 * among them a StoriesProgressView and an ad FrameLayout. Both inflate overloads end in bind,
 * which finds each child by id in declaration order. The instance is created only when no child is
 * missing; otherwise bind throws a NullPointerException naming the first absent id. Callers
 * therefore get either a fully populated binding or an exception, never a partly filled one.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public final class ActivityStoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llUseThisFrame;

  @NonNull
  public final RelativeLayout rlFrame;

  /**
   * Must be a StoriesProgressView. A view of another type under R.id.stories_view fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final StoriesProgressView storiesView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDownloadCounts;

  private ActivityStoryDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView imgCancel, @NonNull ImageView imgFrame, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llBar, @NonNull LinearLayout llUseThisFrame,
      @NonNull RelativeLayout rlFrame, @NonNull StoriesProgressView storiesView,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvDownloadCounts) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.imgCancel = imgCancel;
    this.imgFrame = imgFrame;
    this.linearLayout = linearLayout;
    this.llBar = llBar;
    this.llUseThisFrame = llUseThisFrame;
    this.rlFrame = rlFrame;
    this.storiesView = storiesView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDownloadCounts = tvDownloadCounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout params. The tree
    // stays detached until the optional addView below.
    View root = inflater.inflate(R.layout.activity_story_detail, parent, false);
    // Attaching requires a non-null parent; with a null parent and attachToParent true, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the views below rootView and returns null when nothing has that id.
      // That null is what sends control out of the labelled block.
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_use_this_frame;
      LinearLayout llUseThisFrame = ViewBindings.findChildViewById(rootView, id);
      if (llUseThisFrame == null) {
        break missingId;
      }

      id = R.id.rl_frame;
      RelativeLayout rlFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame == null) {
        break missingId;
      }

      id = R.id.stories_view;
      StoriesProgressView storiesView = ViewBindings.findChildViewById(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_download_counts;
      TextView tvDownloadCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCounts == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views. The root is cast to
      // RelativeLayout to match getRoot.
      return new ActivityStoryDetailBinding((RelativeLayout) rootView, adFrame, imgCancel, imgFrame,
          linearLayout, llBar, llUseThisFrame, rlFrame, storiesView, textView2, textView3,
          tvDownloadCounts);
    }
    // Example: if adFrame is present and img_cancel is missing, id still holds R.id.img_cancel
    // when the block breaks. getResourceName resolves that id, so the message ends with
    // id/img_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
