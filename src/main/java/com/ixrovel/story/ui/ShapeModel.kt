/*
 * Declares one hook that clips a canvas, given a paint.
 */
package com.ixrovel.story.ui

import android.graphics.Canvas
import android.graphics.Paint

internal interface ShapeModel {

    fun clipCanvas(canvas: Canvas, paint: Paint)

}
