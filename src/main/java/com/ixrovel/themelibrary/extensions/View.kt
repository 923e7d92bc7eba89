package com.ixrovel.themelibrary.extensions

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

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

/** Roboto Medium on the text (the system's sans-serif-medium). Java: ViewKt.getRobotoMedium(textView). */
fun TextView.getRobotoMedium() {
    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}

/** Roboto Bold on the text (the system's bold sans-serif). */
fun TextView.getTypeFaceRobotoBold() {
    typeface = Typeface.DEFAULT_BOLD
}
