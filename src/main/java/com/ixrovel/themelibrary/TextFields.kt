package com.ixrovel.themelibrary

import android.content.Context
import android.util.TypedValue
import android.widget.TextView

/*
 * Text helpers: the numeric check of sticker paths and the text size of fields on narrow screens.
 */

/** True for a whole number with an optional sign ("12", "-3"); false for file paths, blanks and decimals. */
fun String.isNumeric(): Boolean = toLongOrNull() != null

/**
 * On screens narrower than 360 dp the field's text shrinks in proportion to the width, so a line written for a
 * phone of 360 dp still fits; wider screens keep the size from the layout.
 */
fun adjustTextFieldSize(context: Context, textView: TextView) {
    val metrics = context.resources.displayMetrics
    val widthDp = metrics.widthPixels / metrics.density
    if (widthDp in 1f..359f) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * widthDp / 360f)
    }
}
