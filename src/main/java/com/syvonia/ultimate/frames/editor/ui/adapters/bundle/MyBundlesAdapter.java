/*
 * Shows locally stored EBundle entries as rows of four thumbnails, each picked at random from the
 * bundle's own frames, and opens BundleDetailActivity when a row is tapped. The adapter keeps the
 * caller's list by reference; its mutators edit it in place and notify the view. Each bind draws
 * four fresh random frames through getRandomBundle, so a row's images can change whenever it is
 * rebound. The holder constructor resets the shared context field to the row's view context, which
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
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EFrame;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.BundleDetailActivity;

import java.util.List;
import java.util.Random;

public class MyBundlesAdapter extends RecyclerView.Adapter<MyBundlesAdapter.CategoriesViewHolder> {
    private static final String TAG = "MyBundlesAdapter";

    /**
     * The caller's list by reference; mutators change it directly.
     */
    private List<EBundle> data;
    private Context context;

    public MyBundlesAdapter(Context context, List<EBundle> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Appends at the end, then refreshes every row.
     */
    public void add(EBundle bundle) {
        data.add(bundle);
        if (data.size() > 0) {
            notifyItemInserted(0);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<EBundle> bundles) {
        data = bundles;
        notifyDataSetChanged();
    }

    public void remove(EBundle bundle) {
        // Matches by EBundle.equals and removes only the first match.
        int position = data.indexOf(bundle);
        if (position > -1) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Drains the list from the front, one remove call per element.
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
     * Appends a blank EBundle as a footer row.
     */
    public void addLoadingFooter() {
        add(new EBundle());
    }

    public void removeLoadingFooter() {
        // Removes the last element, assumed to be the footer; the list must not be empty.
        int position = data.size() - 1;
        EBundle item = getItem(position);

        if (item != null) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public EBundle getItem(int position) {
        return data.get(position);
    }

    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bundle, parent, false);
        return new CategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoriesViewHolder holder, final int position) {
        final EBundle bundle = data.get(position);

        // getRandomBundle runs once per slot, so with three frames each of the four slots draws an
        // index from 0 to 2 and at least two slots show the same frame; with one frame all four
        // match.
        Glide.with(context)
                .load(getRandomBundle(bundle))
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.dummy_frame)
                .into(holder.img_banner);
        Glide.with(context)
                .load(getRandomBundle(bundle))
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.dummy_frame)
                .into(holder.img_banner2);
        Glide.with(context)
                .load(getRandomBundle(bundle))
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.dummy_frame)
                .into(holder.img_banner3);
        Glide.with(context)
                .load(getRandomBundle(bundle))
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
                AnalyticsManager.getInstance().sendAnalytics(TAG, "bundle_clicked");
                Intent bundleDetailIntent = new Intent(context, BundleDetailActivity.class);
                // Sends the stored bundle id and name; the download count is always "0" for these
                // rows.
                bundleDetailIntent.putExtra("bundle_id", bundle.getBundle_id());
                bundleDetailIntent.putExtra("bundle_name", bundle.getBundle_name());
                bundleDetailIntent.putExtra("bundle_downloads", "0");
                context.startActivity(bundleDetailIntent);
            }
        });
    }

    /**
     * Returns the uri of one frame chosen uniformly, for example nextInt(5) picks an index from 0
     * to 4 when there are five frames. A null or empty frame list gives an empty string. A new
     * Random is made on every call.
     */
    public String getRandomBundle(EBundle ebundle) {
        List<EFrame> items = ebundle.getFramesList();
        Random r = new Random();
        if (items != null && items.size() > 0) {
            return items.get(r.nextInt(items.size())).getFrame_uri();
        } else {
            return "";
        }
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
