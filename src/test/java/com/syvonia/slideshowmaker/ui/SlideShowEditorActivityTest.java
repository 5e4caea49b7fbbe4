/*
 * Drives the slideshow editor end to end under Robolectric with native graphics. It writes three
 * single-colour photos to the cache and opens the editor with them. It then switches the bottom
 * list between its tabs, checking how many rows each shows, picks a transition and an effect, adds
 * a text watermark and saves. Finally it waits for the preview screen and checks the movie it is
 * handed: its folder, its frame count, and pixels that show the effect, the text and the
 * transition.
 */
package com.syvonia.slideshowmaker.ui;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.slideshowmaker.R;
import com.syvonia.slideshowmaker.utils.photomove.MovieRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideShowEditorActivityTest {

    /**
     * Writes a 64x64 PNG of one colour and returns its absolute path, so the editor reads real
     * files it can decode.
     */
    private static String photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * findViewHolderForAdapterPosition finds only rows that have been laid out, so the list is
     * measured and laid out at 1080x300 first; without that the lookup gives null.
     */
    private static void pick(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aSlideshowIsMadeFromThePickedPhotosWithTheChosenLooks() throws Exception {
        ArrayList<String> photos = new ArrayList<>(List.of(photo("red.png", Color.RED), photo("green.png", Color.GREEN), photo("blue.png", Color.BLUE)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowEditorActivity.class).putExtra("imagesArray", photos);
        SlideShowEditorActivity activity = Robolectric.buildActivity(SlideShowEditorActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // Each tab click below replaces the list's rows, and these counts show which tab is
        // showing.
        assertEquals(7, list.getAdapter().getItemCount());
        activity.findViewById(R.id.transition).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        pick(list, 1); // fade
        activity.findViewById(R.id.effects).performClick();
        assertEquals(5, list.getAdapter().getItemCount());
        pick(list, 3); // invert
        activity.findViewById(R.id.add_music).performClick();
        assertEquals(4, list.getAdapter().getItemCount()); // "add music" and the built-in tracks

        activity.findViewById(R.id.add_text).performClick();
        ((EditText) activity.findViewById(R.id.editText)).setText("Hi");
        activity.findViewById(R.id.textAdded).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.horizontalScrool).getVisibility());
        activity.findViewById(R.id.topLeft).performClick();

        activity.findViewById(R.id.btn_save).performClick();
        // savingDialog is a static field of the activity; it must be open while saving and closed
        // again once the preview starts.
        assertTrue(SlideShowEditorActivity.savingDialog.isShowing());
        // Saving finishes asynchronously, so the main looper is run until the next activity has
        // been started.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlideShowPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertFalse(SlideShowEditorActivity.savingDialog.isShowing());
        File movie = new File(preview.getStringExtra("path"));
        assertTrue(movie.getParentFile().equals(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES)));
        List<byte[]> frames = MovieRecorder.readFrames(movie);
        // Three photos of 3000 ms each at FPS frames a second; with an FPS of 30 this is 3 * 3000
        // * 30 / 1000 = 270 frames.
        assertEquals(3 * 3000 * MovieRecorder.FPS / 1000, frames.size());

        Bitmap first = decode(frames.get(0));
        int middle = first.getPixel(320, 320); // red, inverted to cyan
        assertTrue(Color.red(middle) < 40 && Color.green(middle) > 215 && Color.blue(middle) > 215);
        // Looks for any near-white pixel (every channel above 200) in the 200x120 top-left corner;
        // both loops stop at the first one found.
        boolean text = false;
        for (int x = 0; x < 200 && !text; x++) {
            for (int y = 0; y < 120 && !text; y++) {
                int p = first.getPixel(x, y);
                text = Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200;
            }
        }
        assertTrue("the text watermark shows at the top left", text);
        int fading = decode(frames.get(11)).getPixel(320, 320); // cyan fading into magenta
        // Red above 60 rules out pure cyan and green above 60 rules out pure magenta, so the frame
        // must be a blend of the two photos.
        assertTrue(Color.red(fading) > 60 && Color.green(fading) > 60);
    }

    /**
     * Frames are JPEG bytes; they are decoded here for the pixel checks.
     */
    private static Bitmap decode(byte[] jpeg) {
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
