/*
 * Robolectric tests of MainActivity's home screen, run once online with ContentServerRule and once
 * with no active network. Before each test a SessionManager stores device id device-7 and sets
 * has-preferences to true. The online test waits for the lists to fill, then opens the drawer and
 * checks the activity each menu entry starts, fires the swipe-refresh listener through reflection,
 * checks that back shows a dialog, and after destroy checks that both slider timers are cancelled.
 * The offline test stores a bundle locally before launch and expects it in the bundles list.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.main;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.EBundleViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.FavouriteBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.SavedBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.creations.MyCreationsActivity;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;
import com.taldafen.gms.ui.PremiumLatestActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public ContentServerRule server = new ContentServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceWithPreferences() {
        SessionManager session = new SessionManager(app);
        session.saveAndroidId("device-7");
        session.saveHasPreferences(true);
    }

    /**
     * Returns the list's adapter item count, or 0 while no adapter is set, so polling with until
     * doesn't throw before the data arrives.
     */
    private static int count(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Clicks a menu entry and returns the class name of the activity it started; that start is
     * consumed, so each call sees only its own.
     */
    private static String opened(Activity activity, int entry) {
        activity.findViewById(entry).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onlineTheHomeFillsFromTheServerAndItsDrawerRefreshAndBackWork() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // Waits for the asynchronous load; the fixed counts asserted next (5 latest, 4 slider
        // pages, 2 effects) depend on the content the server rule provides.
        until(() -> count(activity, R.id.rv_latest_frames) > 0);
        assertEquals(5, count(activity, R.id.rv_latest_frames));
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.slideViewPager)).getAdapter().getCount());
        assertTrue(count(activity, R.id.rv_top_frames) > 0);
        assertEquals(2, count(activity, R.id.rv_effects_frames));
        assertTrue(count(activity, R.id.rv_recommended) > 0);
        assertTrue(count(activity, R.id.rv_categories_detail) > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_internet).getVisibility());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.img_menu).performClick();
        // One second of looper time lets the callbacks posted by the drawer's opening run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the drawer's slide, as the next frame draws it
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
        assertEquals(MyCreationsActivity.class.getName(), opened(activity, R.id.tv_menu_my_creations));
        assertEquals(SavedBundlesActivity.class.getName(), opened(activity, R.id.tv_menu_saved_bundles));
        assertEquals(FavouriteBundlesActivity.class.getName(), opened(activity, R.id.tv_menu_favourites_bundles));
        assertEquals(PremiumLatestActivity.class.getName(), opened(activity, R.id.tv_menu_premium));

        // The swipe-refresh layout is the view with id appBar.
        SwipeRefreshLayout refresh = activity.findViewById(R.id.appBar);
        // Reflection reads the private mListener field so the activity's own refresh listener can
        // be called directly, as a pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Refreshing is already true right after the listener returns and turns false once the
        // reload ends, after which the latest list again holds 5 items.
        assertTrue(refresh.isRefreshing());
        until(() -> !refresh.isRefreshing());
        assertEquals(5, count(activity, R.id.rv_latest_frames));

        // The drawer is closed without animation first, so the back press is handled with the
        // drawer shut.
        drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // Back on the home screen shows a dialog instead of finishing the activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once the home screen is gone, its slider timers are stopped.
        ShadowDialog.getLatestDialog().dismiss();
        // The dialog is dismissed before teardown, and the controller then runs pause, stop and
        // destroy in that order.
        controller.pause().stop().destroy();
        // java.util.Timer.schedule throws IllegalStateException once a timer has been cancelled,
        // so a throw from each of timer and timerCp proves that teardown cancelled both.
        for (Timer timer : new Timer[]{activity.timer, activity.timerCp}) {
            assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 1000));
        }
    }

    @Test
    public void offlineTheHomeSaysSoAndShowsTheStoredBundles() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes ConnectivityManager report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        EBundle stored = new EBundle();
        stored.setBundle_id("b_love_hearts");
        stored.setBundle_name("Love Hearts");
        stored.setFramesList(new ArrayList<>());
        // The bundle is stored through the view model before the activity is built, so it is
        // already in the local database when the home screen reads it.
        new EBundleViewModel(app).insertBundle(stored);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_internet).getVisibility());
        // Exactly one stored bundle is listed, while the server-fed latest list stays empty
        // offline.
        until(() -> count(activity, R.id.rv_my_bundles) == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_your_bundles).getVisibility());
        assertEquals(0, count(activity, R.id.rv_latest_frames));
    }
}
