/*
 * Stand-in for the Google Mobile Ads SDK (the version with the API that AdsManager.kt calls is
 * not served, and ads are a service that is not rebuilt here): loads answer on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

/** loadAd answers on the main thread with a native ad that has no assets. */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener onNativeAdLoaded, AdListener adListener) {
        this.onNativeAdLoaded = onNativeAdLoaded;
        this.adListener = adListener;
    }

    /**
     * Always answers on the next main-looper turn with a native ad that has no assets, and never
     * calls onAdFailedToLoad; the SDK can fail to load.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onNativeAdLoaded != null) onNativeAdLoaded.onNativeAdLoaded(new NativeAd());
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onNativeAdLoaded = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onNativeAdLoaded, adListener);
        }
    }
}
