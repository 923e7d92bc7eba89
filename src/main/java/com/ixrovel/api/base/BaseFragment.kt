/*
 * Base fragment; the layout-id constructor lets Fragment inflate that layout.
 */
package com.ixrovel.api.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment {

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

}
