/*
 * Stand-in for the slideshow engine's GL player view (a renderer, not in the repository): shows the
 * movie it is given, playing it in a loop while resumed.
 */
package com.syvonia.slideshowmaker.utils.photomove.render;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.syvonia.slideshowmaker.utils.photomove.Movie;

public class GLTextureView extends View {

    private static final long TICK_MS = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Movie movie;
    private long startedAt = SystemClock.uptimeMillis();
    private boolean playing;

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    /** Draws the movie again after a change to it. */
    public void refresh() {
        invalidate();
    }

    public void onResume() {
        playing = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void onPause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            invalidate();
            handler.postDelayed(this, TICK_MS);
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.durationMillis() == 0) return;
        long time = (SystemClock.uptimeMillis() - startedAt) % movie.durationMillis();
        movie.draw(canvas, time, getWidth(), getHeight());
    }
}
