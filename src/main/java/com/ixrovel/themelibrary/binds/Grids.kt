package com.ixrovel.themelibrary.binds

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
 * Sets the grid layout manager of a list.
 */

fun RecyclerView.setGridLayout(layoutManager: GridLayoutManager) {
    this.layoutManager = layoutManager
}
