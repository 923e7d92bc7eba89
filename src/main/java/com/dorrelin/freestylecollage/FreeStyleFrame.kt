package com.dorrelin.freestylecollage

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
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
        // An index outside the list resets the counter and applies no transform
        val info: TransformInfo? = if (transformInfos.checkIndexOutOfBound(index)) {
            transformInfos[index]
        } else {
            count = 0
            null
        }

        // count is incremented after a reset too, so once the index runs past the list the next
        // call starts from 1 rather than 0.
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


}
