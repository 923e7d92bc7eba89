/*
 * Shows a photo that the user can drag, scale and rotate through a gesture detector, and that can
 * be recolored by color adjustments or by filters. The filter methods render from the cached
 * source bitmap into a newly displayed image, while the adjustment setters only swap the view's
 * color filter. getCardMatrix gathers position, scale, rotation, filter name, the five adjustment
 * values and the path into one snapshot.
 */
package com.ixrovel.story.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import adjust.AdjustEvent

import com.ixrovel.story.data.CardMatrix
import com.ixrovel.story.gesture.AllGestureDetector
import com.ixrovel.themelibrary.catchOutOfMemoryErrorException

import jp.co.cyberagent.android.gpuimage.GPUImage

import xf.Filter
import zg.GpuFilter

class ImageCard : AppCompatImageView {

    private var disableZoom : Boolean = false
    /**
     * Created on first use, so the setters below and the first touch all share one detector
     * instance.
     */
    private val allGestureDetector: AllGestureDetector by lazy { AllGestureDetector(this) }
    /**
     * One builder shared by the adjustment setters and getCardMatrix, which reads its values back.
     */
    val adjustEvent = AdjustEvent.AdjustBuilder()
    var path: String? = null
    /**
     * Source image for setFilter and setGPUImage; if it is null when they run, the view ends up
     * with no image.
     */
    var bimapForCache : Bitmap? = null
    var filter : Any? = null

    /**
     * Stored in the snapshot; it changes only when a filter is applied.
     */
    private var filterName : String? = "Normal"
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setImagePath(path: String?) {
        this.path = path
    }

    fun setGestureDetectorX(value: Float) {
        allGestureDetector.x = value
    }

    fun setGestureDetectorY(value: Float) {
        allGestureDetector.y = value
    }

    fun setScale(tmpScale: Float) {
        allGestureDetector.setScale(tmpScale)
    }

    fun setGestureDetectorRotate(value: Float) {
        allGestureDetector.onRotation(value)
    }

    fun getCardMatrix(): CardMatrix {
        return CardMatrix(allGestureDetector.x,
            allGestureDetector.y,
            allGestureDetector.scaleFactor,
            allGestureDetector.rotation,
            filterName!!,
            adjustEvent.brightness(),
            adjustEvent.tint(),
            adjustEvent.contrast(),
            adjustEvent.saturation(),
            adjustEvent.temp(),
            path
        )
    }

    fun setSimpleOnGestureListener(gesture: GestureDetector.SimpleOnGestureListener?) {
        this.allGestureDetector.setSimpleOnGestureListener(gesture)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is handed to the detector and reported as consumed, so the view keeps
        // receiving the rest of the gesture.
        return if (!disableZoom) { // disable zoom if explicitly requested
            allGestureDetector.onTouch(event)
            true
        } else super.onTouchEvent(event)
    }


    /**
     * Each setter rebuilds the color filter from the shared builder; the bitmap itself is not
     * changed.
     */
    fun setContrast(value: Int) {
        this.colorFilter = adjustEvent.withContrast(value).build()

    }

    fun setBrightness(value: Int) {
        this.colorFilter = adjustEvent.withBrightness(value).build()
    }

    fun setSaturation(value: Int) {
        this.colorFilter = adjustEvent.withSaturation(value).build()
    }

    fun setTemp(value: Int) {
        this.colorFilter = adjustEvent.withTemp(value).build()
    }

    fun setTint(value: Int) {
        this.colorFilter = adjustEvent.withTint(value).build()
    }

    fun setGPUImage(gpuImageFilter: GpuFilter) {
        filterName = gpuImageFilter.getName()
        filter = gpuImageFilter

        // Stays null if the wrapped block does not assign it, and setImageBitmap(null) then clears
        // the view.
        var imageResult : Bitmap? = null
        catchOutOfMemoryErrorException {
            imageResult = gpuImageFilter.render(context, bimapForCache) // image is Bitmap type.
        }

        this.setImageBitmap(imageResult)

    }

    fun setFilter(filter : Filter) {
        filterName = filter.getName()
        this.filter = filter

        var imageResult : Bitmap? = null
        catchOutOfMemoryErrorException {
            // A mutable ARGB_8888 copy goes to applyTo, so bimapForCache is not the bitmap the
            // filter receives and stays the source for later filters.
            val copyImage = bimapForCache?.copy(Bitmap.Config.ARGB_8888, true)

            imageResult = filter.applyTo(copyImage)

        }

        this.setImageBitmap(imageResult)

    }

}
