package com.ixrovel.themelibrary

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Request code of the storage permission request; the screens check it in onRequestPermissionsResult. */
const val STORAGE_PERMISSION_REQUEST_CODE = 120

/** Set while an interstitial started through the theme helpers is on screen; the app-open ad waits for it. */
var isInterstitialAdShowing = false

/** Asks for the storage permissions of this API level. */
fun Activity.requestPermissions() =
    ActivityCompat.requestPermissions(this, storagePermissions(), STORAGE_PERMISSION_REQUEST_CODE)

/** A short toast tinted with the given colour resource. */
@Suppress("DEPRECATION")
fun Context.showToast(colorRes: Int, message: String) {
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast.view?.background?.setTint(ContextCompat.getColor(this, colorRes))
    toast.show()
}

/** Draws the screen behind transparent status and navigation bars. */
fun setNavigationOrStatusBarTransParent(activity: Activity?) {
    activity?.window?.apply {
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
    }
}
