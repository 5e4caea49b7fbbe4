/*
 * Stand-in for the photofilters library (not served here): the pixel work, in the native library
 * NativeImageProcessor (stubs/native/NativeImageProcessor.c), which the app loads with
 * System.loadLibrary before its first filter. Pixels are ARGB ints; alpha is kept.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.function.Consumer;

public final class NativeImageProcessor {

    private NativeImageProcessor() {
    }

    private static native void doBrightness(int[] pixels, int value);

    private static native void doContrast(int[] pixels, float value);

    private static native void doSaturation(int[] pixels, float level);

    public static Bitmap brightness(Bitmap bitmap, int value) {
        return apply(bitmap, pixels -> doBrightness(pixels, value));
    }

    public static Bitmap contrast(Bitmap bitmap, float value) {
        return apply(bitmap, pixels -> doContrast(pixels, value));
    }

    public static Bitmap saturation(Bitmap bitmap, float level) {
        return apply(bitmap, pixels -> doSaturation(pixels, level));
    }

    /** The bitmap's pixels, worked on natively, written back into it. */
    private static Bitmap apply(Bitmap bitmap, Consumer<int[]> work) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        work.accept(pixels);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
