package com.ixrovel.datalibrary.adapter

/**
 * Tap on an audio folder row: its path (null for the Recent row) and name.
 */
interface OnClickItem {
    fun onClick(path: String?, name: String?)
}
