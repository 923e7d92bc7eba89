package com.ixrovel.api.ui

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.shop.databinding.UnlockPremiumItemBinding

/**
 * Holder for one grid thumbnail; the adapter loads the image into its binding.
 */
class UnlockPremiumHolder (val mBinding: UnlockPremiumItemBinding): BaseHolder(mBinding, ViewModalHandler())
