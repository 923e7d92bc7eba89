package holders

import app.binding.RecentEditViewBinding
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler

/** A cell of the recent-edits grid. */
class RecentEditHolder(val binding: RecentEditViewBinding, handler: ViewModalHandler) :
    BaseHolder(binding, handler)
