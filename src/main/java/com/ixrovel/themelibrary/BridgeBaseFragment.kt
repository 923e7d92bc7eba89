package com.ixrovel.themelibrary

import androidx.fragment.app.Fragment

/**
 * Common base of the editor panels (filters, stickers, brush properties). The panels only use
 * what Fragment gives them.
 */
open class BridgeBaseFragment : Fragment()
