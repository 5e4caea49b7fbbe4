/*
 * Exercises the picture-in-picture module with native graphics in three tests. The first walks
 * from the editor's home through template type, template list, photo picking, rendering,
 * watermarked saving, viewing, sharing, returning home and deleting. The second saves without a
 * watermark, and the third checks the template adapter's one-time selection. Each step reads the
 * recorded intent with opened and builds the next screen from it with start. The rendered picture
 * passes between screens through the static Constant.FinalImage, which the second test sets
 * directly. FakeMediaStore is installed before a save so saved files can be read back.
 */
package com.telmelio.pipmodule.activities;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static com.syvonia.ultimate.frames.editor.Screens.count;
import static com.syvonia.ultimate.frames.editor.Screens.opened;
import static com.syvonia.ultimate.frames.editor.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.FakeMediaStore;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.FrameEditorChainTest;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;
import com.telmelio.pipmodule.adaptors.TemplateAdapter;
import com.telmelio.pipmodule.helper.Constant;
import com.telmelio.pipmodule.helper.utils.TemplateImageUtils;
import com.telmelio.pipmodule.models.TemplateItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photopicker.PhotoPicker;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PictureInPictureTest {

    @Rule
    public ContentServerRule server = new ContentServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Samples every tenth pixel in each direction and needs an exact colour match, so a solid
     * patch of at least 10 by 10 pixels is always found, while smaller patches or blended edges
     * can be missed.
     */
    private static boolean holds(Bitmap picture, int color) {
        for (int y = 0; y < picture.getHeight(); y += 10) {
            for (int x = 0; x < picture.getWidth(); x += 10) {
                if (picture.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    /**
     * Builds the screen from the intent through setup, so it is created, started and resumed
     * before it is returned.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aTemplateWithPickedPhotosIsRenderedSavedViewedSharedAndDeleted() throws Exception {
        SessionManager session = new SessionManager(app);
        // Marks the session as a device that has finished onboarding.
        session.saveAndroidId("device-7");
        session.saveHasPreferences(true);
        Activity home = Robolectric.buildActivity(com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity.class).setup().get();
        // Waits for the effects list to fill from the content server; its first row leads to the
        // template types.
        until(() -> count(home, R.id.rv_effects_frames) == 2);
        row(home, R.id.rv_effects_frames, 0).performClick();
        Intent types = opened(home);
        assertEquals(TemplateTypeActivity.class.getName(), types.getComponent().getClassName());

        Activity typeScreen = start(TemplateTypeActivity.class, types);
        typeScreen.findViewById(R.id.llDualFrameBtn).performClick();
        Intent templatesIntent = opened(typeScreen);
        assertEquals(2, templatesIntent.getIntExtra("frame_type", 0));

        Activity templates = start(TemplateActivity.class, templatesIntent);
        // Frame type 2 has three templates, so row 2 is the last one.
        assertEquals(3, count(templates, R.id.recycler_view));
        row(templates, R.id.recycler_view, 2).performClick(); // dual template 3
        // Choosing a template opens the photo picker for a result, not the next screen.
        ShadowActivity.IntentForResult picker = shadowOf(templates).getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CODE, picker.requestCode);
        // Solid red and blue photos, so the render can be checked by colour.
        ArrayList<String> photos = new ArrayList<>(List.of(
                FrameEditorChainTest.photo("pip-red.png", Color.RED).getPath(),
                FrameEditorChainTest.photo("pip-blue.png", Color.BLUE).getPath()));
        // Returns both paths as the picker's result, which starts the detail screen with the
        // tapped index.
        shadowOf(templates).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        Intent detailIntent = opened(templates);
        assertEquals(2, detailIntent.getIntExtra("selectedTemplateIndex", -1));

        Activity detail = start(TemplateDetailActivity.class, detailIntent);
        ViewGroup container = detail.findViewById(R.id.containerLayout);
        // The preview is the container's last child; its drawable appears once rendering is done.
        ImageView preview = (ImageView) container.getChildAt(container.getChildCount() - 1);
        until(() -> preview.getDrawable() != null);
        detail.findViewById(R.id.ll_next).performClick();
        // Next stores the render in Constant.FinalImage, and both photos must show in it.
        assertTrue(holds(Constant.FinalImage, Color.RED) && holds(Constant.FinalImage, Color.BLUE));
        Intent saveIntent = opened(detail);
        assertEquals(SaveImageActivity.class.getName(), saveIntent.getComponent().getClassName());

        FakeMediaStore.install();
        Activity save = start(SaveImageActivity.class, saveIntent);
        save.findViewById(R.id.btnWithWaterMark).performClick();
        Intent viewIntent = opened(save);
        // The view intent carries the saved image's URI as a string, which is mapped here to its
        // file in the fake store.
        File marked = FakeMediaStore.stored(app, Uri.parse(viewIntent.getStringExtra(ViewImageActivity.IMAGE_FILE_KEY)));
        // The unmarked copy is written as a file under the app's external DCIM folder, in
        // PipCamera.
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "PipCamera").listFiles()[0];
        Bitmap plain = BitmapFactory.decodeFile(saved.getPath());
        // The plain copy matches the render pixel for pixel, while the watermarked one differs.
        assertTrue(plain.sameAs(Constant.FinalImage));
        assertFalse(plain.sameAs(BitmapFactory.decodeFile(marked.getPath())));

        Activity viewer = start(ViewImageActivity.class, viewIntent);
        viewer.findViewById(R.id.shareView).performClick();
        Intent share = opened(viewer);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps an intent that carries the image as a stream extra.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).hasExtra(Intent.EXTRA_STREAM));
        viewer.findViewById(R.id.homeView).performClick();
        Intent pipHome = opened(viewer);
        // This MainActivity is the module's own, in this package, not the editor's home named in
        // full above.
        assertEquals(MainActivity.class.getName(), pipHome.getComponent().getClassName());
        Activity pipMain = start(MainActivity.class, pipHome);
        pipMain.findViewById(R.id.imageTemplateButton).performClick();
        assertEquals(TemplateTypeActivity.class.getName(), opened(pipMain).getComponent().getClassName());

        viewer.findViewById(R.id.ic_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(marked.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void savingWithoutTheWatermarkKeepsThePictureAsRendered() {
        // Sets the render directly, a 300 by 300 green picture, instead of walking the screens.
        Constant.FinalImage = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Constant.FinalImage.eraseColor(Color.GREEN);
        FakeMediaStore.install();
        // Built without an intent, so the picture it saves is the one in Constant.FinalImage.
        Activity save = Robolectric.buildActivity(SaveImageActivity.class).setup().get();
        save.findViewById(R.id.btnRemoveWatermark).performClick();
        Bitmap stored = BitmapFactory.decodeFile(FakeMediaStore.stored(app, Uri.parse(SaveImageActivity.SavedImagePath)).getPath());
        // Without the watermark, the stored picture equals the render exactly.
        assertTrue(stored.sameAs(Constant.FinalImage));
        assertEquals(ViewImageActivity.class.getName(), opened(save).getComponent().getClassName());
    }

    @Test
    public void theTemplateListKeepsAListPassedAgainAndAutoSelectsTheFirstTemplateOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<TemplateItem> templates = TemplateImageUtils.loadTemplates(activity, 1);
        List<TemplateItem> clicked = new ArrayList<>();
        TemplateAdapter adapter = new TemplateAdapter(activity, 0, templates, (item, menu) -> clicked.add(item), 1, 1);
        // Passing the list that the adapter already holds must keep its items, or the count check
        // below fails.
        adapter.setData(templates);
        assertTrue(adapter.getItemCount() > 1);

        RecyclerView list = new RecyclerView(activity);
        // A three-column grid laid out at 1080 by 1920, so the first row gets bound.
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(adapter);
        for (int pass = 0; pass < 2; pass++) { // the second pass binds the first row again, as after a scroll back
            // Marks row 0 as changed so the next layout binds it again.
            adapter.notifyItemChanged(0);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        // Two binds of row 0 still hand over the first template only once.
        assertEquals(List.of(templates.get(0)), clicked);
    }
}
