/*
 * Keeps one Movie that the editor's picker callbacks change in place. Templates set the slide
 * length, filters and transitions set the effects, music sets and plays a track, and the watermark
 * methods set text, sticker or overlay; each change is followed by a redraw request to the view's
 * GL view. attachView must come first: it stores the context used by music and recording, and it
 * fills the view's pickers. onPhotoPick decodes the photos into slides, saveVideo records the
 * movie to a file, and detachView frees the player and drops the view.
 */
package com.syvonia.slideshowmaker.ui.presenter;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.syvonia.slideshowmaker.R;
import com.syvonia.slideshowmaker.ui.SlideShowEditorActivity;
import com.syvonia.slideshowmaker.ui.adapter.FilterAdapter;
import com.syvonia.slideshowmaker.ui.adapter.MusicAdapter;
import com.syvonia.slideshowmaker.ui.adapter.TemplateAdapter;
import com.syvonia.slideshowmaker.ui.adapter.TransitionAdapter;
import com.syvonia.slideshowmaker.utils.photomove.Movie;
import com.syvonia.slideshowmaker.utils.photomove.MovieRecorder;
import com.syvonia.slideshowmaker.utils.photomove.render.GLTextureView;
import com.syvonia.slideshowmaker.utils.widget.FilterItem;
import com.syvonia.slideshowmaker.utils.widget.Music;
import com.syvonia.slideshowmaker.utils.widget.Template;
import com.syvonia.slideshowmaker.utils.widget.TransitionItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The slideshow editor's logic: builds the movie from the picked photos, keeps the chosen
 * template, transition, filter, music and watermarks, previews the music, and records the movie.
 */
public class MainPresenter implements TemplateAdapter.TemplateCallback, FilterAdapter.FilterCallback,
        TransitionAdapter.TransferCallback, MusicAdapter.MusicCallback {

    private static final String TAG = "MainPresenter";
    private static final String MUSIC_FOLDER = "Music";
    private static final String ASSET_SCHEME = "asset";
    /**
     * Recorded movies are square, with this many pixels on each side.
     */
    private static final int MOVIE_SIZE = 640;
    /**
     * The longest side a photo may keep after downsampling in onPhotoPick.
     */
    private static final int MAX_PHOTO_SIDE = 1280;

    /**
     * Handed to the GL view in onPhotoPick and to the recorder in saveVideo, and every selection
     * edits this same object.
     */
    private final Movie movie = new Movie();
    private IDemoView view;
    private Context context;
    /**
     * Preview player for the chosen track; it is null when no track is set or after release.
     */
    private MediaPlayer musicPlayer;

    public void attachView(IDemoView view, Context context) {
        this.view = view;
        this.context = context;
        List<Template> templates = new ArrayList<>();
        // The two arrays are parallel: names[i] pairs with millis[i], so "Quick" gets 1500 ms per
        // slide and "Calm" gets 6000 ms. A new template needs an entry in both arrays.
        String[] names = {"None", "Quick", "Classic", "Slow", "Story", "Party", "Calm"};
        int[] millis = {3000, 1500, 2500, 4500, 3500, 1000, 6000};
        for (int i = 0; i < names.length; i++) templates.add(new Template(names[i], millis[i]));
        view.setTemplates(templates);
        List<FilterItem> filters = new ArrayList<>();
        // One item per Movie.Filter constant, in declaration order, all sharing one icon, each
        // labelled from the constant's name.
        for (Movie.Filter filter : Movie.Filter.values()) filters.add(new FilterItem(R.drawable.edit_effects_on, label(filter), filter));
        view.setFilters(filters);
        List<TransitionItem> transitions = new ArrayList<>();
        for (Movie.Transition transition : Movie.Transition.values()) transitions.add(new TransitionItem(R.drawable.edit_transition_on, label(transition), transition));
        view.setTransfers(transitions);
        List<Music> music = new ArrayList<>();
        // This first row has no uri. If it reaches onMusicSelect, setMusic gets null, which stops
        // playback and clears the movie's music.
        music.add(new Music(context.getString(R.string.add_music), null));
        try {
            String[] tracks = context.getAssets().list(MUSIC_FOLDER);
            if (tracks != null) for (String track : tracks) {
                // The display name drops only the last extension: "beat.mp3" becomes "beat" and
                // "a.b.mp3" becomes "a.b". Because a scheme is set, the builder makes the path
                // absolute, "/Music/beat.mp3", and setMusic strips that leading slash again.
                music.add(new Music(track.replaceFirst("\\.[^.]*$", ""), new Uri.Builder().scheme(ASSET_SCHEME).path(MUSIC_FOLDER + "/" + track).build()));
            }
        } catch (IOException e) {
            // A failed listing leaves only the "add music" row.
            Log.e(TAG, "music", e);
        }
        view.setMusic(music);
    }

    /**
     * Turns a constant's name into a label: a constant named SEPIA would become "Sepia", and
     * BLACK_WHITE would become "Black_white".
     */
    private static String label(Enum<?> value) {
        String name = value.name().toLowerCase();
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /** The picked photos, in order, become the movie's slides (a null list changes nothing). */
    public void onPhotoPick(ArrayList<String> paths) {
        if (paths == null) return;
        // Earlier slides are dropped before the new picks are added, even when none of the new
        // picks decode.
        movie.slides.clear();
        for (String path : paths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The sample size doubles until the longest side fits. For a 4000x3000 photo the check
            // goes 4000/1, 4000/2, then 4000/4 = 1000, which is at most 1280, so inSampleSize ends
            // at 4. If reading the bounds fails, outWidth and outHeight are -1 and the loop does
            // not run.
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_PHOTO_SIDE) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap photo = BitmapFactory.decodeFile(path, options);
            // Files that fail to decode are skipped, so the slides follow the pick order minus any
            // unreadable files.
            if (photo != null) movie.slides.add(photo);
        }
        // The view receives the movie only here; later selections just ask it to refresh.
        if (view != null) view.getGLView().setMovie(movie);
    }

    @Override
    public void onTemplateSelect(Template item, int pos) {
        // pos is ignored; only the slide length goes into the movie.
        movie.slideMillis = item.getSlideMillis();
        refresh();
    }

    @Override
    public void onFilterSelect(FilterItem item) {
        movie.filter = item.filter;
        refresh();
    }

    @Override
    public void onTransferSelect(TransitionItem item) {
        movie.transition = item.transition;
        refresh();
    }

    @Override
    public void onMusicSelect(Music item, int pos) {
        setMusic(item.getUri());
    }

    public void setMusic(Uri uri) {
        // The uri is stored first, so the movie keeps it even if preview playback fails below. The
        // old player is released before a new one is built, so at most one preview exists.
        movie.music = uri;
        releaseMusic();
        if (uri == null) return;
        musicPlayer = new MediaPlayer();
        try {
            if (ASSET_SCHEME.equals(uri.getScheme())) {
                // Asset uris are opened through the asset manager after the leading slash is
                // removed, so "/Music/beat.mp3" becomes "Music/beat.mp3". openFd throws
                // IOException for a compressed asset, and the catch below handles it.
                try (AssetFileDescriptor fd = context.getAssets().openFd(uri.getPath().substring(1))) {
                    // The offset and length select the track's bytes within the file that the
                    // descriptor refers to.
                    musicPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else {
                // Any other uri, such as one picked from the device, is opened with the context
                // through this overload.
                musicPlayer.setDataSource(context, uri);
            }
            musicPlayer.setLooping(true);
            musicPlayer.prepare();
            musicPlayer.start();
        } catch (IOException | RuntimeException e) {
            // Failures are only logged; the player stays stored until the next setMusic or
            // detachView releases it.
            Log.e(TAG, "setMusic: " + uri, e);
        }
    }

    /** Records the movie into the app's movies folder, then opens its preview. */
    public void saveVideo() {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // The name carries the current time in milliseconds, SlideShow_<millis>.slsh, so each
        // recording gets a new file.
        File out = new File(folder, "SlideShow_" + System.currentTimeMillis() + ".slsh");
        // The listener receives the outcome. Both branches close the editor's saving dialog, and
        // only success opens the preview, and only while a view is attached.
        MovieRecorder.record(movie, out, MOVIE_SIZE, MOVIE_SIZE, new MovieRecorder.Listener() {
            @Override
            public void onRecorded(File file) {
                dismissSavingDialog();
                if (view != null) view.startVideoPreviewActivity(file.getAbsolutePath());
            }

            @Override
            public void onFailed(Exception e) {
                Log.e(TAG, "saveVideo", e);
                dismissSavingDialog();
                Toast.makeText(context, R.string.movie_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog is a static field of the editor activity; it is dismissed only when it exists and
     * is showing.
     */
    private static void dismissSavingDialog() {
        if (SlideShowEditorActivity.savingDialog != null && SlideShowEditorActivity.savingDialog.isShowing()) {
            SlideShowEditorActivity.savingDialog.dismiss();
        }
    }

    public void onPause() {
        // Only a playing player is paused, while onResume starts any player that exists.
        if (musicPlayer != null && musicPlayer.isPlaying()) musicPlayer.pause();
    }

    public void onResume() {
        if (musicPlayer != null) musicPlayer.start();
    }

    /**
     * After this, callbacks such as the recorder's no longer reach the screen. The context and the
     * movie stay set.
     */
    public void detachView() {
        releaseMusic();
        view = null;
    }

    private void releaseMusic() {
        if (musicPlayer != null) musicPlayer.release();
        musicPlayer = null;
    }

    /**
     * Every selection ends here; with no view attached the movie still changes but nothing is
     * redrawn.
     */
    private void refresh() {
        if (view != null) view.getGLView().refresh();
    }

    /**
     * The movie holds one text and one position at a time, so each call replaces the previous text
     * watermark.
     */
    private void text(String text, Movie.Position position) {
        movie.text = text;
        movie.textPosition = position;
        refresh();
    }

    /**
     * The movie likewise holds one sticker with its position, and a new call replaces the old one.
     */
    private void sticker(Drawable sticker, Movie.Position position) {
        movie.sticker = sticker;
        movie.stickerPosition = position;
        refresh();
    }

    /**
     * The five text variants differ only in position, and none of them uses the glView argument.
     */
    public void addTextWaterMarkCenter(String text, GLTextureView glView) {
        text(text, Movie.Position.CENTER);
    }

    public void addTextWaterMarkTopRight(String text, GLTextureView glView) {
        text(text, Movie.Position.TOP_RIGHT);
    }

    public void addTextWaterMarkTopLeft(String text, GLTextureView glView) {
        text(text, Movie.Position.TOP_LEFT);
    }

    public void addTextWaterMarkBottomRight(String text, GLTextureView glView) {
        text(text, Movie.Position.BOTTOM_RIGHT);
    }

    public void addTextWaterMarkBottomLeft(String text, GLTextureView glView) {
        text(text, Movie.Position.BOTTOM_LEFT);
    }

    /**
     * The sticker variants also differ only in position; the top-left and top-right ones take no
     * view argument.
     */
    public void addStickerWaterMarkCenter(Drawable sticker, GLTextureView glView) {
        sticker(sticker, Movie.Position.CENTER);
    }

    public void addStickerWaterMarkBottomRight(Drawable sticker, GLTextureView glView) {
        sticker(sticker, Movie.Position.BOTTOM_RIGHT);
    }

    public void addStickerWaterMarkBottomLeft(Drawable sticker, GLTextureView glView) {
        sticker(sticker, Movie.Position.BOTTOM_LEFT);
    }

    public void addStickerWaterMarkTopLeft(Drawable sticker) {
        sticker(sticker, Movie.Position.TOP_LEFT);
    }

    public void addStickerWaterMarkTopRight(Drawable sticker) {
        sticker(sticker, Movie.Position.TOP_RIGHT);
    }

    /**
     * The overlay has no position, and a new image replaces any previous overlay.
     */
    public void addImageWaterMark(Drawable image, GLTextureView glView) {
        movie.overlay = image;
        refresh();
    }
}
