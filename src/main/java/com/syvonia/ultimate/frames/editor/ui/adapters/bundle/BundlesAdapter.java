/*
 * Feeds a RecyclerView with Bundle rows, each showing up to four frame thumbnails loaded through
 * Glide, and opens BundleDetailActivity with the bundle's id, name and download count when a row
 * is tapped. The adapter keeps the caller's list by reference, and add, remove, clear and the
 * loading-footer pair edit that list in place and then notify the view. getItemViewType returns
 * the view type that onCreateViewHolder switches on to build a holder, and onBindViewHolder casts
 * the holder by that same type. Each holder constructor overwrites the shared context field with
 * its item view's context, which the bind step and click handlers then use for Glide, resources
 * and starting activities.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters.bundle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.BundleDetailActivity;

import java.util.List;

public class BundlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BundlesAdapter";

    /**
     * The caller's list itself, not a copy; every mutator edits it and getItemCount reads its
     * size.
     */
    private List<Bundle> data;
    /**
     * Set by the constructor and then overwritten by each view holder constructor, so it ends up
     * as the context of the most recently created row.
     */
    private Context context;

    public BundlesAdapter(Context context, List<Bundle> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Appends at the end of the list; the full data-set refresh that follows redraws every row.
     */
    public void add(Bundle bundle) {
        data.add(bundle);
        if (data.size() > 0) {
            notifyItemInserted(0);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list reference instead of copying, so later changes the caller makes to bundles
     * also show up here.
     */
    public void addAll(List<Bundle> bundles) {
        data = bundles;
        notifyDataSetChanged();
    }

    /**
     * Removes only the first element equal to bundle; nothing happens if it is not in the list.
     */
    public void remove(Bundle bundle) {
        // Equality is whatever Bundle.equals defines; without an override that means the same
        // object.
        int position = data.indexOf(bundle);
        if (position > -1) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Drains the list from the front, one element per pass through remove and its notifications;
     * an empty list leaves the loop at once.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Appends a blank Bundle as a placeholder row, which removeLoadingFooter later takes off by
     * removing whatever is last.
     */
    public void addLoadingFooter() {
        add(new Bundle());
    }

    public void removeLoadingFooter() {
        // Works on the last element, which is the footer only if nothing was appended after
        // addLoadingFooter; the list must hold at least one element for getItem to succeed.
        int position = data.size() - 1;
        Bundle item = getItem(position);

        // A null last element is left in the list.
        if (item != null) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Bundle getItem(int position) {
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                View bundle = inflater.inflate(R.layout.item_bundle, parent, false);
                viewHolder = new CategoriesViewHolder(bundle);
                break;
            case 1:
                View native_ad_layout = inflater.inflate(R.layout.ad_banner_layout, parent, false);
                viewHolder = new NativeAdViewHolder(native_ad_layout);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, final int i) {
        // The click listener keeps this Bundle, so a tap reports the item bound here.
        Bundle bundle = data.get(i);

        switch (mainHolder.getItemViewType()) {
            case 0:
                CategoriesViewHolder holder = (CategoriesViewHolder) mainHolder;
                // An absent or empty frame list clears the images to their placeholders.
                if (bundle.getFrames() != null && bundle.getFrames().size() > 0) {
                    // A bundle with fewer than four frames shows placeholders in the slots left.
                    try {
                        // Each slot asks for the thumbnail at its own index, 0 to 3; centerCrop
                        // fills the slot, dontAnimate skips the transition and RESOURCE caches the
                        // decoded, transformed image on disk.
                        Glide.with(context)
                                .load(bundle.getFrameThumbnail(0))
                                .centerCrop()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .centerCrop()
                                .placeholder(R.drawable.dummy_frame)
                                .into(holder.img_banner);
                        Glide.with(context)
                                .load(bundle.getFrameThumbnail(1))
                                .centerCrop()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .centerCrop()
                                .placeholder(R.drawable.dummy_frame)
                                .into(holder.img_banner2);
                        Glide.with(context)
                                .load(bundle.getFrameThumbnail(2))
                                .centerCrop()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .centerCrop()
                                .placeholder(R.drawable.dummy_frame)
                                .into(holder.img_banner3);
                        Glide.with(context)
                                .load(bundle.getFrameThumbnail(3))
                                .centerCrop()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .centerCrop()
                                .placeholder(R.drawable.dummy_frame)
                                .into(holder.img_banner4);
                    } catch (Exception e) {
                        // An exception in any of the four loads skips the slots after it and is
                        // only reported to analytics, never rethrown.
                        AnalyticsManager.getInstance().sendAnalytics("bundle.getFrames()", "error in getting all frames");
                    }
                } else {
                    // A bundle without frames shows placeholders, not a recycled row's thumbnails.
                    for (ImageView image : new ImageView[]{holder.img_banner, holder.img_banner2, holder.img_banner3, holder.img_banner4}) {
                        Glide.with(context).clear(image);
                    }
                }
                // Set on every bind so a recycled row's listener is replaced by one for its new
                // bundle.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Spaces in the name become underscores, so a bundle named "Summer Love"
                        // logs "Summer_Love_bundle_clicked".
                        AnalyticsManager.getInstance().sendAnalytics(TAG, bundle.getName().replace(" ", "_") + "_bundle_clicked");
                        Intent bundleDetailIntent = new Intent(context, BundleDetailActivity.class);
                        bundleDetailIntent.putExtra("bundle_id", bundle.getId());
                        bundleDetailIntent.putExtra("bundle_name", bundle.getName());
                        // Downloads are sent as their toString text, not as a number.
                        bundleDetailIntent.putExtra("bundle_downloads", bundle.getDownloads().toString());
                        context.startActivity(bundleDetailIntent);
                    }
                });
                break;
            case 1:
                NativeAdViewHolder native_ad_unit_holder = (NativeAdViewHolder) mainHolder;
                // The tag marks a frame whose ad has already been requested.
                if (native_ad_unit_holder.ad_frame.getTag() == null) {
                    native_ad_unit_holder.ad_frame.setTag("1");
                    ViewGroup.LayoutParams layoutParams = native_ad_unit_holder.ad_frame.getLayoutParams();
                    int h = context.getResources().getDimensionPixelSize(R.dimen._120sdp);
                    int w = context.getResources().getDimensionPixelSize(R.dimen._90sdp);
                    layoutParams.height = h;
                    layoutParams.width = w;
                    native_ad_unit_holder.ad_frame.setLayoutParams(layoutParams);

                    AdsManager.getInstance().showNativeAd(native_ad_unit_holder.ad_frame, LayoutInflater.from(context), R.layout.ad_app_card);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        data.get(position).getId();
        // Every item is shown as a bundle.
        return 0;
    }

    /**
     * Holds the frame an ad view is placed into; building it also replaces the adapter's context
     * with this row's.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout ad_frame;

        public NativeAdViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            ad_frame = itemView.findViewById(R.id.adFrame);
        }
    }

    /**
     * Holds the four thumbnail slots of item_bundle; building it replaces the adapter's context
     * with this row's.
     */
    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_banner, img_banner2, img_banner3, img_banner4;

        public CategoriesViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            img_banner = itemView.findViewById(R.id.img_banner);
            img_banner2 = itemView.findViewById(R.id.img_banner2);
            img_banner3 = itemView.findViewById(R.id.img_banner3);
            img_banner4 = itemView.findViewById(R.id.img_banner4);
        }
    }
}
