/*
 * Builds one story card from an ImageItems: a rounded-corner margin layer holding an ImageCard, a
 * background colour or bitmap on that layer, and a frame image added last so it draws on top.
 * addCard wires tap and long-press callbacks to an OnFrameItemListener and, when the item has a
 * saved cardMatrix, loads its image and restores scale, position, rotation, clamped adjustments
 * and named filters. Touches on the container drag a loaded image by raw-coordinate deltas, and a
 * second down within 300 ms sends it back to the origin and blocks dragging for one second. When a
 * ShapeModel is set, dispatchDraw lets it clip the canvas after the children are drawn.
 */
package com.ixrovel.story.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import imageadjust.BitmapTransformer as BitmapFlipper
import com.jcminarro.roundkornerlayout.CornerType
import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout
import com.ixrovel.story.aspectRatio
import com.ixrovel.story.bottomMargin
import com.ixrovel.story.data.ImageItems
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.endMargin
import com.ixrovel.story.startMargin
import com.ixrovel.story.topMargin
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.catchOutOfMemoryErrorException
import com.ixrovel.themelibrary.getDpToPx
import com.ixrovel.themelibrary.isNotNull
import com.ixrovel.themelibrary.extensions.loadBitmap
import loaders.FileBitmapLoader
import ja.burhanrashid52.photoeditor.ImageFilter.ImageFilterTools
import vf.FilterLoader
import filters.RangeUtils as Clamper
import xf.Filter
import zg.GpuFilter

class CardContainer : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :  super(context, attrs, defStyleAttr, defStyleRes) {
    }
    /**
     * Last path given to addImage; it is stored before loading starts, so it is set even if no
     * bitmap arrives.
     */
    var path: String? = null
    /**
     * Created on first access; addCard places it inside marginLayer.
     */
    val mImageCard: ImageCard by lazy {
        ImageCard(context)
    }


    /**
     * Wraps the image card and carries the margins, corner radii and background.
     */
    private val marginLayer:RoundKornerFrameLayout by lazy {
        RoundKornerFrameLayout(context)
    }

    // Define a delay (in milliseconds) for detecting double-click
    private val doubleClickDelay = 300L
    /**
     * Time in milliseconds of the previous ACTION_DOWN, compared with doubleClickDelay.
     */
    private var lastClickTime: Long = 0
    /**
     * Raw screen coordinates, so the drag delta does not shift as the card's own translation
     * changes.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    // Variable to disable move on double-click
    private var isMoveDisabled = false

    // Define a delay (in milliseconds) for disabling move on double-click
    private val moveDisableDuration = 1000L
    /**
     * Handed to the ShapeModel when it clips the canvas.
     */
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mShapeModel: ShapeModel? = null

    interface OnFrameItemListener{
        fun onClickItem(view: View, size: ImageItems)
        fun onLongClick(view: View, mCardContainer: CardContainer)
    }

    private var onFrameItemListener: OnFrameItemListener? = null
    /**
     * Set together with onFrameItemListener in addCard; handleTouch reads it with !! only when
     * that listener is non-null.
     */
    private var imageItems: ImageItems? = null
    private val mImageCardFrame: ImageCardFrame by lazy {
        ImageCardFrame(context)
    }

    /**
     * Added after marginLayer, so the frame covers the card; its bitmap arrives later through the
     * loadBitmap callback.
     */
    private fun frameLayer(size: ImageItems) {
        val params  = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        mImageCardFrame.scaleType = ImageView.ScaleType.FIT_XY

        context.loadBitmap(FileDownloader.getPath(context, size.fg.path)) {
            setForeground(it)
        }

        addView(mImageCardFrame, params)

    }

    fun addCard(size: ImageItems, mCardContainer: CardContainer, onFrameItemListener: OnFrameItemListener) {
        this.imageItems = size
        this.onFrameItemListener = onFrameItemListener
        val params  = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Starting scale from the aspect ratio; a saved cardMatrix below overrides it.
        mImageCard.setScale(size.aspectRatio())

        // An empty background path means the colour is used instead of a bitmap.
        if (size.bg.path.isEmpty()) {
            setBackground(size.bg.color)
        } else {
            context.loadBitmap(FileDownloader.getPath(context, size.bg.path)) { setBackground(it) }
        }


        // Double taps are consumed with no action; long press and single tap go to the listener.
        mImageCard.setSimpleOnGestureListener(object :  GestureDetector.SimpleOnGestureListener(){
            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {

                onFrameItemListener.onLongClick(mCardContainer.mImageCard, mCardContainer)


            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                Log.d("onClick_tap", "onsingle tap")
                onFrameItemListener.onClickItem(mCardContainer, size)
                return true
            }


        })

        marginLayer.addView(mImageCard)
        addView(marginLayer, params)
        // setMargins only works after the addView above, because that is what gives marginLayer
        // its MarginLayoutParams.
        if (size.margin.isNotNull()){
            setMargins(marginLayer, size.startMargin(),
                size.topMargin(), size.endMargin(), size.bottomMargin())
            // Each corner radius is converted from dp to pixels before it is applied.
            size.margin?.let { marginLayer.setCornerRadius(it.tlr.getDpToPx(), CornerType.TOP_LEFT) }
            size.margin?.let { marginLayer.setCornerRadius(it.trr.getDpToPx(), CornerType.TOP_RIGHT) }
            size.margin?.let { marginLayer.setCornerRadius(it.blr.getDpToPx(), CornerType.BOTTOM_LEFT) }
            size.margin?.let { marginLayer.setCornerRadius(it.brr.getDpToPx(), CornerType.BOTTOM_RIGHT) }
        }

        // Inside run, scale, x, y, angle and the adjustment values are read from the saved matrix.
        size.cardMatrix.takeIf { it.isNotNull() }?.run {
            if (!path.isNullOrEmpty()) {
                mCardContainer.addImage(path)
                val mImageCard = mCardContainer.mImageCard
                mImageCard.setScale(scale)
                mImageCard.setGestureDetectorX(x)
                mImageCard.setGestureDetectorY(y)
                mImageCard.setGestureDetectorRotate(angle)
                // Values are clamped before use, e.g. contrast 250 becomes 200 and temperature -9
                // becomes -7.
                mImageCard.setContrast(Clamper.clamp(contrastValue, 20, 200))
                mImageCard.setBrightness(Clamper.clamp(brightnessValue, -100, 100))
                mImageCard.setSaturation(Clamper.clamp(saturationValue, -100, 100))
                 mImageCard.setTemp(Clamper.clamp(tempValue, -7, 7))
                 mImageCard.setTint(Clamper.clamp(hueValue, -100, 100))


                // Every loaded filter whose name equals the saved one is passed to setFilter, in
                // list order.
                FilterLoader.load(mImageCard.context).forEach {
                    if (it.name == filter) {
                        mImageCard.setFilter(it)
                    }
                }

                // Apply the GPU filter whose name matches the saved filter
                ImageFilterTools.filterList().names.forEachIndexed { index, it ->
                    if (it == filter) {
                        // A name's index in the names list selects the filter type at the same
                        // index in the filters list.
                        val filter = ImageFilterTools
                            .createFilterForType(mImageCard.context, ImageFilterTools.filterList().filters.get(index))
                        mImageCard.setGPUImage(filter)
                    }

                }

            }
        }

        frameLayer(size)

    }

    /**
     * Does nothing if the view has no MarginLayoutParams.
     */
    private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams
        if (params is MarginLayoutParams) {
            params.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * Runs on every constructor path, so each instance gets the touch handler.
     */
    init {
        init()
        setOnTouchListener { _, event ->
            handleTouch(event)
        }
    }

    /**
     * Returns true for down, move, up and cancel, so the container keeps getting the rest of the
     * gesture.
     */
    private fun handleTouch(event: MotionEvent): Boolean {
        Log.d("doubleClickDelay", "called $event")

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Detect Down event
                lastTouchX = event.rawX
                lastTouchY = event.rawY


                // Example: downs at 1000 and 1250 ms give 250, which is under 300, so it counts as
                // a double click.
                val currentTime = System.currentTimeMillis()
                if (mImageCard.path != null) {
                    Log.d("doubleClickDelay", "$currentTime and delay ${currentTime - lastClickTime} ")
                    // Check for double-click within the defined delay

                    if (currentTime - lastClickTime < doubleClickDelay) {
                        // Double-click detected: move the image back to its original place

                        onDoubleClick()
                        // Overrides the zeroing in onDoubleClick, so the next move delta is
                        // measured from this touch point.
                        lastTouchX = event.rawX
                        lastTouchY = event.rawY

                        // Disable move on double-click
                        isMoveDisabled = true

                        // Enable move again after a delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Each double click posts its own runnable and none are cancelled, so
                            // whichever fires first re-enables moving.
                            isMoveDisabled = false
                        }, moveDisableDuration)
                    }
                } else {
                    Log.d("singleClickDelay", "mImageCard.path ${mImageCard.path} and onFrameItemListener $onFrameItemListener "  )
                    // On a card with no image, every down is reported to the listener as a click.
                    if (onFrameItemListener != null && mImageCard.path == null) {
                        onFrameItemListener?.onClickItem(this, imageItems!!)
                    }
                }

                // Updated on every down, including one that made a double click, so a third quick
                // down also counts as one.
                lastClickTime = currentTime
                return true
            }

            MotionEvent.ACTION_MOVE -> {

                if (!isMoveDisabled) {
                    Log.d("doubleClickDelay", "called ACTION_MOVE")
                    // Movement logic
                    val dx = event.rawX - lastTouchX
                    val dy = event.rawY - lastTouchY
                    if (mImageCard.path != null) {
                        mImageCard.isEnabled = false

                        // Move the image card by dx and dy
                        mImageCard.translationX = mImageCard.translationX + dx
                        mImageCard.translationY = mImageCard.translationY + dy

                        // Update last touch coordinates
                        lastTouchX = event.rawX
                        lastTouchY = event.rawY
                    }

                }
                return true
            }

            // Consumed without any action.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                Log.d("doubleClickDelay", "called cancel")
                return true
            }

            else -> return false
        }
    }

    private fun init() {
        // ViewGroups skip their own drawing by default; clearing the flag lets the container draw.
        setWillNotDraw(false)
    }

    /**
     * A null path is passed to the loader as an empty string. On a non-null bitmap the card goes
     * back to the origin and keeps the bitmap in bimapForCache, which the flip methods use.
     */
    fun addImage(path:String?) {
        catchOutOfMemoryErrorException {
            this.path= path
            FileBitmapLoader.loadBitmap(context, path ?: "") {
                it?.run {
                    mImageCard.setImagePath(path)
                    mImageCard.translationX = 0f
                    mImageCard.translationY = 0f
                    mImageCard.bimapForCache = it
                    mImageCard.setImageBitmap(it)
                }
            }
        }
    }


    /**
     * Clipping comes after super.dispatchDraw, so it applies to what the children drew; the
     * hardware layer is set on each draw that has a shape.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if(mShapeModel != null) {
            mShapeModel?.clipCanvas(canvas, mPaint)
            setLayerType(LAYER_TYPE_HARDWARE, null)
        }
    }


    /**
     * Both values are read from the image card.
     */
    val adjustValues get() = mImageCard.adjustEvent
    val filter get() = mImageCard.filter

    override fun isSelected(): Boolean {
        return super.isSelected()
    }
    /**
     * Moves the image back to zero translation and clears the stored touch point.
     */
    fun onDoubleClick(){
        if (mImageCard.path != null){
            Log.d("doubleClickDelay","ondouble click called " )
            mImageCard.translationX = 0f
            mImageCard.translationY = 0f
            lastTouchX = 0f
            lastTouchY = 0f
        }
    }
    /**
     * Redraws when the bounds change, so the shape clip matches the new size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            postInvalidate()
        }
    }
    /**
     * Drawn on marginLayer, so the background stays inside the margins and rounded corners.
     */
    fun setBackground(bitmap: Bitmap) {
        catchException {
            this.marginLayer.setBackground(BitmapDrawable(resources, bitmap))
        }
    }

    fun setFilter(filter: Filter) {
       mImageCard.setFilter(filter)
    }

    /**
     * Sets the bitmap of the frame image view on top, not the View foreground.
     */
    fun setForeground(bitmap: Bitmap) {

        catchException {
            mImageCardFrame.setImageBitmap(bitmap)
        }
    }


    fun setGPUImage(gpuImageFilter: GpuFilter) {
        mImageCard.setGPUImage(gpuImageFilter)
    }

    /**
     * Replaces the cached bitmap with its flip, so flips build on each other; does nothing before
     * a bitmap has loaded.
     */
    fun setHFlip() {
        mImageCard.bimapForCache?.let {
            mImageCard.bimapForCache = BitmapFlipper.flip(it, 0, false)
            mImageCard.setImageBitmap(mImageCard.bimapForCache)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    /**
     * Passing null stops the clipping from the next draw on.
     */
    internal fun setShapeModel(shapeModel: ShapeModel?) {
        mShapeModel = shapeModel
        postInvalidate()
    }

    fun setVFlip() {
        mImageCard.bimapForCache?.let {
            mImageCard.bimapForCache = BitmapFlipper.flip(it, 0, true)
            mImageCard.setImageBitmap(mImageCard.bimapForCache)
        }
    }



    /**
     * Color.parseColor throws on a malformed string; the call runs inside catchException.
     */
    fun setBackground(value: String) {
        catchException {
            marginLayer.setBackgroundColor(Color.parseColor(value))
        }
    }
    fun setBackground(value: Int) {
        catchException {
            marginLayer.setBackgroundColor(value)
        }
    }



}
