package com.ixrovel.api.base

/**
 * Base of the observable state objects a holder binds to its layout.
 */
open class ViewModalHandler
