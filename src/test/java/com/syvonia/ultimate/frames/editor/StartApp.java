/*
 * Runs the app under Robolectric from its launch intent through at most six screens, building each
 * activity from the intent the previous one started and stopping once the main screen is reached.
 * start owns both the loop and the server's lifetime. settle moves the main looper's clock forward
 * in 100 ms steps while real time passes, and save draws each screen's decor view into a numbered
 * PNG. walkOnBoarding pages the pager between saves. The shot counter is shared by every save
 * call, so the files sort in the order they were taken.
 */
package com.syvonia.ultimate.frames.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.start.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Objects;

import contentserver.ContentServer;

/**
 * Starts the app as a device would (the README's start command, not part of the test run): the
 * content server stand-in, then the launcher activity, following each screen the app opens and
 * leaving a picture of it under target/screens; on onboarding it taps next as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Relative to the working directory; start creates it before any save writes into it.
     */
    private final File screens = new File("target/screens");
    /**
     * save pre-increments this, so the first file is numbered 01, the second 02, and so on.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer(java.nio.file.Paths.get("stubs/contentserver/data"));
        // Started before any activity is built; the finally block stops it even when a step
        // throws.
        server.start(ContentServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        // Written before the first activity is built, so any read of the secure Android ID during
        // start-up sees this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        screens.mkdirs();
        // The package's launcher intent is the first screen; a null intent ends the loop before
        // any step runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            // The cap of six steps ends the walk even if screens keep opening further screens.
            for (int steps = 0; next != null && steps < 6; steps++) {
                // requireNonNull fails fast on an intent without a component; asSubclass throws if
                // the named class is not an Activity.
                Class<? extends Activity> screen = Class.forName(Objects.requireNonNull(next.getComponent()).getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                // Three seconds here means 30 looper steps of 100 ms each.
                settle(3);
                save(activity);
                // The main screen is saved but not followed any further.
                if (activity instanceof MainActivity) break;
                if (activity instanceof OnBoardingActivity) walkOnBoarding(activity);
                // Null when this activity started nothing, which ends the loop.
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Taps next once for each pager page, settling one second after each tap. It saves every page
     * but the last: with a four-page adapter, saves follow the taps on pages 0, 1 and 2, and no
     * save follows the fourth tap.
     */
    private void walkOnBoarding(Activity activity) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_on_boarding);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            activity.findViewById(R.id.btnNext).performClick();
            settle(1);
            // Runs the pager's pending scroll step so the saved picture shows the page it moved
            // to.
            pager.computeScroll();
            if (page < pager.getAdapter().getCount() - 1) save(activity);
        }
    }

    /** Lets the app's work and the server's answers arrive for a few seconds. */
    private static void settle(int seconds) throws InterruptedException {
        // seconds * 10 rounds; each advances the looper clock by 100 ms and sleeps 100 ms of wall
        // time, so work on other threads can complete.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
        // height, as a view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Two-digit shot number plus the activity's simple name, e.g. the third shot of
        // MainActivity is 03_MainActivity.png.
        File file = new File(screens, String.format("%02d_%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
