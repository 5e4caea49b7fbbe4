/*
 * Gives typed access to the views of the fragment_gallery_album layout: an ad container, a
 * ListView and a progress bar. inflate inflates the layout and passes the root to bind. bind finds
 * the three children in order and returns a filled binding, or throws a NullPointerException
 * naming the first missing one.
 */
package com.telmelio.pipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.pipmodule.R;

public final class FragmentGalleryAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container for an ad view. This binding only holds the reference and does not fill the
   * container.
   */
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ListView listView;

  /**
   * Held next to listView so callers can switch between the loading state and the list.
   */
  @NonNull
  public final ProgressBar progressBar;

  private FragmentGalleryAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ListView listView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.listView = listView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and attaching happens only in the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ad_frameLayout, listView, progressBar. With only progressBar absent, the
    // first two succeed and the error names progressBar.
    missingId: {
      id = R.id.ad_frameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a RelativeLayout.
      return new FragmentGalleryAlbumBinding((RelativeLayout) rootView, adFrameLayout, listView,
          progressBar);
    }
    // id still holds the identifier of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
