/*
 * Glide transformation that rotates the bitmap by angle degrees; multiples of 360 return the input
 * untouched. The disk cache key, equals and hashCode all derive from angle alone, so
 * transformations with equal angles share cached results.
 */
package com.ixrovel.themelibrary

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rotates the bitmap by angle degrees.
 */
class RotateTransformation(private val angle: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (angle % 360 == 0) return toTransform
        val matrix = Matrix().apply { postRotate(angle.toFloat()) }
        // outWidth and outHeight are not used; at 90 degrees a 400×300 bitmap comes back 300×400.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("rotate$angle".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is RotateTransformation && other.angle == angle

    override fun hashCode(): Int = ("rotate$angle").hashCode()
}
