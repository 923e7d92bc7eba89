package background

import app.binding.TopBackgroundItemBinding
import com.ixrovel.api.base.BaseHolder

/** One entry of the background panel's top strip (colour, blur or an image category). */
class BackgroundItemHolder(val binding: TopBackgroundItemBinding) : BaseHolder(binding)
