package com.ixrovel.themelibrary.extensions

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.setScrollPositionOfRecyclerView as scrollWithOffset

/*
 * Scroll helper of the tool lists under the name the editors import, extension form (Java: RecyclerViewKt) and plain
 * form; the scrolling itself is the shop's (com.ixrovel.shop.Config).
 */

fun RecyclerView?.setScrollPositionOfRecyclerView(position: Int) = scrollWithOffset(position)

@JvmName("setScrollPositionOf")
fun setScrollPositionOfRecyclerView(recyclerView: RecyclerView?, position: Int) =
    recyclerView.setScrollPositionOfRecyclerView(position)
