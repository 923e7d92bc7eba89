/*
 * A StickerView that shows one sticker, built either from a plain bitmap or from a callout event,
 * and passes the parent's sticker gestures on to two optional listeners. Both add methods remove
 * all stickers before adding, so each call replaces what was shown. The view registers itself as
 * its own operation listener when constructed, so the overrides below run for its stickers and
 * forward to NeonsEventListener or CalloutsEventListener when set. Size changes after the first
 * never reach the superclass.
 */
package com.dorrelin.neons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import com.ixrovel.themelibrary.Event
import sticker.DrawableSticker
import sticker.Sticker
import sticker.TextSticker
import sticker.StickerView

class NeonsView : StickerView, StickerView.OnStickerOperationListener {

    var iNeonsEventListener: NeonsEventListener? = null
    var iCalloutsEventListener: CalloutsEventListener? = null
    var fromCallouts = false

    // Only the first size change is passed on to StickerView
    private var isFirstSizeChange = true

    interface NeonsEventListener {
        fun onStickerAdded2()

        fun onStickerClicked2()

        fun onSingleTap()
    }

    interface CalloutsEventListener {
        fun onTouchedDown()

        fun onTextStickerEdit(sticker: TextSticker)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    private fun setup() {
        // Without this self-registration none of the overrides below are called, and neither
        // listener hears anything.
        this.setOnStickerOperationListener(this)
    }

    fun addCalloutsSticker(event: Event.Callouts) {
        // Any exception, such as Color.parseColor rejecting a malformed fontColor, is caught and
        // dropped. Because removeAllStickers runs first, a failure after it leaves the view empty.
        runCatching {
            val bitmapDrawable = BitmapDrawable(resources, event.bitmap)
            val overlayBitmapDrawable = BitmapDrawable(resources, event.overlayBitmap)

            removeAllStickers()

            if (event.fontColor.isNullOrEmpty()) {
                // The black default is written back into the caller's event, so it stays set on
                // that event.
                event.fontColor = "#000000"
            }

            val sticker = TextSticker(
                context,
                bitmapDrawable,
                overlayBitmapDrawable
            )
                .setTransY(event.transY)
                .setTransX(event.transX)
                .setOffSetX(event.offSetX)
                .setOffSetY(event.offSetY)
                .setCallout(true)
                .setText(event.text)
                .setTypeface(
                    context, event.fontPath
                )
                .setTextSize(event.fontSize)
                .setTextColor(Color.parseColor(event.fontColor))
                .resizeText()


            addSticker(sticker)

        }.exceptionOrNull()
    }

    fun addBitmapSticker(bitmap: Bitmap?) {
        val drawable = BitmapDrawable(resources, bitmap)
        removeAllStickers()
        addSticker(DrawableSticker(drawable))
    }

    fun isStickerEmpty(): Boolean {
        return isEmpty
    }

    fun hasStickers(): Boolean {
        return !isStickerEmpty()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (isFirstSizeChange) {
            super.onSizeChanged(w, h, oldw, oldh)
        }
        // This flag is cleared on every call, so from the second resize on the superclass keeps
        // the size it got first.
        isFirstSizeChange = false
    }

    override fun onStickerTouchedDown(sticker: Sticker) {
        // A tap that is reported both as a touch-down and as a click reaches onStickerClicked2
        // twice.
        iNeonsEventListener?.onStickerClicked2()

        iCalloutsEventListener?.onTouchedDown()
    }

    override fun onStickerClicked(sticker: Sticker) {

        // Both are hidden only when both are shown; any mixed state, such as border on and icons
        // off, shows both.
        if (isShowBorder() && isShowIcons())
            showBorderAndIcons(false, false)
        else
            showBorderAndIcons(true, true)

        iNeonsEventListener?.onStickerClicked2()
    }

    override fun onStickerDoubleTapped(sticker: Sticker) {
        // A double tap opens editing for any TextSticker, while a flip checks isEditable first.
        if (sticker is TextSticker) {
            iCalloutsEventListener?.onTextStickerEdit(sticker)
        }
    }

    override fun onStickerDragFinished(sticker: Sticker) {

    }

    override fun onStickerZoomFinished(sticker: Sticker) {

    }

    override fun onStickerFlipped(sticker: Sticker) {

        if (sticker is TextSticker) {
            if (sticker.isEditable()) {
                iCalloutsEventListener?.onTextStickerEdit(sticker)
            }
        }
    }

    override fun onStickerDeleted(sticker: Sticker) {
    }

    override fun onStickerAdded(sticker: Sticker) {
        iNeonsEventListener?.onStickerAdded2()
    }

    override fun onStickerReplaced(sticker: Sticker) {

    }

    override fun onSingleTapConfirmed() {

    }

    override fun onSingleTapUp(position: Int, sticker: Sticker?) {
        // This fires whatever the position is, and even when sticker is null.
        iNeonsEventListener?.onSingleTap()
    }
}
