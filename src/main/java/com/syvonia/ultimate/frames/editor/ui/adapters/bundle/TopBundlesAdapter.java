/*
 * Shows Bundle rows of up to four frame thumbnails, taken by index 0 to 3, and opens
 * BundleDetailActivity with the bundle's id, name and download text when tapped. It holds the
 * caller's list by reference and edits it in place through add, remove, clear and the
 * loading-footer pair, notifying the view after each change. Every item uses the item_bundle
 * layout. The holder constructor resets the shared context field to the row's view context, which
 * Glide and the click handler then use.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters.bundle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.BundleDetailActivity;

import java.util.List;

public class TopBundlesAdapter extends RecyclerView.Adapter<TopBundlesAdapter.CategoriesViewHolder> {
    private static final String TAG = "TopBundlesAdapter";

    /**
     * The caller's list by reference, not a copy.
     */
    private List<Bundle> data;
    private Context context;

    public TopBundlesAdapter(Context context, List<Bundle> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Appends at the end of the list, then refreshes every row.
     */
    public void add(Bundle bundle) {
        data.add(bundle);
        if (data.size() > 0) {
            notifyItemInserted(0);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<Bundle> bundles) {
        data = bundles;
        notifyDataSetChanged();
    }

    public void remove(Bundle bundle) {
        // Matches by Bundle.equals and removes only the first match, if any.
        int position = data.indexOf(bundle);
        if (position > -1) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Drains the list from the front through remove until none remain.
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
     * Appends a blank Bundle as a footer row.
     */
    public void addLoadingFooter() {
        add(new Bundle());
    }

    public void removeLoadingFooter() {
        // Removes the last element, which is the footer only if nothing followed it; needs at
        // least one element.
        int position = data.size() - 1;
        Bundle item = getItem(position);

        if (item != null) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Bundle getItem(int position) {
        return data.get(position);
    }

    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bundle, parent, false);
        return new CategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoriesViewHolder holder, final int position) {
        // A bundle with fewer than four frames, or none, shows placeholders in the slots left.
        final Bundle bundle = data.get(position);

        // Unlike BundlesAdapter, these loads run with no frames check and no try block, so what
        // each slot shows depends on getFrameThumbnail alone; centerCrop fills the slot and
        // RESOURCE caches the transformed image on disk.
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
        // Replaced on every bind so a recycled row opens its current bundle.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a fixed label rather than the bundle's name.
                AnalyticsManager.getInstance().sendAnalytics(TAG, "bundle_clicked");
                Intent bundleDetailIntent = new Intent(context, BundleDetailActivity.class);
                bundleDetailIntent.putExtra("bundle_id", bundle.getId());
                bundleDetailIntent.putExtra("bundle_name", bundle.getName());
                // Downloads are sent as their toString text, not as a number.
                bundleDetailIntent.putExtra("bundle_downloads", bundle.getDownloads().toString());
                context.startActivity(bundleDetailIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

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
