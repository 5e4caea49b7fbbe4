/*
 * Binds categories to rows of item_latest_frames: the name text, a Glide-loaded banner, and a
 * click that starts CategoryDetailActivity with the category's id and name as extras. The adapter
 * reads and rewrites the very list handed to its constructor, so addAll also changes the caller's
 * list.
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
import com.syvonia.ultimate.frames.editor.Databases.Models.Category;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.categories.CategoryDetailActivity;

import java.util.List;

/** The home screen's row of categories; a tap opens the category's bundles. */
public class LatestFramesAdapter extends RecyclerView.Adapter<LatestFramesAdapter.ViewHolder> {

    private final Context context;
    private final List<Category> data;

    public LatestFramesAdapter(Context context, List<Category> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Empties and refills the shared list, then redraws every row; passing the adapter's own list
     * object would clear it before copying and leave it empty.
     */
    public void addAll(List<Category> categories) {
        data.clear();
        data.addAll(categories);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_latest_frames, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = data.get(position);
        holder.name.setText(category.getName());
        // dummy_frame fills the banner until Glide has the image.
        Glide.with(context).load(category.getImage()).centerCrop().placeholder(R.drawable.dummy_frame).into(holder.banner);
        // The category is captured on each bind, so a tap opens the category this recycled row now
        // shows; the extras travel under the keys category_id and category_name.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, CategoryDetailActivity.class)
                .putExtra("category_id", category.getId())
                .putExtra("category_name", category.getName())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView banner;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.img_banner);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
