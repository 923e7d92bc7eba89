package com.ixrovel.themelibrary

import android.graphics.Bitmap

/**
 * EventBus messages: a tab label to refresh, a picked sticker bitmap, a sticker-pack update.
 */
class Event {
    class LabelName(val name: String)

    class Sticker @JvmOverloads constructor(val bitmap: Bitmap?, val path: String = "")

    class StickerUpdate @JvmOverloads constructor(val update: String = "")
}
