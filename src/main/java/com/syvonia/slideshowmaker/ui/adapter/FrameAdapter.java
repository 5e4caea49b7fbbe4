/*
 * Shows frame images read from the app's assets, one row per file name, and keeps track of one
 * checked row. Each bind opens the asset under the folder named by type, decodes it into a
 * Drawable and keeps that Drawable for the row's click handler. A tap records the index and hands
 * the decoded Drawable, the index and the type to the FrameCallback, if one is set. It then
 * rebinds all rows so that only the tapped one is checked. setItemList swaps the names and the
 * folder together.
 */
package com.syvonia.slideshowmaker.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.slideshowmaker.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    private List<String> mItemList = new ArrayList<>();
    private int mCheckIndex = 0;

    private Context context;
    private String type;

    /**
     * The given list is stored as is, not copied, so setItemList later clears and refills the same
     * list object the caller passed in.
     */
    public FrameAdapter(Context context, ArrayList<String> frames, String type) {
        this.context = context;
        this.mItemList = frames;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Frame rows show no caption, so the label view from the shared item layout is hidden.
        holder.txt.setVisibility(View.GONE);
        Drawable d = null;
        try (InputStream asset = context.getAssets().open(type +"/"+ mItemList.get(position))) {
            // Each bind opens and decodes the asset again, as type + "/" + file name, for example
            // "frames/a.png"; the stream is closed after.
            d = Drawable.createFromStream(asset, null);
            holder.img.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.checkImg.setVisibility(mCheckIndex == position ? View.VISIBLE : View.INVISIBLE);

        // The Drawable from this bind is captured for the click, so the callback gets null when
        // the asset failed to open or decode.
        final Drawable finalD = d;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckIndex = position;
                if (mCallback != null) {
                    mCallback.onFrameSelect(finalD, position,type);

                }
                notifyDataSetChanged();
            }
        });

    }

    public void setItemList(ArrayList<String> list, String type) {
        if (list == null) {
            return;
        }
        mItemList.clear();
        mItemList.addAll(list);
        // type is updated along with the names, so later binds build their asset paths in the new
        // folder.
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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

    private FrameCallback mCallback;

    public void setFrameCallback(FrameCallback callback) {
        mCallback = callback;
    }

    public interface FrameCallback {
        void onFrameSelect(Drawable d, int pos, String type);
    }
}
