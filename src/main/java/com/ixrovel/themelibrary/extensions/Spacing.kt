/*
 * Pads every side of each list item by one pixel amount, converted from spaceDp once when the
 * decoration is added.
 */
package com.ixrovel.themelibrary.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.getDpToPx

/*
 * Even spacing of spaceDp around every item of a list.
 */
fun RecyclerView.gridSpacing(spaceDp: Int) {
    val space = getDpToPx(spaceDp)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Neighbouring items each add space, so with space 8 px they sit 16 px apart while the
            // outer edge gets 8 px.
            outRect.set(space, space, space, space)
        }
    })
}
