/*
 * Stand-in for the photofilters library (not served here). Moves each pixel away from its grey by the level (1 keeps it, 0 makes it grey).
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubFilter implements SubFilter {

    private final float level;

    public SaturationSubFilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return NativeImageProcessor.saturation(bitmap, level);
    }
}
