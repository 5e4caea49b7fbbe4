/*
 * Stands in for MediaStore.Images.Media.getBitmap in tests that list it as a shadow, so a picture
 * read through the content resolver decodes to its real pixels.
 */
package com.syvonia.ultimate.frames.editor;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** MediaStore's getBitmap as a device does it, decoding the picture (Robolectric's gives a blank one). */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaStore {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            // openInputStream may return null; that case becomes a FileNotFoundException naming
            // the URI.
            if (in == null) throw new FileNotFoundException(String.valueOf(uri));
            return BitmapFactory.decodeStream(in);
        }
    }
}
