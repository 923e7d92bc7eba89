package com.zenlalin.core_pulgin.core.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** A touch listener that reports a click when the finger is lifted (ACTION_UP). */
abstract class ClickListener : View.OnTouchListener {
    abstract fun onClick()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            onClick()
        }
        return true
    }
}
