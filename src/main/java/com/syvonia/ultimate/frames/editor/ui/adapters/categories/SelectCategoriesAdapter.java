/*
 * Shows categories as chips built in code, each a full-width centred TextView. A tap is reported
 * to the IItemClick set through setOnItemClick, together with the tapped view, so the receiver can
 * change that chip's look. addAll swaps the whole list in place and redraws every chip.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters.categories;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.ultimate.frames.editor.Databases.Models.Category;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.utils.IItemClick;

import java.util.List;

/** The server's categories as chips to pick; a tap hands on the chip and its category. */
public class SelectCategoriesAdapter extends RecyclerView.Adapter<SelectCategoriesAdapter.ViewHolder> {

    private final Context context;
    private final List<Category> data;
    private IItemClick onItemClick;

    public SelectCategoriesAdapter(Context context, List<Category> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Writes into the list passed to the constructor, so the caller's list changes too.
     */
    public void addAll(List<Category> categories) {
        data.clear();
        data.addAll(categories);
        notifyDataSetChanged();
    }

    public void setOnItemClick(IItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built without a layout file; chip_padding pads all four sides alike, and the colour
        // state list lets the text colour follow the view's state.
        TextView chip = new TextView(context);
        chip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chip.setGravity(Gravity.CENTER);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.chip_padding);
        chip.setPadding(padding, padding, padding, padding);
        chip.setBackgroundResource(R.drawable.bg_category_chip);
        chip.setTextColor(ContextCompat.getColorStateList(context, R.color.category_chip_text));
        return new ViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = data.get(position);
        holder.chip.setText(category.getName());
        // The listener is looked up at tap time, so one set after binding still gets taps; until
        // one is set, taps do nothing.
        holder.chip.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onItemClick(v, category);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView chip;

        ViewHolder(TextView chip) {
            super(chip);
            this.chip = chip;
        }
    }
}
