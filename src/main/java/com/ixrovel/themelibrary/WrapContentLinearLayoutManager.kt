package com.ixrovel.themelibrary

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager for lists whose data is swapped while a layout pass runs: the
 * "Inconsistency detected" IndexOutOfBoundsException of such a pass is dropped.
 */
class WrapContentLinearLayoutManager @JvmOverloads constructor(
    context: Context?, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (_: IndexOutOfBoundsException) {
        }
    }
}
