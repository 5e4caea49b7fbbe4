/*
 * Gives typed access to the views of the activity_category_detail layout. The inflate overloads
 * build the view tree and pass its root to bind, which finds each required child by id, wraps the
 * included header in its own binding, and either returns a complete instance or throws naming the
 * missing id. Every field is final and set only by the private constructor, so an instance cannot
 * exist with a view absent.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppHeaderGeneralBinding header;

  @NonNull
  public final View includeAd;

  @NonNull
  public final LinearLayout llDownloads;

  @NonNull
  public final LinearLayout llSaveDownloadBundle;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDownloadCounts;

  private ActivityCategoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppHeaderGeneralBinding header, @NonNull View includeAd,
      @NonNull LinearLayout llDownloads, @NonNull LinearLayout llSaveDownloadBundle,
      @NonNull RecyclerView rvFrames, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvDownloadCounts) {
    this.rootView = rootView;
    this.header = header;
    this.includeAd = includeAd;
    this.llDownloads = llDownloads;
    this.llSaveDownloadBundle = llSaveDownloadBundle;
    this.rvFrames = rvFrames;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDownloadCounts = tvDownloadCounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root, which bind needs; the view is added afterward
    // only on request. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the exception after this block, so the return is reached only
    // when all eight views exist. Lookups run in a fixed order: if header and rv_frames are both
    // absent, only header is named.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderGeneralBinding binding_header = AppHeaderGeneralBinding.bind(header);

      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }

      id = R.id.ll_downloads;
      LinearLayout llDownloads = ViewBindings.findChildViewById(rootView, id);
      if (llDownloads == null) {
        break missingId;
      }

      id = R.id.ll_save_download_bundle;
      LinearLayout llSaveDownloadBundle = ViewBindings.findChildViewById(rootView, id);
      if (llSaveDownloadBundle == null) {
        break missingId;
      }

      id = R.id.rv_frames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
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

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here even when every child was found.
      return new ActivityCategoryDetailBinding((RelativeLayout) rootView, binding_header, includeAd,
          llDownloads, llSaveDownloadBundle, rvFrames, textView2, textView3, tvDownloadCounts);
    }
    // Reached only after a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
