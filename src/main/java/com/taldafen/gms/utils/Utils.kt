/*
 * Opens a URL in a viewing app; the Java-callable showWebUrlIn delegates to the Context extension.
 */
package com.taldafen.gms.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

const val PRIVACY_URL = "https://policies.example/PrivacyPolicy.htm"
const val TERMS_URL = "https://policies.example/TermsOfUse.htm"

@JvmName("showWebUrlIn")
fun showWebUrl(context: Context, url: String) = context.showWebUrl(url)

fun Context.showWebUrl(url: String) {
  // Runs on the main looper after 500 ms; a missing handler app is silently ignored.
  Handler(Looper.getMainLooper()).postDelayed({
    try {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
    }
  }, 500)
}
