package com.ixrovel.themelibrary.binds

import android.view.View

/*
 * Click helper, extension form: view.onClick { }.
 */

infix fun View?.onClick(action: (View) -> Unit) {
    this?.setOnClickListener { action(it) }
}
