package com.ixrovel.themelibrary.extensions

import java.util.Locale
import java.util.concurrent.TimeUnit

/*
 * Duration text for media rows.
 */

/** Milliseconds as h:mm:ss, or m:ss under an hour. */
fun getFileDurationDetail(duration: Long): String {
    val ms = maxOf(0L, duration)
    val h = TimeUnit.MILLISECONDS.toHours(ms)
    val m = TimeUnit.MILLISECONDS.toMinutes(ms) % 60
    val s = TimeUnit.MILLISECONDS.toSeconds(ms) % 60
    return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
}
