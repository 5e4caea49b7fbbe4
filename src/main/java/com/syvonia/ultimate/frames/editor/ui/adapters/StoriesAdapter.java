/*
 * Shows story frames as rows with a name and image, and opens StoryDetailActivity with the tapped
 * Frame. The given list is held by reference and changed in place by add, remove, clear and the
 * loading-footer methods, each followed by RecyclerView notifications. The context field is
 * replaced by each new view holder's item-view context, and that context drives Glide and the
 * click intent.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.creations.StoryDetailActivity;

import java.util.List;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.CategoriesViewHolder> {

    private static final String TAG = StoriesAdapter.class.getSimpleName();
    private Context context;
    private List<Frame> data;

    public StoriesAdapter(Context context, List<Frame> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Appends to the end, then refreshes all rows through notifyDataSetChanged.
     */
    public void add(Frame frame) {
        data.add(frame);
        if (data.size() > 0) {
            notifyItemInserted(0);
            notifyDataSetChanged();
        }

    }

    /**
     * Takes the caller's list as its own instead of copying it, so later edits go to that list.
     */
    public void addAll(List<Frame> frames) {
        data = frames;
        notifyDataSetChanged();
    }

    /**
     * Finds the frame with indexOf, so the match relies on Frame.equals. A frame not in the list
     * leaves the list and the view unchanged.
     */
    public void remove(Frame frame) {
        int position = data.indexOf(frame);
        if (position > -1) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first item repeatedly until getItemCount reaches zero, with notifications for
     * each removal.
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
     * Appends an empty Frame as the loading row. removeLoadingFooter removes whatever item is
     * last, so the footer must still be last at that point.
     */
    public void addLoadingFooter() {
        add(new Frame());
    }

    /**
     * Drops the last item without checking it. On an empty list, getItem(-1) throws
     * IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        int position = data.size() - 1;
        Frame item = getItem(position);
        if (item != null) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Frame getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_stories, parent, false);
        return new CategoriesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesViewHolder holder, final int position) {
        final Frame frame = data.get(position);
        holder.tv_name.setText(frame.getName());
        // thumbnail(0.5f) first shows a half-size version of the same image while the full one
        // loads. The result is center-cropped and its decoded form cached on disk.
        Glide.with(context)
                .load(frame.getImage())
                .dontAnimate()
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.dummy_frame)
                .into(holder.img_frame);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "itemView_" + frame.getName() + "_" + TAG);
                Intent intent = new Intent(context, StoryDetailActivity.class);
                // The Frame itself is put as an extra under "obj", so it goes through Parcelable
                // or Serializable rather than being passed by reference.
                intent.putExtra("obj", frame);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView img_frame;

        public CategoriesViewHolder(View itemView) {
            super(itemView);
            // Each holder creation replaces the adapter's context with the RecyclerView's context,
            // which the Glide and startActivity calls above then use.
            StoriesAdapter.this.context = itemView.getContext();
            img_frame = itemView.findViewById(R.id.img_frame);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
