package com.ixrovel.themelibrary.extensions

import android.view.View

/*
 * Visibility helpers, plain forms: beVisible(view), beGone(view).
 */

fun beVisible(view: View?) = view.beVisible()

fun beGone(view: View?) = view.beGone()
