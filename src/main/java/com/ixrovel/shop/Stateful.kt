package com.ixrovel.shop

/**
 * Load state of a shop list.
 */
sealed class Stateful<out T> {
    class Loading<T> : Stateful<T>()
    class Success<T>(val value: T) : Stateful<T>()
    class Failure<T>(val t: Throwable? = null) : Stateful<T>()
}
