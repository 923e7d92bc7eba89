package com.ixrovel.themelibrary.extensions

import android.content.Context
import android.view.View

/*
 * Visibility helpers, extension forms (Java: ViewKt).
 */

fun View?.beVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.beGone() {
    this?.visibility = View.GONE
}

/** Hides every view given. */
fun gone(context: Context?, vararg views: View?) {
    views.forEach { it.beGone() }
}
