package fonts

import app.binding.FontItemViewBinding
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler

/** A row of the font list. */
class FontViewHolder(val binding: FontItemViewBinding, handler: ViewModalHandler) :
    BaseHolder(binding, handler)
