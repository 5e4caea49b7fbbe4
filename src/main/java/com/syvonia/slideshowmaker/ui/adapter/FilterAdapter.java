/*
 * Shows a list of FilterItem entries as rows with an image and a name, and keeps track of one
 * checked row. A tap stores the row's index in mCheckIndex and passes the item to the registered
 * FilterCallback, if there is one. It then rebinds every row so that only the new index shows its
 * check mark. setItemList replaces the whole list, and the callback is set on its own and may be
 * absent.
 */
package com.syvonia.slideshowmaker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.slideshowmaker.R;
import com.syvonia.slideshowmaker.utils.widget.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private List<FilterItem> mItemList = new ArrayList<>();
    /**
     * Index of the checked row. It starts at 0, so the first row shows as checked before any tap,
     * and setItemList does not reset it.
     */
    private int mCheckIndex = 0;

    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FilterItem item = mItemList.get(position);
        holder.img.setImageResource(item.imgRes);
        holder.txt.setText(item.name);

        // Rows not at mCheckIndex are set INVISIBLE on purpose, because a reused holder may still
        // show the check from the row it showed before.
        holder.checkImg.setVisibility(mCheckIndex == position ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckIndex = position;
                if (mCallback != null) {
                    mCallback.onFilterSelect(item);

                }
                // The full rebind clears the old row's check and shows the new one; without it the
                // previous selection would stay marked.
                notifyDataSetChanged();
            }
        });

    }

    public void setItemList(List<FilterItem> list) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (list == null) {
            return;
        }
        mItemList.clear();
        mItemList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView txt;
        ImageView checkImg;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.filter_img);
            txt = itemView.findViewById(R.id.filter_txt);
            checkImg = itemView.findViewById(R.id.filter_check);

        }
    }

    private FilterCallback mCallback;

    public void setFilterCallback(FilterCallback callback) {
        mCallback = callback;
    }

    public interface FilterCallback {
        void onFilterSelect(FilterItem item);
    }
}
