/*
 * Shows a just-saved image and offers sharing, a wallpaper action and a way home. The file path
 * arrives in the "obj" extra and the interstitial flag in "isInterstitialAd", and both are read
 * once in init before the listeners are wired. Each share button passes the path to shareMedia,
 * and the wallpaper button uses the static FrameEditorActivity.FINAL_FRAME bitmap instead of the
 * file.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.preview

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.ShimmerFrameLayout
import com.taldafen.gms.ads.AdsManager
import com.taldafen.gms.utils.AnalyticsManager
import com.syvonia.ultimate.databinding.ActivitySaveImagePreviewBinding
import com.syvonia.ultimate.frames.editor.R
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.FrameEditorActivity
import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity
import com.syvonia.ultimate.frames.editor.utils.utils.setWallpaper
import com.syvonia.ultimate.frames.editor.utils.utils.shareMedia

class SaveImagePreview : AppCompatActivity() {
    /**
     * Null when the "obj" extra is missing. Every share button then does nothing.
     */
    var path: String? = null

    private val activity: AppCompatActivity = this
    var binding: ActivitySaveImagePreviewBinding? = null

    private val TAG: String = SaveImagePreview::class.java.getName()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_image_preview)
        // init runs only when DataBindingUtil returns a binding.
        if (binding != null)
            init(binding!!)
    }


    private fun init(binding: ActivitySaveImagePreviewBinding) {
        val extras = intent.extras
        path = extras?.getString("obj")
        Log.d("AppDebug", "checking the image path....2 " + path)

        // With no path, Glide is never called, so the image view shows neither the image nor the
        // placeholder.
        if (path != null) {
            Log.d("AppDebug", "checking the image path....3 " + path)

            Glide.with(this).load(path)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.dummy_frame).into(binding.ivFinalImage)
        }
        // The flag defaults to false and is true only when the watermarked copy was saved.
        isInterstitialAd = intent.getBooleanExtra("isInterstitialAd", false)
        if (isInterstitialAd) {
            AdsManager.getInstance().showInterstitialAd(activity)
        }

        AnalyticsManager.getInstance()
            .sendAnalytics(AnalyticsManager.OPENED, TAG)

        val shimmerFbAd: ShimmerFrameLayout= findViewById(R.id.shimmerFbAd)
        //show native ad
        val adFrame = findViewById<FrameLayout>(R.id.adFrame)

        // The native ad uses the large media layout, and the shimmer view covers its loading time.
        AdsManager.getInstance().showNativeAd(adFrame, layoutInflater, R.layout.ad_app_media_large_video, shimmerFbAd)
        initListener(binding)
    }

    private fun initListener(binding: ActivitySaveImagePreviewBinding) {

        binding.ivHome.setOnClickListener {
            AnalyticsManager.getInstance()
                .sendAnalytics(AnalyticsManager.CLICKED, "ivHome" + TAG)
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK makes MainActivity the only activity in a fresh
            // task, dropping this screen and everything beneath it.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        binding.ivShare.setOnClickListener {

            AnalyticsManager.getInstance()
                .sendAnalytics(AnalyticsManager.CLICKED, "ivShare" + TAG)

            if (path != null)
                // The other share buttons differ only in the second argument, which is an app
                // package name in place of "share".
                shareMedia(path!!, "share")
        }
        binding.ivInstagram.setOnClickListener {
            AnalyticsManager.getInstance()
                .sendAnalytics(AnalyticsManager.CLICKED, "ivInstagram" + TAG)

            if (path != null)
                shareMedia(path!!, "com.instagram.android")
        }
        binding.ivWhatsApp.setOnClickListener {
            AnalyticsManager.getInstance()
                .sendAnalytics(AnalyticsManager.CLICKED, "ivWhatsApp" + TAG)

            if (path != null)
                shareMedia(path!!, "com.whatsapp")
        }
        binding.ivFacebook.setOnClickListener {
            AnalyticsManager.getInstance()
                .sendAnalytics(AnalyticsManager.CLICKED, "ivFacebook" + TAG)

            if (path != null)
                shareMedia(path!!, "com.facebook.katana")
        }

        binding.llSetWallpaper.setOnClickListener {
            AnalyticsManager.getInstance()
                .sendAnalytics(AnalyticsManager.CLICKED, "llSetWallpaper" + TAG)

            // The static bitmap is whichever image was saved, marked or unmarked. When it is null,
            // the tap only logs analytics.
            val bitmap = FrameEditorActivity.FINAL_FRAME
            if (bitmap != null)
                bitmap.setWallpaper(activity)
        }

    }

    override fun onBackPressed() {
        // Analytics are sent after super, which has already begun finishing the screen.
        super.onBackPressed()
        AnalyticsManager.getInstance()
            .sendAnalytics(AnalyticsManager.CLICKED, "onBackPressed" + TAG)

    }

    /**
     * Set from the intent in init and read only there.
     */
    private var isInterstitialAd = false

}
