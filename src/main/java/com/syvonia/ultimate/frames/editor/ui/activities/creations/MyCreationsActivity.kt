/*
 * Shows the images found in the app's DCIM/AllPhotoFrames folder in a three-column grid, lets the
 * user delete them, and starts a slide show from photos picked in a picker. onCreate loads the
 * images through ImageViewModel if WRITE_EXTERNAL_STORAGE is granted; otherwise it requests the
 * permissions and loads them again from onRequestPermissionsResult. Each list the view model emits
 * replaces pathList and rebuilds the adapter. A deletion records its position in deletedPos. The
 * row is removed either at once, when deleteWithUri returns 1, or later by the launcher callback
 * on RESULT_OK. The next button opens the photo picker, and onActivityResult forwards the picked
 * paths to SlideShowEditorActivity.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.creations

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.taldafen.gms.ads.AdsManager
import com.taldafen.gms.utils.AnalyticsManager
import com.syvonia.slideshowmaker.ui.SlideShowEditorActivity
import com.syvonia.ultimate.frames.editor.R
import com.syvonia.ultimate.frames.editor.ui.adapters.MyCreationsAdapter
import com.syvonia.ultimate.frames.editor.utils.utils.Utils
import com.syvonia.ultimate.frames.editor.utils.utils.deleteWithUri
import java.util.ArrayList
import photopicker.PhotoPicker

class MyCreationsActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var imageViewModel: ImageViewModel
    private var recyclerView: RecyclerView? = null
    private var adapter: MyCreationsAdapter? = null
    private var emptyState: LinearLayout? = null
    private val activity: AppCompatActivity = this
    private val context: Context = this
    private var pathList = ArrayList<Uri>()
    /**
     * Position of the item being deleted, shared by the adapter's delete callback and the launcher
     * callback. It stays -1 until the first deletion starts, so a launcher result before then
     * removes nothing.
     */
    private var deletedPos = -1
    private val EXTERNAL_PERMS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private val EXTERNAL_REQUEST = 138
    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as registerForActivityResult requires. On RESULT_OK it removes the row at deletedPos, the
     * position stored by the adapter callback.
     */
    private val launcher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (deletedPos != -1) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.deleted),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    adapter?.removeItem(deletedPos)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_creations)
        initComponents()
        getAllImages()
        // The banner is placed in adFrame, and the shimmer layout is handed to AdsManager together
        // with it.
        val adPlaceholder: FrameLayout = findViewById(R.id.adFrame)
        val shimmerLayout: ShimmerFrameLayout = findViewById(R.id.shimmerFbAd)
        AdsManager.getInstance().showBannerAd(activity, adPlaceholder, shimmerLayout);
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG)
    }

    private fun initComponents() {
        findViewById<TextView>(R.id.tv_title).text = activity.getString(R.string.my_creations)
        findViewById<TextView>(R.id.tv_next).text = getString(R.string.slide_show)
        findViewById<LinearLayout>(R.id.ll_next).visibility = View.VISIBLE
        recyclerView = findViewById(R.id.creativityRV)
        emptyState = findViewById(R.id.emptyStateLayout)
    }

    private fun showRecyclerView() {
        // The layout manager and adapter are built again each time the observer delivers a list,
        // so the grid always reflects the latest pathList.
        val layoutManager: GridLayoutManager = GridLayoutManager(context, 3)
        recyclerView!!.layoutManager = layoutManager
        // The callback gets the tapped position. For example, deleting position 2 of five items
        // sets deletedPos to 2 and passes pathList[2] to deleteWithUri. A result of 1 removes row
        // 2 here. Any other result leaves the removal to the launcher callback.
        adapter = MyCreationsAdapter(activity, pathList) {
            try {
                deletedPos = it
                val uri = pathList[it]
                val result = deleteWithUri(launcher, uri)
                if (result == 1) {
                    adapter?.removeItem(deletedPos)
                    Toast.makeText(activity, activity.getString(R.string.deleted), Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: Exception) {
                // a failed deletion leaves the list unchanged
            }
        }
        recyclerView!!.adapter = adapter
        // An empty list shows emptyStateLayout over the empty grid; any item hides it.
        if (pathList.size == 0) {
            emptyState!!.visibility = View.VISIBLE
        } else {
            emptyState!!.visibility = View.GONE
        }
    }

    private fun getAllImages() {
        pathList.clear()
        // Only WRITE_EXTERNAL_STORAGE is checked. If it is missing, permissions are requested, and
        // onRequestPermissionsResult loads the images once they are granted.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The observer is tied to this activity's lifecycle, so it only delivers lists while
            // the activity is started and is removed when it is destroyed.
            imageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
            imageViewModel.getAllImagesFolder()
            imageViewModel.getImageListFolder().observe(this) {
                // The emitted list replaces pathList instead of being copied into it. Positions
                // given by the adapter callback therefore index the same list the adapter was
                // built with.
                pathList = it
                showRecyclerView()
            }
        } else {
            requestForPermission()
        }
    }

    /**
     * Returns true when the API level is below 23 or access is already granted, and false after a
     * request is sent. The result is not used by getAllImages.
     */
    private fun requestForPermission(): Boolean {
        var result = true

        if (Build.VERSION.SDK_INT >= 23 && !canAccessExternalSd()) {
            result = false
            requestPermissions(EXTERNAL_PERMS, EXTERNAL_REQUEST)
        }
        return result
    }

    private fun canAccessExternalSd(): Boolean {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun hasPermission(perm: String): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            perm
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Images are reloaded only for this request code and only if the write permission is now
        // granted. If the user denies it, no adapter is set and the grid stays empty.
        if (requestCode == EXTERNAL_REQUEST && canAccessExternalSd()) getAllImages()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "img_back_$TAG")
                onBackPressed()
            }

            R.id.ll_next -> {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "ll_next_$TAG")
                // When Utils.isStoragePermissionGranted returns false, the click only sends the
                // analytics event and the picker is not opened.
                if (Utils.isStoragePermissionGranted(activity)) {
                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, "picker_screen_$TAG")
                    Utils.requestPhotos(activity, false)
                    return
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the photo picker's, which Utils.requestPhotos uses. The selected
        // paths are forwarded as-is, and a missing extra is passed on as null.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, "slide_show_screen_$TAG")
            val photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS)
            val intent = Intent(this, SlideShowEditorActivity::class.java)
            // The picked paths are passed under the key imagesArray, exactly as the picker
            // returned them.
            intent.putExtra("imagesArray", photos)
            startActivity(intent)
        }
    }

    companion object {
        private const val TAG = "MyCreationsActivity"
    }
}
