/*
 * Supplies a data-bound RecyclerView grid: the adapter and a three-column GridLayoutManager, each
 * wrapped in an ObservableField.
 */
package com.dorrelin.neons

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrovel.api.base.BaseViewModal

class NeonsViewModal : BaseViewModal() {

    val neonsAdapter: NeonsAdapter by lazy {
        NeonsAdapter()
    }

    /**
     * Reading neonsAdapter here creates the lazy adapter during construction.
     */
    val adapter: ObservableField<NeonsAdapter> = ObservableField<NeonsAdapter>(neonsAdapter)


    val layoutManager: ObservableField<GridLayoutManager> =
        ObservableField(GridLayoutManager(context, 3))
}
