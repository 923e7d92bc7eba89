package com.ixrovel.themelibrary

import android.graphics.Typeface
import android.widget.TextView

/** Sets the font read from an asset path (e.g. "font/x.ttf"); a missing font leaves the text as it is. */
fun TextView.setTypeFace(path: String) {
    catchException { typeface = Typeface.createFromAsset(context.assets, path) }
}
