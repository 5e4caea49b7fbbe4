/*
 * Shows a subscription purchase screen for three SKUs and connects it to a billing view model.
 * onCreate gets the analytics and ads singletons and inflates the data-binding layout. It then
 * creates the view model and gives it, the SKU ids and this activity to the layout before
 * attaching click listeners. For each SKU, skuPrice merges a price LiveData and a purchased
 * LiveData into display text, and an owned subscription becomes a colored link. A view model
 * message of 111 relaunches the app from a splash activity found by class name, and leaving the
 * screen shows an interstitial ad before finishing.
 */
package com.taldafen.gms.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import com.taldafen.gms.R
import com.taldafen.gms.ads.AdsManager
import com.taldafen.gms.billing.MakePurchaseViewModel
import com.taldafen.gms.databinding.ActivityPremiumLatestBinding
import com.taldafen.gms.utils.AnalyticsManager
import com.taldafen.gms.utils.AppContainer
import com.taldafen.gms.utils.showWebUrl

class PremiumLatestActivity : AppCompatActivity() {


    private var binding: ActivityPremiumLatestBinding? = null
    private var makePurchaseViewModel: MakePurchaseViewModel? = null
    private val TAG = "PremiumLatestActivity"
    private val activity = this
    /**
     * Resolved at runtime with Class.forName; if no such class exists, the ClassNotFoundException
     * is caught and logged and this screen stays open.
     */
    private var SplashScreen = "com.syvonia.ultimate.frames.editor.ui.activities.start.SplashActivity"

    /**
     * Both are assigned at the start of onCreate; listeners and onDestroy use them, so touching
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsManager
    lateinit var adsManager: AdsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = AnalyticsManager.getInstance()
        adsManager = AdsManager.getInstance()
        window.statusBarColor = resources.getColor(R.color.colorWhiteLight)
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_premium_latest)
        setContentView(binding?.root)
        analytics.sendAnalytics(AnalyticsManager.OPENED, TAG)
        binding?.let { init(it) }
    }

    /**
     * Billing setup runs first so the view model and layout variables exist before any button can
     * call makePurchase.
     */
    private fun init(binding: ActivityPremiumLatestBinding) {
        initPaymentBilling(binding)
        setListeners(binding)
    }

    private fun initPaymentBilling(binding: ActivityPremiumLatestBinding) {

        val factory =
            MakePurchaseViewModel.MakePurchaseViewModelFactory(
                AppContainer.getInstance().purchaseRepository
            )
        // Scoped to this activity, so the same view model instance survives configuration changes
        // such as rotation.
        makePurchaseViewModel = ViewModelProvider(activity, factory)
            .get(MakePurchaseViewModel::class.java)
        makePurchaseViewModel?.getMessages()?.observe(activity) { message ->
            // 111: restart the app from the splash screen
            if (message == 111) {
                try {
                    val activityClass = Class.forName(SplashScreen)
                    val myIntent = Intent(this, activityClass)
                    startActivity(myIntent)
                    // finishAffinity also closes the activities below this one in the task, so the
                    // user lands on a fresh splash screen.
                    finishAffinity()
                } catch (e: ClassNotFoundException) {
                    Log.d(TAG, "restartApp: $e")
                }
            }
        }

        // Lets the URLSpan that combinePriceSkuAndIsPurchasedData puts on owned subscriptions
        // respond to taps.
        binding.tvSubscribeWeekly.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSubscribeMonthly.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSubscribeYearly.movementMethod = LinkMovementMethod.getInstance()
        // Without a lifecycle owner, the layout would not observe LiveData expressions and prices
        // would never appear.
        binding.lifecycleOwner = this
        binding.mpvm = makePurchaseViewModel
        // These ids must match the strings in the when branches below, or the price is shown
        // without its subscribe wording.
        binding.oneMonthSku = "item_1m"
        binding.weeklySku = "item_week"
        binding.oneYearSku = "item_1year"
        binding.activityPremium = this

    }

    private fun setListeners(binding: ActivityPremiumLatestBinding) {
        binding.btnCloseSubscription.setOnClickListener {
            onBackPressed()
        }

        binding.btnMorePackages.setOnClickListener {
            // The yearly button's visibility serves as the toggle state: when it is visible, a tap
            // hides it and the label becomes "more"; when it is hidden, a tap shows it and the
            // label becomes "hide".
            if (binding.btnSubscribeYearly.visibility == View.VISIBLE) {
                analytics.sendAnalytics(TAG, "HideMonthlyPackageCLicked")
                hideAllPackages(binding)
            } else {
                analytics.sendAnalytics(TAG, "ShowAllPackageCLicked")
                showAllPackages(binding)
            }
        }

        binding.tvPrivacy.setOnClickListener {
            analytics.sendAnalytics(TAG, "PrivacyCLicked")
            showWebUrl(activity,"https://docs.example/PrivacyPolicy.htm")
        }

        binding.tvTerms.setOnClickListener {
            analytics.sendAnalytics(TAG, "TERMSCLicked")
            showWebUrl(activity,"https://docs.example/TermsOfUse.htm")
        }

    }

    private fun showAllPackages(binding: ActivityPremiumLatestBinding) {
        binding.btnSubscribeYearly.visibility = View.VISIBLE
        binding.btnMorePackages.text = getString(R.string.hide)
    }

    private fun hideAllPackages(binding: ActivityPremiumLatestBinding) {
        binding.btnSubscribeYearly.visibility = View.GONE
        binding.btnMorePackages.text = getString(R.string.more)
    }

    /**
     * Returns null until initPaymentBilling has created the view model.
     */
    fun canBuySku(sku: String): LiveData<Boolean?>? {
        return makePurchaseViewModel?.canBuySku(sku)
    }

    fun makePurchase(sku: String) {
        analytics.sendAnalytics(TAG, "makePurchase: $sku")
        makePurchaseViewModel?.buySku(activity, sku)
    }


    /**
     * Example: for sku "item_week", price "$1.99" and purchased true, the text is weekly_subscribe
     * formatted with "$1.99". The whole text then links to the Play subscriptions page with
     * sku=item_week and this app's package name, and is colored white.
     */
    internal fun combinePriceSkuAndIsPurchasedData(
        result: MediatorLiveData<CharSequence>,
        skuPriceLiveData: LiveData<String>,
        isPurchasedLiveData: LiveData<Boolean>,
        sku: String,
    ) {
        var skuPrice = skuPriceLiveData.value
        val isPurchased = isPurchasedLiveData.value

        // Until both values have arrived, result is left unchanged, so the screen keeps whatever
        // it showed before.
        if (skuPrice == null || isPurchased == null) return

        skuPrice = when (sku) {
            "item_1m" -> getString(
                R.string.monthly_subscribe,
                skuPrice
            )
            "item_week" -> getString(
                R.string.weekly_subscribe,
                skuPrice
            )
            "item_1year" -> getString(
                R.string.yearly_subscribe,
                skuPrice
            )
            else -> skuPrice
        }

        val formattedPrice = SpannableString(skuPrice)

        if (isPurchased && ("item_1m" == sku ||
                    "item_week" == sku
                    || "item_1year" == sku)
        ) {

            val url: String = String.format(
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                sku, packageName
            )
            formattedPrice.setSpan(URLSpan(url), 0, formattedPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val clickableColor = resources.getColor(R.color.colorWhite)

            formattedPrice.setSpan(
                ForegroundColorSpan(clickableColor),
                0,
                formattedPrice.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        result.value = formattedPrice
    }


    /**
     * If the view model or its SKU details are missing, no source is added and the returned
     * LiveData never gets a value. The sources only fire while the layout actively observes the
     * result.
     */
    fun skuPrice(sku: String): LiveData<CharSequence> {

        val skuDetails =  makePurchaseViewModel?.getSkuDetails(sku)
        Log.d(TAG, "getSkuDetails: ${skuDetails?.price?.value}")
        val skuPriceLiveData = skuDetails?.price

        val isPurchasedLiveData = makePurchaseViewModel?.isPurchased(sku)

        val result = MediatorLiveData<CharSequence>()
        if (skuPriceLiveData != null) {
            result.addSource(skuPriceLiveData) {
                // Each source reads both current values directly, so whichever one changes, the
                // text is rebuilt from the latest pair.
                isPurchasedLiveData?.let {
                    combinePriceSkuAndIsPurchasedData(
                        result, skuPriceLiveData,
                        it, sku
                    )
                }

            }
            isPurchasedLiveData?.let {
                result.addSource(it) { isSubscribed ->
                    combinePriceSkuAndIsPurchasedData(
                        result, skuPriceLiveData,
                        it, sku
                    )
                }
            }
        }
        return result
    }


    /**
     * The close button also comes through here, so every exit from this screen requests an
     * interstitial before finishing.
     */
    override fun onBackPressed() {
        adsManager.showInterstitialAd(activity)
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the OPENED event sent in onCreate.
        analytics.sendAnalytics(AnalyticsManager.CLOSED, TAG)
    }
}
