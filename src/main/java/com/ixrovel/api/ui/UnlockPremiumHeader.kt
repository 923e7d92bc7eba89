package com.ixrovel.api.ui

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.shop.databinding.UnlockPremiumHeaderBinding

/**
 * Holder for the header row; the adapter writes the category name into its binding.
 */
class UnlockPremiumHeader (val mBinding: UnlockPremiumHeaderBinding): BaseHolder(mBinding, ViewModalHandler())
