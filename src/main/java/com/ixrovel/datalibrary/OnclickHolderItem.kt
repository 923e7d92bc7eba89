/*
 * Callback that receives the position of a clicked item.
 */
package com.ixrovel.datalibrary

interface OnclickHolderItem {
    fun onClick(pos: Int)
}
