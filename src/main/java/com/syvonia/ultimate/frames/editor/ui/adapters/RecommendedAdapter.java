/*
 * Shows recommended frame bundles as rows of up to four frame thumbnails and opens
 * BundleDetailActivity for the tapped bundle. The list it receives is held by reference and
 * changed in place by add, remove, clear and the loading-footer methods, each followed by
 * RecyclerView notifications. The context field starts as the one passed in, but every new view
 * holder replaces it with its item view's context. That context is what Glide and the click
 * intents then use.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.BundleDetailActivity;

import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.CategoriesViewHolder> {

    private static final String TAG = RecommendedAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference; addAll swaps in another list rather than copying into this one.
     */
    private List<Bundle> data;

    public RecommendedAdapter(Context context, List<Bundle> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Appends at the end, then rebinds every row with notifyDataSetChanged.
     */
    public void add(Bundle bundle) {
        data.add(bundle);
        if (data.size() > 0) {
            notifyItemInserted(0);
            notifyDataSetChanged();
        }

    }

    /**
     * Replaces the list reference with the given list, so later add and remove calls change the
     * caller's list.
     */
    public void addAll(List<Bundle> bundles) {
        data = bundles;
        notifyDataSetChanged();
    }

    /**
     * Finds the bundle with indexOf, so the match relies on Bundle.equals. A bundle not in the
     * list leaves both the list and the view unchanged.
     */
    public void remove(Bundle bundle) {
        int position = data.indexOf(bundle);
        if (position > -1) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Repeats remove on the first item until the list is empty, and each removal sends its own
     * notifications.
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
     * Appends an empty Bundle as the loading row. removeLoadingFooter drops whatever item is last,
     * so nothing else should be appended while the footer is shown.
     */
    public void addLoadingFooter() {
        add(new Bundle());
    }

    /**
     * Removes the last item without checking that it is the footer. On an empty list, getItem(-1)
     * throws IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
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

    @NonNull
    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_bundle, parent, false);
        return new CategoriesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesViewHolder holder, final int position) {
        final Bundle bundle = data.get(position);
        // A bundle with one to three frames shows placeholders in the slots left.
        if (bundle.getFrames() != null && bundle.getFrames().size() > 0) {
            // All four loads use the same options, with getFrameThumbnail called for indexes 0 to
            // 3. Each caches the decoded resource on disk, center-crops it, skips the fade and
            // shows dummy_frame while loading.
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
        } else {
            // A bundle without frames shows placeholders, not a recycled row's thumbnails.
            for (ImageView image : new ImageView[]{holder.img_banner, holder.img_banner2, holder.img_banner3, holder.img_banner4}) {
                // Clearing also cancels any load still running for this view from an earlier bind,
                // so that load cannot finish into the row later.
                Glide.with(context).clear(image);
            }
        }
        // The intent carries the id, the name and the download count as a string under bundle_id,
        // bundle_name and bundle_downloads. These values are read only when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "itemView_" + bundle.getName() + "_" + TAG);
                Intent intent = new Intent(context, BundleDetailActivity.class);
                intent.putExtra("bundle_id", bundle.getId());
                intent.putExtra("bundle_name", bundle.getName());
                intent.putExtra("bundle_downloads", bundle.getDownloads().toString());
                context.startActivity(intent);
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
            // Every holder creation overwrites the adapter's context with the RecyclerView's
            // context, which later Glide.with and startActivity calls use.
            RecommendedAdapter.this.context = itemView.getContext();
            img_banner = itemView.findViewById(R.id.img_banner);
            img_banner2 = itemView.findViewById(R.id.img_banner2);
            img_banner3 = itemView.findViewById(R.id.img_banner3);
            img_banner4 = itemView.findViewById(R.id.img_banner4);
        }
    }
}
