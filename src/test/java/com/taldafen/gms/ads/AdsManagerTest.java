/*
 * Checks AdsManager against the stubbed Mobile Ads SDK: a stored no-ads flag grants the reward
 * without an ad, no network fails both loading and showing, a loaded rewarded ad reports the
 * earned reward, and an interstitial that fails to show is replaced by a new load. Callbacks
 * append their boolean to results, so each asserted list gives the outcomes in call order.
 */
package com.taldafen.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.robolectric.RuntimeEnvironment;

import com.taldafen.gms.utils.Constants;
import com.taldafen.gms.utils.SharedPrefHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    /**
     * A new list per test, since JUnit creates a new instance for each test method.
     */
    private final List<Boolean> results = new ArrayList<>();

    @After
    public void unpaidAgain() {
        // Clears the no-ads flag that the first test stores, so it cannot grant rewards in another
        // test.
        SharedPrefHelper.writeBoolean(Constants.IS_NO_ADS_ENABLED, false);
    }

    private AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void storedNoAdsFlagGrantsTheRewardWithoutAnAd() {
        SharedPrefHelper.writeBoolean(Constants.IS_NO_ADS_ENABLED, true);
        AdsManager manager = AdsManager.getInstance();
        manager.initialize(RuntimeEnvironment.getApplication());

        manager.showRewardedVideo(activity(), results::add);

        assertEquals(List.of(true), results);
    }

    @Test
    public void withoutNetworkTheRewardFails() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Leaves the device with no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        AdsManager manager = AdsManager.getInstance();
        manager.initialize(context);

        manager.loadRewardedAd(activity(), results::add);
        manager.showRewardedVideo(activity(), results::add);

        assertEquals(List.of(false, false), results);
    }

    @Test
    public void aLoadedRewardedAdReportsTheEarnedReward() {
        AdsManager manager = AdsManager.getInstance();
        manager.initialize(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = activity();

        manager.showRewardedVideo(activity, results::add); // nothing loaded yet
        manager.loadRewardedAd(activity, results::add);
        // Runs what the load posted to the main looper, so the ad is ready before the second show.
        shadowOf(Looper.getMainLooper()).idle();
        manager.showRewardedVideo(activity, results::add);

        // False from the early show, then true from the load and true from the show.
        assertEquals(List.of(false, true, true), results);
    }

    @Test
    public void anInterstitialThatFailsToShowIsDroppedAndAnotherLoaded() {
        AdsManager manager = AdsManager.getInstance();
        manager.initialize(RuntimeEnvironment.getApplication());
        // Delivers the interstitial that initialize asked for, so mInterstitialAd is set.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd expired = manager.mInterstitialAd;

        // Plays a show failure through the callback set on the ad.
        expired.getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(0, "expired", "test"));
        // Lets the replacement load answer.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(manager.mInterstitialAd);
        assertNotSame(expired, manager.mInterstitialAd);
    }
}
