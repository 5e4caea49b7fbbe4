/*
 * choosePicture starts either the camera app, told to write into a new cache file shared through
 * FileProvider, or a gallery chooser for any image type. It starts from the fragment when one is
 * given, so the answer reaches that fragment. The host must pass its result on to
 * handleActivityResult, which uses the request code to tell the two apart.
 */
package com.syvonia.ultimate.frames.editor.utils.ImagePicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Takes a picture with the camera app or picks one from the gallery, for the activity (or the
 * fragment, when given), and hands its Uri on once the result comes back through
 * handleActivityResult.
 */
class ImagePicker(
    private val activity: AppCompatActivity,
    private val fragment: Fragment?,
    private val onPicked: (Uri) -> Unit
) {
    /**
     * Kept because the camera writes to this Uri rather than returning one; a new ImagePicker has
     * none, so a camera result reaching it is dropped.
     */
    private var cameraUri: Uri? = null

    fun choosePicture(fromCamera: Boolean) {
        val intent = if (fromCamera) {
            val file = File(activity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            // The authority is the package name plus .provider, which must match the app's
            // declared FileProvider.
            cameraUri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val requestCode = if (fromCamera) CAMERA_REQUEST else GALLERY_REQUEST
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity.startActivityForResult(intent, requestCode)
    }

    fun handleActivityResult(resultCode: Int, requestCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            CAMERA_REQUEST -> cameraUri?.let(onPicked)
            GALLERY_REQUEST -> data?.data?.let(onPicked)
        }
    }

    companion object {
        private const val CAMERA_REQUEST = 4101
        private const val GALLERY_REQUEST = 4102
    }
}
