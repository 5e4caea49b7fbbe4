/*
 * Drives the app's first screens under Robolectric: the launcher's splash screen choosing
 * onboarding or home from the session's preferences flag, the onboarding pager walking to home,
 * and the skip button while the content server is down and after it returns. The @Before method
 * makes each test a new device with the flag false and a fixed Android ID. Robolectric records
 * started activities rather than launching them, so the tests read the recorded intent.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.start;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.Network.Repositories.SetPreferencesRepository;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.Singletons;
import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndOnBoardingTest {

    @Rule
    public ContentServerRule server = new ContentServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newDevice() {
        Singletons.reset(SetPreferencesRepository.class);
        new SessionManager(app).saveHasPreferences(false);
        // The ID the onboarding test later expects to find saved in the session.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
    }

    private Intent launch() {
        // Finds the launcher activity through the package manager, so the test follows the
        // manifest's launcher entry instead of naming a class.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher is expected; with none, get(0) below would throw.
        assertEquals(1, launchers.size());
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                main.setClassName(app, launchers.get(0).activityInfo.name)).setup().get();
        // Advances the paused main looper by two seconds so that a start the splash screen posts
        // with a delay has run; a longer delay would leave the result null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The intent the splash screen started, or null if it started none.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void theLauncherOpensOnBoardingOnANewDeviceAndHomeOncePreferencesAreStored() {
        assertEquals(OnBoardingActivity.class.getName(), launch().getComponent().getClassName());

        // Only the stored flag changes between the two launches, so it alone decides the target.
        new SessionManager(app).saveHasPreferences(true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** Taps next and lets the pager's page scroll run to its end, as the next frames would. */
    private static void next(Activity activity, ViewPager pager) {
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
    }

    @Test
    public void onBoardingWalksItsPagesSendsThePreferencesAndOpensHome() {
        Activity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_on_boarding);
        // Three pages and one dot per page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.ll_dots)).getChildCount());

        SessionManager session = new SessionManager(app);
        // No tap happens before this wait, so the screen stores the flag by itself; the saved ID
        // is the one set in @Before.
        until(session::getHasPreferences);
        assertEquals("device-7", session.getAndroidId());

        next(activity, pager);
        assertEquals(1, pager.getCurrentItem());
        next(activity, pager);
        assertEquals(2, pager.getCurrentItem());
        // Two taps reach the last page, index 2, without starting anything; only a tap on the last
        // page opens home and finishes the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheServersAnswerSkipAsksToWaitAndSendsThePreferencesAgain() throws Throwable {
        // Stopped before the screen is built, so whatever it requests at creation gets no answer.
        server.stop();
        Activity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.tv_skip).performClick();

        // With no stored preferences, skip only shows the wait toast and starts nothing.
        assertEquals(app.getString(R.string.please_wait_for_sec), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        server.start();
        // After the restart, skip is tapped again and the wait below passes once the flag is
        // stored; the tap after that reaches home.
        activity.findViewById(R.id.tv_skip).performClick();
        until(new SessionManager(app)::getHasPreferences);
        activity.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
