package background

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.themelibrary.databinding.BackgroundImageListItemBinding

/** One background image tile of a category strip. */
class BackgroundImageHolder(val binding: BackgroundImageListItemBinding) : BaseHolder(binding)
