/*
 * Stand-in for the slideshow's video encoder (not in the repository; a device's codec): records a
 * movie frame by frame, FPS frames a second, as JPEG frames in a small container, "SLSH", the frame
 * rate, then each frame as its length and bytes. The player reads it back with readFrames.
 */
package com.syvonia.slideshowmaker.utils.photomove;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MovieRecorder {

    public static final int FPS = 4;
    private static final int MAGIC = 0x534c5348;

    public interface Listener {
        void onRecorded(File file);

        void onFailed(Exception e);
    }

    private MovieRecorder() {
    }

    /** Records the movie to the file on a background thread; the listener hears on the main thread. */
    public static void record(Movie movie, File out, int width, int height, Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File dir = out.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't create " + dir);
                try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(out)))) {
                    data.writeInt(MAGIC);
                    data.writeInt(FPS);
                    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                    for (long t = 0; t < movie.durationMillis(); t += 1000 / FPS) {
                        jpeg.reset();
                        Bitmap frame = movie.frame(t, width, height);
                        frame.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
                        frame.recycle();
                        data.writeInt(jpeg.size());
                        jpeg.writeTo(data);
                    }
                }
                main.post(() -> listener.onRecorded(out));
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onFailed(e));
            }
        }, "MovieRecorder").start();
    }

    /** The JPEG frames of a recorded movie, in order. */
    public static List<byte[]> readFrames(File file) throws IOException {
        List<byte[]> frames = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readInt() != MAGIC) throw new IOException("not a recorded slideshow: " + file);
            in.readInt();
            while (in.available() > 0) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                frames.add(frame);
            }
        }
        return frames;
    }
}
