package com.syvonia.ultimate.frames.editor.utils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /** The longest side a picture from the gallery is sampled down to (at most twice this). */
    private static final int MAX_SIDE = 1024;

    /** The picture at the uri, sampled down by a power of two until it fits MAX_SIDE. */
    public static Bitmap handleSamplingGalleryBitmap(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. The stream is used up, so the second decode opens a
        // new one.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // For example, 5000×3000 halves until 5000/sample ≤ 2048, giving sample 4 and 1250×750.
        // Unknown bounds (-1) leave sample at 1.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE * 2) sample *= 2;
        // Fresh options turn inJustDecodeBounds off.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("not a picture: " + uri);
            return bitmap;
        }
    }

    /** The bitmap mirrored left to right (flipX) and/or top to bottom (flipY). */
    public static Bitmap createFlippedBitmap(Bitmap source, boolean flipX, boolean flipY) {
        Matrix matrix = new Matrix();
        matrix.preScale(flipX ? -1 : 1, flipY ? -1 : 1);
        // With neither flip the matrix is identity, and createBitmap may return the source itself.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
