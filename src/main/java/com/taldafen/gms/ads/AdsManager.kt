/*
 * Loads and shows Google Mobile Ads formats for the app: interstitial, native, banner and
 * rewarded. The class is used as one shared instance obtained from getInstance. initialize stores
 * a context and reads the no-ads flag from SharedPrefHelper, and each load and show method checks
 * that flag and network connectivity before doing anything. Interstitial and rewarded ads are held
 * in fields between loading and showing, and are cleared once shown or after a failure to show.
 * The interstitial reloads itself after it is dismissed or fails to show. The native loaders
 * inflate a caller-supplied layout, fill it through populateNativeAdView and swap it into a
 * container. Load, show, dismiss and failure events are reported through AnalyticsManager.
 */
package com.taldafen.gms.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.taldafen.gms.R
import com.taldafen.gms.utils.AnalyticsManager
import com.taldafen.gms.utils.SharedPrefHelper

/**
 * InflateParams is suppressed because every native ad layout is inflated with a null parent before
 * it is added to its container.
 */
@SuppressLint("InflateParams")
class AdsManager {
    /**
     * Holds the fully qualified class name, so log lines tagged with it carry the package as well
     * as the class.
     */
    private val TAG = AdsManager::class.java.name
    /**
     * Stays null until initialize runs. Because isNetworkAvailable returns false for a null
     * context, the interstitial and native loaders return without doing anything before then.
     */
    private var context: Context? = null
    /**
     * Read once in initialize. It is a public var, so callers can change it later. When true,
     * loads and shows are skipped, and both rewarded entry points report true to their listener
     * without showing an ad.
     */
    var isEnabledNoAds = false
    /**
     * The context must be stored before loadInterstitialAd runs, because that method reads the
     * field. When the no-ads flag is set, no interstitial is requested.
     */
    fun initialize(context: Context?) {
        this.context = context
        isEnabledNoAds =
            SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED")
        if (isEnabledNoAds) return
        loadInterstitialAd()
    }

    @JvmField
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Set only by the two rewarded loaders: true while a rewarded request is in flight, false once
     * it succeeds or fails. isRewardedAdNotLoaded reads it.
     */
    var mIsLoading = false
    /**
     * Reset to false when a rewarded ad starts showing and set to true by the reward callback. Its
     * value when the ad is dismissed is the result passed to the caller.
     */
    var isRewardEarned = false

    /**
     * Issues one interstitial request. On success it stores the ad and attaches callbacks that
     * reload after a dismissal or a failure to show. After initialize, this keeps a fresh
     * interstitial cycling in the background. A failed load is not retried here; the next
     * showInterstitialAd call starts a new request.
     */
    private fun loadInterstitialAd() {
        if (isNetworkAvailable(context) && !isEnabledNoAds) {
            val adRequest = AdRequest.Builder().build()
            // The context is non-null at this point, since isNetworkAvailable returned true, and
            // that only happens for a non-null context.
            InterstitialAd.load(
                context!!,
                context!!.getString(R.string.admob_interstitial_CS_ad_unit),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        AnalyticsManager.getInstance()
                            .sendAnalytics(
                                AnalyticsManager.LOADED,
                                "interstitial_ad"
                            )
                        // The ad is stored first, so the full-screen callback below is attached to
                        // the same instance that showInterstitialAd will later show.
                        mInterstitialAd = interstitialAd

                        Log.i(TAG, "onAdLoaded")
                        if (mInterstitialAd == null) return

                        mInterstitialAd!!.setFullScreenContentCallback(object :
                            FullScreenContentCallback() {
                            // By this point onAdShowedFullScreenContent has already cleared
                            // mInterstitialAd, so the reload below only fetches the next ad.
                            override fun onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d(
                                    "TAG",
                                    "The ad was dismissed."
                                )
                                AnalyticsManager.getInstance()
                                    .sendAnalytics(
                                        AnalyticsManager.DISMISSED,
                                        "interstitial_ad"
                                    )

                                // Starting the next load here means an ad is usually ready by the
                                // time showInterstitialAd is called again.
                                loadInterstitialAd()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when fullscreen content failed to show.
                                Log.d(
                                    "TAG",
                                    "The ad failed to show."
                                )
                                AnalyticsManager.getInstance()
                                    .sendAnalytics(
                                        AnalyticsManager.FAILED,
                                        "interstitial_ad"
                                    )
                                // A dead ad, such as an expired one, is dropped and a new one
                                // loaded, so later show calls don't retry it.
                                mInterstitialAd = null
                                loadInterstitialAd()
                            }

                            // Runs as soon as the ad appears, so a second showInterstitialAd call
                            // made while it is on screen finds no ad and starts a load instead.
                            override fun onAdShowedFullScreenContent() {
                                AnalyticsManager.getInstance()
                                    .sendAnalytics(
                                        AnalyticsManager.SHOWED,
                                        "interstitial_ad"
                                    )
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null
                                Log.d("TAG", "The ad was shown.")
                            }
                        })
                    }

                    // No reload is attempted on load failure. The field stays null until
                    // showInterstitialAd or a later dismissal triggers loadInterstitialAd.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.i(TAG, loadAdError.message)
                        AnalyticsManager.getInstance()
                            .sendAnalytics(
                                AnalyticsManager.FAILED,
                                "interstitial_ad"
                            )
                        mInterstitialAd = null
                    }
                })
        }
    }

    /**
     * Shows the stored interstitial when one is ready and no-ads is off. A null activity does
     * nothing and the ad is kept for a later call. Otherwise, the call only starts a load and
     * shows nothing now. Under no-ads, that load returns at once because of its own flag check.
     */
    fun showInterstitialAd(activity: Activity?) {
        if (mInterstitialAd != null && !isEnabledNoAds) {
            if (activity != null) {
                mInterstitialAd!!.show(activity)
            }
        } else {
            loadInterstitialAd()
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    /**
     * True only when there is an active network that reports itself connected. A null context
     * gives false, which is what makes every loader a no-op before initialize.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Binds the ad's assets to views found by fixed ids. The inflated layout must therefore
     * contain ad_headline, ad_body and ad_price, ad_store and ad_advertiser as TextViews,
     * ad_call_to_action as a Button, ad_app_icon as an ImageView, ad_stars as a RatingBar, and
     * ad_media. A missing headline view or a type mismatch throws. The exception is only logged,
     * which leaves the view partly filled and skips the nativeAd assignment at the end.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        try {
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            (adView.headlineView as TextView).text = nativeAd.headline
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                val mediaView = adView.mediaView
                mediaView?.setMediaContent(mediaContent)
            }
            // Missing text assets are hidden with INVISIBLE, which keeps their space in the
            // layout. Only the icon uses GONE below, so its space collapses.
            if (nativeAd.body == null) {
                if (adView.bodyView != null) adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                if (adView.bodyView != null) adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = "Ad - " + nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                if (adView.callToActionView != null) adView.callToActionView!!.visibility =
                    View.INVISIBLE
            } else {
                if (adView.callToActionView != null) adView.callToActionView!!.visibility =
                    View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }
            // When there is no icon, the icon view is collapsed with GONE instead of being left as
            // blank space.
            if (nativeAd.icon == null) {
                if (adView.iconView != null) adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon!!.drawable
                )
                if (adView.iconView != null) adView.iconView!!.visibility = View.VISIBLE
            }
            if (nativeAd.price == null) {
                if (adView.priceView != null) adView.priceView!!.visibility = View.INVISIBLE
            } else {
                if (adView.priceView != null) adView.priceView!!.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                if (adView.storeView != null) adView.storeView!!.visibility = View.INVISIBLE
            } else {
                if (adView.storeView != null) adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }
            if (nativeAd.starRating == null) {
                if (adView.starRatingView != null) adView.starRatingView!!.visibility =
                    View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
                if (adView.starRatingView != null) adView.starRatingView!!.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                if (adView.advertiserView != null) adView.advertiserView!!.visibility =
                    View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                if (adView.advertiserView != null) adView.advertiserView!!.visibility = View.VISIBLE
            }
            // The ad is attached after all asset views have been registered and filled, so the SDK
            // can associate those views with this ad.
            adView.nativeAd = nativeAd
            val vc = nativeAd.mediaContent?.videoController
            // The lifecycle callback only calls super, so video ads behave exactly as they would
            // without it.
            if (vc != null && vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                })
            }
        } catch (e: Exception) {
            Log.e(TAG, "populateNativeAdView: " + e.message)
        }
    }

    /**
     * Requests one native ad from the default unit. When it arrives, a fresh copy of
     * layoutNativeAd is inflated and filled, then replaces the container's contents. A failed load
     * only sends analytics and leaves the container unchanged. Returns without a request when
     * offline, under no-ads, for a null container, or before initialize.
     */
    fun showNativeAd(
        nativeAdLayout: FrameLayout?,
        layoutInflater: LayoutInflater,
        layoutNativeAd: Int
    ) {
        if (!isNetworkAvailable(context)) return
        if (isEnabledNoAds) return
        if (nativeAdLayout == null) return
        // Past the network check the context is non-null, so in practice the builder is always
        // created here.
        val builder = if (context != null) AdLoader.Builder(
            context!!,
            context!!.getString(R.string.admob_native_ad_unit)
        ) else null
        if (builder != null) {
            builder.forNativeAd { nativeAd: NativeAd ->
                AnalyticsManager.getInstance()
                    .sendAnalytics(
                        AnalyticsManager.LOADED,
                        "native_ad"
                    )
                // Inflated without a parent; the layout params from the XML root take effect only
                // once addView places the view in the container.
                val nativeAdView =
                    layoutInflater.inflate(layoutNativeAd, null) as NativeAdView
                populateNativeAdView(nativeAd, nativeAdView)
                // Clears any earlier ad or placeholder, so the container holds exactly one ad
                // view; the ad shown before is destroyed, not only removed, so its resources are
                // freed.
                (nativeAdLayout.getChildAt(0) as? NativeAdView)?.nativeAd?.destroy()
                nativeAdLayout.removeAllViews()
                nativeAdLayout.addView(nativeAdView)
                // Only a GONE container is revealed. A container set to INVISIBLE by the caller
                // stays invisible.
                if (nativeAdLayout.visibility == View.GONE) nativeAdLayout.visibility =
                    View.VISIBLE
            }
        }
        // Video ads start muted; the options are attached to the builder before build, so they
        // apply to this request.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder?.withNativeAdOptions(adOptions)
        val adLoader = builder?.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                AnalyticsManager.getInstance()
                    .sendAnalytics(
                        AnalyticsManager.FAILED,
                        "native_ad"
                    )
            }
        })?.build()

        // Each call builds a new AdLoader and sends a single request. Repeated calls replace
        // whatever ad the container currently shows.
        adLoader?.loadAd(AdRequest.Builder().build())
    }

    //show native ad none shimmer
    fun showNativeAdMainActivity(
        nativeAdLayout: FrameLayout?,
        layoutInflater: LayoutInflater,
        layoutNativeAd: Int,
        adTypeValue: Int
    ) {
        // Works the same way as the three-argument showNativeAd, except that adTypeValue selects
        // the ad unit. For example, 1 to 4 pick admob_native_ad_unit_mm1 to mm4, while 0, 5 or any
        // other value falls back to admob_native_ad_unit.
        if (!isNetworkAvailable(context)) return
        if (isEnabledNoAds) return
        if (nativeAdLayout == null) return

        // The context is non-null once the network check has passed, so one of these branches
        // always produces the builder.
        val builder = if (context != null) when (adTypeValue) {
            1 -> {
                Log.d("ADTYPE", "checking the add type: mm1")
                AdLoader.Builder(
                    context!!,
                    context!!.getString(R.string.admob_native_ad_unit_mm1)
                )
            }

            2 -> {
                Log.d("ADTYPE", "checking the add type: mm2")
                AdLoader.Builder(
                    context!!,
                    context!!.getString(R.string.admob_native_ad_unit_mm2)
                )
            }

            3 -> {
                Log.d("ADTYPE", "checking the add type: mm3")
                AdLoader.Builder(
                    context!!,
                    context!!.getString(R.string.admob_native_ad_unit_mm3)
                )
            }

            4 -> {
                Log.d("ADTYPE", "checking the add type: mm4")
                AdLoader.Builder(
                    context!!,
                    context!!.getString(R.string.admob_native_ad_unit_mm4)
                )
            }

            else -> {
                AdLoader.Builder(
                    context!!,
                    context!!.getString(R.string.admob_native_ad_unit)
                )
            }
        } else null


        if (builder != null) {
            builder.forNativeAd { nativeAd: NativeAd ->
                AnalyticsManager.getInstance()
                    .sendAnalytics(
                        AnalyticsManager.LOADED,
                        "native_ad"
                    )
                val nativeAdView =
                    layoutInflater.inflate(layoutNativeAd, null) as NativeAdView
                populateNativeAdView(nativeAd, nativeAdView)
                // The ad shown before is destroyed, not only removed, so its resources are freed.
                (nativeAdLayout.getChildAt(0) as? NativeAdView)?.nativeAd?.destroy()
                nativeAdLayout.removeAllViews()
                nativeAdLayout.addView(nativeAdView)
                if (nativeAdLayout.visibility == View.GONE) nativeAdLayout.visibility =
                    View.VISIBLE
            }
        }
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder?.withNativeAdOptions(adOptions)
        val adLoader = builder?.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                AnalyticsManager.getInstance()
                    .sendAnalytics(
                        AnalyticsManager.FAILED,
                        "native_ad"
                    )
            }
        })?.build()

        // A failed load leaves the container as it was, including any earlier ad it still shows.
        adLoader?.loadAd(AdRequest.Builder().build())
    }

    //show native ad with shimmer
    fun showNativeAd(
        nativeAdLayout: FrameLayout?,
        layoutInflater: LayoutInflater,
        layoutNativeAd: Int,
        shimmerFbAd: ShimmerFrameLayout?
    ) {
        // When there will be no request, the shimmer placeholder is hidden right away so it does
        // not keep animating. Otherwise it is shown before the request and hidden again when the
        // request succeeds or fails.
        if (!isNetworkAvailable(context) || isEnabledNoAds || nativeAdLayout == null) {
            //disable shimmerFb
            if (shimmerFbAd != null) {
                shimmerFbAd.setVisibility(View.GONE)
                shimmerFbAd.showShimmer(false)
            }
            return
        }

        val builder = if (context != null) AdLoader.Builder(
            context!!,
            context!!.getString(R.string.admob_native_ad_unit)
        ) else null
        // The shimmer is switched on only after every guard has passed, so a request is actually
        // in flight while it animates.
        shimmerFbAd?.setVisibility(View.VISIBLE)
        shimmerFbAd?.showShimmer(true)
        if (builder != null) {
            builder.forNativeAd { nativeAd: NativeAd ->
                AnalyticsManager.getInstance()
                    .sendAnalytics(
                        AnalyticsManager.LOADED,
                        "native_ad"
                    )
                val nativeAdView =
                    layoutInflater.inflate(layoutNativeAd, null) as NativeAdView
                populateNativeAdView(nativeAd, nativeAdView)
                // The ad shown before is destroyed, not only removed, so its resources are freed.
                (nativeAdLayout.getChildAt(0) as? NativeAdView)?.nativeAd?.destroy()
                nativeAdLayout.removeAllViews()
                nativeAdLayout.addView(nativeAdView)
                if (nativeAdLayout.visibility == View.GONE) nativeAdLayout.visibility = View.VISIBLE
            }
        }
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        if (builder != null) {
            builder.withNativeAdOptions(adOptions)
        }
        val adLoader = builder?.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Hiding the shimmer on failure as well means the placeholder never keeps
                // animating after a request has ended.
                shimmerFbAd?.setVisibility(View.GONE)
                shimmerFbAd?.showShimmer(false)
                AnalyticsManager.getInstance()
                    .sendAnalytics(
                        AnalyticsManager.FAILED,
                        "native_ad"
                    )
            }

            // Success also hides the shimmer, so the placeholder disappears whichever way the
            // request ends.
            override fun onAdLoaded() {
                shimmerFbAd?.setVisibility(View.GONE)
                shimmerFbAd?.showShimmer(false)
            }
        })?.build()

        adLoader?.loadAd(AdRequest.Builder().build())
    }


    /**
     * Creates a new adaptive banner on each call, replaces the container's contents with it, and
     * shows the shimmer until the banner either loads or fails. The same guards apply as for the
     * native loaders, but connectivity is checked against the activity, so this works without
     * initialize.
     */
    fun showBannerAd(
        activity: Activity,
        bannerAdLayout: FrameLayout?,
        shimmerFbAd: ShimmerFrameLayout?
    ) {
        if (!isNetworkAvailable(activity) || isEnabledNoAds || bannerAdLayout == null) {
            //disable shimmerFb
            if (shimmerFbAd != null) {
                shimmerFbAd.setVisibility(View.GONE)
                shimmerFbAd.showShimmer(false)
            }
            return
        }
        shimmerFbAd?.setVisibility(View.VISIBLE)
        shimmerFbAd?.showShimmer(true)

        val adView = AdView(activity)
        adView.adUnitId = activity.getString(R.string.admob_banner_ad_unit)
        bannerAdLayout.removeAllViews()
        bannerAdLayout.addView(adView)
        // The unit id and size are both set before loadAd, since an AdView needs both before it
        // can load.
        adView.adSize = getAdSize(activity)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // The listener is attached after loadAd is called. Load results arrive asynchronously, so
        // it is in place when they are reported.
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                shimmerFbAd?.setVisibility(View.GONE)
                shimmerFbAd?.showShimmer(false)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                shimmerFbAd?.setVisibility(View.GONE)
                shimmerFbAd?.showShimmer(false)
            }
        }
        // LOADED is sent right after the request is issued, before any load result is known.
        AnalyticsManager.getInstance()
            .sendAnalytics(
                AnalyticsManager.LOADED,
                "banner_ad"
            )
    }

    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive banner of that
     * width in the current orientation. For example, 1080 px at density 2.625 gives 1080 / 2.625 =
     * 411.4, truncated to 411 dp.
     */
    private fun getAdSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        val adWidth = (widthPixels / density).toInt()
        // We return the optimal ad size for the device.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Places a banner from the exit_banner_ad unit in the container, replacing its contents.
     * Unlike showBannerAd, there is no shimmer, no listener and no analytics event. The
     * connectivity check uses the activity, so initialize is not needed.
     */
    fun showAdaptiveBannerAd(activity: Activity, bannerAdLayout: FrameLayout?) {
        if (!isNetworkAvailable(activity)) return
        if (isEnabledNoAds) return
        if (bannerAdLayout == null) return
        val adView = AdView(activity)
        adView.adUnitId = activity.getString(R.string.exit_banner_ad)
        bannerAdLayout.removeAllViews()
        bannerAdLayout.addView(adView)
        // This banner always uses the fixed medium rectangle size.
        adView.adSize = AdSize.MEDIUM_RECTANGLE
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * The listener always receives exactly one result. It gets true immediately under no-ads, so
     * callers can grant the reward without an ad; false immediately when offline; and otherwise
     * true or false once the load finishes.
     */
    fun loadRewardedAd(activity: Activity, onSuccessListener: OnSuccessListener<Boolean?>) {
        if (isEnabledNoAds) {
            onSuccessListener.onSuccess(true)
            return
        }
        if (!isNetworkAvailable(activity)) {
            onSuccessListener.onSuccess(false)
            return
        }
        // Marking the load as in flight makes isRewardedAdNotLoaded return false until one of the
        // callbacks below clears it.
        mIsLoading = true
        val adRequest = AdManagerAdRequest.Builder().build()
        RewardedAd.load(
            activity, activity.getString(R.string.admob_rewarded_ad_id),
            adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error.
                    AnalyticsManager.getInstance()
                        .sendAnalytics(
                            AnalyticsManager.FAILED,
                            "reward_ad"
                        )
                    Log.d(TAG, "loadRewardedAd-> " + loadAdError.message)
                    mRewardedAd = null
                    mIsLoading = false
                    // A failed load reports false, and no ad is held afterwards.
                    onSuccessListener.onSuccess(false)
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    AnalyticsManager.getInstance()
                        .sendAnalytics(
                            AnalyticsManager.LOADED,
                            "reward_ad"
                        )
                    mRewardedAd = rewardedAd
                    mIsLoading = false
                    // True here means only that an ad is ready to show; it does not mean a reward
                    // was earned.
                    onSuccessListener.onSuccess(true)
                    Log.d(TAG, "loadRewardedAd -> onAdLoaded")
                }
            })
    }

    /**
     * A preload with no result callback. Unlike the listener variant, it checks connectivity
     * before the no-ads flag, and it does nothing at all under no-ads.
     */
    fun loadRewardedAd(activity: Activity) {
        if (!isNetworkAvailable(activity)) return
        if (!isEnabledNoAds) {
            mIsLoading = true
            val adRequest = AdManagerAdRequest.Builder().build()
            RewardedAd.load(
                activity, activity.getString(R.string.admob_rewarded_ad_id),
                adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error.
                        AnalyticsManager.getInstance()
                            .sendAnalytics(
                                AnalyticsManager.FAILED,
                                "reward_ad"
                            )
                        Log.d(TAG, "loadRewardedAd-> " + loadAdError.message)
                        mRewardedAd = null
                        mIsLoading = false
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        AnalyticsManager.getInstance()
                            .sendAnalytics(
                                AnalyticsManager.LOADED,
                                "reward_ad"
                            )
                        mRewardedAd = rewardedAd
                        mIsLoading = false
                        Log.d(TAG, "loadRewardedAd -> onAdLoaded")
                    }
                })
        }
    }

    /**
     * Set by either rewarded loader and cleared when the ad fails to show or is dismissed.
     * showRewardedVideo can only show an ad while this holds one.
     */
    private var mRewardedAd: RewardedAd? = null
    /**
     * True only when no ad is held and no load is in progress, so a caller can start a load
     * without overlapping one already running.
     */
    fun isRewardedAdNotLoaded(): Boolean {
        return mRewardedAd == null && !mIsLoading
    }

    /**
     * Reports through the listener exactly once. It reports true at once under no-ads, and false
     * at once when offline or when no ad is loaded (both with a toast). Otherwise it shows the ad
     * and later reports either false if the ad fails to show, or the reward flag when the ad is
     * dismissed. An ad must have been loaded beforehand.
     */
    fun showRewardedVideo(activity: AppCompatActivity, listener: OnSuccessListener<Boolean?>) {
        if (isEnabledNoAds) {
            listener.onSuccess(true)
            return
        }
        if (!isNetworkAvailable(activity)) {
            listener.onSuccess(false)
            Toast.makeText(activity, "No Internet Connection.", Toast.LENGTH_SHORT).show()
            return
        }
        if (mRewardedAd == null) {
            listener.onSuccess(false)
            Toast.makeText(activity, R.string.please_watch_complete_video, Toast.LENGTH_SHORT)
                .show()
            return
        }
        Log.d(TAG, "The rewarded ad ready ")
        if (mRewardedAd != null) {
            // The callback is attached before show below, so the show, failure and dismiss events
            // of this display all reach it.
            mRewardedAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    AnalyticsManager.getInstance()
                        .sendAnalytics(
                            AnalyticsManager.SHOWED,
                            "reward_ad"
                        )
                    // Called when ad is shown.
                    Log.d(TAG, "onAdShowedFullScreenContent")
                    // Clearing the flag at show time keeps a reward earned during an earlier
                    // display from counting for this one.
                    isRewardEarned = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    AnalyticsManager.getInstance()
                        .sendAnalytics(
                            AnalyticsManager.FAILED,
                            "reward_ad"
                        )
                    Log.d(TAG, "onAdFailedToShowFullScreenContent")
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    mRewardedAd = null
                    Toast.makeText(
                        activity,
                        "Failed to show fullscreen content.",
                        Toast.LENGTH_SHORT
                    ).show()
                    listener.onSuccess(false)
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    AnalyticsManager.getInstance()
                        .sendAnalytics(
                            AnalyticsManager.DISMISSED,
                            "reward_ad"
                        )
                    Log.d(TAG, "onAdDismissedFullScreenContent")
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    mRewardedAd = null
                    // The reward callback sets isRewardEarned while the ad is on screen. A user
                    // who closes the ad before earning the reward gets false here.
                    listener.onSuccess(isRewardEarned)
                }
            })
        }
        if (mRewardedAd != null) {
            // The lambda runs when the user earns the reward; it only records that fact, and the
            // dismissal callback reports it.
            mRewardedAd!!.show(
                activity
            ) { rewardItem ->
                Log.d(TAG, "The user earned the reward.")
                isRewardEarned = true
            }
        }
    }

    companion object {
        /**
         * Created on the first getInstance call and then reused for every later call.
         */
        private var sInstance: AdsManager? = null
        @JvmStatic
        fun getInstance(): AdsManager {
                // Only the first call constructs an AdsManager; later calls return the stored one.
                sInstance = if (sInstance == null) AdsManager() else sInstance
                return sInstance!!
        }
    }
}
