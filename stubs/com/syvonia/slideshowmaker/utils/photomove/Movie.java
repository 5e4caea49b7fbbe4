/*
 * Stand-in for the slideshow's movie engine (a GL player and a video encoder that aren't in the
 * repository): the movie the presenter builds, photos in order with their time on screen, the
 * transition between them, a colour filter, music and watermarks, and how it looks at any moment.
 */
package com.syvonia.slideshowmaker.utils.photomove;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Movie {

    public enum Transition {NONE, FADE, SLIDE}

    public enum Position {CENTER, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT}

    public enum Filter {
        NONE(null),
        GRAY(new float[]{.33f, .59f, .11f, 0, 0, .33f, .59f, .11f, 0, 0, .33f, .59f, .11f, 0, 0, 0, 0, 0, 1, 0}),
        SEPIA(new float[]{.39f, .77f, .19f, 0, 0, .35f, .69f, .17f, 0, 0, .27f, .53f, .13f, 0, 0, 0, 0, 0, 1, 0}),
        INVERT(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}),
        COOL(new float[]{.8f, 0, 0, 0, 0, 0, .9f, 0, 0, 0, 0, 0, 1.2f, 0, 0, 0, 0, 0, 1, 0});

        final float[] matrix;

        Filter(float[] matrix) {
            this.matrix = matrix;
        }
    }

    public final List<Bitmap> slides = new ArrayList<>();
    public int slideMillis = 3000;
    public int transitionMillis = 600;
    public Transition transition = Transition.NONE;
    public Filter filter = Filter.NONE;
    public Uri music;
    public String text;
    public Position textPosition = Position.CENTER;
    public Drawable sticker;
    public Position stickerPosition = Position.TOP_LEFT;
    public Drawable overlay;

    public long durationMillis() {
        return (long) slides.size() * slideMillis;
    }

    /** Draws the movie as it is at the time into a width x height canvas. */
    public void draw(Canvas canvas, long timeMillis, int width, int height) {
        canvas.drawColor(Color.BLACK);
        if (slides.isEmpty()) return;
        int index = (int) Math.min(slides.size() - 1, timeMillis / slideMillis);
        long local = timeMillis - (long) index * slideMillis;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (filter.matrix != null) paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(filter.matrix)));
        float progress = 0;
        if (transition != Transition.NONE && index + 1 < slides.size() && local > slideMillis - transitionMillis) {
            progress = (local - (slideMillis - transitionMillis)) / (float) transitionMillis;
        }
        if (transition == Transition.SLIDE && progress > 0) {
            drawSlide(canvas, slides.get(index), paint, -progress * width, width, height);
            drawSlide(canvas, slides.get(index + 1), paint, (1 - progress) * width, width, height);
        } else {
            drawSlide(canvas, slides.get(index), paint, 0, width, height);
            if (progress > 0) {
                paint.setAlpha((int) (255 * progress));
                drawSlide(canvas, slides.get(index + 1), paint, 0, width, height);
                paint.setAlpha(255);
            }
        }
        if (overlay != null) {
            overlay.setBounds(0, 0, width, height);
            overlay.draw(canvas);
        }
        if (sticker != null) {
            int size = Math.min(width, height) / 4;
            sticker.setBounds(place(stickerPosition, size, size, width, height));
            sticker.draw(canvas);
        }
        if (text != null && !text.isEmpty()) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(height / 12f);
            textPaint.setShadowLayer(4, 2, 2, Color.BLACK);
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            Rect at = place(textPosition, bounds.width(), bounds.height(), width, height);
            canvas.drawText(text, at.left, at.bottom, textPaint);
        }
    }

    /** The movie's picture at the time. */
    public Bitmap frame(long timeMillis, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap), timeMillis, width, height);
        return bitmap;
    }

    private static void drawSlide(Canvas canvas, Bitmap slide, Paint paint, float dx, int width, int height) {
        float scale = Math.min(width / (float) slide.getWidth(), height / (float) slide.getHeight());
        float w = slide.getWidth() * scale, h = slide.getHeight() * scale;
        float left = (width - w) / 2 + dx, top = (height - h) / 2;
        canvas.drawBitmap(slide, null, new RectF(left, top, left + w, top + h), paint);
    }

    private static Rect place(Position position, int w, int h, int width, int height) {
        int margin = Math.min(width, height) / 20;
        int left, top;
        switch (position) {
            case TOP_LEFT: left = margin; top = margin; break;
            case TOP_RIGHT: left = width - w - margin; top = margin; break;
            case BOTTOM_LEFT: left = margin; top = height - h - margin; break;
            case BOTTOM_RIGHT: left = width - w - margin; top = height - h - margin; break;
            default: left = (width - w) / 2; top = (height - h) / 2;
        }
        return new Rect(left, top, left + w, top + h);
    }
}
