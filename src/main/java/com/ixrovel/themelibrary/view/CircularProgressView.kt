/*
 * A ring progress indicator: a light gray full circle as the track, with a white round-capped arc
 * on top. The arc starts at the top (-90 degrees) and covers progress percent of the circle.
 * Setting progress clamps it to 0..100 and redraws.
 */
package com.ixrovel.themelibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The download ring of a pack: an arc that fills clockwise from the top as the progress (0 to
 * 100) grows.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * A 6 dp stroke width shared by the track and the arc.
     */
    private val stroke = 6f * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY
    }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND; color = Color.WHITE
    }
    private val oval = RectF()

    var progress: Float = 0f
        set(value) {
            // Clamps the value, so 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        // Inset by the padding plus half the stroke, so the stroke is not cut off at the view
        // edge.
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawOval(oval, track)
        // The sweep is 3.6 degrees per percent, so 25 gives 90 degrees, a clockwise quarter ring
        // from the top.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, arc)
    }
}
