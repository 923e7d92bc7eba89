/*
 * Drives a panel of edit actions for one selected item, using the LinearLayout buttons under
 * rootView and forwarding each tap to an abstract hook that a subclass implements. The constructor
 * hides the panel straight away and, in free-style mode, removes Delete, Swap and Rotate. show2
 * and hide toggle rootView and call onShown and onHidden. setOnlyOneItem switches Delete and Swap
 * on or off.
 */
package com.dorrelin

import android.view.View
import android.widget.LinearLayout
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import edit.collage.photoeditor.collagemaker.storycreator.R.id as ViewIds

abstract class SingleItemSheet(private val rootView: View, private var onlyOneItem : Boolean, private var fromFreeStyle : Boolean) {



    init {
        // Runs hide() during construction, so onHidden is called before any subclass initializer
        // has run.
        hide()
        if(fromFreeStyle) {
            rootView.findViewById<LinearLayout>(ViewIds.mDelete).beGone()
            rootView.findViewById<LinearLayout>(ViewIds.mSwap).beGone()
            rootView.findViewById<LinearLayout>(ViewIds.mRotate).beGone()
        }
        rootView.findViewById<LinearLayout>(ViewIds.mDelete).onClick {
            onDelete()
        }
        rootView.findViewById<LinearLayout>(ViewIds.mSwap).onClick {
            // Swap and a tap on the background close the panel before calling their hook; the
            // other buttons leave it open.
            hide()
            onSwap()
        }
        rootView.findViewById<LinearLayout>(ViewIds.mHFlip).onClick {
            // The flag is true for the horizontal flip button and false for the vertical one.
            onFlip(true)
        }
        rootView.findViewById<LinearLayout>(ViewIds.mVFlip).onClick {
            onFlip(false)
        }
        rootView.findViewById<LinearLayout>(ViewIds.mRotate).onClick {
            onRotate()
        }
        rootView.findViewById<LinearLayout>(ViewIds.mCrop).onClick {
            onCrop()
        }
        rootView.onClick {
            hide()
            onBackgroundClick()
        }
        rootView.findViewById<LinearLayout>(ViewIds.mReplace).onClick {
            onReplace()
        }
    }

    abstract fun onCrop()

    abstract fun onDelete()

    abstract fun onSwap()

    abstract fun onHidden()

    abstract fun onShown()

    abstract fun onFlip(b: Boolean)

    abstract fun onRotate()

    abstract fun onBackgroundClick()

    abstract fun onReplace()

    fun hide() {
        rootView.beGone()
        onHidden()
    }

    fun isVisible() : Boolean {
        // Only View.VISIBLE counts, so an INVISIBLE root reports false just as a GONE one does.
        return rootView.visibility == View.VISIBLE
    }

    fun setOnlyOneItem(onlyOneItem : Boolean) {
        // The constructor value is only stored; it affects the buttons only after this is called.
        // The else branch shows Delete and Swap whatever fromFreeStyle was.
        this.onlyOneItem = onlyOneItem
        if(onlyOneItem) {
            rootView.findViewById<LinearLayout>(ViewIds.mDelete).beGone()
            rootView.findViewById<LinearLayout>(ViewIds.mSwap).beGone()
        } else {
            rootView.findViewById<LinearLayout>(ViewIds.mDelete).beVisible()
            rootView.findViewById<LinearLayout>(ViewIds.mSwap).beVisible()
        }

    }

    fun show2() {
        rootView.beVisible()
        onShown()
    }
}
