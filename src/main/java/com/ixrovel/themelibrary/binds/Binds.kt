package com.ixrovel.themelibrary.binds

import android.view.View

/*
 * Click helper, plain form: onClick(view) { }.
 */

fun onClick(view: View?, action: (View) -> Unit) = view.onClick(action)
