package com.ixrovel.themelibrary.binds

import android.view.View

/*
 * Binding adapters the generated bindings call: visibility (true = VISIBLE, false = GONE) and enabled state.
 */

fun setVisibility(view: View?, isVisible: Boolean) {
    view?.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun setEnable(view: View?, isEnabled: Boolean) {
    view?.isEnabled = isEnabled
}
