package com.dorrelin.freestylecollage

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import sticker.DrawableSticker
import wg.FilterItem
import com.ixrovel.themelibrary.checkIndexOutOfBound
import sticker.Sticker
import sticker.StickerView

/**
 * Sticker view that places each added sticker with the next preset transform in turn and passes
 * add, delete and visibility events to a listener.
 */
class FreeStyleFrame @JvmOverloads constructor(context: Context,attributeSet: AttributeSet): StickerView(context,attributeSet),StickerView.OnStickerOperationListener {

    /**
     * Starts at 0, so a first tap on the sticker at index 0 goes to the toggle branch instead of
     * simply showing controls.
     */
    private var selectedIndex:Int=0

    var iFreeStyleCollageEventListener: FreeStyleCollageEventListener? = null




    data class TransformInfo(val scaleX:Float=1f,val scaleY:Float=1f,val offsetX:Float=0f,val offsetY:Float=0f,val degree:Float=0f)

    private val transformInfos = ArrayList<TransformInfo>()

    init {
        initTransformInfos()
    }


    /**
     * Index of the next preset that applyNextTransform will use.
     */
    var count : Int = 0

    private var firstSizeChange : Boolean = true

    private fun initTransformInfos() {
        // Registers this frame for its own sticker callbacks; it runs from init, before any
        // sticker exists.
        setOnStickerOperationListener(this)

        // Clearing first means a repeat call rebuilds the presets instead of appending duplicates.
        transformInfos.clear()

        transformInfos.add(TransformInfo(0.5f, 0.5f, 0.0f, 0.0f, 8.0f))
        transformInfos.add(TransformInfo(0.5f, 0.5f, 20.0f, -300.0f, -28f))

        transformInfos.add(TransformInfo(0.5f, 0.5f, 330.0f, -200.0f, 42f))
        transformInfos.add(TransformInfo(0.5f, 0.5f, 30.0f, 0.0f, 8.0f))

        transformInfos.add(TransformInfo(0.5f, 0.5f, 130.0f, 200.0f, 29f))
        transformInfos.add(TransformInfo(0.5f, 0.5f, 330.0f, 350.0f, 9f))

        transformInfos.add(TransformInfo(0.5f, 0.5f, 30.0f, 450.0f, 25f))
        transformInfos.add(TransformInfo(0.5f, 0.5f, 230.0f, 600.0f, 10f))

        transformInfos.add(TransformInfo(0.5f, 0.5f, 165f, 300f, 68f))
    }

    fun applyNextTransform(sticker: Sticker) {
        val index = count
        // An index outside the list resets the counter and applies the first preset
        val info: TransformInfo? = if (transformInfos.checkIndexOutOfBound(index)) {
            transformInfos[index]
        } else {
            count = 0
            transformInfos[0]
        }

        // count is incremented after a reset too, so the next call takes the second preset.
        count += 1

        if (info != null) {
            if (ViewCompat.isLaidOut(this)) {
                applyTransform(sticker, info)
            } else {
                // Wait until the view is laid out before transforming
                post {
                    applyTransform(sticker, info)
                }
            }
        }
    }


    /**
     * Receives visibility, removal and addition events raised by this frame.
     */
    interface FreeStyleCollageEventListener{
        fun onVisibilityChanged(isShow:Boolean)
        fun onStickerRemoved(sticker: Sticker)
        fun onStickerAddedCallback()
    }

    override fun onStickerDragFinished(sticker: Sticker) {

    }

    override fun onStickerAdded(sticker: Sticker) {
        iFreeStyleCollageEventListener?.onStickerAddedCallback()
    }

    override fun onStickerClicked(sticker: Sticker) {

    }

    override fun onStickerDeleted(sticker: Sticker) {

        iFreeStyleCollageEventListener?.onStickerRemoved(sticker)

    }

    override fun onStickerTouchedDown(sticker: Sticker) {
    }

    override fun onStickerDoubleTapped(sticker: Sticker) {


    }

    override fun onStickerFlipped(sticker: Sticker) {

    }

    override fun onStickerZoomFinished(sticker: Sticker) {


    }

    override fun onStickerReplaced(sticker: Sticker) {

    }

    override fun onSingleTapConfirmed() {

    }

    override fun onSingleTapUp(index: Int,handlingSticker: Sticker?) {
        if(selectedIndex!=index)
        {
            showControls(true, true)
            iFreeStyleCollageEventListener?.onVisibilityChanged(true)
            selectedIndex = index
        }else if(selectedIndex == index){
            // Tapping the same sticker again toggles the controls
            if(isIconsShown() && isBorderShown())
            {
                showControls(false, false)
                iFreeStyleCollageEventListener?.onVisibilityChanged(false)
            }else{
                showControls(true, true)
                iFreeStyleCollageEventListener?.onVisibilityChanged(true)
            }
        }
    }



    // Only the first size change is passed on to the sticker view
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        if (firstSizeChange) {
            super.onSizeChanged(w, h, oldW, oldH)
        }
        firstSizeChange = false
    }



    /**
     * One placed photo: the bitmap as it came in (crop replaces it, a filter starts from it) and the adjust values
     * last set on it.
     */
    private class Photo(var source: Bitmap) {
        var brightness = 0
        var contrast = 100
        var saturation = 0
        var temp = 0
        var filter: FilterItem? = null
    }

    private val photos = HashMap<Sticker, Photo>()

    /** Places the preset: its scale of the fitted size, its offset from the centre (on a 1080-wide frame) and angle. */
    private fun applyTransform(sticker: Sticker, info: TransformInfo) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        val fit = minOf(w / sticker.width, h / sticker.height)
        val unit = w / 1080f
        val cx = (w / 2f + info.offsetX * unit).coerceIn(0f, w)
        val cy = (h / 2f + info.offsetY * unit).coerceIn(0f, h)
        val m = Matrix()
        m.postScale(fit * info.scaleX, fit * info.scaleY)
        m.postTranslate(cx - sticker.width * fit * info.scaleX / 2f, cy - sticker.height * fit * info.scaleY / 2f)
        m.postRotate(info.degree, cx, cy)
        sticker.setMatrix(m)
        invalidate()
    }

    /** Adds a photo and places it with the next preset. */
    fun addPhoto(bitmap: Bitmap, path: String?) {
        val sticker = DrawableSticker(BitmapDrawable(resources, bitmap))
        sticker.setPath(path)
        photos[sticker] = Photo(bitmap)
        addSticker(sticker)
        applyNextTransform(sticker)
    }

    override fun clearAll() {
        super.clearAll()
        photos.clear()
        count = 0
    }

    /** Hides border and icons; the photo stays the one the sheet and the adjust bars act on. */
    fun clearSelection() {
        showControls(false, false)
        selectedIndex = -1
    }

    fun setBrightness(value: Int) = adjust { it.brightness = value }

    fun setContrast(value: Int) = adjust { it.contrast = value }

    fun setSaturation(value: Int) = adjust { it.saturation = value }

    fun setTemp(value: Int) = adjust { it.temp = value }

    private fun adjust(change: (Photo) -> Unit) {
        val sticker = currentSticker ?: return
        val photo = photos[sticker] ?: return
        change(photo)
        sticker.drawable.colorFilter = ColorMatrixColorFilter(adjustMatrix(photo))
        invalidate()
    }

    /** brightness -100..100 (added to each channel), contrast 20..200 (percent), saturation -100..100, temp -7..7. */
    private fun adjustMatrix(photo: Photo): ColorMatrix {
        val c = photo.contrast / 100f
        val shift = 128f * (1f - c) + photo.brightness * 1.275f
        val t = photo.temp * 8f
        val matrix = ColorMatrix().apply { setSaturation(1f + photo.saturation / 100f) }
        matrix.postConcat(ColorMatrix(floatArrayOf(
            c, 0f, 0f, 0f, shift + t,
            0f, c, 0f, 0f, shift,
            0f, 0f, c, 0f, shift - t,
            0f, 0f, 0f, 1f, 0f
        )))
        return matrix
    }

    /** Runs the filter over the selected photo's own bitmap, so filters do not pile up. */
    fun applyFilter(item: FilterItem) {
        val sticker = currentSticker ?: return
        val photo = photos[sticker] ?: return
        photo.filter = item
        showBitmap(sticker, photo, render(photo))
    }

    private fun render(photo: Photo): Bitmap {
        val item = photo.filter ?: return photo.source
        item.filter?.let { return it.apply(photo.source.copy(Bitmap.Config.ARGB_8888, true)) }
        return item.gpuFilter()?.render(context, photo.source) ?: photo.source
    }

    /** The crop screen's result takes the selected photo's place (position, size, angle, flips and adjust kept). */
    fun setCroppedBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        val sticker = currentSticker ?: return
        val photo = photos[sticker] ?: return
        photo.source = bitmap
        showBitmap(sticker, photo, render(photo))
    }

    private fun showBitmap(old: Sticker, photo: Photo, bitmap: Bitmap) {
        val sticker = DrawableSticker(BitmapDrawable(resources, bitmap))
        sticker.setPath(old.path)
        sticker.drawable.colorFilter = ColorMatrixColorFilter(adjustMatrix(photo))
        photos.remove(old)
        photos[sticker] = photo
        // A new size keeps the old one on screen: the matrix is scaled by the ratio of widths.
        val ratio = old.width.toFloat() / sticker.width
        replace(sticker)
        sticker.matrix.preScale(ratio, ratio)
        invalidate()
    }

    /** The selected photo's own bitmap (before filter and adjust), for the crop screen. */
    fun selectedBitmap(): Bitmap? = currentSticker?.let { photos[it]?.source }

    fun flipHorizontal() {
        val sticker = currentSticker ?: return
        sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally)
        invalidate()
    }

    fun flipVertical() {
        val sticker = currentSticker ?: return
        sticker.setFlippedVertically(!sticker.isFlippedVertically)
        invalidate()
    }

}
