/*
 * Robolectric tests follow an effect from the home screen's effects row through a photo pick into
 * the template editor, and then on to the image editor. The tests check intent extras and pixels
 * of the composed picture. ContentServerRule is applied around each test. The second test builds
 * the effects screen from a saved bundle and delivers the pick result before the screen is
 * started. It checks that the template editor still opens with that photo once the screen goes on.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.effects;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static com.syvonia.ultimate.frames.editor.Screens.count;
import static com.syvonia.ultimate.frames.editor.Screens.opened;
import static com.syvonia.ultimate.frames.editor.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.Network.Repositories.EffectsDetailRepository;
import com.syvonia.ultimate.frames.editor.Singletons;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.EditImageActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.picker.ActivityImagePicker;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.FrameEditorChainTest;
import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;
import com.telmelio.pipmodule.activities.TemplateDetailActivity;
import com.telmelio.pipmodule.helper.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class EffectsDetailActivityTest {

    /**
     * JUnit requires a rule field to be public.
     */
    @Rule
    public ContentServerRule server = new ContentServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anEffectWithAPickedPhotoOpensTheTemplateEditorAndGoesOnToTheImageEditor() throws Exception {
        // The session values are stored before the home screen is built, which reads them through
        // SessionManager.
        SessionManager session = new SessionManager(app);
        session.saveAndroidId("device-7");
        session.saveHasPreferences(true);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two effect categories are expected, and row 1 is the one whose id is b_effects_glow.
        until(() -> count(home, R.id.rv_effects_frames) == 2);
        row(home, R.id.rv_effects_frames, 1).performClick();
        Intent effectsIntent = opened(home);
        assertEquals("b_effects_glow", effectsIntent.getStringExtra("category_id"));

        Activity effects = Robolectric.buildActivity(EffectsDetailActivity.class, effectsIntent).setup().get();
        until(() -> count(effects, R.id.recycler_view) > 0);
        // Tapping the second template starts the picker for a result rather than opening an editor
        // directly.
        row(effects, R.id.recycler_view, 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(effects).getNextStartedActivityForResult();
        assertEquals(ActivityImagePicker.class.getName(), picker.intent.getComponent().getClassName());
        String photo = FrameEditorChainTest.photo("glow-red.png", Color.RED).toString();
        // The pick is answered with RESULT_OK and the photo's URI string under the screen's own
        // IMAGE_PATH key.
        shadowOf(effects).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(EffectsDetailActivity.IMAGE_PATH, photo));
        Intent detailIntent = opened(effects);
        assertEquals(TemplateDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // type is 4, and imagePaths holds just the picked photo. selectedTemplateIndex must point
        // at the f2 picture in template_list, the second template matching the tapped row 1.
        assertEquals(4, detailIntent.getIntExtra("type", 0));
        assertEquals(List.of(photo), detailIntent.getStringArrayListExtra("imagePaths"));
        List<String> effectPictures = detailIntent.getStringArrayListExtra("template_list");
        assertTrue(effectPictures.get(detailIntent.getIntExtra("selectedTemplateIndex", -1)).endsWith("b_effects_glow_f2.png"));

        Activity detail = Robolectric.buildActivity(TemplateDetailActivity.class, detailIntent).setup().get();
        ViewGroup container = detail.findViewById(R.id.containerLayout);
        // The preview is the last child of containerLayout. Its drawable must be set before next
        // is pressed.
        ImageView preview = (ImageView) container.getChildAt(container.getChildCount() - 1);
        until(() -> preview.getDrawable() != null);
        detail.findViewById(R.id.ll_next).performClick();
        Intent editor = opened(detail);
        assertEquals(EditImageActivity.class.getName(), editor.getComponent().getClassName());
        // Constant.FinalImage holds the composed picture. Its point at a quarter of width and
        // height must show the red photo.
        assertEquals(Color.RED, Constant.FinalImage.getPixel(Constant.FinalImage.getWidth() / 4, Constant.FinalImage.getHeight() / 4));
    }

    @Test
    public void aPickThatReachesARecreatedScreenBeforeItsTemplatesWaitsForThem() throws Exception {
        // Clears the shared repository instance so templates loaded by an earlier test are not
        // already at hand.
        Singletons.reset(EffectsDetailRepository.class);
        Bundle saved = new Bundle();
        // The saved bundle marks template index 1 as selected, as if the user had chosen it before
        // the screen was recreated.
        saved.putInt("mSelectedTemplateIndex", 1);
        ActivityController<EffectsDetailActivity> controller = Robolectric.buildActivity(EffectsDetailActivity.class,
                new Intent(app, EffectsDetailActivity.class).putExtra("category_id", "b_effects_glow")).create(saved);
        String photo = FrameEditorChainTest.photo("glow-blue.png", Color.BLUE).toString();
        // The result arrives right after create, before start, postCreate or resume have run.
        controller.get().onActivityResult(EffectsDetailActivity.IMAGE_PICKER_RESULT_CODE, Activity.RESULT_OK,
                new Intent().putExtra(EffectsDetailActivity.IMAGE_PATH, photo));

        // The rest of the lifecycle runs with the same bundle. The template editor is awaited
        // because it can only open once the templates are loaded.
        controller.start().postCreate(saved).resume();
        until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent detailIntent = opened(controller.get());
        assertEquals(TemplateDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(List.of(photo), detailIntent.getStringArrayListExtra("imagePaths"));
    }
}
