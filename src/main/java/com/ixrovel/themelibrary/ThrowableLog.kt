package com.ixrovel.themelibrary

/** Extension form of logException(throwable, message). */
fun Throwable.logException(message: String) = logException(this, message)
