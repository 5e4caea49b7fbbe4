package com.telmelio.pipmodule.helper.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide helpers. Template paths go through TemplateImageUtils.toUrl first.
 */
public class PhotoUtils {

    /** Loads the picture at the path or url into the view, cropped to fill it. */
    public static void loadImageWithGlide(Context context, ImageView view, String path) {
        Glide.with(context).load(path).centerCrop().into(view);
    }
}
