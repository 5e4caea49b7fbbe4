/*
 * Stand-in for the Google Mobile Ads SDK (the version with the API that AdsManager.kt calls is
 * not served, and ads are a service that is not rebuilt here): loads answer on the main thread.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
