package com.syvonia.ultimate.frames.editor.utils.ImagePicker

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** Turns a picture's Uri into a file path the editors can read. */
object FileUtils {

    /**
     * A file Uri's path; for a content Uri, the media store's file path, or else a copy of its
     * content in the cache. Null when the Uri can't be read.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                // The index is -1 when the provider has no DATA column. moveToFirst fails on an
                // empty cursor.
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) {
                    val path = cursor.getString(index)
                    // A stored path is returned only when readable here; otherwise the content is
                    // copied.
                    if (File(path).canRead()) return path
                }
            }
        } catch (e: RuntimeException) {
            // not a media store Uri: fall back to a copy
        }
        // The timestamp gives each copy a new file name, so earlier copies aren't overwritten.
        val copy = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        return try {
            // When openInputStream gives null, nothing is written and the result is null.
            context.contentResolver.openInputStream(uri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            } ?: return null
            copy.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
