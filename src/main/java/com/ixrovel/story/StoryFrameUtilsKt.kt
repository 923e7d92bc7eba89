/*
 * Converts template layout values, stored as percentages, into pixels against
 * ViewDisplayMatrix.width and height for images, text and stickers, and builds a delete
 * confirmation dialog. Horizontal values such as width, offsetX and the start and end margins
 * scale by the width, and vertical ones scale by the height. Sizes and margins round to whole
 * pixels, while offsets stay fractional for use as view translations.
 */
@file:JvmName("StoryFrameUtilsKt")

package com.ixrovel.story

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.dorrelin.StickerItems
import com.dorrelin.TextItems
import com.ixrovel.story.data.ImageItems
import com.ixrovel.story.data.ViewDisplayMatrix
import com.ixrovel.story.maker.databinding.StoryMakerDeleteBinding
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.blurview.RenderScriptBlur
import com.ixrovel.themelibrary.isNull
import com.ixrovel.themelibrary.roundConner
import kotlin.math.roundToInt

/**
 * Example: a display width of 1080 and an item width of 50 gives 540 pixels.
 */
fun ImageItems.width(): Int {
    return (ViewDisplayMatrix.width * width / 100).roundToInt()
}

fun ImageItems.height(): Int {
    return (ViewDisplayMatrix.height * height / 100).roundToInt()
}

fun ImageItems.offsetX(): Float {
    return ViewDisplayMatrix.width * offsetX / 100
}

fun ImageItems.offsetY(): Float {
    return ViewDisplayMatrix.height * offsetY / 100
}

fun TextItems.width(): Int {
    return (ViewDisplayMatrix.width * width / 100).roundToInt()
}

fun TextItems.height(): Int {
    return (ViewDisplayMatrix.height * height / 100).roundToInt()
}

fun TextItems.offsetX(): Float {
    return ViewDisplayMatrix.width * offsetX / 100
}

fun TextItems.offsetY(): Float {
    return ViewDisplayMatrix.height * offsetY / 100
}
fun StickerItems.width(): Int {
    return (ViewDisplayMatrix.width * width / 100).roundToInt()
}

fun StickerItems.height(): Int {
    return (ViewDisplayMatrix.height * height / 100).roundToInt()
}

fun StickerItems.offsetX(): Float {
    return ViewDisplayMatrix.width * offsetX / 100
}

fun StickerItems.offsetY(): Float {
    return ViewDisplayMatrix.height * offsetY / 100
}


/**
 * The longer side is always divided by the shorter, so the result is at least 1: 540 by 960 gives
 * about 1.78 whichever side is the longer one. A zero shorter side yields Infinity, and NaN when
 * both sides are zero.
 */
fun ImageItems.aspectRatio(): Float {
    return when {
        width() > height() -> {
            width().toFloat() / height()
        }
        else -> {
            height().toFloat() / width() //height/width
        }
    }
}

/**
 * A missing margin means 0 on every side; start and end scale by the display width, top and bottom
 * by the display height.
 */
fun ImageItems.startMargin(): Int {
    return if (isNull(margin)) {
        0
    } else {
        (ViewDisplayMatrix.width * margin?.start!! / 100).roundToInt()
    }
}

fun ImageItems.topMargin(): Int {
    return if (margin == null) {
        0
    } else {
        (ViewDisplayMatrix.height * margin?.top!! / 100).roundToInt()
    }
}

fun ImageItems.endMargin(): Int {
    return if (isNull(margin)) {
        0
    } else {
        (ViewDisplayMatrix.width * margin?.end!! / 100).roundToInt()
    }
}

fun ImageItems.bottomMargin(): Int {
    return if (isNull(margin)) {
        0
    } else {
        (ViewDisplayMatrix.height * margin?.bottom!! / 100).roundToInt()
    }
}

/**
 * The dialog window is made transparent so only the blur and the buttons show. The blur is set up
 * only when a rootView is passed, capturing that view's content at radius 15 over the window
 * background.
 */
fun Context.showDeleteItem(rootView: ViewGroup? = null,callback: (() -> Unit)) {
    val mDeleteDialog = Dialog(this)
    mDeleteDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val mDeleteBinding = StoryMakerDeleteBinding.inflate(mDeleteDialog.layoutInflater)
    val windowBackground = mDeleteDialog.window?.decorView?.background
        if (rootView != null) {
            mDeleteBinding.mBlurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(this))
                .setBlurRadius(15f)
        }

    mDeleteDialog.setContentView(mDeleteBinding.root)
    mDeleteBinding.mClose.roundConner(24f,R.color.bg_black)
    mDeleteBinding.mClose.onClick {
        mDeleteDialog.dismiss()
    }

    // The dialog is dismissed before the callback runs, and the callback runs only from this
    // button, so closing the dialog never invokes it.
    mDeleteBinding.mDeleteItem.onClick {
        mDeleteDialog.dismiss()
        callback.invoke()
    }

    mDeleteDialog.show()
}
