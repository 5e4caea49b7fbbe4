/*
 * Shows each value of the PhotoFilter enum, in declaration order, as a row with its name and one
 * shared icon, and reports a tapped filter to the FilterListener.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor.filters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.ultimate.databinding.RowFilterViewBinding;
import com.syvonia.ultimate.frames.editor.R;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/** The photo editor's filters in a row; a tap picks one. */
public class FilterViewAdapter extends RecyclerView.Adapter<FilterViewAdapter.ViewHolder> {

    private final FilterListener filterListener;
    /**
     * Read once from the enum, so position maps straight to the enum's order.
     */
    private final PhotoFilter[] filters = PhotoFilter.values();

    public FilterViewAdapter(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowFilterViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoFilter filter = filters[position];
        // Underscores become spaces, so a constant named FOO_BAR shows as "FOO BAR".
        holder.binding.txtFilterName.setText(filter.name().replace('_', ' '));
        // Each row shows the same ic_filter drawable, not a preview of its filter.
        holder.binding.imgFilterView.setImageResource(R.drawable.ic_filter);
        // No null check here: the listener given to the constructor must be non-null before a row
        // is tapped.
        holder.itemView.setOnClickListener(v -> filterListener.onFilterSelected(filter));
    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowFilterViewBinding binding;

        ViewHolder(RowFilterViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
