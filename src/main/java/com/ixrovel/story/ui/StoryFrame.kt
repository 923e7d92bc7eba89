/*
 * Builds one editable story page from an Items description, stacking a full-size background view,
 * one CardContainer per image item placed at its coordinates, and a full-size foreground view.
 * addData must run first: it fills itemList and adds every layer. After that, the editing calls
 * act only on the selected card, which is found by scanning itemList for isSelected each time.
 * Cards report taps and long presses back through OnFrameItemListener, and a long press starts a
 * drag that swaps images when dropped on another card. Events meant for the host leave through the
 * single IStoryFrameListener.
 */
package com.ixrovel.story.ui

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.ixrovel.story.StoryFrameUtils
import com.ixrovel.story.data.ImageItems
import com.ixrovel.story.data.Items
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.height
import com.ixrovel.story.maker.R
import com.ixrovel.story.width
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.extensions.loadBitmap

import xf.Filter
import zg.GpuFilter

class StoryFrame : RelativeLayout, CardContainer.OnFrameItemListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * Holds one entry per image item, in data order; centerLayer adds cards in this order, so
     * later items draw above earlier ones, and the drop handler indexes into it.
     */
    private var itemList: MutableList<StoryFrameModel> = mutableListOf()

    // Pairs a CardContainer with the image item it was laid out for
    data class StoryFrameModel(var mCardContainer: CardContainer, val imageItems: ImageItems)

    /**
     * The selection border is built on the first selectedLayer call and then reused.
     */
    internal val mImageCardFrame by lazy {
        ImageView(context).apply {
            setImageResource(R.drawable.selected_border)
        }
    }

    /**
     * The background and foreground views are created once per frame and reused by every layer
     * call.
     */
    private val mCardContainerBackground = ImageView(context)

    private val mCardContainerForeground = ImageView(context)

    /**
     * Children added later draw on top, so the order of these calls sets the stacking: background,
     * then the cards, with the foreground either beneath the cards (fg.backLayer true) or over
     * them (false); if fg or backLayer is null, no foreground view is added.
     */
    private fun addView(data: Items?) {
        backgroundLayer(data, mCardContainerBackground)
        if (data?.fg?.backLayer == true) {
            foregroundLayer(data, mCardContainerForeground)
        }
        itemList.forEach {
            centerLayer(it.mCardContainer, it.imageItems)
        }
        if (data?.fg?.backLayer == false) {
            foregroundLayer(data, mCardContainerForeground)
        }
    }

    /**
     * An image path wins over a color; the color is used only when the path is null or empty, and
     * with neither the view is still added empty.
     */
    private fun backgroundLayer(data: Items?, mCardContainerBackground: ImageView) {
        mCardContainerBackground.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        mCardContainerBackground.scaleType = ImageView.ScaleType.FIT_XY
        val path = data?.bg?.path
        if (path.isNullOrEmpty()) {
            val color = data?.bg?.color
            if (!color.isNullOrEmpty()) {
                // Color.parseColor throws on strings it can't parse, which is why the private
                // overload wraps it in catchException.
                setBackground(color)
            }
        } else {
            val storyPath = FileDownloader.getPath(context, path)
            context.loadBitmap(storyPath) {
                setBackgroundLayer(it)
            }
        }
        addView(mCardContainerBackground)

        mCardContainerBackground.onClick {
            mIStoryFrameListener?.onClickBackground()
        }

    }

    /**
     * Sizes and positions the card from the item's width, height and coordinates; only a shape
     * equal to "circle", ignoring case, gets the circular shape model.
     */
    private fun centerLayer(mCardContainer: CardContainer, coordinate: ImageItems) {
        mCardContainer.layoutParams = LayoutParams(
            coordinate.width(), coordinate.height()
        )

        addView(mCardContainer)
        StoryFrameUtils.move(mCardContainer, coordinate)

        val shape = coordinate.shape
        if (!shape.isNullOrEmpty() && shape.equals("circle", ignoreCase = true)) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.circle_shape_for_edit)
            mCardContainer.setShapeModel(DrawableShapeModel(drawable))
        }

        // The drag listener on each inner image card lets any card act as a drop target for
        // another card's drag.
        mCardContainer.mImageCard.setOnDragListener(mOnDragListener)
        // Passing this as the listener routes the card's taps and long presses back to onClickItem
        // and onLongClick.
        mCardContainer.addCard(coordinate, mCardContainer, this)
    }

    /**
     * The foreground view is added even when no path is given, in which case it stays empty.
     */
    private fun foregroundLayer(data: Items?, mCardContainerForeground: ImageView) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mCardContainerForeground.scaleType = ImageView.ScaleType.FIT_XY
        mCardContainerForeground.layoutParams = params
        val path = data?.fg?.path
        if (!path.isNullOrEmpty()) {
            val storyPath = FileDownloader.getPath(context, path)
            context.loadBitmap(storyPath) {
                setForeground(it)
            }
        }
        addView(mCardContainerForeground)
    }

    private fun setBackground(value: String?) = catchException {
        mCardContainerBackground.setBackgroundColor(Color.parseColor(value))
    }

    /**
     * Returns the first selected container, or null, which turns every delegating editor below
     * into a no-op.
     */
    private fun geSelectedItem(): StoryFrameModel? {
        return itemList.find { it.mCardContainer.isSelected }
    }

    /**
     * Evaluated on each access, so every use in deleteImage scans itemList again.
     */
    private val cardContainer: CardContainer?
        get() = geSelectedItem()?.mCardContainer

    val itemsList: List<StoryFrameModel>
        get() = itemList


    /**
     * Each image item gets a fresh CardContainer; runCatching discards any exception, so a failure
     * stops setup partway without reporting.
     */
    fun addData(data: Items?) {
        runCatching {
            data?.imageItemList?.forEach {
                itemList.add(StoryFrameModel(CardContainer(context), it))
            }
            addView(data)
        }
    }


    /**
     * The selected item is captured before clearing selection and reselected afterwards, so the
     * same card stays selected after its image changes.
     */
    fun addImage(path: String?) {
        val item = geSelectedItem()
        item?.mCardContainer?.addImage(path)
        allUnSelected()
        item?.mCardContainer?.isSelected = true
    }

    fun allUnSelected() {
        for (item in itemList) {
            item.mCardContainer.isSelected = false
        }
    }

    /**
     * The card being dragged, set by onLongClick and cleared after a successful swap.
     */
    private var imageCard: ImageCard? = null

    // Swaps the images of the long-pressed card and the card it was dropped on
    private val mOnDragListener = View.OnDragListener { v, event ->

        when (event.action) {
            DragEvent.ACTION_DROP -> {
                // A drop is handled only when the target is an image card with a non-null path and
                // a drag source was recorded; for example, dragging A (path a) onto B (path b)
                // leaves A with b's drawable and path and B with a's.
                if (v is ImageCard && imageCard != null) {
                    if (v.path != null) {
                        val currentIndexCardContainer = itemList.indexOfFirst {
                            it.mCardContainer.mImageCard == imageCard
                        }
                        val draggedIndexCardContainer = itemList.indexOfFirst {
                            it.mCardContainer.mImageCard == v
                        }
                        if (currentIndexCardContainer != -1 && draggedIndexCardContainer != -1) {
                            val drawable1 = imageCard?.drawable
                            val drawable2 = v.drawable
                            imageCard?.setImageDrawable(drawable2)
                            v.setImageDrawable(drawable1)

                            val path2 = imageCard?.path
                            val path1 = v.path

                            imageCard?.setImagePath(path1)
                            v.setImagePath(path2)

                            // Each container is then told its card's new path so the container's
                            // own state matches the swapped image.
                            itemList[currentIndexCardContainer].mCardContainer.addImage(imageCard?.path)
                            itemList[draggedIndexCardContainer].mCardContainer.addImage(v.path)
                            // The source is cleared only when both cards are found in itemList;
                            // otherwise it stays recorded.
                            imageCard = null
                        }
                    }
                }
            }
        }
        // Returning true for every event keeps this view receiving the rest of each drag.
        return@OnDragListener true
    }


    /**
     * Clears the selected card's path on both the image card and its container, empties the image
     * with resource 0, then calls the container's onDoubleClick.
     */
    fun deleteImage() {
        Log.d(
            "onClick_tap",
            "delete called ${cardContainer} ${cardContainer?.mImageCard?.path}"
        )
        cardContainer?.mImageCard?.path = null
        cardContainer?.mImageCard?.setImageResource(0)
        cardContainer?.path = null
        cardContainer?.onDoubleClick()

    }

    fun setHFlip() {
        cardContainer?.setHFlip()
    }

    fun setVFlip() {
        cardContainer?.setVFlip()
    }

    fun setFilter(filter: Filter) {
        cardContainer?.setFilter(filter)
    }

    fun setGPUImage(gpuImageFilter: GpuFilter) {
        cardContainer?.setGPUImage(gpuImageFilter)
    }

    /**
     * Both values come from the selected container and are null when nothing is selected.
     */
    val adjustValues get() = cardContainer?.adjustValues

    val filter get() = cardContainer?.filter

    fun setBrightness(range: Int) {
        cardContainer?.mImageCard?.setBrightness(range)
    }

    fun setContrast(range: Int) {
        cardContainer?.mImageCard?.setContrast(range)
    }

    fun setSaturation(range: Int) {
        cardContainer?.mImageCard?.setSaturation(range)
    }

    fun setTemp(range: Int) {
        cardContainer?.mImageCard?.setTemp(range)
    }

    private var mIStoryFrameListener: IStoryFrameListener? = null

    /**
     * Removing the border before adding it makes it the top-most child at the item's rectangle and
     * keeps it from being added twice.
     */
    fun selectedLayer(size: ImageItems) = catchException {
        val params = FrameLayout.LayoutParams(size.width(), size.height())
        removeView(mImageCardFrame)
        addView(mImageCardFrame, params)
        StoryFrameUtils.move(mImageCardFrame, size)
    }

    fun hideLayer() {
        removeView(mImageCardFrame)
    }

    fun setBackgroundLayer(bimap: Bitmap) = catchException {
        mCardContainerBackground.setImageBitmap(bimap)
    }

    fun setForeground(bimap: Bitmap) = catchException {
        mCardContainerForeground.setImageBitmap(bimap)
    }

    /**
     * Leaves only the tapped view selected; a container with a null or empty path asks the host
     * for a photo, otherwise the host is asked to show its sheet.
     */
    override fun onClickItem(view: View, size: ImageItems) {
        allUnSelected()
        view.isSelected = true
        Log.d("onClick_tap" , "${view.isSelected} , ${view is CardContainer},${(view as CardContainer).path}")
        if (view is CardContainer && view.path.isNullOrEmpty() ) {
            mIStoryFrameListener?.onClickAddPhoto(view)
        } else {
            mIStoryFrameListener?.showSheet(size)
        }

    }

    /**
     * Records the pressed card as the drag source and puts its position and container path into
     * the tag, sent as plain-text clip data with the view as local state.
     */
    override fun onLongClick(view: View, mCardContainer: CardContainer) {
        imageCard = view as ImageCard
        view.tag = "x=${view.x},y=${view.y},path=${mCardContainer.path}"
        val data = ClipData(
            view.tag.toString(),
            arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
            ClipData.Item(view.tag as CharSequence)
        )
        val shadow: View.DragShadowBuilder = View.DragShadowBuilder(view)
        // startDragAndDrop exists from API 24; older versions use startDrag with the same
        // arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(data, shadow, view, 0)
        } else {
            view.startDrag(data, shadow, view, 0)
        }
    }


    /**
     * Unlike the private String overload, this takes a color int directly, with no parsing.
     */
    fun setBackground(value: Int) = catchException {
        mCardContainerBackground.setBackgroundColor(value)
    }

    /**
     * Applies the color to every card container, selected or not.
     */
    fun setContainerBackground(value: Int) {
        for (item in itemList) {
            item.mCardContainer.setBackground(value)
        }
    }

    /**
     * Only one listener is held, and a new one replaces the old; until one is set, the safe calls
     * skip every callback.
     */
    fun setStoryFrameListener(mIStoryFrameListener: IStoryFrameListener) {
        this.mIStoryFrameListener = mIStoryFrameListener
    }
}
