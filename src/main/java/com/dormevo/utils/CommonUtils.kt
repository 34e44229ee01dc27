package com.dormevo.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

object CommonUtils {

    /**
     * For a link in webView: web pages (http, https) are left to webView (false); any other
     * scheme (tel:, mailto:, a store link...) opens in the app that handles it (true).
     */
    fun handleUri(webView: WebView, uri: Uri, baseActivity: Activity): Boolean {
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            return false
        }
        try {
            baseActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app takes this link; it is dropped.
        }
        return true
    }

    /**
     * Opens the app's store page in the store app, or in the browser when there is none.
     */
    fun gotoGooglePlay(packageName: String, activity: AppCompatActivity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /**
     * This device's Android ID, or "" when the system gives none.
     */
    @SuppressLint("HardwareIds")
    fun id(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * The installed version as users see it (versionName), or "" if it cannot be read.
     */
    fun getVersionCode(activity: Activity): String = try {
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
