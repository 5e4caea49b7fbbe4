/*
 * Walks the premium screen once. It checks that an interstitial is already loaded, builds the
 * screen, and checks the packages when no store can be reached, the yearly toggle, the terms and
 * privacy links, and closing through the interstitial. Views are read through the data binding
 * found on layout_content. The main looper is idled wherever the screen posts work, so each check
 * sees the result.
 */
package com.taldafen.gms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.databinding.ActivityPremiumLatestBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PremiumLatestActivityTest {

    @Test
    public void premiumScreenShowsPackagesStaysUnpaidAndClosesThroughTheInterstitial() {
        shadowOf(Looper.getMainLooper()).idle(); // the interstitial preload of AdsManager.initialize
        // Nothing in this test loads an ad, so the close check at the end depends on this one
        // being present.
        assertNotNull(AdsManager.getInstance().mInterstitialAd);

        ActivityController<PremiumLatestActivity> controller =
                Robolectric.buildActivity(PremiumLatestActivity.class).setup();
        PremiumLatestActivity activity = controller.get();
        // Runs what the screen posted during setup before any view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityPremiumLatestBinding binding =
                DataBindingUtil.findBinding(activity.findViewById(com.taldafen.gms.R.id.layout_content));
        assertNotNull(binding);

        // The packages show; the store can't be reached, so no price and no buying (unpaid).
        assertEquals(View.VISIBLE, binding.btnSubscribeWeekly.getVisibility());
        assertEquals(View.VISIBLE, binding.btnSubscribeMonthly.getVisibility());
        // The text shown when the store gives no price.
        assertEquals("price not found / month", binding.tvSubscribeMonthly.getText().toString());
        // Every buying control, the trial included, stays disabled while nothing can be bought.
        assertFalse(binding.btnSubscribeWeekly.isEnabled());
        assertFalse(binding.btnSubscribeMonthly.isEnabled());
        assertFalse(binding.btnSubscribeYearly.isEnabled());
        assertFalse(binding.tvFreeTry.isEnabled());

        // More shows the yearly package, hide folds it again.
        assertEquals(View.GONE, binding.btnSubscribeYearly.getVisibility());
        // One button toggles the yearly package and switches its own text between More and Hide.
        binding.btnMorePackages.performClick();
        assertEquals(View.VISIBLE, binding.btnSubscribeYearly.getVisibility());
        assertEquals("price not found / year", binding.tvSubscribeYearly.getText().toString());
        assertEquals("Hide", binding.btnMorePackages.getText().toString());
        binding.btnMorePackages.performClick();
        assertEquals(View.GONE, binding.btnSubscribeYearly.getVisibility());
        assertEquals("More", binding.btnMorePackages.getText().toString());

        // The terms and the privacy policy open their own pages.
        binding.tvTerms.performClick();
        // Half a second of main looper time lets the link's activity start; only the end of the
        // URL is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/TermsOfUse.htm"));
        binding.tvPrivacy.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/PrivacyPolicy.htm"));

        // Close shows the loaded interstitial (which is then spent) and finishes.
        binding.btnCloseSubscription.performClick();
        // Showing the interstitial clears the manager's reference, so the ad is used once.
        assertNull(AdsManager.getInstance().mInterstitialAd);
        assertTrue(activity.isFinishing());
    }
}
