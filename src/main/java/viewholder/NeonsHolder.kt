package viewholder

import app.binding.NeonsItemsBinding
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler

/** A cell of the neons and stickers grids. */
class NeonsHolder(val binding: NeonsItemsBinding) : BaseHolder(binding, ViewModalHandler())
