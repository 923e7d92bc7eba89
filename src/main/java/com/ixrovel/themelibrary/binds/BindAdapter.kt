package com.ixrovel.themelibrary.binds

import android.view.View

/*
 * The binding adapters the *BindingImpl classes call (Java: BindAdapterKt).
 */

/** VISIBLE when visible, else GONE. */
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setEnable(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}
