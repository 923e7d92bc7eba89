package com.ixrovel.themelibrary

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

/*
 * Top-level helpers called as plain functions (the extension forms are in Context.kt and Any.kt).
 */

fun logException(throwable: Throwable) {
    Log.e("logException", throwable.message, throwable)
    try {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    } catch (e: Exception) {
    }
}

fun logException(throwable: Throwable, message: String) = logException(Throwable(message, throwable))

/** Runs block; an exception is logged and gives null. */
fun <T> catchException(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    logException(e)
    null
}

/** Runs block; an OutOfMemoryError or exception is logged and gives null. */
fun <T> catchOutOfMemoryErrorException(block: () -> T): T? = try {
    block()
} catch (e: OutOfMemoryError) {
    logException(Throwable("OutOfMemoryError", e))
    null
} catch (e: Exception) {
    logException(e)
    null
}

/** The Activity behind a (wrapped) context, or null. */
fun getActivity(context: Context?): Activity? {
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

fun getActivity(view: View?): Activity? = getActivity(view?.context)

fun isNotNull(value: Any?): Boolean = value != null

fun isNull(value: Any?): Boolean = value == null

/** True when index is a valid position of list. */
fun checkIndexOutOfBound(list: List<*>?, index: Int): Boolean = list != null && index >= 0 && index < list.size

fun isR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun is33(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun is34(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

/** The storage permissions of this API level. */
fun storagePermissions(): Array<String> = when {
    is34() -> PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE_34
    is33() -> PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE_33
    else -> PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE
}

fun hasPermissions(context: Context?, permissions: Array<String>): Boolean =
    context != null && permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

/** Full read access to the photos (on Android 14 the partial grant does not count). */
fun checkPermission(context: Context?): Boolean = when {
    context == null -> false
    is33() -> hasPermissions(context, PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE_33)
    else -> hasPermissions(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
}

/** Android 14 partial access: only selected photos are granted. */
fun getLimitedAccess(context: Context?): Boolean = context != null && is34() &&
        !hasPermissions(context, PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE_33) &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
        PackageManager.PERMISSION_GRANTED

/** Whether the system would show a rationale for the storage permission (not "don't ask again"). */
fun checkRotational(activity: Activity): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(activity, storagePermissions()[0])

fun isNetworkConnected(context: Context?): Boolean = ThemeUtils.isDeviceOnline(context)

fun isAppInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** The "no network" sheet, called with the context as argument. */
fun showNetworkSheet(context: Context) = context.showNetworkSheet()

/**
 * Loads an interstitial; callback runs only when an ad has loaded. Premium users load nothing.
 */
fun loadInterstitialAd(context: Context, adUnitId: String, callback: (InterstitialAd) -> Unit) {
    if (!utils.AssetUtils.canLoadAd()) return
    InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            callback(ad)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            Log.d("loadInterstitialAd", "failed: ${error.message}")
        }
    })
}

fun Activity.loadInterstitialAd(adUnitId: String, callback: (InterstitialAd) -> Unit) =
    loadInterstitialAd(this as Context, adUnitId, callback)

fun Activity.gotoPlayStore(packageName: String?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: Exception) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/** Calls block with true when the UI is in night mode. */
fun Context.nightMode(block: (Boolean) -> Unit) =
    block(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)

/** The storage permission request, called with the activity as argument. */
fun requestPermissions(activity: Activity) = activity.requestPermissions()
