/*
 * Lists effect categories, each row showing a name and one image, and sends a tap to one of two
 * screens depending on the row's position. The list is held by reference and edited in place by
 * the add, remove, clear and footer methods, each followed by view notifications. Its holder
 * leaves the context field alone, so Glide and activity starts use the context given to the
 * constructor.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters.bundle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldafen.gms.utils.AnalyticsManager;
import com.telmelio.pipmodule.activities.TemplateTypeActivity;
import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.effects.EffectsDetailActivity;

import java.util.List;

public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.CategoriesViewHolder> {
    /**
     * Used as the analytics suffix, giving labels such as "tv_pip_effects_LatestFramesAdapter".
     */
    private static final String TAG = "LatestFramesAdapter";

    private List<Bundle> data;
    private Context context;

    public EffectsAdapter(Context context, List<Bundle> data) {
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

    /**
     * Removes the first equal element, if there is one, and refreshes the rows.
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
     * Drains the list from the front through remove until getItemCount reaches zero.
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
        // Removes the last element, which is the footer only if nothing was appended after it;
        // needs a non-empty list.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_frames, parent, false);
        return new CategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoriesViewHolder holder, final int position) {
        final Bundle bundle = data.get(position);
        holder.tv_name.setText(bundle.getName());

        // One image per row from the bundle's own image, with the dummy frame shown until it
        // loads.
        Glide.with(context)
                .load(bundle.getImage())
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.dummy_frame)
                .into(holder.img_banner);
        // position is the value from this bind, so which screen a tap opens is fixed when the row
        // is bound.
        holder.itemView.setOnClickListener(view -> {
            // The first item opens the PIP templates, the others the splurge effects.
            if (position == 0) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_pip_effects_" + TAG);
                Intent templateTypeIntent = new Intent(context, TemplateTypeActivity.class);
                context.startActivity(templateTypeIntent);
            } else {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_splurge_effects_" + TAG);
                Intent bundleDetailIntent = new Intent(context, EffectsDetailActivity.class);
                // Only rows after the first pass extras; frame_type is always 4 here.
                bundleDetailIntent.putExtra("category_id", bundle.getId());
                bundleDetailIntent.putExtra("category_name", bundle.getName());
                bundleDetailIntent.putExtra("frame_type", 4);
                context.startActivity(bundleDetailIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_banner;
        private TextView tv_name;

        public CategoriesViewHolder(View itemView) {
            super(itemView);

            img_banner = itemView.findViewById(R.id.img_banner);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
