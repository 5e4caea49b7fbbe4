/*
 * Shows the edited image with a watermark drawn in its bottom-right corner and lets the user save
 * either that marked copy or, once a rewarded ad reports success, the unmarked image. The source
 * bitmap is read in init from a static field of whichever screen the FROM_SCREEN extra names, and
 * the marked copy is built from it once. Both saves go through saveImageToGallery, which writes a
 * JPEG under DCIM, stores the saved bitmap in FrameEditorActivity.FINAL_FRAME, opens
 * SaveImagePreview with the file path and an interstitial flag, and finishes this screen.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.taldafen.gms.ads.AdsManager
import com.taldafen.gms.utils.AnalyticsManager
import com.syvonia.ultimate.databinding.ActivityAddWaterMarkBinding
import com.syvonia.ultimate.frames.editor.R
import com.syvonia.ultimate.frames.editor.ui.activities.editor.EditImageActivity
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.preview.SaveImagePreview
import com.syvonia.ultimate.frames.editor.utils.AppConstants
import com.syvonia.ultimate.frames.editor.utils.CustomLoader

import java.io.File
import java.io.FileOutputStream

class AddWaterMarkActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAddWaterMarkBinding
    private var isInterstitialAdLoaded: Boolean? = false
    /**
     * The unmarked bitmap. Only the rewarded-ad path saves it.
     */
    var finalImage: Bitmap? = null
    private lateinit var customLoader: CustomLoader
    private var SavedImagePath: String? = null

    /**
     * The watermarked copy, built once in init. The plain save button writes this bitmap.
     */
    var finalImageWithWaterMark: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddWaterMarkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts loading the rewarded ad that the watch-ad button later shows through
        // showRewardedVideo.
        AdsManager.getInstance().loadRewardedAd(this)

        val fbNativeAdLayout = findViewById<FrameLayout>(R.id.adFrame)
        val loadingView = findViewById<ShimmerFrameLayout>(R.id.shimmerFbAd)
        AdsManager.getInstance().showBannerAd(this, fbNativeAdLayout, loadingView)

        init()
        showInAppReview()
    }

    /**
     * Requests a ReviewInfo and launches the review flow only when that request succeeds.
     * Analytics record the request and whichever outcome follows.
     */
    private fun showInAppReview() {
        AnalyticsManager.getInstance()
            .sendAnalytics("request for in app review", "showInAppReviewAddWaterMarkActivity")

        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                AnalyticsManager.getInstance()
                    .sendAnalytics("success request for in app review", "showInAppReviewAddWaterMarkActivity")

                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    // The result is ignored; the app flow continues either way.
                }
            } else {
                AnalyticsManager.getInstance()
                    .sendAnalytics("fails bhr" + "request for in app review", "showInAppReviewAddWaterMarkActivity")

            }
        }
    }


    private fun init() {
        // EditImageActivity.FINAL_IMAGE is used only when FROM_SCREEN equals that class name. A
        // missing or different extra falls through to ApplyFiltersActivity.finalImage.
        if (intent.getStringExtra(AppConstants.FROM_SCREEN) == EditImageActivity::class.java.name) {
            finalImage = EditImageActivity.FINAL_IMAGE
        } else {
            finalImage = ApplyFiltersActivity.finalImage
        }
        // Throws if the chosen static bitmap is null. A ratio of 0.15 makes the watermark 15% of
        // the image height.
        finalImageWithWaterMark = addWatermark(finalImage!!, 0.15f)
        customLoader = CustomLoader(this@AddWaterMarkActivity, true)
        binding.header.tvTitle.setText(R.string.remove_watermark)

        Glide.with(this).load(finalImageWithWaterMark)
            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.dummy_frame).into(binding.imgFrame)
    }

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id. Any id not listed is ignored.
        when (v!!.id) {
            R.id.img_back -> {
                onBackPressed()
                AnalyticsManager.getInstance()
                    .sendAnalytics(AnalyticsManager.CLICKED, "img_back_AddWaterMarkActivity")

            }

            R.id.ll_save_with_water_mark -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics(AnalyticsManager.CLICKED, "ll_save_with_water_mark_AddWaterMarkActivity")

                // A true flag makes the preview screen show an interstitial.
                saveImageToGallery(finalImageWithWaterMark, true)

            }

            R.id.ll_watch_ad -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics(AnalyticsManager.CLICKED, "ll_watch_ad_AddWaterMarkActivity")
                if (!AdsManager.getInstance().isNetworkAvailable(this)) {
                    Toast.makeText(this, "Please check your internet!", Toast.LENGTH_SHORT).show()
                } else {
                    AdsManager.getInstance()
                        .showRewardedVideo(this@AddWaterMarkActivity, object :
                            OnSuccessListener<Boolean?> {
                            override fun onSuccess(aBoolean: Boolean?) {
                                // Only a true result saves the unmarked image. The false flag
                                // stops the preview from showing an interstitial after the
                                // rewarded ad.
                                if (aBoolean == true) {
                                    Log.e(
                                        "AppDebug",
                                        "checking the final image after watch ad " + finalImage
                                    )
                                    saveImageToGallery(finalImage, false)
                                }
                            }
                        })
                }
            }
        }
    }


    //add watermark to an image
    fun addWatermark(source: Bitmap, ratio: Float): Bitmap {
        // The watermark is decoded from resources again on every call.
        val watermark = BitmapFactory.decodeResource(resources, R.drawable.water_mark)

        val w = source.width
        val h = source.height

        // Draws the source at the origin of a new bitmap of the same size, so the source itself is
        // never drawn on.
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        val canvas = Canvas(result)
        canvas.drawBitmap(source, 0f, 0f, paint)

        // Resize the watermark
        val scale = h * ratio / watermark.height
        // Worked example: a 1000x800 image, a 200x100 watermark and ratio 0.15 give scale =
        // 800*0.15/100 = 1.2.
        val matrix = Matrix()
        matrix.postScale(scale, scale)

        // Calculate the new position
        val watermarkRect =
            RectF(0f, 0f, watermark.width.toFloat(), watermark.height.toFloat())
        // Maps the watermark bounds through the scale to get its drawn size, 240x120 in the
        // example.
        matrix.mapRect(watermarkRect)
        // Example: offsetX = 1000-240-50 = 710 and offsetY = 800-120-50 = 630. A watermark wider
        // or taller than the image gives negative offsets, and the canvas clips it at the left or
        // top.
        val offsetX = w - watermarkRect.width() - 50 // 50px from the right
        val offsetY = h - watermarkRect.height() - 50 // 50px from the bottom

        // The translation is posted after the scale, so the offsets are applied in output pixels
        // and are not scaled.
        matrix.postTranslate(offsetX, offsetY)
        canvas.drawBitmap(watermark, matrix, paint)
        return result
    }

    private fun saveImageToGallery(mFinalImage: Bitmap?, isInterstitialAd: Boolean) {

        // Files go to an AllPhotoFrames folder inside the public DCIM directory, named by the
        // current time in milliseconds.
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .toString() + "/AllPhotoFrames/"

        val currentTime = System.currentTimeMillis()
        val fileName = "$currentTime" + ".jpg"
        val dir = File(path)
        // Creates the folder on the first save.
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val pictureFile = File(dir, fileName)
        try {
            // use closes the stream when compressing or flushing fails too.
            FileOutputStream(pictureFile).use { fos ->
                if (mFinalImage != null && !mFinalImage.isRecycled) {
                    mFinalImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
                fos.flush()
            }
            customLoader!!.hideIndicator()
            // On Q and later, navigation waits for the media scan callback. The callback can run
            // off the main thread, so the toast is posted with runOnUiThread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf<String>(pictureFile.absolutePath), null
                ) { path, uri ->
                    SavedImagePath = path
                    Log.d("AppDebug", "checking the image path.... $path || $uri")
                    runOnUiThread {
                        Toast.makeText(
                            this@AddWaterMarkActivity,
                            getString(R.string.image_saved_),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    // The preview screen's wallpaper button reads this static bitmap rather than
                    // the saved file.
                    FrameEditorActivity.FINAL_FRAME = mFinalImage
                    val intent =
                        Intent(
                            this@AddWaterMarkActivity,
                            SaveImagePreview::class.java
                        )
                    // The keys "obj" and "isInterstitialAd" must match the ones SaveImagePreview
                    // reads.
                    intent.putExtra("obj", SavedImagePath)
                    intent.putExtra("isInterstitialAd", isInterstitialAd)
                    startActivity(intent)
                    // Finishing removes this screen from the back stack, so Back from the preview
                    // does not return here.
                    finish()
                }
            } else {
                // Below Q, the absolute file path is used directly with no media scan.
                SavedImagePath = pictureFile.absolutePath
                Toast.makeText(this, getString(R.string.image_saved_), Toast.LENGTH_SHORT)
                    .show()
                FrameEditorActivity.FINAL_FRAME = mFinalImage
                val intent =
                    Intent(this@AddWaterMarkActivity, SaveImagePreview::class.java)
                intent.putExtra("obj", SavedImagePath)
                intent.putExtra("isInterstitialAd", isInterstitialAd)
                startActivity(intent)
                finish()
            }
        } catch (e: java.lang.Exception) {
            // Any failure while opening, writing or scanning hides the loader and shows a failure
            // toast, and the screen stays open.
            customLoader!!.hideIndicator()
            Toast.makeText(this, getString(R.string.image_failed), Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            Log.d("<saving>", e.message!!)
            e.printStackTrace()
        }

    }


    companion object {
        private const val TAG = "AddWaterMarkActivity"
    }


}
