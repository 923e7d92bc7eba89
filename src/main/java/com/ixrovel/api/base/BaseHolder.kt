/*
 * Base holder that keeps its data binding and exposes it, typed, to subclasses.
 */
package com.ixrovel.api.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder(private val viewBinding: ViewDataBinding, handler: ViewModalHandler = ViewModalHandler()) :
    RecyclerView.ViewHolder(viewBinding.root), IContext {
    /**
     * The cast is unchecked, so T must be the binding's real class or the block fails when it uses
     * the binding.
     */
    fun <T> safeBinding(block: T.() -> Unit) {
        @Suppress("UNCHECKED_CAST") block(viewBinding as T)
    }

    override val context: Context
        get() = viewBinding.root.context
}
