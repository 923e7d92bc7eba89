/*
 * Wires an item-action panel view to abstract callbacks that a subclass implements. The panel
 * starts hidden, and show and hide toggle its visibility and fire onShow or onHide. The
 * constructor flags and setOnlyOneItem decide which actions are visible.
 */
package com.ixrovel.story

import android.view.View
import android.widget.LinearLayout
import com.ixrovel.story.maker.R
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible

abstract class SingleItemSheet(
    private val view: View,
    private var onlyOneItem: Boolean,
    private var fromFreeStyle: Boolean
) {

    init {
        // This runs while the base class is being built, so the subclass's onHide fires before the
        // subclass's own fields are initialized.
        hide()
        // Free-style mode hides delete, swap and rotate, while a single item hides delete and
        // swap.
        if(fromFreeStyle){
            view.findViewById<LinearLayout>(R.id.mDelete).beGone()
            view.findViewById<LinearLayout>(R.id.mSwap).beGone()
            view.findViewById<LinearLayout>(R.id.mRotate).beGone()
        }
        if(onlyOneItem){
            view.findViewById<LinearLayout>(R.id.mDelete).beGone()
            view.findViewById<LinearLayout>(R.id.mSwap).beGone()
        }

        view.findViewById<LinearLayout>(R.id.mDelete).onClick {
            onDeleteItem()
        }

        view.findViewById<LinearLayout>(R.id.mSwap).onClick {
            // Swap hides the panel before notifying.
            hide()
            onSwapItem()
        }

        view.findViewById<LinearLayout>(R.id.mFlip).onClick {
            // Flip always reports false for horizontal.
            onFlipItem(false)
        }
        view.findViewById<LinearLayout>(R.id.mRotate).onClick {
            onRotateItem()
        }
        view.findViewById<LinearLayout>(R.id.mCrop).onClick {
            onCropItem()
        }

        // Taps on the panel's root view that the action buttons do not take close the panel and
        // notify onHideSheet.
        view.onClick {
            hide()
            onHideSheet()
        }
        view.findViewById<LinearLayout>(R.id.mReplace).onClick {
            onReplaceItem()
        }


    }

    abstract fun onHideSheet()
    abstract fun onDeleteItem()
    abstract fun onSwapItem()
    abstract fun onFlipItem(horizontal: Boolean)
    abstract fun onRotateItem()
    abstract fun onCropItem()
    abstract fun onReplaceItem()
    abstract fun onShow()
    abstract fun onHide()

    fun getView() = view

    fun hide() {
        view.beGone()
        onHide()
    }
    /**
     * Counts only VISIBLE as shown, so INVISIBLE and GONE both count as hidden.
     */
    fun isShow(): Boolean {
        return  view.visibility == View.VISIBLE
    }
    fun setOnlyOneItem(onlyOneItem: Boolean) {
        this.onlyOneItem = onlyOneItem
        if (onlyOneItem) {
            view.findViewById<LinearLayout>(R.id.mDelete).beGone()
            view.findViewById<LinearLayout>(R.id.mSwap).beGone()
        } else {
            view.findViewById<LinearLayout>(R.id.mDelete).beVisible()
            view.findViewById<LinearLayout>(R.id.mSwap).beVisible()
        }
    }
    fun show() {
        view.beVisible()
        onShow()
    }
}
