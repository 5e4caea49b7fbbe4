/*
 * Robolectric tests drive the saved-pictures screen, its adapter, the picture viewer and the story
 * screen through clicks and faked activity results, and check the intents each step starts.
 * FakeMediaStore.install sets which picture paths the screens can find. FrameEditorChainTest.photo
 * writes the solid-colour PNGs that serve as those pictures. Permissions are granted on the shared
 * application before an activity is built; the test that grants later replays the permission
 * callback by hand. Work that finishes after setup returns is awaited through until rather than
 * asserted at once.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.creations;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static com.syvonia.ultimate.frames.editor.Screens.count;
import static com.syvonia.ultimate.frames.editor.Screens.opened;
import static com.syvonia.ultimate.frames.editor.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.slideshowmaker.ui.SlideShowEditorActivity;
import com.syvonia.ultimate.frames.editor.FakeMediaStore;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.FrameEditorChainTest;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.ImageViewActivity;
import com.syvonia.ultimate.frames.editor.ui.adapters.MyCreationsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import photopicker.PhotoPicker;

@RunWith(RobolectricTestRunner.class)
public class CreationsAndStoriesTest {

    /**
     * The application whose shadow holds the granted permissions, shared by every test in the
     * class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void myCreationsListsTheSavedPicturesAndOpensSharesDeletesAndMakesASlideshow() throws Exception {
        // Both permissions are granted before the screen is built. Without a grant the list stays
        // empty, as the permission test below shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        String first = FrameEditorChainTest.photo("saved1.png", android.graphics.Color.RED).getPath();
        String second = FrameEditorChainTest.photo("saved2.png", android.graphics.Color.BLUE).getPath();
        // Two pictures in the fake store, so the list should end up with two rows.
        FakeMediaStore.install(first, second);
        Activity activity = Robolectric.buildActivity(MyCreationsActivity.class).setup().get();
        // The rows appear only after setup returns, so the test waits for both before it checks
        // that the empty state is hidden.
        until(() -> count(activity, R.id.creativityRV) == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyStateLayout).getVisibility());

        View picture = row(activity, R.id.creativityRV, 0);
        picture.findViewById(R.id.img_frame).performClick();
        // opened gives the intent the click started. The viewer must receive the picture as its
        // media-store content URI string in "obj", not as a file path.
        Intent viewer = opened(activity);
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("content://media/external/images/media/1", viewer.getStringExtra("obj"));

        picture.findViewById(R.id.share).performClick();
        Intent share = opened(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        // Deleting passes through the confirm dialog and then a consent request started for a
        // result. Answering RESULT_OK and idling the main looper lets the screen drop the row, so
        // two rows become one.
        picture.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(activity, R.id.creativityRV));

        // ll_next starts the photo picker for a result with request code 233. Answering with both
        // paths as the selected photos should open the slideshow editor.
        activity.findViewById(R.id.ll_next).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pickerRequest = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(233, pickerRequest.requestCode);
        Intent picker = pickerRequest.intent;
        assertEquals(photopicker.PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(List.of(first, second));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        Intent slideshow = opened(activity);
        assertEquals(SlideShowEditorActivity.class.getName(), slideshow.getComponent().getClassName());
        // The list compares by equality, so the slideshow must keep the order first, second.
        assertEquals(picked, slideshow.getSerializableExtra("imagesArray"));
    }

    @Test
    public void myCreationsWithNoSavedPicturesShowsTheEmptyState() {
        // Only the write permission is granted here. The store is empty, so there is nothing to
        // list.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FakeMediaStore.install();
        Activity activity = Robolectric.buildActivity(MyCreationsActivity.class).setup().get();
        // With no rows to count, an attached adapter is the sign that loading is done, and only
        // then is the empty state checked.
        until(() -> ((RecyclerView) activity.findViewById(R.id.creativityRV)).getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyStateLayout).getVisibility());
    }

    @Test
    public void myCreationsLoadsThePicturesOnceStorageIsAllowed() throws Exception {
        // No permission is granted, so setup asks for one and the list stays at zero rows.
        FakeMediaStore.install(FrameEditorChainTest.photo("saved3.png", android.graphics.Color.RED).getPath());
        MyCreationsActivity activity = Robolectric.buildActivity(MyCreationsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, count(activity, R.id.creativityRV));

        // The grant is put on the application, and then the callback is replayed with granted
        // results. After that, the single stored picture should load.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        until(() -> count(activity, R.id.creativityRV) == 1);
    }

    @Test
    public void anAdRowInARecycledHolderNeitherSharesNorDeletesTheEarlierPicture() throws Exception {
        // A bare AppCompatActivity hosts the adapter directly, with no creations screen behind it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Row 0 is a real picture and row 1 is the "ad" marker URI. Binding both into one holder
        // reuses views that first showed the picture.
        ArrayList<Uri> rows = new ArrayList<>(List.of(FrameEditorChainTest.photo("row.png", android.graphics.Color.RED), Uri.parse("ad")));
        // The delete callback fails the test if it is ever called.
        MyCreationsAdapter adapter = new MyCreationsAdapter(activity, rows, position -> fail());
        MyCreationsAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        holder.itemView.findViewById(R.id.share).performClick();
        holder.itemView.findViewById(R.id.delete).performClick();
        // After the holder is rebound to the ad row, neither a share chooser nor a confirm dialog
        // may appear.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePictureViewerShowsThePictureAndBackClosesIt() throws Exception {
        Uri picture = FrameEditorChainTest.photo("viewed.png", android.graphics.Color.GREEN);
        Activity viewer = Robolectric.buildActivity(ImageViewActivity.class,
                new Intent(app, ImageViewActivity.class).putExtra("obj", picture.toString())).setup().get();
        // The image is set after setup, so the test waits for a drawable before pressing back.
        until(() -> ((ImageView) viewer.findViewById(R.id.img_frame)).getDrawable() != null);
        viewer.findViewById(R.id.img_back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aStoryShowsItsFrameWhileTheProgressRunsAndClosesAtTheEnd() {
        // The story receives the two-slot frame as its "obj" extra.
        Activity story = Robolectric.buildActivity(StoryDetailActivity.class,
                new Intent(app, StoryDetailActivity.class).putExtra("obj", FrameEditorChainTest.twoSlotFrame())).setup().get();
        // The progress bar is taken as the first child of stories_view.
        android.widget.ProgressBar bar = (android.widget.ProgressBar)
                ((android.view.ViewGroup) story.findViewById(R.id.stories_view)).getChildAt(0);
        // At 2.5 s the bar is partway and the screen still open. At 5.5 s in total the progress
        // has run out and the screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < bar.getMax());
        assertTrue(!story.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(story.isFinishing());
    }
}
