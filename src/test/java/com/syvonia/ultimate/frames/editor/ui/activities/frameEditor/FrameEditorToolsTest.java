/*
 * Robolectric tests that drive FrameEditorActivity's tool bar and SingleFrameActivity's use-frame
 * button, with ContentServerRule applied around each test. The helpers click a tool row and drain
 * the main looper, find an overlay text view by its text, and lay out the newest sheet's emoji
 * list so its rows can be clicked. The first test runs one editor through the text, emoji,
 * sticker, image-edit and change-frame tools in a fixed order, and each step depends on the
 * overlays and slot state left by the steps before it. The second test checks the reward-frame
 * flow and a frame whose coordinate list is empty.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static com.syvonia.ultimate.frames.editor.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.categories.AllCategoriesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.EditImageActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.text.WriteTextActivity;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.Text;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameEditorToolsTest {

    @Rule
    public ContentServerRule server = new ContentServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks the tool-bar row at this adapter position and then runs every pending main-looper
     * task, so any activity start, dialog or sheet the tool causes is already in place when the
     * caller asserts. The assertions below show position 1 as change frame, 2 as edit image, 3 as
     * text, 4 as emoji and 5 as sticker.
     */
    private static void tool(Activity editor, int position) {
        row(editor, R.id.rvConstraintTools, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the direct children of the overlay container for a tvPhotoEditorText view whose text
     * equals the given string and returns the first match, or null when none matches;
     * contentEquals compares against the view's CharSequence without converting it to a String
     * first.
     */
    private static TextView added(ViewGroup overlays, String text) {
        for (int i = 0; i < overlays.getChildCount(); i++) {
            TextView t = overlays.getChildAt(i).findViewById(R.id.tvPhotoEditorText);
            if (t != null && text.contentEquals(t.getText())) return t;
        }
        return null;
    }

    /**
     * Treats the last fragment in the support manager as the sheet just opened by tool, so it must
     * be called right after that tool click. The list is measured and laid out by hand at
     * 1080x1920 because nothing draws it under Robolectric, and only laid-out rows have view
     * holders; without this step findViewHolderForAdapterPosition returns null and reading
     * itemView throws.
     */
    private static View sheetRow(FragmentActivity activity, int position) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        View sheet = fragments.get(fragments.size() - 1).requireView();
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.rvEmoji);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The activity is built with no frame extra, and every step shares this one editor, so the
     * order matters: the overlay count taken before the emoji step already includes the text
     * overlay, and the image edit needs the photo that was picked into the slot.
     */
    @Test
    public void withoutAFrameTheEditorUsesTheDefaultOneAndItsToolsAddTextEmojiStickersAndImages() throws Exception {
        // Granted before the activity is built, so any storage-permission check made during setup
        // or image loading passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FrameEditorActivity editor = Robolectric.buildActivity(FrameEditorActivity.class).setup().get();
        ViewGroup slots = editor.findViewById(R.id.photoEditorBackground);
        ViewGroup overlays = editor.findViewById(R.id.photoEditor);
        until(() -> slots.getChildCount() == 2); // the default frame's one slot and its "+"

        // Text: the composer's Text lands on the picture with its font, colour, size and shadow.
        tool(editor, 3);
        // getNextStartedActivity consumes the recorded start, so each later call sees only newer
        // starts.
        Intent write = shadowOf(editor).getNextStartedActivity();
        assertEquals(WriteTextActivity.class.getName(), write.getComponent().getClassName());
        Text text = new Text();
        text.setText("Happy day");
        text.setTextColor(Color.YELLOW);
        text.setTextSize(44);
        text.setShadowSize(3);
        text.setFont("DejaVuSansMono");
        // Delivered with result code 111, the same code WriteTextActivity sets on done, and
        // carries the Text under the text_view_model key.
        shadowOf(editor).receiveResult(write, 111, new Intent().putExtra(app.getString(R.string.text_view_model), text));
        TextView shown = added(overlays, "Happy day");
        assertEquals(Color.YELLOW, shown.getCurrentTextColor());
        // getTextSize returns pixels, so dividing by scaledDensity turns it back into the 44 sp
        // that was set; at a scaledDensity of 2, for example, 88 px gives 44.
        assertEquals(44f, shown.getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.1);
        // A shadow size of 3 is expected to appear as the horizontal shadow offset.
        assertEquals(3f, shown.getShadowDx(), 0.01);
        // Back with the text on the picture asks to save it; cancel stays.
        editor.onBackPressed();
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tv_text);
        assertEquals(app.getString(R.string.save_changes), prompt.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(editor.isFinishing());

        // Emoji and sticker sheets add theirs; an added item's close removes it.
        int before = overlays.getChildCount();
        // The overlay count was taken just before this step, so the emoji and sticker additions
        // are measured against it.
        tool(editor, 4);
        sheetRow(editor, 0).performClick();
        // The first emoji row is expected to add a text overlay holding the character built from
        // code point 0x1F600.
        assertTrue(added(overlays, new String(Character.toChars(0x1F600))) != null);
        tool(editor, 5);
        sheetRow(editor, 1).performClick();
        // The emoji and the sticker each add one overlay child, hence before + 2.
        assertEquals(before + 2, overlays.getChildCount());
        // The sticker is the last child because it was the last one added.
        View sticker = overlays.getChildAt(overlays.getChildCount() - 1);
        sticker.findViewById(R.id.imgPhotoEditorClose).performClick();
        assertEquals(before + 1, overlays.getChildCount());

        // A photo in the slot; edit image opens the image editor with it, whose result replaces it.
        Uri photo = FrameEditorChainTest.photo("green.png", Color.GREEN);
        // Child 1 is the slot's add entry; clicking it starts the picker, and its intent is then
        // answered with the photo's path.
        slots.getChildAt(1).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(picker, AppConstants.IMAGE_PICKER_RESULT_CODE, new Intent().putExtra(AppConstants.IMAGE_PATH, photo.toString()));
        // Advances the main looper's clock by 500 ms so that delayed work posted while the picked
        // image loads runs before the edit tool reads the path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tool(editor, 2);
        Intent edit = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo.toString(), edit.getStringExtra(AppConstants.IMAGE_PATH));
        Uri edited = FrameEditorChainTest.photo("edited.png", Color.MAGENTA);
        // Delivered with result code 12234; the next edit-image start carries the edited path,
        // which shows that this result replaced the slot's image.
        shadowOf(editor).receiveResult(edit, 12234, new Intent().putExtra(AppConstants.IMAGE_PATH, edited.toString()));
        tool(editor, 2);
        assertEquals(edited.toString(), shadowOf(editor).getNextStartedActivity().getStringExtra(AppConstants.IMAGE_PATH));

        // Change frame: all categories, and the next editor keeps the image.
        tool(editor, 1);
        assertEquals(AllCategoriesActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // ALREADY_EDITED_IMAGE_PATH is a static field read directly, and it is expected to hold
        // the edited image's path when the frame change starts.
        assertEquals(edited.toString(), AppConstants.ALREADY_EDITED_IMAGE_PATH);
    }

    @Test
    public void aFrameOpensTheEditorAfterTheRewardedAdWhenItIsARewardFrameAndSaysComingSoonWithoutSlots() {
        // Uses FrameEditorChainTest's two-slot frame, marked as a reward frame.
        Frame reward = FrameEditorChainTest.twoSlotFrame();
        reward.setReward(true);
        Activity single = Robolectric.buildActivity(SingleFrameActivity.class,
                new Intent(app, SingleFrameActivity.class).putExtra("obj", reward).putExtra("category_name", "Love")).setup().get();
        // A reward frame labels its button with the watch_use_frame text.
        assertEquals(app.getString(R.string.watch_use_frame), ((TextView) single.findViewById(R.id.tvUseFrame)).getText().toString());
        // Running the looper before the tap lets the rewarded ad load before it is needed.
        shadowOf(Looper.getMainLooper()).idle(); // the rewarded ad loads
        single.findViewById(R.id.ll_use_this_frame).performClick();
        Intent editor = shadowOf(single).getNextStartedActivity();
        assertEquals(FrameEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor start carries the same frame id and category name that this screen was given.
        assertEquals("b_love_hearts_f2", ((Frame) editor.getSerializableExtra("obj")).getId());
        assertEquals("Love", editor.getStringExtra("category_name"));

        // Back on this screen the watched ad is spent: another tap loads a new one, then shows it.
        single.findViewById(R.id.ll_use_this_frame).performClick();
        // On the second tap the idle lets the newly requested ad load and show before the editor
        // start is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FrameEditorActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());

        // A frame with an empty coordinates list has no slots, so the tap shows the coming_soon
        // toast instead of starting an editor.
        Frame soon = new Frame();
        soon.setCoordinates(List.of());
        Activity empty = Robolectric.buildActivity(SingleFrameActivity.class,
                new Intent(app, SingleFrameActivity.class).putExtra("obj", soon)).setup().get();
        empty.findViewById(R.id.ll_use_this_frame).performClick();
        assertEquals(app.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
    }
}
