package com.ixrovel.story.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable

/**
 * Masks the card with the drawable's shape: what lies outside the drawable's opaque pixels is
 * cleared (DST_IN). A null drawable leaves the card as it is.
 */
internal class DrawableShapeModel(private val drawable: Drawable?) : ShapeModel {

    override fun clipCanvas(canvas: Canvas, paint: Paint) {
        val shape = drawable ?: return
        if (canvas.width <= 0 || canvas.height <= 0) return
        val mask = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        shape.setBounds(0, 0, canvas.width, canvas.height)
        shape.draw(Canvas(mask))
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(mask, 0f, 0f, paint)
        paint.xfermode = null
        mask.recycle()
    }
}
