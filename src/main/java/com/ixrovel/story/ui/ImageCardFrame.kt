/*
 * An image view with no behavior beyond AppCompatImageView; its three constructors forward to the
 * matching superclass ones so it can be created in code or inflated from layouts.
 */
package com.ixrovel.story.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ImageCardFrame : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
