package com.ixrovel.themelibrary.extensions

import androidx.recyclerview.widget.RecyclerView

/*
 * Scroll helper of the tool lists, extension form (Java: RecyclerViewKt) and plain form.
 */

/** Brings the item at position into view; a null list or a position outside the list changes nothing. */
fun RecyclerView?.setScrollPositionOfRecyclerView(position: Int) {
    val count = this?.adapter?.itemCount ?: return
    if (position in 0 until count) scrollToPosition(position)
}

@JvmName("setScrollPositionOf")
fun setScrollPositionOfRecyclerView(recyclerView: RecyclerView?, position: Int) =
    recyclerView.setScrollPositionOfRecyclerView(position)
