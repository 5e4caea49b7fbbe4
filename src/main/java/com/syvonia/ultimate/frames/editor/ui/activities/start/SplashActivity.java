/*
 * Shows the splash layout, then after SPLASH_MILLIS (1.2 s) on the main thread opens the home
 * screen or onboarding by the stored flag, finishing itself so back does not return to it.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvonia.ultimate.databinding.ActivitySplashBinding;
import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;

/** The launcher: after a moment, home once the device's preferences are sent, else onboarding. */
public class SplashActivity extends AppCompatActivity {

    private static final long SPLASH_MILLIS = 1200;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so onDestroy can cancel this exact runnable; the flag is read when it fires,
     * not at creation.
     */
    private final Runnable next = () -> {
        Class<?> screen = new SessionManager(this).getHasPreferences() ? MainActivity.class : OnBoardingActivity.class;
        startActivity(new Intent(this, screen));
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        handler.postDelayed(next, SPLASH_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Without this, a splash closed early would still start the next screen once the delay ran
        // out.
        handler.removeCallbacks(next);
        super.onDestroy();
    }
}
