package com.ixrovel.themelibrary

import android.graphics.Bitmap

/** EventBus messages from the sticker, neons and callouts panels to the editors. */
class Event {

    /** A sticker picked in a sticker panel; name is its source (empty for a bitmap). */
    class Sticker @JvmOverloads constructor(val bitmap: Bitmap?, val name: String = "")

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

    /** The installed sticker packs changed. */
    class StickerUpdate @JvmOverloads constructor(val type: String = "")
}
