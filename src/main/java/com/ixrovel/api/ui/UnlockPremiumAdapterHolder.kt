package com.ixrovel.api.ui

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.shop.databinding.UnlockPemiumAdpterHolderBinding

/**
 * Wraps the grid row's binding and hands it to BaseHolder with a fresh ViewModalHandler.
 */
class UnlockPremiumAdapterHolder (val mBinding: UnlockPemiumAdpterHolderBinding): BaseHolder(mBinding, ViewModalHandler())
