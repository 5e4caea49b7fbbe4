/*
 * Shows the fixed COLORS palette as tappable swatches and reports the tapped colour through the
 * caller's IntConsumer; PropertiesBSFragment and TextEditorDialogFragment each use it with their
 * own callback.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.ultimate.databinding.ColorPickerItemListBinding;

import java.util.function.IntConsumer;

/** A row of colour swatches (color_picker_item_list) for the brush and text sheets; a tap picks one. */
class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {

    /**
     * Eleven colours, shown in this order; getItemCount follows the array's length, so an added
     * entry needs no other change.
     */
    static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.rgb(121, 85, 72), Color.GRAY};

    private final IntConsumer onColorPicked;

    ColorPickerAdapter(IntConsumer onColorPicked) {
        this.onColorPicked = onColorPicked;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ColorPickerItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position runs from 0 to COLORS.length - 1, so the index is always in range.
        int color = COLORS[position];
        holder.itemView.setBackgroundColor(color);
        // Set again on each bind, since a recycled swatch must report its new colour, not the one
        // it showed before.
        holder.itemView.setOnClickListener(v -> onColorPicked.accept(color));
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ColorPickerItemListBinding binding) {
            super(binding.getRoot());
        }
    }
}
