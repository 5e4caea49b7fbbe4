/*
 * Reads every frame of a recorded slideshow from the file named by the "path" extra, then shows
 * the frames one after another in a full-screen image view, looping back to the first. Playback is
 * a runnable that reposts itself on a main-thread handler. It is started in onResume and removed
 * in onPause, so it only advances while the screen is in the foreground. When reading fails, the
 * screen shows a toast and closes.
 */
package com.syvonia.slideshowmaker.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syvonia.slideshowmaker.R;
import com.syvonia.slideshowmaker.utils.photomove.MovieRecorder;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** Plays the recorded slideshow at "path" in a loop. */
public class SlideShowPreviewActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<byte[]> frames;
    private ImageView screen;
    /**
     * Index of the next frame to show. It is kept across pause and resume, so playback continues
     * where it stopped.
     */
    private int frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = new ImageView(this);
        screen.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(screen);
        String path = getIntent().getStringExtra("path");
        try {
            frames = MovieRecorder.readFrames(new File(path));
        } catch (IOException | RuntimeException e) {
            Log.e("SlideShowPreview", "can't play " + path, e);
            Toast.makeText(this, R.string.movie_failed, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Shows frames[frame], advances the index modulo the frame count (with 3 frames: 0, 1, 2, 0,
     * ...) and reposts itself after 1000 / FPS milliseconds. The division is integer, so an FPS of
     * 30 would give 33 ms.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            byte[] jpeg = frames.get(frame);
            screen.setImageBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
            frame = (frame + 1) % frames.size();
            handler.postDelayed(this, 1000 / MovieRecorder.FPS);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The guard keeps the runnable off a missing or empty list, where get would throw and the
        // modulo would divide by zero.
        if (frames != null && !frames.isEmpty()) handler.post(next);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending post ends the loop; otherwise the runnable would keep reposting
        // itself after the screen leaves the foreground.
        handler.removeCallbacks(next);
    }
}
