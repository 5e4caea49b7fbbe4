/*
 * Lets the user pick an image and returns it to the caller: either a tap on the grid of device
 * images supplied by ImageViewModel, or a camera or gallery choice made through a bottom sheet
 * that hands off to ImagePicker. onCreate asks for the storage permission and then init wires the
 * view model observer, the picker, the bottom sheet and the click listeners. Every pick path ends
 * in setResult(Uri), which resolves a file path, returns it as a file URI string under
 * AppConstants.IMAGE_PATH and finishes. onActivityResult forwards to imagePicker with a non-null
 * assertion, so initPicker must have run before any activity result arrives.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.picker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taldafen.gms.ads.AdsManager
import com.taldafen.gms.utils.AnalyticsManager
import com.syvonia.ultimate.databinding.ActivityImagePickerBinding
import com.syvonia.ultimate.frames.editor.R
import com.syvonia.ultimate.frames.editor.ui.activities.creations.ImageViewModel
import com.syvonia.ultimate.frames.editor.utils.AppConstants
import com.syvonia.ultimate.frames.editor.utils.ImagePicker.FileUtils
import com.syvonia.ultimate.frames.editor.utils.ImagePicker.ImagePicker
import java.io.File

class ActivityImagePicker : AppCompatActivity() {
	var binding: ActivityImagePickerBinding? = null
	private var imagePicker: ImagePicker? = null
	private var imagePickerBSFragment: ImagePickerBSFragment? = null
	private lateinit var imageViewModel: ImageViewModel
	val TAG = "javaClass"
	private val activity: ActivityImagePicker = this
	private val context: Context = this
	/**
	 * Request code sent with the storage permission request and matched again in
	 * onRequestPermissionsResult.
	 */
	private val WRITE_EXTERNAL_STORAGE_PERMISSION = 123
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityImagePickerBinding.inflate(layoutInflater)
		setContentView(binding?.root)
		// The permission request is asynchronous, so init continues straight away without waiting
		// for the user's answer.
		checkPermission()
		binding?.let { init(it) }
	}
	
	private fun init(binding: ActivityImagePickerBinding) {
		imageViewModel =
			ViewModelProvider(this).get(ImageViewModel::class.java)
		this.binding?.header?.tvTitle?.text = activity.getString(R.string.choose_your_image)
		this.binding?.header?.imagePicker?.visibility = View.VISIBLE
		val shimmerView: ShimmerFrameLayout = findViewById(R.id.shimmerFbAd)
		val adContainer: FrameLayout = findViewById(R.id.adFrame)
		AdsManager.getInstance().showBannerAd(activity,adContainer,shimmerView)
		imageViewModel.getAllImages()
		// Every emission re-runs initAdapter, including the one that follows the reload after a
		// permission grant.
		imageViewModel.getImageList().observe(
			this
		) { imagesList: List<String> ->
			initAdapter(
				imagesList as ArrayList<String>
			)
		}
		// The bottom sheet callback dereferences imagePicker with a non-null assertion, so the
		// picker has to exist before a pick type can be delivered.
		initPicker()
		initBSFragment()
		initListener()
		AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG)
		
	}
	
	private fun initPicker() {
		imagePicker =
			ImagePicker(this,
				null
			) { imageUri: Uri ->
				setResult(
					imageUri
				)
			}
	}
	
	private fun initListener() {
		binding?.header?.imagePicker?.setOnClickListener {
			AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "imagePicker_$TAG")
			showBottomSheetDialogFragment(
				imagePickerBSFragment
			)
		}
		binding?.header?.imgBack?.setOnClickListener {
			finish()
			AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "imgBack_$TAG")
		}
		binding?.imagePickerMain?.setOnClickListener {
			showBottomSheetDialogFragment(
				imagePickerBSFragment
			)
			AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "imagePickerMain_$TAG")
		}
	}
	
	private fun initAdapter(imagesList: ArrayList<String>) {
		// An empty list shows emptyLayout and hides the recycler; a non-empty list does the
		// reverse.
		if (imagesList.isEmpty()) {
			binding?.emptyLayout?.visibility = View.VISIBLE
			binding?.rvLayout?.visibility = View.GONE
		} else {
			binding?.emptyLayout?.visibility = View.GONE
			binding?.rvLayout?.visibility = View.VISIBLE
			// The adapter is created only on the first non-empty emission and reused afterwards,
			// so later emissions only call submitList.
			var adapter: PickerAdapter? = binding!!.rvList.adapter as PickerAdapter?
			if (adapter == null) {
				adapter = PickerAdapter(
					context
				) { imagePath: String? ->
					if (imagePath != null) {
						val imageUri = Uri.fromFile(File(imagePath))
						setResult(
							imageUri
						)
					}
				}
			}
			binding?.rvList?.adapter = adapter
			adapter.submitList(imagesList)
		}
	}
	
	private fun initBSFragment() {
		imagePickerBSFragment =
			ImagePickerBSFragment { pickType: ImagePickerBSFragment.PickType? ->
				when (pickType) {
					ImagePickerBSFragment.PickType.CAMERA -> imagePicker!!.choosePicture(
						true
					)
					ImagePickerBSFragment.PickType.GALLERY -> imagePicker!!.choosePicture(
						false
					)
					else -> {
					}
				}
			}
	}
	
	private fun showBottomSheetDialogFragment(fragment: BottomSheetDialogFragment?) {
		// The isAdded check stops the same fragment instance from being shown twice when the
		// header button and the main area are both tapped, since adding an already-added fragment
		// fails.
		if (fragment == null || fragment.isAdded) return
		fragment.show(supportFragmentManager, fragment.tag)
	}
	
	private fun setResult(imageUri: Uri) {
		val path =
			FileUtils.getPath(
				activity,
				imageUri
			)
		if (path != null) {
			val file = File(path)
			val resultIntent = Intent()
			resultIntent.putExtra(
				AppConstants.IMAGE_PATH,
				Uri.fromFile(file).toString()
			)
			setResult(AppConstants.IMAGE_PICKER_RESULT_CODE, resultIntent)
		} else setResult(RESULT_CANCELED)
		// The activity finishes in both branches, so each pick closes the screen.
		finish()
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Arguments are passed as resultCode and then requestCode, which is the order
		// ImagePicker.handleActivityResult receives them in.
		imagePicker!!.handleActivityResult(resultCode, requestCode, data)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG)
	}
	
	private fun checkPermission() {
		if (ActivityCompat.checkSelfPermission(
				this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
			) != PackageManager.PERMISSION_GRANTED
		) {
			requestPermissions(
				arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
				WRITE_EXTERNAL_STORAGE_PERMISSION
			)
		}
	}
	
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		// An empty grantResults array, which Android delivers when a request is interrupted, is
		// ignored, as is any other request code.
		if ((grantResults.isNotEmpty() && requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION)) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Calling checkPermission again after a grant is a no-op, because the permission
				// now reports as granted. The list loaded before the grant was empty, so it is
				// loaded again.
				checkPermission()
				imageViewModel.getAllImages()
				AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.ALLOWED,
					"PERMISSIONS" + TAG)
			} else {
				Toast.makeText(
					this, getString(R.string.allow_permission), Toast.LENGTH_LONG
				).show()
				AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.DENIED, "PERMISSIONS" + TAG)
				AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SHOWED, "Setting_Screen" + TAG)
				// After a denial the user is taken to this app's system settings page to grant the
				// permission by hand.
				goToPermissionSetting()
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}
	
	fun goToPermissionSetting() {
		val intent = Intent()
		// This is the app details settings action; the package URI built from packageName opens
		// this app's own page.
		intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
		val uri = Uri.fromParts("package", packageName, null)
		intent.data = uri
		startActivity(intent)
	}
}
