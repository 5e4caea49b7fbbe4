/*
 * Opens screens in a 360x640 dp phone configuration with native graphics and a decoding media
 * store. It checks each control a person uses: shown, with a size on the window once scrolled to,
 * and for text views some text or a hint. start() builds and sets up each screen and then drains
 * the main looper; dialogs and bottom sheets are taken as the latest dialog or the last fragment
 * after another drain. The tests cover the home screen with its drawer, exit dialog and offline
 * state; the bundle, frame, story, watermark and image-editor screens; and the picture-in-picture,
 * viewer and premium screens.
 */
package com.syvonia.ultimate.frames.editor;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static com.syvonia.ultimate.frames.editor.Screens.count;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.ultimate.frames.editor.ui.activities.bundle.BundleDetailActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.categories.AllCategoriesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.creations.StoryDetailActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.EditImageActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.AddWaterMarkActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.ApplyFiltersActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.FrameEditorChainTest;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.SingleFrameActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.start.SelectCategoriesActivity;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;
import com.taldafen.gms.ui.PremiumLatestActivity;
import com.telmelio.pipmodule.activities.TemplateDetailActivity;
import com.telmelio.pipmodule.activities.TemplateTypeActivity;
import com.telmelio.pipmodule.activities.ViewImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens as a person sees them on a phone: each view that a screen's code fills or clicks is
 * shown with a size, and once scrolled to, lies on the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DecodingMediaStore.class)
public class PhoneScreensTest {

    /**
     * A local content server runs for each test so the home and bundle screens can load their
     * lists.
     */
    @Rule
    public ContentServerRule server = new ContentServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The view must be shown first; it is then scrolled fully onto the screen at once (true), and
     * only then must it have a non-empty visible rectangle, since a view below the fold has none
     * until scrolled to.
     */
    private static void usable(View view, String name) {
        assertTrue(name + " is shown", view != null && view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect onWindow = new Rect();
        assertTrue(name + " has a size on the window", view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(onWindow) && onWindow.width() > 0 && onWindow.height() > 0);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A hint is enough, so an empty input field with a placeholder passes.
            assertTrue(name + " says something", text.getText().length() > 0 || text.getHint() != null);
        }
    }

    /**
     * Drains the main looper first so posted layout and adapter work has run; each id's resource
     * entry name becomes its failure label.
     */
    private static void usable(View root, int... ids) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : ids) usable(root.findViewById(id), root.getResources().getResourceEntryName(id));
    }

    private static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog gives the most recently created dialog, so this is called right after
        // the action that opens it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View sheet(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the activity's last fragment as the sheet just opened; the cast to DialogFragment
        // fails if it is anything else.
        return ((DialogFragment) fragments.get(fragments.size() - 1)).requireDialog().getWindow().getDecorView();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks the row at that adapter position in the editor's tool list.
     */
    private void tool(Activity editor, int position) {
        Screens.row(editor, R.id.rvConstraintTools, position).performClick();
    }

    @Test
    public void homeDrawerExitChoiceOfCategoriesAndAllCategories() {
        SessionManager session = new SessionManager(app);
        // The session values are saved before start(), so they are present when the home screen is
        // created.
        session.saveAndroidId("device-7");
        session.saveHasPreferences(true);
        MainActivity home = start(MainActivity.class, null);
        // Waits until both lists have rows, which needs the server answers to reach the main
        // looper.
        until(() -> count(home, R.id.rv_latest_frames) > 0 && count(home, R.id.rv_recommended) > 0);
        View root = home.getWindow().getDecorView();
        usable(home.findViewById(R.id.slideViewPager), R.id.img_slider, R.id.btnSelect);
        usable(root, R.id.rv_latest_frames, R.id.tv_top_frames, R.id.rv_top_frames, R.id.tv_recommended, R.id.rv_recommended);
        RecyclerView top = home.findViewById(R.id.rv_top_frames);
        Rect first = new Rect(), second = new Rect();
        assertTrue("two top bundles on the window", top.getChildCount() > 1 && top.getChildAt(0).getGlobalVisibleRect(first) && top.getChildAt(1).getGlobalVisibleRect(second));
        // Side by side means the second card starts at or right of the first card's right edge
        // with the same top, and each visible width equals the card's own width, so neither card
        // is clipped.
        assertTrue("side by side", second.left >= first.right && second.top == first.top
                && first.width() == top.getChildAt(0).getWidth() && second.width() == top.getChildAt(1).getWidth());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is fully open when its items are
        // checked right after.
        drawer.openDrawer(GravityCompat.START, false);
        usable(root, R.id.img_close_drawer, R.id.tv_menu_premium, R.id.tv_menu_my_creations, R.id.tv_menu_saved_bundles,
                R.id.tv_menu_favourites_bundles, R.id.tv_menu_slide_show, R.id.tv_menu_more_apps, R.id.tv_menu_privacy_policy);
        drawer.closeDrawer(GravityCompat.START, false);
        // With the drawer closed, back opens the exit dialog that is checked next.
        home.onBackPressed();
        usable(dialog(), R.id.exit_heading, R.id.exit_text, R.id.dialog_no, R.id.dialog_yes);

        SelectCategoriesActivity choice = start(SelectCategoriesActivity.class, null);
        RecyclerView categories = choice.findViewById(R.id.rv_categories);
        until(() -> count(choice, R.id.rv_categories) > 0);
        // A further drain after the wait lets the new rows be laid out before the first row is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        usable(categories.getChildAt(0), "a category");
        usable(choice.getWindow().getDecorView(), R.id.textView, R.id.btnDone);

        AllCategoriesActivity all = start(AllCategoriesActivity.class, null);
        until(() -> count(all, R.id.rv_latest_frames) > 0 && count(all, R.id.rv_recommended) > 0);
        usable(all.getWindow().getDecorView(), R.id.rv_latest_frames, R.id.tv_see_top_bundles, R.id.rv_top_frames,
                R.id.tv_see_recommended, R.id.rv_recommended);

        // With no active network the next home screen shows its offline message, and each section
        // listed below must be hidden.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = start(MainActivity.class, null);
        usable(offline.getWindow().getDecorView(), R.id.tv_no_internet);
        for (int section : new int[]{R.id.tv_top_frames, R.id.rv_top_frames, R.id.tv_recommended, R.id.rv_recommended, R.id.rv_categories_detail}) {
            assertFalse(offline.getResources().getResourceEntryName(section) + " offline", offline.findViewById(section).isShown());
        }
    }

    @Test
    public void bundleFrameStoryWatermarkAndImageEditorControls() throws Exception {
        // Camera and storage permissions are granted up front so the screens that need them open
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BundleDetailActivity bundle = start(BundleDetailActivity.class, new Intent(app, BundleDetailActivity.class)
                .putExtra("bundle_id", "b_love_hearts").putExtra("bundle_name", "Love Hearts").putExtra("bundle_downloads", "1500"));
        // The bundle b_love_hearts has five frames on the local server, the same count
        // RepositoriesTest expects.
        until(() -> count(bundle, R.id.rv_frames) == 5);
        usable(bundle.getWindow().getDecorView(), R.id.rv_frames, R.id.tv_download_counts, R.id.img_download);
        bundle.findViewById(R.id.img_download).performClick();
        usable(dialog(), R.id.iv_cancel_icon, R.id.cv_premium_card, R.id.cv_watch_ad_card);

        // One intent carrying the frame is copied for both screens, and each copy gets its own
        // target class.
        Intent withFrame = new Intent().putExtra("obj", FrameEditorChainTest.twoSlotFrame());
        SingleFrameActivity frame = start(SingleFrameActivity.class, new Intent(withFrame).setClass(app, SingleFrameActivity.class));
        usable(frame.getWindow().getDecorView(), R.id.img_frame, R.id.ll_use_this_frame, R.id.tvUseFrame);
        StoryDetailActivity story = start(StoryDetailActivity.class, new Intent(withFrame).setClass(app, StoryDetailActivity.class));
        usable(story.getWindow().getDecorView(), R.id.img_cancel, R.id.img_frame, R.id.ll_use_this_frame);
        // The static image is filled before the watermark screen starts, so that screen has a
        // picture to show.
        ApplyFiltersActivity.finalImage = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        AddWaterMarkActivity watermark = start(AddWaterMarkActivity.class, null);
        usable(watermark.getWindow().getDecorView(), R.id.img_frame, R.id.ll_save_with_water_mark, R.id.ll_watch_ad);

        EditImageActivity editor = start(EditImageActivity.class, new Intent(app, EditImageActivity.class)
                .putExtra(AppConstants.IMAGE_PATH, FrameEditorChainTest.photo("phone.png", 0xFF336699).toString()));
        usable(editor.getWindow().getDecorView(), R.id.photoEditorView, R.id.imgUndo, R.id.imgRedo);
        tool(editor, 5); // brush
        View brush = sheet(editor);
        usable(((RecyclerView) brush.findViewById(R.id.rvColors)).getChildAt(0), "a brush colour");
        // The brush sheet's dialog is closed before the text tool opens its own sheet.
        ShadowDialog.getLatestDialog().dismiss();
        tool(editor, 8); // text
        View text = sheet(editor);
        usable(text, R.id.add_text_edit_text, R.id.add_text_done_tv);
        usable(((RecyclerView) text.findViewById(R.id.add_text_color_picker_recycler_view)).getChildAt(0), "a text colour");
    }

    @Test
    public void pictureInPictureTypesTemplateStripViewerAndPremiumRows() throws Exception {
        TemplateTypeActivity types = start(TemplateTypeActivity.class, null);
        usable(types.getWindow().getDecorView(), R.id.img_back, R.id.toolbar_title, R.id.llSingleFrameBtn, R.id.llDualFrameBtn, R.id.llTripleFrameBtn);

        ArrayList<String> photos = new ArrayList<>(List.of(FrameEditorChainTest.photo("pip-a.png", 0xFF884422).toString(),
                FrameEditorChainTest.photo("pip-b.png", 0xFF224488).toString()));
        // The two photo paths match imageInTemplateCount of 2.
        TemplateDetailActivity detail = start(TemplateDetailActivity.class, new Intent(app, TemplateDetailActivity.class)
                .putExtra("type", 2).putExtra("imageInTemplateCount", 2).putExtra("selectedTemplateIndex", 0)
                .putStringArrayListExtra("imagePaths", photos));
        RecyclerView strip = detail.findViewById(R.id.templateView);
        // The strip fills asynchronously, so this waits for an adapter with more than one
        // template, then drains again so its rows are laid out before the children are counted.
        until(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("several templates side by side", strip.getChildCount() > 1);

        ViewImageActivity viewer = start(ViewImageActivity.class, new Intent(app, ViewImageActivity.class)
                .putExtra(ViewImageActivity.IMAGE_FILE_KEY, photos.get(0)));
        usable(viewer.getWindow().getDecorView(), R.id.ic_back, R.id.ic_delete, R.id.imageView, R.id.homeView, R.id.shareView);

        PremiumLatestActivity premium = start(PremiumLatestActivity.class, null);
        View root = premium.getWindow().getDecorView();
        usable(root, R.id.tv_free_try, R.id.btn_subscribe_weekly, R.id.btn_subscribe_monthly, R.id.btn_close_subscription);
        // Each premium row is a group whose first child holds its label; the label is checked on
        // its own.
        for (int row : new int[]{R.id.tv_free_try, R.id.btn_subscribe_weekly, R.id.btn_subscribe_monthly}) {
            usable(((ViewGroup) root.findViewById(row)).getChildAt(0), root.getResources().getResourceEntryName(row) + "'s text");
        }
        assertTrue(((TextView) ((ViewGroup) root.findViewById(R.id.btn_subscribe_weekly)).getChildAt(0)).getText().toString().endsWith("/ week"));
    }
}
