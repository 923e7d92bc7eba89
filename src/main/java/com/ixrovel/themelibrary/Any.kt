package com.ixrovel.themelibrary

/*
 * Extension forms of the null and index checks.
 */

fun Any?.isNotNull(): Boolean = this != null

fun Any?.isNull(): Boolean = this == null

fun List<*>?.checkIndexOutOfBound(index: Int): Boolean = checkIndexOutOfBound(this, index)
