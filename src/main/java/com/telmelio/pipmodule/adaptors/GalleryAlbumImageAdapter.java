/*
 * Shows a list of image paths as thumbnails, one view per string. getView reuses a recycled view
 * when it is given one and reaches its ImageView through a ViewHolder stored as the view's tag, so
 * findViewById runs only when a view is first inflated. Each bind hands the path at that position
 * to PhotoUtils, which loads it into the thumbnail.
 */
package com.telmelio.pipmodule.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.telmelio.pipmodule.R;
import com.telmelio.pipmodule.helper.utils.PhotoUtils;

import java.util.List;

public class GalleryAlbumImageAdapter extends ArrayAdapter<String> {

    private LayoutInflater mInflater;
    private boolean mImageFitCenter = false;

    public GalleryAlbumImageAdapter(Context context, List<String> imagesList) {
        super(context, R.layout.item_gallery_photo, imagesList);
        this.mInflater = LayoutInflater.from(context);
    }

    public void setImageFitCenter(boolean imageFitCenter) {
        mImageFitCenter = imageFitCenter;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            rowView = mInflater.inflate(R.layout.item_gallery_photo, parent, false);
            holder.thumbnailIV = rowView.findViewById(R.id.thumbnailIV);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            // The tag was set when this view was inflated in the branch above, so the cast holds
            // for views this adapter created.
            holder = (ViewHolder) rowView.getTag();
        }

        PhotoUtils.loadImageWithGlide(getContext(), holder.thumbnailIV, getItem(position));
        return rowView;
    }

    private class ViewHolder {
        ImageView thumbnailIV;
    }

}
