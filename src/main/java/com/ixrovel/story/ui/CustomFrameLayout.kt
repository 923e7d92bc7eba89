package com.ixrovel.story.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame of the story canvas and of the ratio tiles; lays its children out as a FrameLayout.
 */
class CustomFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
