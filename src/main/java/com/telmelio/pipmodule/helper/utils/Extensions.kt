/*
 * Image helpers: saving a bitmap as a PNG in the app cache, listing and resolving images through
 * the MediaStore, building file URIs, and deleting media items. decodeBitmapToUriDel calls
 * deletePreviousFile first, so each cache name holds only the latest image. The MediaStore helpers
 * turn row ids into content URIs with ContentUris. deleteWithUri chooses by API level between a
 * direct delete and a user confirmation launched through the caller's ActivityResultLauncher.
 */
package com.telmelio.pipmodule.helper.utils

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

const val FileNameEdit = "EditTemp.png"
const val FileNameFilter = "FilterTemp.png"

@Throws(IOException::class)
fun Context.decodeBitmapToUriDel(bitmap: Bitmap, name: String): Uri {
    // delete previous file
    this.deletePreviousFile(name)
    val filesDirectory: File = this.cacheDir
    val file = File(filesDirectory, name)
    file.createNewFile()
    val bos = ByteArrayOutputStream()
    val bitmapData: ByteArray
    // PNG is lossless, so the quality argument 0 does not lower image quality.
    bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
    bitmapData = bos.toByteArray()

    // write the bytes in file; use closes the stream when a write fails too
    FileOutputStream(file).use { fos ->
        fos.write(bitmapData)
        fos.flush()
    }
    return Uri.fromFile(file)
}

/**
 * A missing file is a no-op; otherwise the log records whether File.delete succeeded.
 */
fun Context.deletePreviousFile(name: String) {
    // delete previous file
    val filesDirectory: File = this.cacheDir
    val file: File = File(filesDirectory, name)
    if (file.exists()) {
        Log.d("Deleted", "" + file.delete())
    }
}

/**
 *  ifQ
 *
 *  -> API >= Q
 */
fun isQPlus(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

/**
 *  Returns the paths of all images on external storage, newest first.
 */
fun Context.loadImagesFromSDCard(): ArrayList<String> {
    val path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    val uniqueList = ArrayList<String>()

    // Array to get the files with path
    val projection =
        if (isQPlus()) arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        ) else arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )


    // Retrieving the cursor
    val cursor = contentResolver.query(
        path,
        projection,
        null,
        null,
        "${MediaStore.Images.Media.DATE_ADDED} DESC"
    )

    //Checking cursor
    cursor?.apply {

        // Getting the index of album name and path
        val indexPath =
            getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val indexAlbum =
            getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

        // Looping over all the images
        while (moveToNext()) {

            // Getting the path
            val path =
                getString(indexPath)

            // Skipping rows without a path
            if (path != null) {
                // Every non-null path is added in the query's DATE_ADDED DESC order, so index 0 is
                // the newest image.
                uniqueList.add(path)
            }
        }
        // Closing the cursor
        close()
    }
    // A null cursor from the resolver yields an empty list rather than an error.
    return uniqueList
}

fun getFilePathToUri(imagePath: String, context: Context): Uri {
    val resolver = context.contentResolver

    val url: Uri =
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(MediaStore.Images.Media._ID)

    val whereClause: String = MediaStore.Images.Media.DATA + "=?"
    val cursor: Cursor? = resolver.query(url, projection, whereClause, arrayOf(imagePath), null)

    // Stays 0 when the cursor is null or no row has that DATA path, so the result is then
    // EXTERNAL_CONTENT_URI with id 0 appended; if several rows match, the last one wins.
    var imageId: Long = 0
    if (cursor != null) {
        while (cursor.moveToNext()) {
            imageId = cursor.getString(
                cursor.getColumnIndex(
                    MediaStore.Images.Media._ID
                )
            ).toLong()
        }
    }
    cursor?.close()
    val contentUri = ContentUris.withAppendedId(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        imageId
    )
    return contentUri
}

fun Context.getUriFromProvider(photoFile: File): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(this, this.applicationContext.packageName + ".provider", photoFile)
    } else {
        Uri.fromFile(photoFile)
    }
}

/**
 * Returns content URIs of images whose path lies inside folderName, newest first; a null cursor
 * from the resolver makes query!! throw.
 */
fun Context.getMediaFromSD(folderName: String): ArrayList<Uri> {
    val uriList = arrayListOf<Uri>()
    // getting all images from the sd cards
    // querying the media store
    val uri: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    // You have to specify the projection which is
    // the  columns you want returned in your
    // cursor
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATE_ADDED
    )

    val selection = MediaStore.Images.Media.DATA + " like?"
    // For example, "Camera" gives %/Camera/%, matching files in any folder named Camera and its
    // subfolders; an underscore or percent sign in folderName acts as a wildcard.
    val selectionArgs = arrayOf("%/" + folderName + "/%")

    // querying the data
    this.contentResolver.query(
        uri, projection, selection, selectionArgs,
        MediaStore.Images.Media.DATE_ADDED + " DESC"
    ).use { query ->

        val columnIndex =
            query!!.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        // Extracting all the mediafiles
        while (query.moveToNext()) {
            val id = query.getLong(columnIndex)
            val contentUri: Uri =
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
            uriList.add(contentUri)
        }
        query.close()
    }

    return uriList
}

/**
 * Returns the number of rows the resolver deleted; 0 also means a user confirmation was launched
 * instead, and its result goes to the caller's launcher.
 */
fun AppCompatActivity.deleteWithUri(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>, path: Uri): Int {
    val urisToModify = ArrayList<Uri>()
    urisToModify.add(path)
    val resolver = this.contentResolver
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        // On Q, deleting another app's media throws RecoverableSecurityException; its intent asks
        // the user for access, and the method then returns 0 without retrying.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            try {
                // Deletes the media item directly.
                return resolver.delete(urisToModify[0], null, null)
            } catch (securityException: RecoverableSecurityException) {
                // Re-request the permission.
                val intentSender = securityException.userAction.actionIntent.intentSender
                try {
                    activityResultLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Before Q the delete runs directly, and any exception other than the one caught above
            // propagates.
            return resolver.delete(urisToModify[0], null, null)
        }
    } else {
        // From R the system shows its own confirmation and deletes the item if the user accepts,
        // so this path always returns 0.
        val pi = MediaStore.createDeleteRequest(resolver, urisToModify)
        try {
            // Request permission to delete the URIs.
            activityResultLauncher.launch(IntentSenderRequest.Builder(pi.intentSender).build())
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }
    return 0
}
