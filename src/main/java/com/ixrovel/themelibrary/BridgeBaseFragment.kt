package com.ixrovel.themelibrary

import androidx.fragment.app.Fragment

/**
 * Plain Fragment base of the editor panels (sticker categories, own-photo stickers, filters, brush properties).
 */
open class BridgeBaseFragment : Fragment()
