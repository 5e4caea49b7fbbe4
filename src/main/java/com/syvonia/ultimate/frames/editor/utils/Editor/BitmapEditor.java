/*
 * Provides two independent static bitmap helpers that share no state. One crops a bitmap to the
 * bounding box of pixels whose int value is not zero. The other reads the current GL framebuffer
 * into an ARGB_8888 bitmap of the surface's size, reordering rows top-down and swapping two colour
 * channels; it calls glReadPixels, so it must run where the GL context is current.
 */
package com.syvonia.ultimate.frames.editor.utils.Editor;

import android.graphics.Bitmap;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BitmapEditor {

    /**
     * Used for Removing transparent pixels
     * @param image image which has transparent pixels
     * @return Bitmap image without transparent pixels
     */
    public static Bitmap removeTransparency(Bitmap image) {
        // Bounds start as the full image, and width and height hold the exclusive right and bottom
        // edges rather than sizes.
        int left = 0, top = 0, width = image.getWidth(), height = image.getHeight();
        int x, y;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // The first column with a non-zero pixel sets left; for example, if columns 0 to 2 are
        // empty and column 3 is not, left becomes 3.
        outer: for(x = 0; x < image.getWidth(); x++) {
            for(y = 0; y < image.getHeight(); y++) {
                if(pixels[x + y * image.getWidth()] != 0) {
                    left = x;
                    break outer;
                }
            }
        }
        outer: for(y = 0; y < image.getHeight(); y++) {
            for(x = left; x < image.getWidth(); x++) {
                if(pixels[x + y * image.getWidth()] != 0) {
                    top = y;
                    break outer;
                }
            }
        }
        // The right edge is stored as x + 1, so pixels spanning columns 3 to 7 give width 8 and a
        // crop width of 5.
        outer: for(x = image.getWidth() - 1; x >= left; x--) {
            for(y = image.getHeight() - 1; y >= top; y--) {
                if(pixels[x + y * image.getWidth()] != 0) {
                    width = x + 1;
                    break outer;
                }
            }
        }
        outer: for(y = image.getHeight() - 1; y >= top; y--) {
            for(x = image.getWidth() - 1; x >= left; x--) {
                if(pixels[x + y * image.getWidth()] != 0) {
                    height = y + 1;
                    break outer;
                }
            }
        }
        // If no pixel is non-zero, no scan breaks early, so the bounds stay at the full image and
        // the bitmap is returned uncropped.
        return Bitmap.createBitmap(image, left, top, width - left, height - top);
    }

    /**
     * Returns null when glReadPixels throws GLException; allocating the two full-size arrays can
     * raise OutOfMemoryError for the caller.
     */
    static Bitmap createBitmapFromGLSurface(GLSurfaceView glSurfaceView, GL10 gl) throws OutOfMemoryError {
        int bitmapBuffer[] = new int[glSurfaceView.getWidth() * glSurfaceView.getHeight()];
        int bitmapSource[] = new int[glSurfaceView.getWidth() * glSurfaceView.getHeight()];
        IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
        intBuffer.position(0);
        try {
            gl.glReadPixels(0, 0, glSurfaceView.getWidth(), glSurfaceView.getHeight(), GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);
            int offset1, offset2;
            // Flip vertically and swap red/blue channels (GL RGBA -> Android ARGB)
            for (int i = 0; i < glSurfaceView.getHeight(); i++) {
                offset1 = i * glSurfaceView.getWidth();
                // Source row i is written to row height - i - 1, so with height 4, row 0 lands in
                // row 3.
                offset2 = (glSurfaceView.getHeight() - i - 1) * glSurfaceView.getWidth();
                for (int j = 0; j < glSurfaceView.getWidth(); j++) {
                    int texturePixel = bitmapBuffer[offset1 + j];
                    // The mask keeps bits 24 to 31 and 8 to 15 while the bytes at 16 to 23 and 0
                    // to 7 trade places; 0x80112233 becomes 0x80332211.
                    int blue = (texturePixel >> 16) & 0xff;
                    int red = (texturePixel << 16) & 0x00ff0000;
                    int pixel = (texturePixel & 0xff00ff00) | red | blue;
                    bitmapSource[offset2 + j] = pixel;
                }
            }
        } catch (GLException e) {
            return null;
        }
        return Bitmap.createBitmap(bitmapSource, glSurfaceView.getWidth(), glSurfaceView.getHeight(), Bitmap.Config.ARGB_8888);
    }


}
