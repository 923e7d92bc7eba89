package com.ixrovel.themelibrary

import android.graphics.Bitmap

/**
 * EventBus messages: a tab label to refresh, a sticker / neon / callout picked in a panel, a sticker-pack update.
 */
class Event {
    class LabelName(val name: String)

    /** A sticker picked in a sticker panel; path is its source (empty for a bitmap). */
    class Sticker @JvmOverloads constructor(val bitmap: Bitmap?, val path: String = "")

    /** A neon picked in the neons panel. */
    class Neons(val bitmap: Bitmap?)

    /** A callout bubble with its text layout, picked in the callouts panel. */
    class Callouts(
        val bitmap: Bitmap?,
        val overlayBitmap: Bitmap?,
        var fontColor: String?,
        val text: String?,
        val fontPath: String?,
        val fontSize: Float,
        val transX: Float,
        val transY: Float,
        val offSetX: Float,
        val offSetY: Float,
        val isReplace: Boolean = false
    )

    class StickerUpdate @JvmOverloads constructor(val eventName: String = "")
}
