/*
 * Base ViewModel whose context comes from GlobalContextWrapper, not from any activity.
 */
package com.ixrovel.api.base

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixrovel.themelibrary.GlobalContextWrapper

abstract class BaseViewModal : ViewModel() , IContext{
    override val context: Context
        get() = GlobalContextWrapper.context
}
