package com.ixrovel.themelibrary

/** Extension forms of logException(throwable[, message]). */
fun Throwable.logException(message: String) = logException(this, message)
fun Throwable.logException() = logException(this)
