/*
 * Shows a list of Frame thumbnails and passes the tapped Frame to the listener given at
 * construction. The adapter keeps the list it is given and changes it in place through add,
 * remove, clear and the loading-footer pair. After each change it notifies RecyclerView so rows
 * rebind. Each bind reads the no-ads flag from SharedPrefHelper, so a change to that flag shows
 * only after rows rebind.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldafen.gms.utils.SharedPrefHelper;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;

import java.util.List;

public class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.CategoriesViewHolder> {

    private static final String TAG = FramesAdapter.class.getSimpleName();
    private Activity context;
    private List<Frame> data;
    /**
     * Receives the Frame of a tapped row from the click listener set in onBindViewHolder; it is
     * dereferenced there without a null check.
     */
    private final OnBundleClickListener onBundleClickListener;

    public interface OnBundleClickListener {
        void onClick(Frame m);
    }

    public FramesAdapter(Activity context, List<Frame> data, OnBundleClickListener onBundleClickListener) {
        this.context = context;
        this.data = data;
        this.onBundleClickListener = onBundleClickListener;
    }

    /**
     * Appends to the end of the list. The notifyDataSetChanged that follows rebinds every row, so
     * the new item shows whatever position the first notice names.
     */
    public void add(Frame frame) {
        data.add(frame);
        if (data.size() > 0) {
            notifyItemInserted(0);
            notifyDataSetChanged();
        }

    }

    /**
     * Replaces the list reference with the given list rather than copying into it, so later add
     * and remove calls change the caller's list.
     */
    public void addAll(List<Frame> frames) {
        data = frames;
        notifyDataSetChanged();
    }

    public void remove(Frame frame) {
        int position = data.indexOf(frame);
        if (position > -1) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list by removing the item at position 0 until getItemCount is zero, and each
     * removal sends its own notifications.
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
     * Appends an empty Frame as a placeholder row. removeLoadingFooter later drops whatever item
     * is last, so nothing else should be appended while the footer is shown.
     */
    public void addLoadingFooter() {
        add(new Frame());
    }

    /**
     * Drops the last item without checking that it is the footer. On an empty list, getItem(-1)
     * throws IndexOutOfBoundsException.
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
        View v = inflater.inflate(R.layout.item_frame, parent, false);
        return new CategoriesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesViewHolder holder, final int position) {
        // The Frame is read once at bind time and captured by the click listener below, so a
        // recycled holder reports the item it now shows.
        final Frame frame = data.get(position);
        // Reward frames show a "pro" badge unless ads have been disabled
        if (!SharedPrefHelper.readBoolean(AppConstants.IS_NO_ADS_ENABLED) && frame.getReward()) {
            holder.img_frame_pro.setVisibility(View.VISIBLE);
        } else {
            holder.img_frame_pro.setVisibility(View.GONE);
        }
        // DiskCacheStrategy.RESOURCE stores the decoded, center-cropped thumbnail on disk, and
        // dummy_frame shows while the image loads.
        Glide.with(context)
                .load(frame.getThumbnail())
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.dummy_frame)
                .into(holder.img_frame);

        // A fresh listener is set on every bind, replacing the one from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBundleClickListener.onClick(frame);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        ImageView img_frame, img_frame_pro;

        public CategoriesViewHolder(View itemView) {
            super(itemView);
            img_frame = itemView.findViewById(R.id.img_frame);
            img_frame_pro = itemView.findViewById(R.id.img_frame_pro);
        }
    }
}
