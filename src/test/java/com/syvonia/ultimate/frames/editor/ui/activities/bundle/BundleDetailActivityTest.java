/*
 * Drives BundleDetailActivity under Robolectric against the content server rule. It covers frames
 * listed from the server, the favourite toggle, the rewarded-ad download into the DCIM
 * AllPhotoFrames folder and the local store, a download that fails part way, and a server that is
 * down. Before each test the repository singletons are dropped, so no answer kept from an earlier
 * test carries over. A device id is saved in the session. open builds the screen from a bundle id,
 * name and download count. value and until wait for LiveData values and screen state that arrive
 * later.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.bundle;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static com.syvonia.ultimate.frames.editor.Screens.count;
import static com.syvonia.ultimate.frames.editor.Screens.opened;
import static com.syvonia.ultimate.frames.editor.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EFrame;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.Network.Repositories.AddFavouriteBundleRepository;
import com.syvonia.ultimate.frames.editor.Network.Repositories.BundleDetailRepository;
import com.syvonia.ultimate.frames.editor.Network.Repositories.RemoveFavouriteBundleRepository;
import com.syvonia.ultimate.frames.editor.Network.Repositories.SavedBundlesRepository;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.Singletons;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.EBundleViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.SingleFrameActivity;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.ui.PremiumLatestActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BundleDetailActivityTest {

    /**
     * aServerErrorHidesTheLoader stops this server itself so the screen's requests fail.
     */
    @Rule
    public ContentServerRule server = new ContentServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        // These repositories keep their last answer for the whole process, so they are cleared to
        // make each test read the server again.
        Singletons.reset(BundleDetailRepository.class, SavedBundlesRepository.class,
                AddFavouriteBundleRepository.class, RemoveFavouriteBundleRepository.class);
        new SessionManager(app).saveAndroidId("device-11");
    }

    /**
     * The name and download count are fixed; only the bundle id changes per test, and the count is
     * checked as shown text below.
     */
    private Activity open(String bundleId) {
        Intent intent = new Intent(app, BundleDetailActivity.class)
                .putExtra("bundle_id", bundleId).putExtra("bundle_name", "Love Hearts").putExtra("bundle_downloads", "1500");
        return Robolectric.buildActivity(BundleDetailActivity.class, intent).setup().get();
    }

    @Test
    public void framesComeFromTheServerWithTheProBadgeAfterTheFirstThreeAndOpenTheirScreen() {
        Activity activity = open("b_love_hearts");
        // Five rows means the server's frames for this bundle have been bound.
        until(() -> count(activity, R.id.rv_frames) == 5);

        assertEquals("1500", ((TextView) activity.findViewById(R.id.tv_download_counts)).getText().toString());
        // Positions 0 to 2 expect the pro badge GONE; positions 3 and 4 expect it VISIBLE.
        for (int i = 0; i < 5; i++) {
            int badge = row(activity, R.id.rv_frames, i).findViewById(R.id.img_frame_pro).getVisibility();
            assertEquals("frame " + i, i > 2 ? View.VISIBLE : View.GONE, badge);
        }
        row(activity, R.id.rv_frames, 1).performClick();
        Intent single = opened(activity);
        assertEquals(SingleFrameActivity.class.getName(), single.getComponent().getClassName());
        // Position 1 is the second frame, hence the _f2 id suffix; the category name Love travels
        // with it.
        assertEquals("b_love_hearts_f2", ((Frame) single.getSerializableExtra("obj")).getId());
        assertEquals("Love", single.getStringExtra("category_name"));
    }

    /**
     * Returns the first non-null emission, with no further condition.
     */
    private static <T> T value(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        until(() -> value.get() != null);
        return value.get();
    }

    @Test
    public void theFavouriteToggleReachesTheServerAndTheFavouritesScreen() {
        Activity activity = open("b_love_roses");
        until(() -> count(activity, R.id.rv_frames) == 5);

        activity.findViewById(R.id.img_favourite).performClick();
        // Only the latest toast counts, so an earlier toast does not satisfy the wait once a newer
        // one is shown.
        until(() -> app.getString(R.string.added_to_fav).equals(ShadowToast.getTextOfLatestToast()));
        // A freshly built favourites screen loads the list again, so it reflects the toggle above.
        Activity favourites = Robolectric.buildActivity(FavouriteBundlesActivity.class).setup().get();
        until(() -> count(favourites, R.id.rv_bundles) == 1);

        activity.findViewById(R.id.img_favourite).performClick();
        until(() -> app.getString(R.string.removed_from_fav).equals(ShadowToast.getTextOfLatestToast()));
        Activity after = Robolectric.buildActivity(FavouriteBundlesActivity.class).setup().get();
        // With no favourites left, the empty layout shows and the list is hidden.
        until(() -> after.findViewById(R.id.emptyLayoutFav).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, after.findViewById(R.id.rv_bundles).getVisibility());
    }

    @Test
    public void aDownloadAfterTheRewardedAdStoresTheBundleOnceWithItsFrames() {
        // The download writes under public DCIM, so storage permissions are granted first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File frames = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "AllPhotoFrames");
        // mkdirs returns false when the folder already exists, so either outcome passes.
        assertTrue(frames.getParentFile().mkdirs() || frames.getParentFile().isDirectory());
        Activity activity = open("b_nature_sky");
        until(() -> count(activity, R.id.rv_frames) == 5);

        activity.findViewById(R.id.img_download).performClick();
        // Runs the main looper so the dialog opened by the click is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The premium card leads to PremiumLatestActivity without downloading; the second tap then
        // takes the ad card.
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_premium_card).performClick();
        assertEquals(PremiumLatestActivity.class.getName(), opened(activity).getComponent().getClassName());

        activity.findViewById(R.id.img_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_watch_ad_card).performClick();
        until(() -> app.getString(R.string.bundle_downloaded).equals(ShadowToast.getTextOfLatestToast()));

        // One file per frame: five frames, five files.
        assertEquals(5, frames.listFiles().length);
        EBundle stored = value(new EBundleViewModel(app).getSpecificBundle("b_nature_sky"));
        assertEquals(5, stored.getFramesList().size());
        // Frame 1's second slot having x 765 shows the nested coordinates were stored, not just
        // the bundle row.
        assertEquals("765", stored.getFramesList().get(1).getCoodinates().get(1).getX());
        assertNotNull(stored.getFramesList().get(0).getFrame_uri());

        // A third tap finds the bundle already stored and shows already_save, and the store still
        // holds exactly one bundle.
        activity.findViewById(R.id.img_download).performClick();
        assertEquals(app.getString(R.string.already_save), ShadowToast.getTextOfLatestToast());
        List<EBundle> all = value(new EBundleViewModel(app).getAllBundles());
        assertEquals(1, all.size());
        // The favourite toggle on the same screen reaches the bundle it has just stored.
        activity.findViewById(R.id.img_favourite).performClick();
        // Each poll builds a new view model and observer, so it reads the stored flag as it is
        // now.
        until(() -> Boolean.TRUE.equals(value(new EBundleViewModel(app).getSpecificBundle("b_nature_sky")).getFav()));

        // The saved-bundles screen lists the one stored bundle and keeps its empty layout hidden.
        Activity saved = Robolectric.buildActivity(SavedBundlesActivity.class).setup().get();
        until(() -> count(saved, R.id.rv_bundles) == 1);
        assertFalse(saved.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);

        // Opened again, the bundle comes from the local store, and its stored favourite follows.
        Activity again = open("b_nature_sky");
        until(() -> count(again, R.id.rv_frames) == 5);
        row(again, R.id.rv_frames, 0).performClick();
        assertTrue(((Frame) opened(again).getSerializableExtra("obj")).getImage().startsWith("file:///"));
        again.findViewById(R.id.img_favourite).performClick();
        until(() -> Boolean.FALSE.equals(value(new EBundleViewModel(app).getSpecificBundle("b_nature_sky")).getFav()));
    }

    /**
     * Taps download, lets the main looper show the dialog, then chooses the rewarded-ad card.
     */
    private static void downloadAfterTheAd(Activity activity) {
        activity.findViewById(R.id.img_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_watch_ad_card).performClick();
    }

    @Test
    public void aDownloadThatFailsPartWayStoresNothingAndTheNextTryStoresEachFrameWithItsOwnFile() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File frames = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "AllPhotoFrames");
        // The second frame's file can't be written: a folder stands at its name for the next minute.
        List<File> blocked = new ArrayList<>();
        // Blocks names from two seconds ago to a minute ahead, one per second, in the
        // yy-MM-dd-HH-mm-ss pattern plus _1.jpg. Whatever second the download runs in, the frame
        // at index 1 finds a folder where its file would go.
        for (long t = System.currentTimeMillis() - 2000; t < System.currentTimeMillis() + 60_000; t += 1000) {
            File dir = new File(frames, new SimpleDateFormat("yy-MM-dd-HH-mm-ss", Locale.US).format(new Date(t)) + "_1.jpg");
            // Each folder must be newly created; one left over from an earlier run fails here.
            assertTrue(dir.mkdirs());
            blocked.add(dir);
        }
        Activity activity = open("b_love_hearts");
        until(() -> count(activity, R.id.rv_frames) == 5);

        downloadAfterTheAd(activity);
        until(() -> app.getString(R.string.download_error).equals(ShadowToast.getTextOfLatestToast()));
        // The failed download leaves the store with no bundle at all.
        assertTrue(value(new EBundleViewModel(app).getAllBundles()).isEmpty());

        // The folders are empty, so delete removes each one and frees its name.
        blocked.forEach(File::delete);
        AdsManager.getInstance().loadRewardedAd(activity); // as the screen's start does
        downloadAfterTheAd(activity);
        until(() -> app.getString(R.string.bundle_downloaded).equals(ShadowToast.getTextOfLatestToast()));
        List<EFrame> stored = value(new EBundleViewModel(app).getSpecificBundle("b_love_hearts")).getFramesList();
        // Each frame's uri ends in its own index, _0.jpg to _4.jpg, so no two frames share a file.
        for (int i = 0; i < 5; i++) assertTrue(stored.get(i).getFrame_uri().endsWith("_" + i + ".jpg"));
    }

    @Test
    public void aServerErrorHidesTheLoader() {
        server.stop();
        BundleDetailActivity activity = (BundleDetailActivity) open("b_love_hearts");
        // Advances the main looper two seconds so the failed request's result is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The loader counts as hidden if no dialog was ever made or the last one is no longer
        // showing.
        until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, count(activity, R.id.rv_frames));
    }
}
