/*
 * Stand-in for the photofilters library (not served here). Scales each channel's distance from the middle grey by the value (1 keeps it).
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {

    private final float value;

    public ContrastSubFilter(float value) {
        this.value = value;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return NativeImageProcessor.contrast(bitmap, value);
    }
}
