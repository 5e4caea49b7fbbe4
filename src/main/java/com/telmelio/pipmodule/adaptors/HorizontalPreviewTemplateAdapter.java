/*
 * Shows template previews as a horizontal row of rounded thumbnails and reports taps to a
 * listener. The type passed to the constructor decides where an image comes from: type 4 loads
 * each preview string as is, and any other type turns it into an asset URL. Each bind also hides
 * the pro label and draws a border only around items whose selected flag is set, so the caller
 * marks a selection on the model items and then refreshes the adapter.
 */
package com.telmelio.pipmodule.adaptors;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmelio.pipmodule.R;
import com.telmelio.pipmodule.helper.AppPreferences;
import com.telmelio.pipmodule.helper.utils.TemplateImageUtils;
import com.telmelio.pipmodule.models.TemplateItem;

import java.util.ArrayList;

public class HorizontalPreviewTemplateAdapter extends RecyclerView.Adapter<HorizontalPreviewTemplateAdapter.PreviewTemplateViewHolder> {

    private ArrayList<TemplateItem> mTemplateItems;
    private OnPreviewTemplateClickListener mListener;
    Activity context;
    int mItemType = 0;
    AppPreferences appPreferences;

    public HorizontalPreviewTemplateAdapter(Activity context, ArrayList<TemplateItem> templateItems, OnPreviewTemplateClickListener listener, int type) {
        mTemplateItems = templateItems;
        this.context = context;
        mListener = listener;
        mItemType = type;
        appPreferences = new AppPreferences(context);
    }

    @Override
    public PreviewTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_preview_template_hor, parent, false);

        return new PreviewTemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviewTemplateViewHolder holder, final int position) {
        String assets = "file:///android_asset/";

        // Drops the asset prefix of the preview and puts the asset URL prefix in front. It runs for
        // every type, so a preview shorter than that prefix throws even when type 4 does not use
        // the result.
        String image_url = assets + mTemplateItems.get(holder.getAdapterPosition()).getPreview().substring(TemplateImageUtils.ASSET_PREFIX.length());
        // Type 4 hands the stored preview string to Glide without the asset rewrite.
        if (mItemType == 4) {
            Glide.with(context).load(mTemplateItems.get(holder.getAdapterPosition()).getPreview()).into(holder.mImageView);
        } else {
            Glide.with(context).load(image_url).into(holder.mImageView);

        }
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPreviewTemplateClick(mTemplateItems.get(position));
            }
        });
        // The pro label is hidden for every item, whatever its type.
        holder.tvPro.setVisibility(View.GONE);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means the adapter can be built without a listener, in which case
                // taps are ignored.
                if (mListener != null) {
                    mListener.onPreviewTemplateClick(mTemplateItems.get(position));
                }
            }
        });
        // Both branches set the border width because a recycled holder keeps the border of the
        // item it showed before; without the else branch an unselected item could show an old
        // border.
        if (mTemplateItems.get(holder.getAdapterPosition()).isSelected() ) {
            holder.mImageView.setBorderColor(context.getResources().getColor(pub.devrel.easypermissions.R.color.colorAccent));
            holder.mImageView.setBorderWidth(3f);
        } else {
            holder.mImageView.setBorderWidth(0f);
        }
    }

    @Override
    public int getItemCount() {
        return mTemplateItems.size();
    }

    /**
     * Caches the views of one item so that binding skips findViewById.
     */
    public static class PreviewTemplateViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView mImageView;
        private View mSelectedView;
        private TextView tvPro;

        PreviewTemplateViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
            mSelectedView = itemView.findViewById(R.id.selectedView);
            tvPro = itemView.findViewById(R.id.tvPro);
        }
    }

    /**
     * Receives the model item of the tapped thumbnail.
     */
    public interface OnPreviewTemplateClickListener {
        void onPreviewTemplateClick(TemplateItem templateItem);
    }
}
