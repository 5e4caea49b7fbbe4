/*
 * Wraps MediaStore queries, cache files, sharing, wallpaper setting and push-token lookup as
 * top-level and extension functions. Images come in from MediaStore as file paths or content Uris.
 * They are turned into shareable Uris through FileProvider, or written as PNG files into the cache
 * directory, and leave through share intents or the wallpaper manager. The two cache file names
 * act as reusable slots, because each write through decodeBitmapToUriDel first deletes the earlier
 * file of that name. Deleting media branches on API level and hands off to a user-consent intent
 * through the caller's launcher where the system requires it.
 */
package com.syvonia.ultimate.frames.editor.utils.utils

import android.app.RecoverableSecurityException
import android.app.WallpaperManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.syvonia.ultimate.frames.editor.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * shareMedia compares against this value: passing it opens the system chooser instead of sending
 * to one app package.
 */
const val SharePackage = "share"
const val WhatsappPackage = "com.whatsapp"
const val FacebookPackage = "com.facebook.katana"
const val InstagramPackage = "com.instagram.android"
/**
 * Cache-directory file names, meant for deletePreviousFile and decodeBitmapToUriDel, so each name
 * holds at most one file at a time.
 */
const val FileNameFilter = "FilterTemp.png"
const val FileNameEdit = "EditTemp.png"

/**
 * Deletion only happens inside cacheDir, and the boolean result is only logged, so a failed delete
 * goes unnoticed by callers.
 */
fun Context.deletePreviousFile(name: String) {
    val file = File(cacheDir, name)
    if (file.exists()) {
        Log.d("Deleted", "" + file.delete())
    }
}

/**
 * Returns the filesystem paths of all external images, newest first. A null cursor gives an empty
 * list, and rows with a null path are skipped.
 */
fun Context.loadImagesFromSDCard(): ArrayList<String> {
    val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val cursor: Cursor?

    val col: Array<String>? = if (isQPlus()) {
        arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
    } else {
        arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
    }
    val orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC"

    cursor = contentResolver!!.query(uri, col, null, null, orderBy)
    val pics: ArrayList<String> = ArrayList()

    if (cursor != null) {
        val pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        while (cursor.moveToNext()) {
            val path: String? = cursor.getString(pathIndex)
            if (path != null) {
                pics.add(path)
            }
        }
        cursor.close()
    }
    return pics
}

/**
 * Looks up the MediaStore id whose DATA column equals imagePath exactly. If several rows match,
 * the last one read wins. If none match, id stays 0, so the returned Uri ends in /0 rather than
 * failing.
 */
fun getFilePathToUri(imagePath: String, context: Context): Uri {
    val contentResolver: ContentResolver = context.contentResolver
    val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    val projection = arrayOf(MediaStore.Images.Media._ID)
    val selection = MediaStore.Images.Media.DATA + "=?"
    val selectionArgs = arrayOf(imagePath)

    var id: Long = 0

    val cursor: Cursor? = contentResolver.query(
        uri,
        projection,
        selection,
        selectionArgs,
        null
    )
    if (cursor != null) {
        while (cursor.moveToNext()) {
            val idCol = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            id = cursor.getString(idCol).toLong()
        }
    }
    cursor?.close()

    return ContentUris.withAppendedId(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        id
    )
}

fun Context.getUriFromProvider(photoFile: File): Uri {
    val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            photoFile
        )
    } else {
        Uri.fromFile(photoFile)
    }
    return photoURI
}

//Media query
fun Context.getMediaFromSD(folderName: String): ArrayList<Uri> {
    // On API 29+ the external volume collection is queried. The Uris built below still use
    // EXTERNAL_CONTENT_URI as their base.
    val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL
        )
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATE_ADDED
    )
    val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

    val values = java.util.ArrayList<Uri>()

    var imageUri: Uri
    val selection = MediaStore.Images.Media.DATA + " like?"
    // LIKE pattern on the stored path. For example, folderName "Frames" matches
    // ".../Pictures/Frames/a.png", including files in deeper subfolders of Frames.
    val selectionArgs = arrayOf("%/$folderName/%")

    this.contentResolver.query(
        collection,
        projection,
        selection,
        selectionArgs,
        sortOrder
    ).use { cursor ->
        val idColumn = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            imageUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id
            )
            values += imageUri
        }
    }

    return values
}

/**
 * Returns the number of rows deleted when deletion happens right away. It returns 0 when deletion
 * has been handed to a system consent dialog, whose outcome only reaches the caller through
 * activityResultLauncher.
 */
fun AppCompatActivity.deleteWithUri(
    activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    path: Uri
): Int {
    val uriList = arrayListOf(path)
    val contentResolver = this.contentResolver
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30+ apps may not delete other apps' media directly, so a delete request is built
        // and launched, and the user confirms it.
        val editPendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList)
        try {
            val intentSenderRequest =
                IntentSenderRequest.Builder(editPendingIntent.intentSender).build()
            activityResultLauncher.launch(intentSenderRequest)
        } catch (sendEx: IntentSender.SendIntentException) {
            sendEx.printStackTrace()
        }
        return 0

    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
        try {
            return contentResolver.delete(uriList[0], null, null)
        } catch (securityException: RecoverableSecurityException) {
            val intSender = securityException.userAction.actionIntent.intentSender
            try {
                intSender?.let {
                    val intentSenderRequest = IntentSenderRequest.Builder(it).build()
                    activityResultLauncher.launch(intentSenderRequest)
                }
            } catch (ex: IntentSender.SendIntentException) {

                ex.printStackTrace()
            }
        }
    } else {
        return contentResolver.delete(uriList[0], null, null)
    }
    return 0
}

/**
 * The returned LiveData holds no value until the asynchronous token task completes. On failure it
 * is never set, so observers simply receive nothing.
 */
fun getFirebaseToken(): LiveData<String> {
    val token = MutableLiveData<String>()
    FirebaseMessaging.getInstance().token
        .addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d(
                    "getNotificationToken",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@OnCompleteListener
            }
            val firebaseToken = task.result
            Log.d("getNotificationToken", firebaseToken)
            token.value = firebaseToken

        })
    return token
}

/**
 * result is a file path that must lie inside a location the FileProvider with this fixed authority
 * exposes. Otherwise getUriForFile throws and the failure toast is shown.
 */
fun Context.shareMedia(result: String, mPackageName: String) {
    runCatching {
        val fileUri = FileProvider.getUriForFile(
            this,
            "com.syvonia.ultimate.frames.editor.provider",
            File(result)
        )

        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        // Grants the receiving app read access to the content Uri. Without it the target could not
        // open the image.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.romantic_love_photo)
        )
        share.putExtra(
            Intent.EXTRA_TEXT,
            "Try this Photo editor app and make yourself stunning!" + "https://play.google.com/store/apps/details?id=" + this.packageName
        )
        share.putExtra(Intent.EXTRA_STREAM, fileUri)
        if (mPackageName == SharePackage) {
            startActivity(Intent.createChooser(share, "Share image"))
        } else {
            // Restricting the intent to one package makes startActivity throw if that app is
            // absent. runCatching turns that into the "not installed" toast.
            share.setPackage(mPackageName)
            startActivity(share)
        }
    }.onFailure {
        Log.d("share", "share: "+it.message)
        Toast.makeText(
            this,
            getString(R.string.app_not_installed),
            Toast.LENGTH_SHORT
        ).show()
    }



}

fun Context.decodeBitmapToUriDel(bitmap: Bitmap, name: String): Uri {
    deletePreviousFile(name)
    val file = File(cacheDir, name)
    file.createNewFile()
    val bos: ByteArrayOutputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument of 0 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
    val bitmapData: ByteArray = bos.toByteArray()
    // use closes the stream when a write fails too.
    FileOutputStream(file).use { fos ->
        fos.write(bitmapData)
        fos.flush()
    }
    return Uri.fromFile(file)
}
/**
 * A recycled bitmap cannot be drawn, so it gets an error toast instead of a setBitmap call. Any
 * exception from the wallpaper manager is caught and reported with a separate message.
 */
fun Bitmap.setWallpaper(context: Context) {
    try {
        val myWallpaperManager = WallpaperManager
            .getInstance(context)
        if (isRecycled) {
            Toast.makeText(context,
                context.getString(R.string.error_occured),
                Toast.LENGTH_SHORT)

                .show()
        } else {
            myWallpaperManager.setBitmap(this)
            Toast.makeText(
                context,
                context.getString(R.string.wallpaper_changed),
                Toast.LENGTH_SHORT
            ).show()
        }
    } catch (e: Exception) {
        Toast.makeText(
            context, context.getString(R.string.setting_wallpaper),
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
/**
 * True on API 29 (Q) and above.
 */
fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
