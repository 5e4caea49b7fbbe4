/*
 * Stand-in for the photofilters library (not served here). Adds the value (-255 to 255) to each colour channel.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {

    private final int value;

    public BrightnessSubFilter(int value) {
        this.value = value;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return NativeImageProcessor.brightness(bitmap, value);
    }
}
