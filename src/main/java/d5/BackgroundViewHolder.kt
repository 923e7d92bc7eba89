package d5

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.themelibrary.databinding.BackgroundItemViewBinding

/** Row of one background category: its name, premium mark and the strip of its images. */
class BackgroundViewHolder(val binding: BackgroundItemViewBinding) : BaseHolder(binding)
