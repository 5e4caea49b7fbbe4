/*
 * Robolectric tests with native graphics on a fixed 360x640dp xhdpi screen take a frame from slot
 * filling in the editor through filters, the watermark screen and the saved-picture screen. They
 * check intents, files and pixels along the way. photo and twoSlotFrame are public static helpers
 * also used by the other test classes. The ScanningMediaScanner and RecordingWallpaperManager
 * shadows are installed; the latter's wallpaper field is read to check the wallpaper. Composed
 * pictures are judged by assertFramed: blue in the first slot, red in the second, the frame colour
 * at the left edge, and a white mark in the lower right only when watermarked.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.Databases.Models.Coordinates;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.RecordingWallpaperManager;
import com.syvonia.ultimate.frames.editor.ScanningMediaScanner;
import com.syvonia.ultimate.frames.editor.Screens;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.preview.SaveImagePreview;
import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.Text;
import com.taldafen.gms.ads.AdsManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The fixed qualifiers keep layout sizes, and so the pixel positions checked below, the same on
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ScanningMediaScanner.class, RecordingWallpaperManager.class})
public class FrameEditorChainTest {

    // JUnit requires a rule field to be public.
    @Rule
    public ContentServerRule server = new ContentServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        // Both storage permissions are granted before each test. The filters test revokes and
        // restores the write permission itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One storage root, as on a device: public folders such as DCIM lie in it.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
    }

    // Writes a 400x400 PNG of one colour to the cache directory and returns its file URI. Reusing
    // a name overwrites the earlier file.
    public static Uri photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    // A frame with two 414-unit square slots, one at (315,315) and one at (765,765), so they span
    // 315..729 and 765..1179. All coordinates are given as strings.
    public static Frame twoSlotFrame() {
        Frame frame = new Frame();
        frame.setId("b_love_hearts_f2");
        frame.setName("Love Hearts 2");
        frame.setImage("http://127.0.0.1:8089/images/frame/b_love_hearts_f2.png");
        Coordinates first = new Coordinates();
        first.setX("315"); first.setY("315"); first.setWidth("414"); first.setHeight("414");
        Coordinates second = new Coordinates();
        second.setX("765"); second.setY("765"); second.setWidth("414"); second.setHeight("414");
        frame.setCoordinates(List.of(first, second));
        return frame;
    }

    /** The "+" of a slot: the clickable view tagged with the slot's index. */
    private static View plus(ViewGroup slots, int slot) {
        // Only direct children are searched. A child with the slot's Integer tag but no click
        // listener, such as the photo view, is skipped.
        for (int i = 0; i < slots.getChildCount(); i++) {
            View child = slots.getChildAt(i);
            if (Integer.valueOf(slot).equals(child.getTag()) && child.hasOnClickListeners()) return child;
        }
        // A missing "+" fails the test with the slot number in the message.
        throw new AssertionError("no + for slot " + slot);
    }

    private static void pick(Activity editor, Uri photo) {
        // The slot click must have started the picker. Comparing only the last segment of the
        // short class name works whether the component name is relative or full.
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals("ActivityImagePicker", picker.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The editor expects IMAGE_PICKER_RESULT_CODE, not RESULT_OK. The 500 ms idle then gives
        // the slot time to show the photo.
        shadowOf(editor).receiveResult(picker, AppConstants.IMAGE_PICKER_RESULT_CODE,
                new Intent().putExtra(AppConstants.IMAGE_PATH, photo.toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void photosFillTheFramesSlotsAndNextComposesThemUnderTheFrame() throws Exception {
        Intent intent = new Intent(app, FrameEditorActivity.class).putExtra("obj", twoSlotFrame()).putExtra("category_name", "Love");
        FrameEditorActivity editor = Robolectric.buildActivity(FrameEditorActivity.class, intent).setup().get();
        ViewGroup slots = editor.findViewById(R.id.photoEditorBackground);
        until(() -> slots.getChildCount() == 4); // per slot: its photo view and its "+"

        plus(slots, 1).performClick(); // filled out of order: the second slot first
        // Red goes into slot 1 and blue into slot 0. This is the placement assertFramed checks at
        // 29% and 71%.
        pick(editor, photo("red.png", Color.RED));
        plus(slots, 0).performClick();
        pick(editor, photo("blue.png", Color.BLUE));

        // Yellow text from the text tool, dragged over the upper part of the red photo.
        Screens.row(editor, R.id.rvConstraintTools, 3).performClick();
        // Row 3 opened the text screen. Its answer is faked with result code 111 and a Text stored
        // under the text_view_model string as key.
        Text text = new Text();
        text.setText("Bar Hello");
        text.setTextColor(Color.YELLOW);
        text.setTextSize(30);
        text.setFont("DejaVuSansMono");
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), 111,
                new Intent().putExtra(app.getString(R.string.text_view_model), text));
        ViewGroup overlays = editor.findViewById(R.id.photoEditor);
        shadowOf(Looper.getMainLooper()).idle();
        // The newest overlay is the last child and must start centred horizontally, within 2 px.
        View added = overlays.getChildAt(overlays.getChildCount() - 1);
        assertEquals("added in the middle", overlays.getWidth() / 2f, added.getLeft() + added.getWidth() / 2f, 2);
        // A negative dy lifts the drop point above the slot's centre by a tenth of the overlay
        // width, which places the text over the upper part of the red photo.
        drag(added, slots.findViewWithTag(1), -overlays.getWidth() / 10f);

        editor.findViewById(R.id.ll_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Composition finishes after the click, so the test waits until a next activity has been
        // started.
        until(() -> shadowOf(editor).peekNextStartedActivity() != null);

        Intent filtersIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(ApplyFiltersActivity.class.getName(), filtersIntent.getComponent().getClassName());
        // The editor leaves the composed bitmap in the static FINAL_FRAME for the filters screen.
        Bitmap composed = FrameEditorActivity.FINAL_FRAME;
        assertFramed(composed, false);
        // Yellow must appear somewhere in the square from 55% to 85% of the picture, inside the
        // red slot.
        assertTrue("the text over the red photo", holds(composed, Color.YELLOW, 0.55f, 0.85f));

        // Filters: the list shows; saving with no filter goes on to the watermark screen.
        ApplyFiltersActivity filters = Robolectric.buildActivity(ApplyFiltersActivity.class, filtersIntent).setup().get();
        // More than ten filters must be listed.
        assertTrue(((RecyclerView) filters.findViewById(R.id.rvFilterView)).getAdapter().getItemCount() > 10);
        filters.findViewById(R.id.ll_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent watermarkIntent = shadowOf(filters).getNextStartedActivity();
        assertEquals(AddWaterMarkActivity.class.getName(), watermarkIntent.getComponent().getClassName());
        // Without the write permission, which newer Android never grants, saving goes on the same way.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new filters screen, built from the same intent after the denial, must still reach the
        // watermark screen. The grant is restored straight after.
        ApplyFiltersActivity unpermitted = Robolectric.buildActivity(ApplyFiltersActivity.class, filtersIntent).setup().get();
        unpermitted.findViewById(R.id.ll_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(AddWaterMarkActivity.class.getName(), shadowOf(unpermitted).getNextStartedActivity().getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Watermark: saved with it, as a JPEG under DCIM/AllPhotoFrames, then the saved picture.
        AddWaterMarkActivity watermark = Robolectric.buildActivity(AddWaterMarkActivity.class, watermarkIntent).setup().get();
        // Saving runs after the click returns, so the test waits for the preview intent, whose
        // "obj" is the saved file's path.
        watermark.findViewById(R.id.ll_save_with_water_mark).performClick();
        until(() -> shadowOf(watermark).peekNextStartedActivity() != null);
        Intent preview = shadowOf(watermark).getNextStartedActivity();
        assertEquals(SaveImagePreview.class.getName(), preview.getComponent().getClassName());
        File saved = new File(preview.getStringExtra("obj"));
        // The file must sit in DCIM/AllPhotoFrames, be a .jpg, and carry the watermark.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "AllPhotoFrames"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        assertFramed(BitmapFactory.decodeFile(saved.getPath()), true);

        // Without the watermark: after the rewarded ad (preloaded, as the bundle screen does).
        AddWaterMarkActivity plain = Robolectric.buildActivity(AddWaterMarkActivity.class, watermarkIntent).setup().get();
        // The rewarded ad is loaded and the looper idled before the tap, so watching the ad can
        // finish and save a picture without the mark.
        AdsManager.getInstance().loadRewardedAd(plain);
        shadowOf(Looper.getMainLooper()).idle();
        plain.findViewById(R.id.ll_watch_ad).performClick();
        until(() -> shadowOf(plain).peekNextStartedActivity() != null);
        assertFramed(BitmapFactory.decodeFile(shadowOf(plain).getNextStartedActivity().getStringExtra("obj")), false);

        // The saved picture: share through the app's FileProvider, wallpaper, home.
        SaveImagePreview shown = Robolectric.buildActivity(SaveImagePreview.class, preview).setup().get();
        shown.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(shown).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT. Its stream must be a content URI
        // from the app's provider authority.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.syvonia.ultimate.frames.editor.provider", stream.getAuthority());
        shadowOf(app).checkActivities(true); // no such app on this device
        shown.findViewById(R.id.ivWhatsApp).performClick();
        // Activity checking is switched off again before the next clicks, so they are not failed
        // for lack of a handler.
        shadowOf(app).checkActivities(false);
        assertEquals(app.getString(R.string.app_not_installed), ShadowToast.getTextOfLatestToast());
        shown.findViewById(R.id.llSetWallpaper).performClick();
        // The bitmap recorded by the wallpaper shadow must be the framed picture without the mark.
        assertFramed(RecordingWallpaperManager.wallpaper, false);
        assertEquals(app.getString(R.string.wallpaper_changed), ShadowToast.getTextOfLatestToast());
        shown.findViewById(R.id.ivHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPictureHandedInByAnotherAppShowsInTheDefaultFramesSlot() throws Exception {
        // An ACTION_EDIT for a PNG must resolve to exactly one activity, the frame editor, which
        // is then launched with that class.
        Intent edit = new Intent(Intent.ACTION_EDIT).setDataAndType(photo("green.png", Color.GREEN), "image/png");
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(edit, 0);
        assertEquals(1, found.size());
        assertEquals(FrameEditorActivity.class.getName(), found.get(0).activityInfo.name);

        FrameEditorActivity editor = Robolectric.buildActivity(FrameEditorActivity.class,
                edit.setClassName(app, found.get(0).activityInfo.name)).setup().get();
        ViewGroup slots = editor.findViewById(R.id.photoEditorBackground);
        // The first slot must have a width before it is drawn. The extra 500 ms gives time for the
        // photo to appear in it.
        until(() -> slots.getChildCount() > 0 && slots.getChildAt(0).getWidth() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View slot = slots.getChildAt(0);
        Bitmap shown = Bitmap.createBitmap(slot.getWidth(), slot.getHeight(), Bitmap.Config.ARGB_8888);
        slot.draw(new Canvas(shown));
        // The slot is drawn into a bitmap of its own size, and its centre must be near green.
        assertNear(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void aPortraitFramesSquareSlotsStaySquare() throws Exception {
        // A 500x1000 portrait picture serves as the frame image. Both slots become 250 squares at
        // x 250, and slot 0 is moved to y 250.
        File picture = new File(app.getCacheDir(), "portrait-frame.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(500, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Frame frame = twoSlotFrame();
        frame.setImage(picture.getPath());
        for (Coordinates slot : frame.getCoordinates()) {
            slot.setX("250"); slot.setWidth("250"); slot.setHeight("250");
        }
        frame.getCoordinates().get(0).setY("250");
        FrameEditorActivity editor = Robolectric.buildActivity(FrameEditorActivity.class,
                new Intent(app, FrameEditorActivity.class).putExtra("obj", frame)).setup().get();
        ViewGroup slots = editor.findViewById(R.id.photoEditorBackground);
        until(() -> slots.getChildCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        ViewGroup.LayoutParams slot = slots.getChildAt(0).getLayoutParams();
        // The first slot's layout size must be over 100 px wide and equal in height within 2 px,
        // so the portrait aspect does not stretch it.
        assertTrue(slot.width > 100);
        assertEquals(slot.width, slot.height, 2);
    }

    /** Drags the view with a finger until its centre is over the target's, moved down by dy. */
    private static void drag(View view, View target, float dy) {
        // Both views' screen positions are read so the move can go from the view's centre to the
        // target's centre, plus the extra dy.
        int[] from = new int[2], to = new int[2];
        view.getLocationOnScreen(from);
        target.getLocationOnScreen(to);
        float x = from[0] + view.getWidth() / 2f, y = from[1] + view.getHeight() / 2f;
        float dx = to[0] + target.getWidth() / 2f - x;
        dy += to[1] + target.getHeight() / 2f - y;
        long down = SystemClock.uptimeMillis();
        // Three events share one down time. DOWN is at the start, then MOVE and UP both land at
        // the end, because step[1] scales the offset by 0 or 1.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), step[0], x + dx * step[1], y + dy * step[1], 0));
        }
    }

    /** Whether the colour is in the square from the fraction to the fraction of the picture. */
    private static boolean holds(Bitmap picture, int color, float from, float to) {
        // Pixels must match the colour exactly, so antialiased edges do not count. The scan stops
        // at the first exact match.
        for (int y = (int) (picture.getHeight() * from); y < picture.getHeight() * to; y++) {
            for (int x = (int) (picture.getWidth() * from); x < picture.getWidth() * to; x++) {
                if (picture.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    /** The photos' colours inside the slots, the frame's outside, and the watermark in its corner or not. */
    private static void assertFramed(Bitmap picture, boolean watermark) {
        int w = picture.getWidth(), h = picture.getHeight();
        // Points at 29% and 71% of each side fall inside the first and second slots, where blue
        // and red were placed.
        assertNear(Color.BLUE, picture.getPixel(w * 29 / 100, h * 29 / 100));
        assertNear(Color.RED, picture.getPixel(w * 71 / 100, h * 71 / 100));
        // A point 3% in from the left at half height must show the frame's own colour.
        assertNear(Color.rgb(0xEC, 0x40, 0x7A), picture.getPixel(w * 3 / 100, h / 2));
        boolean white = false;
        // The bottom-right region, from a quarter of the width and 65% of the height, is searched
        // for the first near-white pixel.
        for (int x = w / 4; x < w && !white; x++) {
            for (int y = h * 65 / 100; y < h && !white; y++) {
                int p = picture.getPixel(x, y);
                white = Color.red(p) > 200 && Color.green(p) > 150 && Color.blue(p) > 180; // the white mark over pink or red
            }
        }
        // A white pixel must be found exactly when a watermark is expected.
        assertEquals("watermark in the corner", watermark, white);
    }

    private static void assertNear(int expected, int actual) {
        // This uses the same summed channel difference as near in the editor tests. The failure
        // message prints both colours as six-digit RGB, without alpha.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("expected #%06X, was #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF), d < 40);
    }
}
