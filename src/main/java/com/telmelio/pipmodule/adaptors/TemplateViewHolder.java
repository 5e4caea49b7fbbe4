/*
 * Binds one cell of the template grid. It hides the tvPro view, loads the preview through Glide
 * after toUrl rewrites asset paths, and forwards taps to the listener with actionMenu set to
 * false.
 */
package com.telmelio.pipmodule.adaptors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telmelio.pipmodule.databinding.ItemTemplateBinding;
import com.telmelio.pipmodule.helper.utils.TemplateImageUtils;
import com.telmelio.pipmodule.models.TemplateItem;

/** One template in a template grid (item_template): its thumbnail; a tap picks it. */
public class TemplateViewHolder extends RecyclerView.ViewHolder {

    private final ItemTemplateBinding binding;

    public TemplateViewHolder(View itemView, int viewType, int templateType) {
        super(itemView);
        binding = ItemTemplateBinding.bind(itemView);
    }

    public void bindItem(TemplateItem item, OnTemplateItemClickListener listener, int position) {
        // Hidden again on every bind, so a recycled cell never shows it.
        binding.tvPro.setVisibility(View.GONE);
        Glide.with(itemView.getContext()).load(TemplateImageUtils.toUrl(item.getPreview())).into(binding.imageView);
        // The click listener is set again on each bind, so a recycled view always reports the item
        // it currently shows.
        itemView.setOnClickListener(v -> listener.onTemplateItemClick(item, false));
    }

    public interface OnTemplateItemClickListener {
        void onTemplateItemClick(TemplateItem templateItem, boolean actionMenu);
    }
}
