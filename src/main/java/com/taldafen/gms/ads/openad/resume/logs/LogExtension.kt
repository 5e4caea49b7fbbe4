/*
 * Thin wrappers that write debug and error messages to Android Log under one shared tag.
 */
package com.taldafen.gms.ads.openad.resume.logs

import android.util.Log

const val TAG = "AppOpenManager"

fun logDebug(message: String) = Log.d(TAG, message)
fun logError(message: String) = Log.e(TAG, message)
