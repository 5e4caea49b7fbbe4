/*
 * Robolectric tests with native graphics drive the image editor on a 100x100 picture split into
 * four coloured quarters, and check pixels of the shown or saved bitmap. open writes that picture
 * and starts the editor on it. tool clicks a tool-list row by position and idles the main looper
 * so posted work runs. saved presses save and decodes the file the editor answers with. Colours
 * are compared through near, which tolerates a small summed channel difference, so pixels shifted
 * by resampling or JPEG-free scaling still match.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor;

import static com.syvonia.ultimate.frames.editor.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.syvonia.ultimate.frames.editor.DecodingMediaStore;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DecodingMediaStore.class)
public class EditImageActivityTest {

    /**
     * Row positions in rvConstraintTools. If the tool list changes order, these must change with
     * it.
     */
    private static final int CHANGE_IMAGE = 0, BRIGHTNESS = 3, CROP = 9, FLIP_LEFT = 11, FLIP_RIGHT = 12;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Four quarters: red top left, blue top right, green bottom left, yellow bottom right. */
    private Uri quarters() throws IOException {
        // Each quarter is 50x50, so (10,10) lies in red and (60,10) in blue.
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(picture);
        android.graphics.Paint paint = new android.graphics.Paint();
        // Each entry is left, top, colour. For example, {50, 0, BLUE} fills x 50..99 and y 0..49.
        int[][] quarters = {{0, 0, Color.RED}, {50, 0, Color.BLUE}, {0, 50, Color.GREEN}, {50, 50, Color.YELLOW}};
        for (int[] q : quarters) {
            paint.setColor(q[2]);
            canvas.drawRect(q[0], q[1], q[0] + 50, q[1] + 50, paint);
        }
        // The same file name is used on every call, so each open overwrites the previous picture.
        File file = new File(app.getCacheDir(), "quarters.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private EditImageActivity open() throws IOException {
        Intent intent = new Intent(app, EditImageActivity.class)
                .putExtra(AppConstants.IMAGE_PATH, quarters().toString()).putExtra("category_name", "Love");
        return Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
    }

    private static Bitmap shown(Activity editor) {
        // The cast assumes the editor's source view holds a BitmapDrawable; any other drawable
        // type throws here.
        return ((BitmapDrawable) ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getSource().getDrawable()).getBitmap();
    }

    private static void tool(Activity editor, int position) {
        row(editor, R.id.rvConstraintTools, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap saved(Activity editor) {
        editor.findViewById(R.id.ll_save).performClick();
        // Save ends the editor with result code 12234 and a path to EditTemp.png under IMAGE_PATH,
        // which is then decoded.
        assertEquals(12234, shadowOf(editor).getResultCode());
        Uri result = Uri.parse(shadowOf(editor).getResultIntent().getStringExtra(AppConstants.IMAGE_PATH));
        assertEquals("EditTemp.png", new File(result.getPath()).getName());
        return BitmapFactory.decodeFile(result.getPath());
    }

    /**
     * A depth-first search for a Button whose text equals the label exactly, returning null when
     * none matches. The crop screen's buttons are reached this way, by their label.
     */
    private static android.view.View button(android.view.View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = button(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Alpha is ignored. For example, red (255,0,0) against (240,10,5) gives 15+10+5=30, under 40,
     * so it counts as near.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    @Test
    public void thePictureLoadsAndTheBrightnessSliderRaisesItsPixels() throws Exception {
        EditImageActivity editor = open();
        // The unedited red quarter shows exact red at (10,10).
        assertEquals(Color.RED, shown(editor).getPixel(10, 10));

        tool(editor, BRIGHTNESS);
        ((SeekBar) editor.findViewById(R.id.sbBright)).setProgress(150); // +50
        // With progress at 150, each channel rises by 50: red stays clamped at 255, while green
        // and blue go from 0 to 50.
        int brighter = shown(editor).getPixel(10, 10);
        assertEquals(255, Color.red(brighter));
        assertEquals(50, Color.green(brighter));
        assertEquals(50, Color.blue(brighter));
    }

    @Test
    public void flipLeftMirrorsLeftToRightAndFlipRightTopToBottom() throws Exception {
        EditImageActivity left = open();
        tool(left, FLIP_LEFT);
        // The horizontal mirror moves blue into the top-left and red into the top-right. Sampling
        // at x 2 and w-3 keeps the checks off the very edges.
        Bitmap mirrored = saved(left);
        int w = mirrored.getWidth(), h = mirrored.getHeight();
        assertTrue(near(Color.BLUE, mirrored.getPixel(2, h / 4)));
        assertTrue(near(Color.RED, mirrored.getPixel(w - 3, h / 4)));

        EditImageActivity right = open();
        tool(right, FLIP_RIGHT);
        // The vertical flip brings green to the top-left and moves red to the bottom-left.
        Bitmap upsideDown = saved(right);
        assertTrue(near(Color.GREEN, upsideDown.getPixel(w / 4, 2)));
        assertTrue(near(Color.RED, upsideDown.getPixel(w / 4, h - 3)));
    }

    @Test
    public void cropRotatesThroughTheCropScreenAndItsErrorIsShown() throws Exception {
        EditImageActivity editor = open();
        tool(editor, CROP);
        // The crop tool starts the crop screen. The test builds that screen from the same intent
        // and later hands its result back to the editor.
        Intent crop = shadowOf(editor).getNextStartedActivity();
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        button(screen.getWindow().getDecorView(), "Rotate").performClick();
        button(screen.getWindow().getDecorView(), "Crop").performClick();
        shadowOf(editor).receiveResult(crop, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // A clockwise quarter turn moves the bottom-left green quarter to the top-left, so
        // (w/4,h/4) should read green.
        Bitmap turned = shown(editor);
        int w = turned.getWidth(), h = turned.getHeight();
        assertTrue(near(Color.GREEN, turned.getPixel(w / 4, h / 4))); // a quarter turn clockwise

        // A crop screen built on a file that does not exist yields a result intent that is
        // delivered with the error code. The editor's toast must name the file.
        CropImageActivity broken = Robolectric.buildActivity(CropImageActivity.class,
                new Intent(app, CropImageActivity.class).putExtra("CROP_IMAGE_EXTRA_SOURCE", Uri.parse("file:///nowhere.png"))).setup().get();
        shadowOf(editor).receiveResult(crop, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(broken).getResultIntent());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("nowhere.png"));
    }

    @Test
    public void backWithUnsavedChangesAsksToSaveDiscardOrCancel() throws Exception {
        EditImageActivity editor = open();
        // Adding a sticker gives the editor an unsaved change, so back asks first instead of
        // leaving.
        editor.onStickerClick(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));

        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative cancels and the editor stays open. Neutral leaves without saving.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!editor.isFinishing());
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());

        EditImageActivity saving = open();
        saving.onStickerClick(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        saving.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12234, shadowOf(saving).getResultCode());
    }
}
