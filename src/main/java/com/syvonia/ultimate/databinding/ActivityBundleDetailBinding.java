/*
 * Binds the bundle-detail screen layout, an included header, an ad slot, a RecyclerView of frames,
 * download and save containers with an icon, and several text views, into final fields. Either
 * inflate overload turns the layout into a view tree and passes its root to bind; bind can also be
 * called directly on a root that is already inflated. bind resolves each of the ten children by ID
 * in declaration order, wraps the header in an AppHeaderGeneralBinding, and builds the object only
 * after every lookup has succeeded; otherwise it throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class ActivityBundleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppHeaderGeneralBinding header;

  /**
   * Found under R.id.img_save_download; as with every field here, the layout element must be of
   * the declared type or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView imgSaveDownload;

  /**
   * Plain View with no nested binding, unlike header, so its children must be looked up from it
   * directly.
   */
  @NonNull
  public final View includeAd;

  @NonNull
  public final LinearLayout llDownloads;

  @NonNull
  public final LinearLayout llSaveDownloadBundle;

  @NonNull
  public final RecyclerView rvFrames;

  /**
   * textView2 and textView3 keep the layout's IDs as field names; both are required like every
   * other view, so dropping either from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDownloadCounts;

  @NonNull
  public final TextView tvSaveDownload;

  /**
   * Private so only bind can build an instance; two LinearLayouts and four TextViews sit next to
   * each other in the parameter list, so swapping them in the bind call would still compile while
   * binding the wrong views.
   */
  private ActivityBundleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppHeaderGeneralBinding header, @NonNull ImageView imgSaveDownload,
      @NonNull View includeAd, @NonNull LinearLayout llDownloads,
      @NonNull LinearLayout llSaveDownloadBundle, @NonNull RecyclerView rvFrames,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvDownloadCounts,
      @NonNull TextView tvSaveDownload) {
    this.rootView = rootView;
    this.header = header;
    this.imgSaveDownload = imgSaveDownload;
    this.includeAd = includeAd;
    this.llDownloads = llDownloads;
    this.llSaveDownloadBundle = llSaveDownloadBundle;
    this.rvFrames = rvFrames;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDownloadCounts = tvDownloadCounts;
    this.tvSaveDownload = tvSaveDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBundleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned tree is detached and its root layout_ attributes are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBundleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since attaching there would return parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_bundle_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBundleDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before img_save_download and the rest, so a failure inside
      // AppHeaderGeneralBinding.bind is reported ahead of any later missing view.
      AppHeaderGeneralBinding binding_header = AppHeaderGeneralBinding.bind(header);

      id = R.id.img_save_download;
      ImageView imgSaveDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveDownload == null) {
        break missingId;
      }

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

      id = R.id.tv_save_download;
      TextView tvSaveDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDownload == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast requires the layout
      // root to be a ConstraintLayout.
      return new ActivityBundleDetailBinding((ConstraintLayout) rootView, binding_header,
          imgSaveDownload, includeAd, llDownloads, llSaveDownloadBundle, rvFrames, textView2,
          textView3, tvDownloadCounts, tvSaveDownload);
    }
    // Example: with everything present except tv_download_counts, eight lookups succeed, id was
    // last set to R.id.tv_download_counts, the message ends in id/tv_download_counts, and
    // tv_save_download is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
